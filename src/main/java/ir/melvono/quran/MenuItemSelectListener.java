/*
 * Handles the popup menu that MoreMenuClickListener shows. It hides both detail panels and clears
 * both adapters' selections. It then switches MainActivity to the joze list (mode 2) or the hezb
 * list (mode 3) and reloads it.
 */
package ir.melvono.quran;

import android.view.View;

class MenuItemSelectListener implements org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener {
    final MoreMenuClickListener owner;

    MenuItemSelectListener(MoreMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) {
        owner.activity.findViewById(R.id.linearLayout1).setVisibility(
                View.GONE);
        owner.activity.findViewById(R.id.MylinearLayout).setVisibility(
                View.GONE);
        // Any exception while clearing, such as an adapter not yet set, is printed, and the mode
        // switch still runs.
        try {
            owner.activity.jozeAdapter.selectedPosition = -1;
            owner.activity.hezbAdapter.selectedPosition = -1;

        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (item.getItemId()) {

            case R.id.Item_Joze:
                owner.activity.mode = 2;
                owner.activity.loadList(owner.activity.mode);
                break;
            case R.id.Item_Hezb:
                owner.activity.mode = 3;
                owner.activity.loadList(owner.activity.mode);
                break;

            // Any other item only hides the panels and clears the selection, leaving the mode and
            // list as they were.
            default:
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
