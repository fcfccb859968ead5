// Stand-in for the StartApp SDK, which is not rebuilt here: the ad type its listeners receive.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
