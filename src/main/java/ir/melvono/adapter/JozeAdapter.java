/*
 * Binds a list of Surah objects to list rows. One layout is chosen for lists longer than 31 items
 * and another for shorter lists. The constructor loads one asset typeface and reads the font size
 * and alignment settings once. getView fills each row with a bracketed title, a description, an
 * index number, a mark icon and a background colour. The public selectedPosition is set from
 * outside to highlight one row.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.melvono.model.Surah;
import ir.melvono.quran.R;
import ir.melvono.util.AppSettings;
import ir.melvono.util.ArabicNumbers;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.TextView;

/**
 * The Class JozeAdapter.
 */
public class JozeAdapter extends BaseAdapter {

    /** The selected position. */
    public int selectedPosition = -1;

    /** The font size. */
    private int fontSize = 20;

    /** The gravity. */
    private int gravity = 0;
    /** The context. */
    private Context context;

    /** The items. */
    private List items;

    /** The typeface. */
    Typeface typeface;

    /**
     * Instantiates a new joze adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     */
    public JozeAdapter(Context context, List items) {
	this.context = context;
	this.items = items;
	typeface = Typeface.createFromAsset(context.getAssets(), "BBadr.ttf");
	SharedPreferences pe = PreferenceManager.getDefaultSharedPreferences(context);
	fontSize = pe.getInt("FontSize", 20);
	// "Gravity" is kept as a string setting. "1" right-aligns the four text views in getView.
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

	View view = convertView;
	if (convertView == null) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The layout depends on the size of the whole list, not on the item, and is chosen only
	    // when a row is inflated. For example, 30 items use activity_joze_row and 60 use
	    // activity_hezb_row. Both layouts must contain every view ID looked up below.
	    if (items.size() > 31)
		view = inflater.inflate(R.layout.activity_hezb_row, null);
	    else
		view = inflater.inflate(R.layout.activity_joze_row, null);
	}

	ImageView imgMark = (ImageView) view.findViewById(R.id.img_show_fave);
	RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relative_joze);
	final TextView surehname = (TextView) view.findViewById(R.id.txt_surehname);
	final TextView ayehname = (TextView) view.findViewById(R.id.txtAyeh);
	// The meaning and note views only get their alignment in this method; no text is set on them
	// here.
	final TextView meaning = (TextView) view.findViewById(R.id.txtTarjomeh);
	final TextView note = (TextView) view.findViewById(R.id.txtnote);
	TextView index = (TextView) view.findViewById(R.id.txtJozeCounter);

	if (gravity == 1) {
	    surehname.setGravity(Gravity.RIGHT);
	    ayehname.setGravity(Gravity.RIGHT);
	    meaning.setGravity(Gravity.RIGHT);
	    note.setGravity(Gravity.RIGHT);
	}

	String name = "[" + ((Surah) items.get(position)).getTitle();
	// With title "X" and count 5, name becomes "[X:" plus ArabicNumbers.convert(5) plus "]". A
	// count of 0 gives "[X]".
	name += (((Surah) items.get(position)).getCount() != 0) ? (":" + ArabicNumbers.convert(((Surah) items.get(position)).getCount()) + "]") : "]";

	// When the item is not selected, the mark icon is INVISIBLE rather than GONE, so the row
	// layout keeps its space.
	if (((Surah) items.get(position)).isSelected())
	    imgMark.setVisibility(View.VISIBLE);
	else
	    imgMark.setVisibility(View.INVISIBLE);

	surehname.setText(name);
	// The title is drawn 4 points below the configured size, for example 16 when the setting is
	// 20.
	surehname.setTextSize(fontSize - 4);

	surehname.setTypeface(typeface);
	ayehname.setTypeface(typeface);
	ayehname.setTextSize(fontSize);
	ayehname.setText(((Surah) items.get(position)).getDescription().trim());

	// The index is converted with ArabicNumbers in every case, regardless of any language setting.
	index.setText(ArabicNumbers.convert(((Surah) items.get(position)).getIndex()));

	// The selected row is highlighted first. Other rows alternate, with even positions (including
	// 0) in My_White and odd positions in Joze_background, the reverse pairing of AyehAdapter.
	if (selectedPosition == position)
	    layout.setBackgroundColor(context.getResources().getColor(R.color.abs__holo_blue_light));
	else if (position % 2 == 0)
	    layout.setBackgroundColor(context.getResources().getColor(R.color.My_White));
	else
	    layout.setBackgroundColor(context.getResources().getColor(R.color.Joze_background));

	return view;
    }
}
