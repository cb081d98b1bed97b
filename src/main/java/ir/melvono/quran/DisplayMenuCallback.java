/*
 * Handles the choice made in the display-mode popup of the search-all screen. Each option stores a
 * mode in the display button's tag and rebuilds the result adapter for the list chosen in the
 * spinner. The spinner listener reads the tag back as an integer, so the tag must stay "1" or "0".
 * After any choice, including an unknown item id, the verse action, info and tafsir panels are
 * hidden.
 */
package ir.melvono.quran;

import android.view.View;

import ir.melvono.adapter.SearchAdapter;


class DisplayMenuCallback implements org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener {
    final DisplayMenuClickListener listener;

    DisplayMenuCallback(DisplayMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) {
        switch (item.getItemId()) {
            // Mode 1 pairs the submenu1 background with tag "1", and Brif_Display below pairs
            // submenu2 with "0". The two must match, because the tag later chooses the adapter
            // mode.
            case R.id.Full_Display:
                this.listener.activity.displayButton.setBackgroundDrawable(this.listener.activity.getResources().getDrawable(R.drawable.submenu1));
                this.listener.activity.displayButton.setTag("1");
                // This keeps the list chosen in the spinner but replaces the adapter, so its row
                // selection is dropped and the selected row's panels are hidden below.
                this.listener.activity.adapter = new SearchAdapter(this.listener.activity.getBaseContext(), this.listener.activity.resultLists.get(this.listener.activity.resultSpinner.getSelectedItemPosition()), 1);
                this.listener.activity.resultListView.setAdapter(this.listener.activity.adapter);
                break;

            case R.id.Brif_Display:
                this.listener.activity.displayButton.setBackgroundDrawable(this.listener.activity.getResources().getDrawable(R.drawable.submenu2));
                this.listener.activity.displayButton.setTag("0");
                this.listener.activity.adapter = new SearchAdapter(this.listener.activity.getBaseContext(), this.listener.activity.resultLists.get(this.listener.activity.resultSpinner.getSelectedItemPosition()), 0);
                this.listener.activity.resultListView.setAdapter(this.listener.activity.adapter);
                break;

            default:
                break;
        }
        this.listener.activity.ayehActionsView.setVisibility(View.GONE);
        this.listener.activity.ayehInfoView.setVisibility(View.GONE);
        this.listener.activity.tafsirInfoView.setVisibility(View.GONE);
        // Returning false reports the click as not consumed.
        return false;
    }

}
