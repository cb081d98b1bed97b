/*
 * Feeds a list with one row per SearchResult item, reusing the child_layout row. The text depends
 * on the "Lang" preference read once at construction: "en" shows getTitle, "ar" shows
 * getMatchSnippet, and anything else shows getMatchHint. The icon reflects isLoaded, and every
 * getView call rebinds both the text and the icon on a new or recycled row.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.melvono.model.SearchResult;
import ir.melvono.quran.R;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;

public class ReciterListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private String language = "fa";

	public ReciterListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// With no stored "Lang" value the "fa" default applies, which selects getMatchHint in
		// getView.
		language = prefs.getString("Lang", "fa");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.child_layout, null);
		}

		TextView txtTitle1 = (TextView) convertView.findViewById(R.id.Txt_Child_Title);

		if (language.equals("en")) {
			txtTitle1.setText(((SearchResult) items.get(position)).getTitle());
		} else if (language.equals("ar")) {
			txtTitle1.setText(((SearchResult) items.get(position)).getMatchSnippet());
		} else {
			txtTitle1.setText(((SearchResult) items.get(position)).getMatchHint());
		}
		ImageView imgStatus = (ImageView) convertView.findViewById(R.id.Img_Child_Status);

		// Both branches set an image so that a recycled row never keeps the previous item's icon;
		// rec marks a loaded item and download marks one that is not.
		if (((SearchResult) items.get(position)).isLoaded()) {
			imgStatus.setImageResource(R.drawable.rec);
		} else {
			imgStatus.setImageResource(R.drawable.download);
		}

		return convertView;
	}
}
