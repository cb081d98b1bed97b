/*
 * Shows SearchResult items as radio options in a settings dialog. Each row's text depends on the
 * "Lang" preference read once at construction ("en" → getTitle, "ar" → getMatchSnippet, otherwise
 * getMatchHint). The radio button mirrors isLoaded, and the row background alternates by position.
 * Every getView call rebinds the text, the check state and the background.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.melvono.model.SearchResult;
import ir.melvono.quran.R;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;

public class SettingOptionAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private String language = "fa";

	public SettingOptionAdapter(Context context, List items) {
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
			convertView = inflater.inflate(R.layout.setting_dialog_layout_option, null);
		}

		TextView txtTitle = (TextView) convertView.findViewById(R.id.Txt_Child_Title);
		// child_row is the container whose background is swapped below.
		RelativeLayout child_row = (RelativeLayout) convertView.findViewById(R.id.child_row);

		if (language.equals("en")) {
			txtTitle.setText(((SearchResult) items.get(position)).getTitle());
		} else if (language.equals("ar")) {
			txtTitle.setText(((SearchResult) items.get(position)).getMatchSnippet());
		} else {
			txtTitle.setText(((SearchResult) items.get(position)).getMatchHint());
		}

		RadioButton csb = (RadioButton) convertView.findViewById(R.id.Radio_Btn);
		// The check state only reflects the model, and nothing in this adapter changes isLoaded;
		// picking another option shows only after the owner updates the items and the list
		// redraws.
		csb.setChecked(((SearchResult) items.get(position)).isLoaded());
		// Even positions (0, 2, 4) get the gray selector and odd ones the white, so row 3 is
		// white. Both branches set a background because rows are recycled across positions of
		// either parity.
		if (position % 2 == 0) {
			child_row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_backselector_gray));
		} else {
			child_row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_backselector_white));
		}

		return convertView;
	}
}
