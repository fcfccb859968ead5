/*
 * Builds a new TextStatusActivity for each test; its static textList holds the six statuses from
 * the raw resource. tap sends a real down and up touch pair to the list instead of calling
 * performClick, so a touch listener on the RecyclerView sees a tap. The intent that the tap starts
 * is then used to build ViewTextActivity. The tests check the shown text, prev/next at both ends,
 * share, copy, and the whatsapp button when nothing can handle its intent.
 */
package pelrinor.bestfriendstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelrinor.bestfriendstatus.Activity.TextStatusActivity;
import pelrinor.bestfriendstatus.Activity.ViewTextActivity;

/** The statuses list and the screen that shows one. */
@RunWith(RobolectricTestRunner.class)
public class TextStatusTest {
    private final TextStatusActivity list = Robolectric.buildActivity(TextStatusActivity.class).setup().get();

    /** Taps row position of the list, as a finger does, and returns the intent that it started. */
    private Intent tap(int position) {
        RecyclerView rows = list.findViewById(R.id.recyler_view);
        View row = rows.getChildAt(position);
        // The centre of the row in the list's coordinates, which is what
        // RecyclerView.findChildViewUnder compares against.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up comes 20 ms after the down, far below the long-press timeout, so a
        // GestureDetector reads the pair as a single tap.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(list).getNextStartedActivity();
    }

    private static String rowText(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position)).getText().toString();
    }

    @Test
    public void listShowsTheStatusesStrippedAndATapOpensOne() {
        RecyclerView rows = list.findViewById(R.id.recyler_view);
        // textList is static, so it holds whatever the last created TextStatusActivity loaded.
        assertEquals(6, TextStatusActivity.textList.size());
        assertEquals("A best friend knows every story and still stays for the next one.", rowText(rows, 0));
        assertEquals("Friends come and go, but my best friend stays like a favourite song.", rowText(rows, 1));

        Intent open = tap(1);
        assertEquals(ViewTextActivity.class.getName(), open.getComponent().getClassName());
        ViewTextActivity view = Robolectric.buildActivity(ViewTextActivity.class, open).setup().get();
        // The opened screen must show exactly the text of the tapped row.
        assertEquals(rowText(rows, 1), ((TextView) view.findViewById(R.id.full_text)).getText().toString());
    }

    @Test
    public void prevNextStopAtTheEndsAndShareAndCopySendTheShownStatus() {
        ViewTextActivity view = Robolectric.buildActivity(ViewTextActivity.class, tap(1)).setup().get();
        view.findViewById(R.id.next).performClick();
        String shown = "You are the sister my parents forgot to give me.";
        // Next from position 1 shows position 2 with a leading prefix character, which share and
        // copy both leave out.
        assertEquals("\ud83d\udd39" + shown, ((TextView) view.findViewById(R.id.full_text)).getText().toString());

        view.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown, share.getStringExtra(Intent.EXTRA_TEXT));
        view.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Three presses from position 2 go past position 0, so the start message must be the
        // latest toast.
        for (int i = 0; i < 3; i++) {
            view.findViewById(R.id.prev).performClick();
        }
        assertEquals("You Reached Start of the Content", ShadowToast.getTextOfLatestToast());
        // Six presses from position 0 go past position 5, the last of six, so the end message must
        // be the latest toast and the last status must be shown.
        for (int i = 0; i < 6; i++) {
            view.findViewById(R.id.next).performClick();
        }
        assertEquals("You Reached End of the Content", ShadowToast.getTextOfLatestToast());
        assertEquals("My best friend is my mirror, my guide and my loudest cheerleader.",
                ((TextView) view.findViewById(R.id.full_text)).getText().toString());
    }

    @Test
    public void whatsAppMissingDoesNothing() {
        ViewTextActivity view = Robolectric.buildActivity(ViewTextActivity.class, tap(0)).setup().get();
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, so the click must handle that and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view.findViewById(R.id.whatsapp).performClick();
        assertNull(shadowOf(view).getNextStartedActivity());
    }
}
