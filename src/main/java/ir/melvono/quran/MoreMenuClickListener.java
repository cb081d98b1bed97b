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
        // The menu is filled from the activity's own item list. MenuItemSelectListener then
        // handles the chosen item.
        PopupMenuBuilder builder = new PopupMenuBuilder(
                activity);
        builder.fillMenu(popup.a(), activity.getPopupMenuItems());
        popup.b();
        popup.a(new MenuItemSelectListener(this));
    }
}
