/*
 * Click handler that returns from the tag list to the main screen with animation on and ID 1, then
 * finishes the tag list.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class MainHomeClickListener implements View.OnClickListener {
    final TagActivity_main host;

    MainHomeClickListener(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(host, MainActivity.class);
        i.putExtra("animation", true);
        i.putExtra("ID", 1);
        host.startActivity(i);
        host.finish();

    }
}
