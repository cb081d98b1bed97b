/*
 * Shows a popup menu anchored to the clicked view, filled from the main menu resource in the
 * current language. Its choices are routed to MainPopupMenuListener.
 */
package ir.melvono.quran;

import android.view.View;
import org.holoeverywhere.widget.PopupMenu;

class MainMenuClickListener implements View.OnClickListener {
    final TagActivity_main host;

    MainMenuClickListener(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {

        PopupMenu popup = new PopupMenu(host, v);
        // Constructing the helper applies the saved locale before the menu is inflated.
        LocaleMenuHelper builder = new LocaleMenuHelper(host);
        builder.inflateMenu(popup.getMenu(), host.getSupportMenuInflater());
        popup.show();

        popup.setOnMenuItemClickListener(new MainPopupMenuListener(this));

    }

}
