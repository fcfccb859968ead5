/*
 * Covers the launch path. launch resolves the manifest's LAUNCHER intent and start builds whatever
 * activity an intent names. StartApp reuses both. assertSkipOpensAfterDelay shows that the splash
 * screen starts SkipActivity after a delay of more than 2.4 and at most 2.6 seconds, whether the
 * device is online or offline. The last test checks, through reflection on ISAFullScreenAd's
 * private static fields, that showing with no ad ready loads slot one again.
 */
package pelrinor.bestfriendstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import pelrinor.bestfriendstatus.Activity.SkipActivity;
import pelrinor.bestfriendstatus.AllAds.ISAFullScreenAd;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Launches the manifest's LAUNCHER activity, as the launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager resolves the MAIN/LAUNCHER entry of the manifest, so a
        // change to the launcher activity is picked up here.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that intent names, up to resumed and visible. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component is not an Activity; passing the
        // intent lets the activity read its extras, and setup runs it up to resumed and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void assertSkipOpensAfterDelay(Activity splash) {
        // The looper clock is paused, so idleFor advances time exactly: at 2400 ms nothing has
        // started, and by 2600 ms SkipActivity has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes itself as it starts SkipActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTheFailedAdLeadsToSkipAfterTheDelay() throws Exception {
        assertSkipOpensAfterDelay(launch());
    }

    @Test
    public void offlineSkipOpensAfterTheDelay() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ISAAllKeyStore.isConnectingToInternet return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertSkipOpensAfterDelay(launch());
    }

    @Test
    public void fullScreenAdShowWithNoAdReadyReloadsSlotOne() throws Exception {
        Field slotOne = ISAFullScreenAd.class.getDeclaredField("AMInterstitial");
        Field startApp = ISAFullScreenAd.class.getDeclaredField("startAppAd");
        slotOne.setAccessible(true);
        startApp.setAccessible(true);
        // The fields are static, so set takes null as the instance; both are cleared so that no ad
        // of either kind is ready.
        slotOne.set(null, null);
        startApp.set(null, null);

        ISAFullScreenAd.FullScreenAdShow(RuntimeEnvironment.getApplication());

        // Showing with nothing ready must leave a new object in slot one.
        assertNotNull(slotOne.get(null));
    }
}
