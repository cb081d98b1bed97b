package ir.melvono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.melvono.model.Recitation;
import ir.melvono.quran.R;

import java.util.List;

/**
 * The Class ReciterAdapter.
 */
public class ReciterAdapter extends BaseAdapter {

    /** The context. */
    Context context;

    /** The items. */
    List items;

    /** The surah number. */
    int surehId;

    /**
     * Instantiates a new reciter adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     * @param surehId
     *            the surah number
     */
    public ReciterAdapter(Context context, List items, int surehId) {
	this.context = context;
	this.items = items;
	// Stored here; getView reads isSelected() from each item instead.
	this.surehId = surehId;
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

	if (convertView == null) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    view = inflater.inflate(R.layout.activity_reciter_selector, null);
	}

	TextView txtName = (TextView) view.findViewById(R.id.txt_recitername);
	ImageView imgStatus = (ImageView) view.findViewById(R.id.img_ReciterStatus);
	// The name view shows the value of getUrl().
	txtName.setText(((Recitation) items.get(position)).getUrl());

	// The tag lets the download listener find this row's item when it is clicked.
	imgStatus.setTag(position);
	// Only rows that are not selected get a click listener in this method. The selected row shows
	// the radio-on image and drops a listener left from an earlier use of the view.
	if (((Recitation) items.get(position)).isSelected()) {
	    imgStatus.setImageResource(R.drawable.btn_radio_on_holo_light);
	    imgStatus.setOnClickListener(null);
	} else {
	    imgStatus.setImageResource(R.drawable.ic_add);
	    imgStatus.setOnClickListener(new ReciterDownloadClickListener(this));
	}

	return view;
    }
}
