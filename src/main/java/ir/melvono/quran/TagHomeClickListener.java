/*
 * Click handler that returns from a single tag's screen to the main screen with ID 1 and no
 * animation extra, then finishes the tag screen.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class TagHomeClickListener implements View.OnClickListener {
    final TagActivity host;

    TagHomeClickListener(TagActivity host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(host, MainActivity.class);
        i.putExtra("ID", 1);
        host.startActivity(i);
        host.finish();

    }
}
