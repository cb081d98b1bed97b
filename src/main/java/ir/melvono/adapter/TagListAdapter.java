/*
 * Lists Position items as tag rows, each with a name and a count line. The count text is the
 * item's sort index followed directly by the localized "item" string. The constructor loads the
 * Amiri.ttf typeface from assets, the "FontSize" preference (default 20) and the "Gravity" setting
 * once. The value 1 for the "Gravity" setting right-aligns the tag name in every row.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.melvono.model.Position;
import ir.melvono.quran.R;
import ir.melvono.util.AppSettings;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;

public class TagListAdapter extends BaseAdapter {

	private Context context;

	private List items;

	/**
	 * Public so owning code can set and read it directly; this adapter's own methods never read
	 * it.
	 */
	public boolean selected = false;

	Typeface typeface;

	private int fontSize = 20;

	/**
	 * Starts at -1, which cannot match any row position since positions begin at 0.
	 */
	public int selectedIndex = -1;

	private int gravity = 0;

	public TagListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		// Created once per adapter from the app's assets rather than on each row bind.
		typeface = Typeface.createFromAsset(context.getAssets(), "Amiri.ttf");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		fontSize = prefs.getInt("FontSize", 20);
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

			convertView = inflater.inflate(R.layout.activity_tag_list, null);
		}
		TextView txtTagName = (TextView) convertView.findViewById(R.id.Tag_Name);
		TextView txtTagCount = (TextView) convertView.findViewById(R.id.Tag_Count);

		if (gravity == 1) {
			txtTagName.setGravity(Gravity.RIGHT);
		}

		txtTagName.setText(((Position) items.get(position)).getTitle());
		// The number and the label are joined with no separator, e.g. a sort index of 12 gives
		// "12" followed directly by the item string's text.
		txtTagCount.setText(String.valueOf(((Position) items.get(position)).getSortIndex()) + context.getResources().getString(R.string.item));

		return convertView;
	}
}
