/*
 * Enqueues a DownloadManager download of the activity's update link, saved as Nour.apk in a
 * NourQuran folder of public external storage.
 */
package ir.melvono.quran;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

class DownloadUpdateClickListener implements View.OnClickListener {
    final Show_Message_Acitvity activity;

    DownloadUpdateClickListener(Show_Message_Acitvity show_Message_Acitvity) {
        this.activity = show_Message_Acitvity;
    }

    @Override
    public void onClick(View view) {
        // Spaces become %20 so that Uri.parse gets a usable URL; the encoded link is written back
        // to the activity, so later clicks reuse it.
        this.activity.downloadLink = this.activity.downloadLink.replaceAll(" ", "%20");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.activity.downloadLink));
        request.setDescription("شروع بروز رسانی قرآن نور");
        request.setTitle("دانلود از قرآن نور");
        request.setDestinationInExternalPublicDir("/NourQuran", "Nour.apk");
        ((DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
