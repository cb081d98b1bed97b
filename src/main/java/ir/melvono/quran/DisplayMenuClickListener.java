/*
 * Shows the display-mode popup anchored to the tapped view, filled through LocaleMenuHelper.
 * Choices go to DisplayMenuCallback, which reaches the activity through this listener's field.
 */
package ir.melvono.quran;

import android.view.View;

class DisplayMenuClickListener implements View.OnClickListener {
    final SearchInAll activity;

    DisplayMenuClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        org.holoeverywhere.widget.PopupMenu p = new org.holoeverywhere.widget.PopupMenu(activity, view);
        LocaleMenuHelper.inflateSearchMenu(p.getMenu(), activity.getSupportMenuInflater());
        p.show();
        p.setOnMenuItemClickListener(new DisplayMenuCallback(this));
    }

}
