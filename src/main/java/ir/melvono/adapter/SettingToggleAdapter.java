/*
 * Shows Translation items as toggle rows in a settings dialog. Each row shows a title in the
 * language from the "Lang" preference read once at construction, a tick image for the selected
 * flag and a background that alternates by position. getView rebinds all three on every call, so
 * recycled rows never keep another item's state.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.melvono.model.Translation;
import ir.melvono.quran.R;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;

public class SettingToggleAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private String language = "fa";

	public SettingToggleAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Any stored value other than "en" or "ar", or no value at all, falls back to the Persian
		// title in getView.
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
			convertView = inflater.inflate(R.layout.setting_dialog_layout, null);
		}

		TextView txtTitle = (TextView) convertView.findViewById(R.id.Txt_Child_Title);
		RelativeLayout child_row = (RelativeLayout) convertView.findViewById(R.id.child_row);

		if (language.equals("en")) {
			txtTitle.setText(((Translation) items.get(position)).getEnglish());
		} else if (language.equals("ar")) {
			txtTitle.setText(((Translation) items.get(position)).getArabic());
		} else {
			txtTitle.setText(((Translation) items.get(position)).getPersian());
		}

		ImageView imgStatus = (ImageView) convertView.findViewById(R.id.Img_Child_Status);
		// tick_ok marks a selected item and tick_off an unselected one; both branches set an image
		// so a recycled row cannot show a stale tick.
		if (((Translation) items.get(position)).isSelected()) {
			imgStatus.setImageResource(R.drawable.tick_ok);
		} else {
			imgStatus.setImageResource(R.drawable.tick_off);
		}
		// Position parity picks the background: 0 and 2 are gray, 1 and 3 are white. The
		// background is set every time because a recycled row may come from a position of the
		// other parity.
		if (position % 2 == 0) {
			child_row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_backselector_gray));
		} else {
			child_row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_backselector_white));
		}

		return convertView;
	}
}
