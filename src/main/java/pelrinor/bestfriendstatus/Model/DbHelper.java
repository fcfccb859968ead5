/*
 * Opens status.db at version 1. SQLiteOpenHelper runs onCreate only when the file is new, and
 * onCreate builds the status table from the raw resource. createDb must run before the static
 * getMainListName1, which reads through a static db field that all instances share, so the last
 * createDb call decides which connection it uses.
 */
package pelrinor.bestfriendstatus.Model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pelrinor.bestfriendstatus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database of statuses. On first run it is made from res/raw/statuses, one status
 * a line, in that order.
 */
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Set only by createDb; getMainListName1 needs it set first.
     */
    private static SQLiteDatabase db;
    private final Context context;

    public DbHelper(Context context) {
        super(context, "status.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids grow with each insert, so ORDER BY _id in getMainListName1 gives back
        // the resource's line order.
        db.execSQL("CREATE TABLE status (_id INTEGER PRIMARY KEY AUTOINCREMENT, statusname TEXT NOT NULL)");
        // try-with-resources closes the reader and the raw stream even when a read throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.statuses), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank and whitespace-only lines are skipped, but kept lines are stored
                // untrimmed.
                if (!line.trim().isEmpty()) {
                    // A bound argument, so quotes or other SQL characters in a status need no
                    // escaping.
                    db.execSQL("INSERT INTO status (statusname) VALUES (?)", new Object[]{line});
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so the failure is rethrown unchecked and the
            // database open fails.
            throw new IllegalStateException("Cannot read the statuses", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Makes the database on first run and opens it for getMainListName1. */
    public void createDb(boolean writable) {
        // Either getter creates the file on first use, which runs onCreate.
        db = writable ? getWritableDatabase() : getReadableDatabase();
    }

    /** Every status, in stored order. */
    public static List<NameData> getMainListName1() {
        List<NameData> list = new ArrayList<>();
        // Reads only the text column; an empty table gives an empty list.
        Cursor c = db.rawQuery("SELECT statusname FROM status ORDER BY _id", null);
        while (c.moveToNext()) {
            list.add(new NameData(c.getString(0)));
        }
        c.close();
        return list;
    }
}
