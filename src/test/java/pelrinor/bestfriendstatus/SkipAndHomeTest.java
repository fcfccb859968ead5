/*
 * Checks SkipActivity's local list, Skip, Back and the home screen. JUnit creates a new instance
 * for each test method, so each test gets a freshly resumed SkipActivity. Started screens are read
 * from Robolectric's record of started intents and are never actually run. That is why
 * MainActivity is built directly in its own test. The Back flow goes through the feedback dialog,
 * then RatingDialog from ISAAllKeyStore, and then the store intent.
 */
package pelrinor.bestfriendstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pelrinor.bestfriendstatus.Activity.MainActivity;
import pelrinor.bestfriendstatus.Activity.MoreApps;
import pelrinor.bestfriendstatus.Activity.SkipActivity;
import pelrinor.bestfriendstatus.Activity.TextStatusActivity;

/** SkipActivity's local list, Skip and Back, and the home screen that Skip opens. */
@RunWith(RobolectricTestRunner.class)
public class SkipAndHomeTest {
    /**
     * A field initializer, so it runs once per test as each new test instance is made.
     */
    private final SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();

    private static String startedScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts; it gives null when nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Presses a button of the dialog shown last and returns the dialog shown then. */
    private static AlertDialog press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // A button press can post work, such as showing the next dialog, which runs only when the
        // paused main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the TextView in which AlertDialog shows its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void localListShowsFourAppsAndATapOpensThePlayStore() {
        RecyclerView list = skip.findViewById(R.id.recyclerview1);
        String[] names = {"Yadav Attitude Status", "Khatarnak Attitude Status", "Royal King Attitude Status", "Mahakal Shayari"};
        // The child count equals the adapter count only because all four rows fit on the screen;
        // RecyclerView lays out only the children that are visible.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        // Index 3 is the fourth and last row.
        list.getChildAt(3).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=indianstatus.mahakalshayri",
                shadowOf(skip).getNextStartedActivity().getDataString());
    }

    @Test
    public void skipOpensHomeAndFinishes() {
        skip.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), startedScreen(skip));
        assertTrue(skip.isFinishing());
    }

    @Test
    public void backAsksForFeedbackAndYesOffersTheRatingDialog() {
        skip.onBackPressed();
        assertEquals("Please Share Your Feedback...", message(ShadowDialog.getLatestDialog()));

        // Pressing Yes on the feedback dialog must show the rating dialog and leave SkipActivity
        // running; pressing Rate then starts the store page for this app's own package id.
        AlertDialog rating = press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(message(rating).contains("rate"));
        assertFalse(skip.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=pelrinor.bestfriendstatus",
                shadowOf(skip).getNextStartedActivity().getDataString());
    }

    @Test
    public void backThenNoClosesSkip() {
        skip.onBackPressed();
        // The negative button of the feedback dialog is the path that finishes SkipActivity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(skip.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndItsListShowsTheImages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_text_status).performClick();
        assertEquals(TextStatusActivity.class.getName(), startedScreen(home));
        home.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(MoreApps.class.getName(), startedScreen(home));

        RecyclerView images = home.findViewById(R.id.recyclerview);
        // One child per entry of MainActivity.images.
        assertEquals(3, images.getChildCount());
        for (int i = 0; i < 3; i++) {
            // The cast requires each row's root view to be an ImageView.
            assertNotNull(((ImageView) images.getChildAt(i)).getDrawable());
        }
    }
}
