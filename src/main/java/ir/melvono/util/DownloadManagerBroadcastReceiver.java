/*
 * Handles download broadcasts: it looks up the download by ID and, on success, reads a type stored
 * in AppSettings under that ID. The type decides whether to launch the package installer, import a
 * reciter's per-aya values into the database, or unzip and attach a tafsir or translation SQLite
 * file and copy its rows into the main database. Each import shows a message and, on success,
 * sends a local DL_Finish broadcast so listeners can reload. For status 16 it shows a toast naming
 * the reason code.
 */
package ir.melvono.util;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import ir.melvono.database.DatabaseHelper;
import ir.melvono.database.QuranDao;
import net.lingala.zip4j.core.ZipFile;

public class DownloadManagerBroadcastReceiver  extends BroadcastReceiver{
    /**
     * Path of the downloaded file, set per broadcast before the type switch and used by every
     * case, including the cleanup on failure.
     */
    private String downloadPath;
    /**
     * Wraps a name in double quotes and doubles any inner quote so it can serve as an SQL
     * identifier; for example a"b becomes "a""b".
     */
    private static String quoteIdentifier(String name)
    {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
    /**
     * Posts a DL_Finish intent with message "Changes" through LocalBroadcastManager, so only
     * receivers registered in this process get it.
     */
    private void sendFinishBroadcast(Context context)
    {
        Intent intent1 = new Intent("DL_Finish");
        intent1.putExtra("message", "Changes");
        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
    }
    @TargetApi(11)
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("BroadCast Recvied !");

        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Bundle extras = intent.getExtras();
        DownloadManager.Query q = new DownloadManager.Query();
        // The download ID from the broadcast extras selects one row; for an unknown ID the cursor
        // is empty and the only work left is closing it.
        q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
        Cursor c = mgr.query(q);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            System.out.println(status);
            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            System.out.println(reason);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {

                // On API 11 and up the path comes from the local file name column; on older
                // releases it is read from AppSettings under "path" plus the download ID, with an
                // empty default.
                if (Build.VERSION.SDK_INT >= 11)
                    downloadPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                else
                    downloadPath = AppSettings.getString(context, "path" + c.getString(c.getColumnIndex(DownloadManager.COLUMN_ID)), "");

                // The type is stored as a string keyed by the bare download ID; a missing entry
                // defaults to 0, the installer case, and a non-numeric value makes Integer.valueOf
                // throw NumberFormatException.
                int dlType=Integer.valueOf(AppSettings.getString(context, c.getString(c.getColumnIndex(DownloadManager.COLUMN_ID)), "0"));
                switch (dlType) {
                    //install update downloads
                    case 0:

                        try {
                            Intent mIntent= new Intent(Intent.ACTION_VIEW);

                            mIntent.setDataAndType(Uri.fromFile(new File(downloadPath)), "application/vnd.android.package-archive");
                            // NEW_TASK is needed because the receiver's context is not an
                            // activity.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mIntent);
                        }catch (Exception e){e.printStackTrace();}
                        break;
                    //import Recitation
                    case 1:

                        // The last two path segments carry the meaning: for a path ending in
                        // 12/5.zip the file is 5.zip, the content ID is 12 and the surah number is
                        // 5.
                        String[] split = downloadPath.split("/");
                        String file = split[split.length-1];
                        String contentId = split[split.length-2];
                        // Everything before the first dot is the surah number; a file name without
                        // a dot makes indexOf return -1 and substring throw.
                        String surahNumber = file.substring(0, file.indexOf("."));
                        // The per-surah download flag is reset to "0" before extraction, whether
                        // or not the import then succeeds.
                        AppSettings.putString(context, "dl_Reciter" + surahNumber, "0");
                        String targetPath = Environment.getExternalStorageDirectory() + "/NourQuran/" +contentId+"/";
                        //Unzip the downloaded archive into the target folder

                        try {
                            // An extraction failure is only printed; processing goes on, and if
                            // the txt file is then missing the read below fails into the error
                            // branch.
                            ZipFile zipExtractor = new ZipFile(downloadPath);
                            zipExtractor.extractAll(targetPath);
                        }catch (Exception e){e.printStackTrace();}
                        //Add each line in the txt file to database
                        try {
                            // The values file is named by the zero-padded surah number, so surah 5
                            // reads 005.txt inside the content ID folder.
                            String filePath = targetPath +String.format(Locale.US, "%03d",Integer.valueOf(surahNumber)) + ".txt";
                            FileInputStream fstream = new FileInputStream(filePath);
                            if (fstream != null) {

                                InputStreamReader inputStreamReader = new InputStreamReader(fstream);
                                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                                String line = "";
                                // Each line is one aya in order, starting at aya 1, and must hold
                                // an integer; a non-numeric line throws into the catch below, and
                                // the rows saved before it remain.
                                int ayehNumber = 1;
                                try {
                                    do {
                                        line = bufferedReader.readLine();
                                        if (line != null) {
                                            QuranDao qDao = new QuranDao(context);
                                            qDao.saveRecitation(Integer.valueOf(contentId), Integer.valueOf(surahNumber), ayehNumber, Integer.valueOf(line));
                                            ayehNumber++;
                                        }
                                    } while (line != null);
                                } finally {
                                    // The finally closes the reader even when a line fails, and
                                    // closing it also closes the wrapped file stream.
                                    bufferedReader.close();
                                }

                                // The downloaded zip is removed only after every line is saved;
                                // the extracted files stay in the target folder.
                                File dlFile=new File(downloadPath);
                                dlFile.delete();

                                ArabicNumbers.showMessage(context, "دانلود و آماده سازی به پایان رسید", "فایل قرائت مورد نظر آماده استفاده می باشد");
                                sendFinishBroadcast(context);
                            }
                        } catch (Exception e) {
                            // Any failure while reading or saving deletes the downloaded archive
                            // and shows the failure message, and no DL_Finish broadcast is sent.
                            e.printStackTrace();
                            ArabicNumbers.showMessage(context, "آماده سازی فایل قرائت تکمیل نشد", "فایل قرائت غیر قابل استفاده می باشد");
                            new File(downloadPath).delete();
                        }
                        break;
                    //import Tafsir
                    case 2:
                        // Same path split as for recitations; here the parent folder name is the
                        // tafsir ID and names the folder under NourQuran/F.
                        split = downloadPath.split("/");
                         file = split[split.length - 1];
                         contentId = split[split.length - 2];
                        // Clears this tafsir's download flag, keyed by content ID rather than by
                        // surah.
                        AppSettings.putString(context, "dl_Tafsir" + contentId, "0");
                        targetPath = Environment.getExternalStorageDirectory() + "/NourQuran/F/" + contentId + "/";
                        //Unzip the downloaded archive into the target folder
                        try {
                            ZipFile zipExtractor = new ZipFile(downloadPath);
                            zipExtractor.extractAll(targetPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ArabicNumbers.showMessage(context, "آماده سازی فایل تفسیر تکمیل نشد", "فایل تفسیر غیر قابل استفاده می باشد");
                            new File(downloadPath).delete();
                            // This break leaves the whole case, so no database work runs after a
                            // failed extraction.
                            break;
                        }
                        // Picks the first regular file whose name contains "db" or "sqlite"; if
                        // none matches, file keeps the archive's name and the attach below uses
                        // that. listFiles returns null for a missing folder, and the loop then
                        // throws.
                        for (File tmpfile : new File(targetPath).listFiles()) {
                            if (tmpfile.isFile() && (tmpfile.getName().contains("db") || tmpfile.getName().contains("sqlite"))) {
                                file = tmpfile.getName();
                                break;
                            }
                        }
                        DatabaseHelper dbHelper = new DatabaseHelper(context);
                        System.out.println(file.substring(0, file.indexOf(".")));
                        try{
                            // The attached schema is named after the file name up to its first dot
                            // and quoted, while the file path is bound as a parameter; for
                            // tafsir_5.db the schema is "tafsir_5".
                            dbHelper.database.execSQL("attach database ? as " + quoteIdentifier(file.substring(0, file.indexOf("."))), new String[]{targetPath + file});
                            // Copies every row of the attached content table and stamps each with
                            // the content ID as Tafsir_ID; the ID is written into the SQL text as
                            // a bare literal.
                            dbHelper.database.execSQL("INSERT INTO  tafsircontent(VolumePageID,VolumeNo,PageNo,Text,Tafsir_ID) SELECT VolumePageID,VolumeNo,PageNo,Text," + contentId + " from " + quoteIdentifier(file.substring(0, file.indexOf("."))) + ".content");
                            // Copies the aya-to-page ranges the same way, so the text rows and the
                            // address rows share one Tafsir_ID.
                            dbHelper.database.execSQL("INSERT INTO  tafsirayahaddress(SuyaID,StartPageID,EndPageID,Tafsir_ID) SELECT SuyaID,StartPageID,EndPageID," + contentId + " from " + quoteIdentifier(file.substring(0, file.indexOf("."))) + ".ayahaddress");

                            ArabicNumbers.showMessage(context, "دانلود و آماده سازی به پایان رسید", "فایل تفسیر مورد نظر آماده استفاده می باشد");
                            sendFinishBroadcast(context);
                        }catch (SQLException sqle)
                        {
                            // On an SQL error both the downloaded archive and the extracted
                            // database file are deleted and the failure message is shown.
                            sqle.printStackTrace();
                            ArabicNumbers.showMessage(context, "آماده سازی فایل تفسیر تکمیل نشد", "(Bad encoding !)"+"فایل تفسیر غیر قابل استفاده می باشد");
                            new File(downloadPath).delete();
                            new File(targetPath+file).delete();
                        }


                        break;
                    //import Translate
                    case 3:
                        // Translations follow the tafsir steps, using the T folder and the
                        // ayahtranslation table.
                        split = downloadPath.split("/");
                        file = split[split.length - 1];
                        contentId = split[split.length - 2];
                        AppSettings.putString(context, "dl_Translate" + contentId, "0");
                        targetPath = Environment.getExternalStorageDirectory() + "/NourQuran/T/" + contentId + "/";
                        //Unzip the downloaded archive into the target folder
                        try {
                            ZipFile zipExtractor = new ZipFile(downloadPath);
                            zipExtractor.extractAll(targetPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ArabicNumbers.showMessage(context, "آماده سازی فایل ترجمه تکمیل نشد", "فایل ترجمه غیر قابل استفاده می باشد");
                            new File(downloadPath).delete();
                            break;
                        }
                        // This loop has no break, unlike the tafsir case, so the last matching
                        // file in listing order wins.
                        for (File tmpfile : new File(targetPath).listFiles()) {
                            if (tmpfile.isFile() && (tmpfile.getName().contains("db") || tmpfile.getName().contains("sqlite")))
                                file = tmpfile.getName();
                        }
                        dbHelper = new DatabaseHelper(context);
                        System.out.println(file.substring(0, file.indexOf(".")));
                        try {
                            dbHelper.database.execSQL("attach database ? as " + quoteIdentifier(file.substring(0, file.indexOf("."))), new String[]{targetPath + file});
                            // Maps the attached translation table's ID and Text into SuyaID and
                            // content, with the content ID as TranslationID.
                            dbHelper.database.execSQL("INSERT INTO  ayahtranslation(SuyaID,TranslationID,content) SELECT ID," + contentId + ",Text from " + quoteIdentifier(file.substring(0, file.indexOf("."))) + ".translation");
                            ArabicNumbers.showMessage(context, "دانلود و آماده سازی به پایان رسید", "فایل ترجمه مورد نظر آماده استفاده می باشد");
                            sendFinishBroadcast(context);
                        }catch (SQLException se){
                            // As for tafsir, an SQL error deletes the archive and the extracted
                            // database file and shows the failure message.
                            se.printStackTrace();
                            ArabicNumbers.showMessage(context, "آماده سازی فایل ترجمه تکمیل نشد", "(Bad encoding !)"+"فایل ترجمه غیر قابل استفاده می باشد");
                            new File(downloadPath).delete();
                            new File(targetPath+file).delete();
                        }

                       break;
                }

            } else if (status == 16) {
                // Starts at 0 so that, if reading the reason fails, no case matches and no toast
                // appears.
                int reasonCode = 0;
                int reasonIndex = c.getColumnIndex(DownloadManager.COLUMN_REASON);
                try{
                    reasonCode = c.getInt(reasonIndex);
                }catch(Exception e){
                    e.printStackTrace();
                }

                // Only the listed reason codes produce a toast; any other value, for example 1003,
                // shows nothing.
                switch(reasonCode){
                    case 1000:
                        Toast.makeText(context,"ERROR_UNKNOWN",Toast.LENGTH_LONG).show();
                        break;
                    case 1001:
                        Toast.makeText(context,"ERROR_FILE_ERROR",Toast.LENGTH_LONG).show();
                        break;
                    case 1002:
                        Toast.makeText(context,"ERROR_UNHANDLED_HTTP_CODE",Toast.LENGTH_LONG).show();
                        break;
                    case 1004:
                        Toast.makeText(context,"ERROR_HTTP_DATA_ERROR",Toast.LENGTH_LONG).show();
                        break;
                    case 1005:
                        Toast.makeText(context,"ERROR_TOO_MANY_REDIRECTS",Toast.LENGTH_LONG).show();
                        break;
                    case 1006:
                        Toast.makeText(context,"ERROR_INSUFFICIENT_SPACE",Toast.LENGTH_LONG).show();
                        break;
                    case 1007:
                        Toast.makeText(context,"ERROR_DEVICE_NOT_FOUND",Toast.LENGTH_LONG).show();
                        break;
                    case 1008:
                        Toast.makeText(context,"ERROR_CANNOT_RESUME",Toast.LENGTH_LONG).show();
                        break;
                    case 1009:
                        Toast.makeText(context,"ERROR_FILE_ALREADY_EXISTS",Toast.LENGTH_LONG).show();
                        break;
                }
            }
        }
        // Every branch that does not throw falls through to this close, including the case of an
        // empty result.
        c.close();
    }
}
