/*
 * Opens the screen for the tapped tag, passing the tag's getPosition value as TagID. It waits for
 * a result under request code 7300, the value the host sees when that screen returns.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TagItemOpenListener implements AdapterView.OnItemClickListener {
    final TagActivity_main host;

    TagItemOpenListener(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position,
                            long arg3) {
        Intent i = new Intent(host, TagActivity.class);
        i.putExtra("TagID", host.tags.get(position).getPosition());
        host.startActivityForResult(i, 7300);
    }
}
