/*
 * Action-mode callback for deleting several favorites at once in FavoriteActivity. Creating the
 * mode adds a single Delete item, and clicking it shows a confirmation dialog. OK there
 * (DeleteConfirmListener) deletes the selected favorites and finishes the mode, while No
 * (DeleteCancelListener) does nothing. Whenever the mode is destroyed, every row's selected flag
 * is cleared and highlighting is turned off.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class FavoriteActionCallback implements com.actionbarsherlock.view.ActionMode.Callback {
    final FavoriteActivity activity;

    FavoriteActionCallback(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroyActionMode(com.actionbarsherlock.view.ActionMode actionMode) {
        // Every row is reset so the next action mode starts with nothing checked, whether this one
        // ended by deleting or by dismissal.
        for (int i = 0; i < activity.favorites.size(); i++) {
            activity.favorites.get(i).selected = false;
        }
        activity.adapter.showHighlight = false;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateActionMode(com.actionbarsherlock.view.ActionMode actionMode, com.actionbarsherlock.view.Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps Delete visible in the action bar rather than in an overflow
        // menu.
        menu.add(activity.getResources().getString(R.string.Delete)).setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(com.actionbarsherlock.view.ActionMode actionMode, com.actionbarsherlock.view.MenuItem item) {
        // The clicked item is not inspected, because Delete is the only item added, so any click
        // opens the confirmation.
        AlertDialog adb = new AlertDialog.Builder(activity).create();
        adb.setTitle(activity.getResources().getString(R.string.Delete));
        adb.setMessage(activity.getResources().getString(R.string.DeleteConfirm));
        adb.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.No), new DeleteCancelListener(this));
        adb.setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.OK), new DeleteConfirmListener(this));
        adb.show();
        return true;
    }

    @Override
    public boolean onPrepareActionMode(com.actionbarsherlock.view.ActionMode actionMode, com.actionbarsherlock.view.Menu menu) {
        // Returning false tells the framework the menu was left unchanged on prepare.
        return false;
    }
}
