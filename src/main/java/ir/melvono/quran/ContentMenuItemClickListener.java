/*
 * Routes taps on the content-management menu list to other screens by item position.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ContentMenuItemClickListener implements AdapterView.OnItemClickListener {
	final ContentManagement host;

	ContentMenuItemClickListener(ContentManagement host) {
		this.host = host;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 open the same management screen, with the TRANS extra true or false to
		// choose which of its two modes it shows. Position 2 opens the recitation list, and any
		// other position does nothing.
		switch (position) {
		case 0:
			Intent i = new Intent(host, TransAndTafsirManagement.class);
			i.putExtra("TRANS", true);
			host.startActivity(i);
			break;
		case 1:

			i = new Intent(host, TransAndTafsirManagement.class);
			i.putExtra("TRANS", false);
			host.startActivity(i);
			break;
		case 2:
			i = new Intent(host, ExpandibleList.class);
			host.startActivity(i);
			break;

		}
	}

}
