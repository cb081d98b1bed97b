/*
 * Feeds a list with one row per Translation item, showing a title in the language picked by the
 * "Lang" preference and an icon that reflects the item's selected flag. The language is read once
 * in the constructor, so a later change to that preference only appears in a newly built adapter.
 * getView reuses a recycled row when one is passed in and rebinds both the text and the icon on
 * every call.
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

import ir.melvono.model.Translation;
import ir.melvono.quran.R;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;

public class ChildStatusAdapter extends BaseAdapter {

	private Context context;
	private List items;
	/**
	 * "fa" is both the field default and the fallback when no "Lang" preference is stored; any
	 * stored value other than "en" or "ar" also ends in the Persian branch of getView.
	 */
	private String language = "fa";

	public ChildStatusAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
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
			txtTitle1.setText(((Translation) items.get(position)).getEnglish());
		} else if (language.equals("ar")) {
			txtTitle1.setText(((Translation) items.get(position)).getArabic());
		} else {
			txtTitle1.setText(((Translation) items.get(position)).getPersian());
		}
		ImageView imgStatus = (ImageView) convertView.findViewById(R.id.Img_Child_Status);
		// Both branches set an image, because a recycled row would otherwise keep the icon of
		// whatever item it showed before.
		if (((Translation) items.get(position)).isSelected()) {
			imgStatus.setImageResource(R.drawable.rec);
		} else {
			imgStatus.setImageResource(R.drawable.download);
		}

		return convertView;
	}
}
