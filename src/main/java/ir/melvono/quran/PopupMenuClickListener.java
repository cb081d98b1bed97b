package ir.melvono.quran;

import android.view.View;

import org.holoeverywhere.widget.bt;

class PopupMenuClickListener implements View.OnClickListener {
    final FavoriteActivity activity;
    PopupMenuClickListener(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        bt pop = new bt(activity, v);
        LocaleMenuHelper builder = new LocaleMenuHelper(activity);
        builder.inflateMenu(pop.a(), activity.c());
        pop.b();
        pop.a(new JozeHezbMenuListener(this));
    }
}
