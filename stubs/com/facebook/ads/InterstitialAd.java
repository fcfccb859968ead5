// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: the type only.
package com.facebook.ads;

public class InterstitialAd {
}
