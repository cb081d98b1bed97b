/*
 * Shows a list of plain strings, one per row, in the activity_search_row layout. The "Gravity"
 * setting is read once at construction, and the value 1 right-aligns the title of every row.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.melvono.quran.R;
import ir.melvono.util.AppSettings;

import java.util.List;

import org.holoeverywhere.widget.TextView;

public class SearchResultAdapter extends BaseAdapter {

	private Context context;

	private List items;

	private int gravity = 0;

	public SearchResultAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		// The setting is stored as a string and parsed here, with "0" used when no value is
		// stored.
		gravity = Integer.valueOf(AppSettings.getString(this.context, "Gravity", "0"));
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
			convertView = inflater.inflate(R.layout.activity_search_row, null);
		}

		TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);

		if (gravity == 1) {
			txtTitle.setGravity(Gravity.RIGHT);
		}
		// The cast requires every element to be a String, and toString on a String returns that
		// same string.
		txtTitle.setText(((String) items.get(position)).toString());

		return convertView;
	}
}
