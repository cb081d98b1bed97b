package ir.melvono.quran;

import android.view.View;

import org.holoeverywhere.widget.bt;

class MoreMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        bt popup = new bt(
                activity, v);
        // The menu is inflated from R.menu.menu. MenuItemSelectListener then
        // handles the chosen item.
        LocaleMenuHelper builder = new LocaleMenuHelper(
                activity);
        builder.inflateMenu(popup.a(), activity.c());
        popup.b();
        popup.a(new MenuItemSelectListener(this));
    }
}
