/*
 * Shows the "MText" extra and keeps the "DLLink" extra in downloadLink for the download button's
 * listener.
 */
package ir.melvono.quran;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from the update notification: shows the message and offers to download the new version.
 */
public class Show_Message_Acitvity extends Activity {
    /** The new version's address; DownloadUpdateClickListener escapes and downloads it. */
    String downloadLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_message);
        Bundle extras = getIntent().getExtras();
        // Without extras the layout's own text stays and downloadLink stays empty, but the button
        // is still wired.
        if (extras != null) {
            ((TextView) findViewById(R.id.txt_message)).setText(extras.getString("MText"));
            downloadLink = extras.getString("DLLink", "");
        }
        findViewById(R.id.btn_download).setOnClickListener(new DownloadUpdateClickListener(this));
    }
}
