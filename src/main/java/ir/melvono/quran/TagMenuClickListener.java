package ir.melvono.quran;

import android.view.View;

class TagMenuClickListener implements View.OnClickListener {

    final TagActivity activity;

    TagMenuClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        org.holoeverywhere.widget.PopupMenu popup = new org.holoeverywhere.widget.PopupMenu(activity, v);

        // Entries come from R.menu.menu. The item listener is attached afterwards and receives
        // this listener.
        new LocaleMenuHelper(activity).inflateMenu(popup.getMenu(), activity.getSupportMenuInflater());

        popup.show();

        popup.setOnMenuItemClickListener(new MenuItemNavListener(this));
    }
}
