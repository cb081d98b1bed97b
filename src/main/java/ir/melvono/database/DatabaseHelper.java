/*
 * Opens the app's SQLite database, first copying the bundled asset file into the app's database
 * folder when no copy exists there yet. All the work happens in the constructor, and the open
 * handle is left in the public database field for callers to use.
 */
package ir.melvono.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper {

    public SQLiteDatabase database;
    public Context context;

    public DatabaseHelper(Context context) {
        this.context = context;

        String DB_PATH = context.getDatabasePath("quran.db").getPath();

        // copy the bundled database from the assets on first run
        File dbFile = new File(DB_PATH);
        if (!dbFile.exists()) {
            try (InputStream mInput = context.getAssets().open("quran.db")) {

                File outputFile = new File(DB_PATH);
                // Only the last missing folder level is created here, so the folder above the
                // database folder must already exist.
                File folder = new File(outputFile.getParent());
                if (!folder.exists())
                    folder.mkdir();
                if (!outputFile.exists())
                    outputFile.createNewFile();
                try (OutputStream mOutput = new FileOutputStream(DB_PATH)) {
                    byte[] mBuffer = new byte[1024];
                    int mLength;
                    // read returns -1 at the end of the stream, which ends the loop. Each chunk of
                    // up to 1024 bytes is written exactly as long as it was read.
                    while ((mLength = mInput.read(mBuffer)) > 0) {
                        mOutput.write(mBuffer, 0, mLength);
                    }
                    mOutput.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is not kept, so the next start copies again.
                dbFile.delete();
            }
        }

        // No read-only flag is passed, so the database opens for writing. NO_LOCALIZED_COLLATORS
        // skips setting up the locale-based collator.
        database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

}
