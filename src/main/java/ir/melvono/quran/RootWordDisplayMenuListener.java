/*
 * Opens the display-mode popup under the tapped view on the root-and-word results screen, inflated
 * through LocaleMenuHelper. RootWordDisplayMenuCallback handles the choice through this listener's
 * activity field.
 */
package ir.melvono.quran;

import android.view.View;

class RootWordDisplayMenuListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordDisplayMenuListener(SearchInRootAndWords activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        org.holoeverywhere.widget.PopupMenu p = new org.holoeverywhere.widget.PopupMenu(activity, view);
        LocaleMenuHelper.inflateSearchMenu(p.getMenu(), activity.getSupportMenuInflater());
        p.show();
        p.setOnMenuItemClickListener(new RootWordDisplayMenuCallback(this));
    }

}
