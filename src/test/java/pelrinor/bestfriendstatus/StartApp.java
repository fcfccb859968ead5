/*
 * Starts AppListServer on its fixed PORT with stubs/webservice/apps.tsv and launches the LAUNCHER
 * activity. After each screen it advances the main looper by 3 seconds and starts the next intent
 * that screen started. It stops at the first screen that starts nothing within that time. It then
 * waits for the server list to fill or a toast to appear, and prints each visible text by walking
 * the view tree depth-first.
 */
package pelrinor.bestfriendstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import webservice.AppListServer;

/**
 * The app's start command (README), not part of the test suite: starts the stub web service,
 * launches the LAUNCHER activity under Robolectric, follows the screens that the app opens by
 * itself and prints the one it reaches with the texts that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // A fixed port, unlike the tests' 0, so the app reaches the service without webservice.url
        // only if PORT matches the default in Common.GetWebServiceUrl.
        System.out.println("Stub web service at " + AppListServer.start(AppListServer.PORT,
                new File("stubs/webservice/apps.tsv")));
        Activity screen = StartTest.launch();
        Intent next;
        do {
            System.out.println("Started " + screen.getClass().getSimpleName());
            // Three seconds covers the splash delay of between 2.4 and 2.6 seconds that StartTest
            // measures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = StartTest.start(next);
            }
        } while (next != null);

        // Looked up by the id recyclerview on whichever screen was reached last.
        final RecyclerView serverList = screen.findViewById(R.id.recyclerview);
        // The same bounded wait of about 5 seconds as AppListTest; it ends on either rows or a
        // toast, whichever comes first.
        AppListTest.waitFor(() -> serverList.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing:");
        print(screen.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        // Only TextViews that are shown and have text are printed; buttons are TextViews, so their
        // labels appear too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
