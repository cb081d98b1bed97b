/*
 * Binds a list of Position objects to label rows, one per item. Each row shows the item's title
 * and a tick image that reflects isExpanded, on a background that alternates between grey and
 * white.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.melvono.model.Position;
import ir.melvono.quran.R;

import java.util.List;

/**
 * The Class LabelAdapter.
 */
public class LabelAdapter extends BaseAdapter {

    /**
     * The context.
     */
    private Context context;

    /**
     * The items.
     */
    private List items;

    /**
     * Instantiates a new label adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     */
    public LabelAdapter(Context context, List items) {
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

	View view = convertView;

	// A row is inflated only when no recycled view is supplied. Every field set below is
	// overwritten on reuse.
	if (convertView == null) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    view = inflater.inflate(R.layout.activity_label_row, null);
	}

	RelativeLayout labelrow = (RelativeLayout) view.findViewById(R.id.label_row);

	// The colour is opaque ARGB. Even positions, starting at 0, get light grey and odd positions
	// get white.
	if (position % 2 == 0) {
	    labelrow.setBackgroundColor(0xffd3d3d3);

	} else {
	    labelrow.setBackgroundColor(Color.WHITE);
	}
	TextView txtname = (TextView) view.findViewById(R.id.Label_txtname);
	ImageView checkbox = (ImageView) view.findViewById(R.id.Label_checkbox);

	txtname.setText(((Position) items.get(position)).getTitle());

	// Both branches set the tick image, so a recycled row never keeps the previous item's state.
	// isExpanded true shows tick_ok and false shows tick_off.
	if (((Position) items.get(position)).isExpanded())
	    checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_ok));
	else
	    checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_off));
	return view;
    }
}
