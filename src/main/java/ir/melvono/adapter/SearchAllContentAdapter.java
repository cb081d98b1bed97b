/*
 * Shows Position items as rows with a title and a tick image that mirrors each item's isExpanded
 * flag. No preferences are read. The constructor stores the given list reference, so changes the
 * owner makes to that list appear once the owner calls notifyDataSetChanged.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ir.melvono.model.Position;
import ir.melvono.quran.R;

import java.util.List;

import org.holoeverywhere.widget.TextView;

public class SearchAllContentAdapter extends BaseAdapter {

	private Context context;

	private List items;

	public SearchAllContentAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
			convertView = inflater.inflate(R.layout.activity_search_row_all_content, null);
		}

		TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
		ImageView Label_checkbox = (ImageView) convertView.findViewById(R.id.Label_checkbox);
		// Each element is cast to Position, so the list may hold only Position objects.
		txtTitle.setText(((Position) items.get(position)).getTitle());

		// Both branches set a drawable because recycled rows would otherwise keep the previous
		// item's tick. tick_ok marks an expanded item and tick_off one that is not, and the
		// drawable is fetched from resources on every bind.
		if (((Position) items.get(position)).isExpanded()) {
			Label_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_ok));
		} else {
			Label_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_off));
		}
		return convertView;
	}
}
