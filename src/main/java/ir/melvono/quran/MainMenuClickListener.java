package ir.melvono.quran;

import android.view.View;
import org.holoeverywhere.widget.bt;

class MainMenuClickListener implements View.OnClickListener {
    final TagActivity_main host;

    MainMenuClickListener(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {

        bt popup = new bt(host, v);
        // Constructing LocaleMenuHelper applies the saved language first, so menu titles load in
        // that locale.
        LocaleMenuHelper MenuInflater = new LocaleMenuHelper(host);
        MenuInflater.inflateMenu(popup.a(), host.c());
        popup.b();

        popup.a(new MainPopupMenuListener(this));

    }

}
