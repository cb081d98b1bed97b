/*
 * Fetches recitation, exegesis and translation data and the latest version info off the UI thread
 * through RemoteApi. Back on the UI thread, it posts a notification when the remote version code
 * is above the installed one. The two steps share state only through SurehActivity.versionInfo.
 */
package ir.melvono.quran;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import ir.melvono.network.RemoteApi;

public class UpdateCheckTask extends AsyncTask<Void, Void, Void> {
    final SurehActivity activity;

    protected UpdateCheckTask(SurehActivity activity) { this.activity = activity; }

    /**
     * Runs off the UI thread. The version result is stored in versionInfo for onPostExecute.
     */
    @Override
    protected Void doInBackground(Void... params) {
        RemoteApi.fetchRecitations(activity.getBaseContext());
        RemoteApi.fetchExegeses(activity.getBaseContext());
        RemoteApi.fetchTranslations(activity.getBaseContext());
        activity.versionInfo = RemoteApi.fetchVersion(activity.getBaseContext());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Any failure, including a null versionInfo, is swallowed and no notification appears.
        try {
            // If the package lookup fails, versionCode stays 0, so any remote code above 0 raises
            // the notice.
            int versionCode = 0;
            try {
                versionCode = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (activity.versionInfo.getVersionCode() > versionCode) {
                NotificationManager mNotificationManager = (NotificationManager) activity
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new Notification(R.drawable.icon_quran,
                        activity.getResources().getString(R.string.newversion),
                        System.currentTimeMillis());
                // FLAG_AUTO_CANCEL removes the notification once it is tapped.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                Intent notificationIntent = new Intent(activity.getBaseContext(),
                        Show_Message_Acitvity.class);
                // A tap opens Show_Message_Acitvity with the remote version code as "MID", the
                // new-version text as "MText" and the download URL as "DLLink".
                notificationIntent.putExtra("MID", activity.versionInfo.getVersionCode());
                notificationIntent.putExtra("MText",
                        activity.getResources().getString(R.string.newversion));
                notificationIntent.putExtra("DLLink", activity.versionInfo.getDownloadUrl());
                PendingIntent contentIntent = PendingIntent.getActivity(
                        activity.getBaseContext(), 0, notificationIntent, 0);
                notification.setLatestEventInfo(activity.getBaseContext(),
                        activity.getResources().getString(R.string.app_name),
                        activity.getResources().getString(R.string.updateapp), contentIntent);
                // The id is always 0, so a later notice replaces an earlier one that is still
                // showing.
                mNotificationManager.notify(0, notification);
            }
        } catch (Exception ex) {

        }
    }
}
