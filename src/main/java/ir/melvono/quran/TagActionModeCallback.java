package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.actionbarsherlock.a.a_2;
import com.actionbarsherlock.a.g;
import com.actionbarsherlock.a.k;

/**
 * Drives the selection and delete flow over host.items in TagActivity.
 */
final class TagActionModeCallback implements com.actionbarsherlock.a.b {
    final TagActivity host;

    TagActionModeCallback(TagActivity host) {
        this.host = host;

    }

    @Override
    public void a(a_2 mode) {
        // Clears every selection and leaves highlight mode. After this, row taps toggle the fave
        // panels again.
        for (int i = 0; i < host.items.size(); i++) {
            host.items.get(i).selected = false;

        }
        host.adapter.showHighlight = false;
        host.adapter.notifyDataSetChanged();

    }


    @Override
    public boolean a(a_2 mode, g menu) {
        // Adds a single Delete entry.
        menu.b(host.getResources().getString(R.string.Delete)).c(2);
        return true;
    }

    @Override
    public boolean a(a_2 mode, k item) {
        // Nothing is removed until OK is pressed. No leaves the selections as they are.
        AlertDialog alert = new AlertDialog.Builder(host).create();
        alert.setTitle(host.getResources().getString(R.string.Delete));
        alert.setMessage(host.getResources().getString(R.string.DeleteConfirm));
        alert.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                host.getResources().getString(R.string.No),
                new TagDeleteCancelListener(this)
        );
        alert.setButton(DialogInterface.BUTTON_POSITIVE, host.getResources()
                .getString(R.string.OK), new TagDeleteConfirmListener(this));
        alert.show();
        return true;
    }

    @Override
    public boolean b(a_2 mode, g menu) {
        return false;
    }

}
