/*
 * Binds a list of Bookmark objects to sureh rows. The constructor reads the font size and language
 * preferences once. getView shows a name image looked up by resource name, count and row number
 * text in Western or Arabic digits, and three status images. It stores the row position as the tag
 * of two images, so SurehClickListener and FavoriteClickListener can parse the tag back into an
 * index into items on click. Those listeners read the package-visible context and items fields
 * directly.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ir.melvono.model.Bookmark;
import ir.melvono.quran.R;
import ir.melvono.util.ArabicNumbers;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.TextView;

/**
 * The Class SurehAdapter.
 */
public class SurehAdapter extends BaseAdapter {

    /** The font size. */
    private int fontSize = 20;

    /** The context. */
    Context context;

    /** The items. */
    List items;

    /** The language. */
    private String language = "";

    /**
     * Instantiates a new sureh adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     */
    public SurehAdapter(Context context, List items) {
	this.context = context;
	this.items = items;
	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
	fontSize = pref.getInt("FontSize", 20);
	// "Lang" defaults to "fa". Only the exact value "en" switches the numbers to Western digits;
	// any other value uses ArabicNumbers.
	language = pref.getString("Lang", "fa");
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
	View v = convertView;

	if (convertView == null) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    v = inflater.inflate(R.layout.activity_sureh_row, null);
	}
	ImageView imgSajdeh = (ImageView) v.findViewById(R.id.img_sajdeh);
	ImageView imgMakiMadani = (ImageView) v.findViewById(R.id.img_makiormadani);
	ImageView imgfave = (ImageView) v.findViewById(R.id.img_fave);
	TextView txtAyeh = (TextView) v.findViewById(R.id.txt_ayehcount);
	ImageView txtName = (ImageView) v.findViewById(R.id.txt_surehname);
	TextView txtNumber = (TextView) v.findViewById(R.id.txt_SurehNumber);

	// The tags hold the Integer position. The listeners call toString on the tag and parse it
	// back, and SurehClickListener sends position + 1 as its "ID" extra.
	imgSajdeh.setTag(position);
	imgfave.setTag(position);

	// The count text is 6 points below the configured size, for example 14 when the setting is 20.
	txtAyeh.setTextSize(fontSize - 6);
	// For getAyaNumber 7, the name is "drawable/sname_7". getIdentifier resolves it by name within
	// this app's package, and the result is loaded as the image.
	String stringurl = "drawable/sname_" + String.valueOf(((Bookmark) items.get(position)).getAyaNumber());
	int id = context.getResources().getIdentifier(stringurl, null, context.getPackageName());
	txtName.setImageDrawable(context.getResources().getDrawable(id));
	txtNumber.setText("." + ArabicNumbers.convert(position + 1));
	// In English mode, position 0 shows ".1". Otherwise the same number goes through
	// ArabicNumbers.convert.
	if (language.equals("en")) {
	    txtAyeh.setText(String.valueOf(((Bookmark) items.get(position)).getJuzNumber()));
	    txtNumber.setText("." + String.valueOf(position + 1));
	} else {
	    txtAyeh.setText(ArabicNumbers.convert(((Bookmark) items.get(position)).getJuzNumber()));
	    txtNumber.setText("." + ArabicNumbers.convert(position + 1));
	}

	// getNote must exactly equal one of four fixed strings for the image to show. Any other note
	// makes it INVISIBLE, which keeps its layout space.
	if (((Bookmark) items.get(position)).getNote().equals("\u0627\u0644\u0633\u062c\u062f\u0647\u200f") || ((Bookmark) items.get(position)).getNote().equals("\u0641\u0635\u0644\u062a\u200f") || ((Bookmark) items.get(position)).getNote().equals("\u0627\u0644\u0639\u0644\u0642\u200f")
		|| ((Bookmark) items.get(position)).getNote().equals("\u0627\u0644\u0646\u062c\u0645\u200f"))
	    imgSajdeh.setVisibility(View.VISIBLE);
	else
	    imgSajdeh.setVisibility(View.INVISIBLE);

	// A page number of 0 selects the maki image, and any other value selects madani.
	if (((Bookmark) items.get(position)).getPageNumber() == 0)
	    imgMakiMadani.setImageResource(R.drawable.maki);
	else
	    imgMakiMadani.setImageResource(R.drawable.madani);

	// The favourite image follows isMarked and is set in both branches, so a recycled row always
	// reflects the current item.
	if (!((Bookmark) items.get(position)).isMarked())
	    imgfave.setVisibility(View.INVISIBLE);
	else
	    imgfave.setVisibility(View.VISIBLE);

	// New listeners are attached on every bind. They read the position from the view tag at click
	// time, so a recycled view always opens the item it currently shows.
	imgSajdeh.setOnClickListener(new SurehClickListener(this));

	imgfave.setOnClickListener(new FavoriteClickListener(this));

	return v;
    }
}
