package ir.melvono.quran;

import android.view.View;

class TagMenuClickListener implements View.OnClickListener {

    final TagActivity activity;

    TagMenuClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        org.holoeverywhere.widget.bt popup = new org.holoeverywhere.widget.bt(activity, v);

        // Entries come from R.menu.menu. The item listener is attached afterwards and receives
        // this listener.
        new LocaleMenuHelper(activity).inflateMenu(popup.a(), activity.c());

        popup.b();

        popup.a(new MenuItemNavListener(this));
    }
}
