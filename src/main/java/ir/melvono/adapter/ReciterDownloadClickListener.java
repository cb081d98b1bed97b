/*
 * Starts the download screen for one reciter's file of the adapter's current surah when a row's
 * download control is clicked. The clicked view's tag holds the row position as text, and the
 * listener reads the adapter's items, context and surehId fields directly, so these must be set
 * before any click.
 */
package ir.melvono.adapter;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Recitation;
import ir.melvono.quran.QuranDownloadManager;
import ir.melvono.util.AppPaths;

class ReciterDownloadClickListener implements View.OnClickListener {

	final ReciterAdapter adapter;

	ReciterDownloadClickListener(ReciterAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		// The tag is turned into a String and parsed; a tag that is not an integer string throws
		// here before any intent is built.
		Recitation rec = (Recitation) adapter.items.get(Integer.valueOf(view.getTag().toString()));
		int zipId = rec.getRecordId();
		String pth = AppPaths.basePath;
		// The address is basePath + reciter id + "/" + surah number, e.g. basePath + "8001/7" for
		// surah 7, as ReciterRowClickListener builds it.
		pth = pth + zipId + "/" + adapter.surehId;
		Intent i = new Intent(adapter.context, QuranDownloadManager.class);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when adapter.context is not an Activity
		// context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("ID", adapter.surehId);
		i.putExtra("res", pth);
		i.putExtra("dltype", "dl_Reciter");
		i.putExtra("dldesc", "دانلود فایل های قرائت");
		// The reciter id names the folder and the surah number names the file, so each reciter's
		// surahs share one folder.
		i.putExtra("dlpath", "/NourQuran/" + String.valueOf(zipId));
		i.putExtra("filename", String.valueOf(adapter.surehId));
		i.putExtra("dltypenumber", "1");
		adapter.context.startActivity(i);

	}

}
