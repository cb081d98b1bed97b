/*
 * Handles choices from the tag screen's main popup menu by reopening the main screen in a
 * different mode.
 */
package ir.melvono.quran;

import android.content.Intent;
import com.actionbarsherlock.view.MenuItem;
import org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener;

class MainPopupMenuListener implements OnMenuItemClickListener {
    final MainMenuClickListener host;

    MainPopupMenuListener(MainMenuClickListener host) {
        this.host = host;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i;
        // Item_Joze sends ID 2 and Item_Hezb sends ID 3, both with animation on, and each finishes
        // the tag screen reached through host.host. Any other item does nothing.
        switch (item.getItemId()) {

            case R.id.Item_Joze:
                i = new Intent(host.host, MainActivity.class);
                i.putExtra("animation", true);
                i.putExtra("ID", 2);
                host.host.startActivity(i);
                host.host.finish();
                break;
            case R.id.Item_Hezb:
                i = new Intent(host.host, MainActivity.class);
                i.putExtra("animation", true);
                i.putExtra("ID", 3);
                host.host.startActivity(i);
                host.host.finish();
                break;
        }
        // Returns false whichever item is picked.
        return false;
    }

}
