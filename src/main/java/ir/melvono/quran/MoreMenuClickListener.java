/*
 * Shows a popup menu anchored to the clicked view, filled through LocaleMenuHelper with
 * MainActivity's menu inflater.
 */
package ir.melvono.quran;

import android.view.View;

import org.holoeverywhere.widget.PopupMenu;

class MoreMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(
                activity, v);
        // The menu is inflated from R.menu.menu. MenuItemSelectListener then
        // handles the chosen item.
        LocaleMenuHelper builder = new LocaleMenuHelper(
                activity);
        builder.inflateMenu(popup.getMenu(), activity.getSupportMenuInflater());
        popup.show();
        // The listener is attached after show, but items react only to later taps, so every choice
        // still reaches MenuItemSelectListener.
        popup.setOnMenuItemClickListener(new MenuItemSelectListener(this));
    }
}
