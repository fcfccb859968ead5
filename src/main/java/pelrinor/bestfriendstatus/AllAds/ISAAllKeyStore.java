/*
 * Groups ad unit id constants with two static helpers that keep no state and take a Context on
 * each call. One helper checks connectivity and the other shows a rating prompt that links to the
 * app's own store page.
 */
package pelrinor.bestfriendstatus.AllAds;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Ad unit ids and small helpers shared by the screens. The ids are placeholders: this build has
 * no ad accounts.
 */
public class ISAAllKeyStore {
    public static final String AM_INTERSTITIAL = "placeholder-admob-interstitial";
    public static final String AM_INTERSTITIAL_2 = "placeholder-admob-interstitial-2";
    public static final String AM_NATIVE = "placeholder-admob-native";
    public static final String AM_NATIVE_2 = "placeholder-admob-native-2";
    public static final String STARTAPP = "placeholder-startapp";
    public static final String TestDeviceID = "placeholder-test-device";

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // The null check comes first: with no active network, getActiveNetworkInfo returns null,
        // and the method gives false, as in StartTest's offline case.
        return info != null && info.isConnected();
    }

    /** Asks to rate the app: "Rate" opens its Play Store details page, "Later" closes. */
    public static void RatingDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("Enjoying the statuses? Please rate us on Play Store.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // getPackageName is the running app's own id, so the URL ends in
                        // id=pelrinor.bestfriendstatus, as SkipAndHomeTest checks; the "Later"
                        // button has a null listener and only dismisses.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
