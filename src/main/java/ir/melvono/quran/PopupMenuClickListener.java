/*
 * Shows a popup menu anchored to the clicked view, fills it through LocaleMenuHelper with the
 * activity's menu inflater, and routes item taps to a JozeHezbMenuListener built around this
 * listener.
 */
package ir.melvono.quran;

import android.view.View;

import org.holoeverywhere.widget.PopupMenu;

class PopupMenuClickListener implements View.OnClickListener {
    final FavoriteActivity activity;
    PopupMenuClickListener(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu pop = new PopupMenu(activity, v);
        LocaleMenuHelper builder = new LocaleMenuHelper(activity);
        builder.inflateMenu(pop.getMenu(), activity.getSupportMenuInflater());
        pop.show();
        pop.setOnMenuItemClickListener(new JozeHezbMenuListener(this));
    }
}
