/*
 * Drives the multi-select action mode of the tag screen. Creating the mode adds one always-shown
 * Delete action, clicking that action asks for confirmation, and ending the mode clears every
 * item's selected flag and the adapter's highlight. The deletion itself happens in
 * TagDeleteConfirmListener, which reaches the screen through this callback's host field.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

final class TagActionModeCallback implements ActionMode.Callback {
    final TagActivity host;

    TagActionModeCallback(TagActivity host) {
        this.host = host;

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the flags here means the next action mode starts with nothing selected, whether
        // this one ended by delete or by cancel.
        for (int i = 0; i < host.items.size(); i++) {
            host.items.get(i).selected = false;

        }
        host.adapter.showHighlight = false;
        host.adapter.notifyDataSetChanged();

    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(host.getResources().getString(R.string.Delete)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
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
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the action mode the menu was not changed.
        return false;
    }

}
