/*
 * Dialog button handler that removes one downloaded surah recitation of a reciter. It deletes the
 * database rows and the matching mp3 and txt files, then reloads the reciter groups and rebuilds
 * the expandable list while keeping its scroll and expansion state. The group position selects the
 * reciter and the index is the zero-based surah.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Parcelable;

import java.io.File;
import java.util.Locale;

import ir.melvono.database.QuranDao;
import ir.melvono.model.Recitation;
import ir.melvono.util.ArabicNumbers;

class ReciterDownloadClickListener implements DialogInterface.OnClickListener {
    final ReciterRowClickListener owner;
    /**
     * Position of the reciter in the host's groups list; that element is cast to Recitation.
     */
    private final int group;
    /**
     * Zero-based surah index; one is added both for the file name and for the database call.
     */
    private final int index;
    ReciterDownloadClickListener(ReciterRowClickListener owner, int group, int index) {
        this.owner=owner;
        this.group=group;
        this.index=index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Delete the selected surah's recitation files and refresh the list
        String targetPath = Environment.getExternalStorageDirectory() + "/" + "NourQuran" + "/" + ((Recitation) owner.host.host.groups.get(group)).getRecordId() + "/"+ String.format(Locale.US, "%03d", index+1);
        QuranDao qDao=new QuranDao(owner.host.host.getBaseContext());
        qDao.deleteRecitation(((Recitation) owner.host.host.groups.get(group)).getRecordId(),index+1);
        ArabicNumbers.deleteFile(new File(targetPath + ".mp3"));
        ArabicNumbers.deleteFile(new File(targetPath+".txt"));
        try {

            // The list state is captured before the adapter is replaced and restored after
            // setAdapter, because a new adapter resets the position and the expanded groups.
            Parcelable state = owner.host.host.expandableListView.onSaveInstanceState();
            owner.host.host.groups=qDao.getRecitersWithSurahs();
            owner.host.host.adapter = new ExpandibleListAdapter(owner.host.host, owner.host.host.groups, owner.host.host);
            owner.host.host.adapter.notifyDataSetChanged();
            owner.host.host.expandableListView.setAdapter(owner.host.host.adapter);
            owner.host.host.expandableListView.onRestoreInstanceState(state);

        }catch(Exception e){e.printStackTrace();}
    }

}
