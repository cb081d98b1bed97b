/*
 * Applies the display mode picked in the root-and-word results popup. It stores the mode in the
 * display button's tag, swaps the button's background and rebuilds the adapter over the same
 * verses list. Whatever item is chosen, the detail layout and footer are then hidden.
 */
package ir.melvono.quran;

import android.view.View;

import ir.melvono.adapter.SearchAdapter;

class RootWordDisplayMenuCallback implements org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener {
    final RootWordDisplayMenuListener listener;

    RootWordDisplayMenuCallback(RootWordDisplayMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) {
        switch (item.getItemId()) {
            // The tag string and the adapter mode must agree, "1" with 1 here and "0" with 0
            // below, because the tag records the current mode.
            case R.id.Full_Display:
                this.listener.activity.displayButton.setBackgroundDrawable(this.listener.activity.getResources().getDrawable(R.drawable.submenu1));
                this.listener.activity.displayButton.setTag("1");
                // The new adapter replaces the old one, so the previous row selection is dropped
                // and its panels are hidden below.
                this.listener.activity.adapter = new SearchAdapter(this.listener.activity.getBaseContext(), this.listener.activity.verses, 1);
                this.listener.activity.listView.setAdapter(this.listener.activity.adapter);
                break;

            case R.id.Brif_Display:
                this.listener.activity.displayButton.setBackgroundDrawable(this.listener.activity.getResources().getDrawable(R.drawable.submenu2));
                this.listener.activity.displayButton.setTag("0");
                this.listener.activity.adapter = new SearchAdapter(this.listener.activity.getBaseContext(), this.listener.activity.verses, 0);
                this.listener.activity.listView.setAdapter(this.listener.activity.adapter);
                break;

            // An unknown item id changes nothing, but the panels below are still hidden.
            default:
                break;
        }
        this.listener.activity.detailLayout.setVisibility(View.GONE);
        this.listener.activity.detailFooter.setVisibility(View.GONE);
        // Returning false leaves the click unconsumed.
        return false;
    }

}
