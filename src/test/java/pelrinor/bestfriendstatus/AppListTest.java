/*
 * Runs SkipActivity and MoreApps under Robolectric against AppListServer, which serves apps.tsv
 * from a per-test temporary folder. Each line of apps.tsv holds a title, a package id and an icon
 * file, separated by tabs. startAgainst sets webservice.url before the activity is created,
 * because Common.GetWebServiceUrl reads that property when the request is built. waitFor lets
 * Volley's background threads finish while it runs the paused main looper.
 */
package pelrinor.bestfriendstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import pelrinor.bestfriendstatus.Activity.MoreApps;
import pelrinor.bestfriendstatus.Activity.SkipActivity;
import webservice.AppListServer;

/** The server app list on SkipActivity and MoreApps, against the stub service on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    /**
     * A new folder for each test, deleted afterwards, so data and icon files never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs the main looper until done holds, while Volley works on its own threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds; on timeout it returns quietly and the next
        // assertion fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Volley posts its responses to the main looper, which Robolectric runs only when it
            // is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts screen against a stub service serving apps, or with no data file when apps is null. */
    private <T extends Activity> T startAgainst(String apps, Class<T> screen) throws Exception {
        File data = new File(folder.getRoot(), "apps.tsv");
        // A null apps writes no apps.tsv, so the service has no data file (the error case); an
        // empty string writes an empty file, which means no records.
        if (apps != null) {
            Files.write(data.toPath(), apps.getBytes("UTF-8"));
        }
        // Puts icon.png beside the data file so the icon names in the rows resolve; the source
        // path is relative to the working directory.
        Files.copy(new File("stubs/webservice/icon.png").toPath(), new File(folder.getRoot(), "icon.png").toPath());
        // Port 0 lets the system choose a free port, and the URL that start returns must be set
        // before setup runs onCreate.
        System.setProperty("webservice.url", AppListServer.start(0, data));
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void listShowsTheAppsInOrderAndATapOpensThePlayStore() throws Exception {
        SkipActivity skip = startAgainst("Alpha\tdemo.alpha\ticon.png\nBeta\tdemo.beta\ticon.png\n", SkipActivity.class);
        final RecyclerView list = skip.findViewById(R.id.recyclerview);
        // Two data lines should give two rows, in file order.
        waitFor(() -> list.getChildCount() == 2);

        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.appname)).getText().toString());
        // The tap lands on the second row's icon, so the intent must carry that row's package id,
        // demo.beta.
        list.getChildAt(1).findViewById(R.id.appicon).performClick();
        Intent intent = shadowOf(skip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=demo.beta", intent.getDataString());
    }

    @Test
    public void noAppsShowsRecordNotFound() throws Exception {
        startAgainst("", MoreApps.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Record Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorFromTheServiceShowsItsText() throws Exception {
        startAgainst(null, MoreApps.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is also the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Cannot read the app list"));
    }
}
