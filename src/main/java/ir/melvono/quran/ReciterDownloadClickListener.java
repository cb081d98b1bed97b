package ir.melvono.quran;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Parcelable;

import java.io.File;
import java.util.Locale;

import ir.melvono.database.QuranDao;
import ir.melvono.util.ArabicNumbers;

class ReciterDownloadClickListener implements DialogInterface.OnClickListener {
    final QuranActivity owner;
    private final int index;
    ReciterDownloadClickListener(QuranActivity owner, int index) {
        this.owner=owner;
        this.index=index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Delete the selected surah's recitation files and refresh the list
        String targetPath = Environment.getExternalStorageDirectory() + "/" + "NourQuran" + "/" + owner.host.activity.recitations.get(0).getRecordId() + "/"+ String.format(Locale.US, "%03d", index+1);
        QuranDao qDao=new QuranDao(owner.host.activity.getBaseContext());
        qDao.deleteRecitation(owner.host.activity.recitations.get(0).getRecordId(),index+1);
        ArabicNumbers.deleteFile(new File(targetPath + ".mp3"));
        ArabicNumbers.deleteFile(new File(targetPath+".txt"));
        try {

            Parcelable state = owner.host.activity.listView.onSaveInstanceState();
            owner.host.activity.recitations=qDao.getRecitersWithSurahs();
            owner.host.activity.adapter = new ReciterAdapter(owner.host.activity, owner.host.activity.recitations, owner.host.activity);
            owner.host.activity.adapter.notifyDataSetChanged();
            owner.host.activity.listView.setAdapter(owner.host.activity.adapter);
            owner.host.activity.listView.onRestoreInstanceState(state);

        }catch(Exception e){e.printStackTrace();}
    }

}
