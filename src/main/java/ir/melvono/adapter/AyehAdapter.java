/*
 * Binds a list of Verse objects to rows of the activity_sureh_main_row layout. The constructor
 * loads two asset typefaces and reads the font size and alignment settings once, so later settings
 * changes only take effect in a new adapter. getView reuses a recycled row when one is given and
 * overwrites its text, visibility, background and icons for the current verse. The public
 * selectedPosition is set by callers to highlight a row. selectedOffset is written by the
 * TextTouchListener that getView attaches to each verse text view.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.melvono.model.Verse;
import ir.melvono.quran.R;
import ir.melvono.util.AppSettings;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.TextView;

/**
 * The Class AyehAdapter.
 */
public class AyehAdapter extends BaseAdapter {

    /** The selected position. */
    public int selectedPosition = -1;

    /** The sureh number. */
    private int surehNumber = 0;

    /** The show text. */
    private boolean showText = true;

    /** The show annotation. */
    private boolean showAnnotation = false;

    /** The ayeh limit. */
    private int ayehLimit = -1;

    /** The font size. */
    private int fontSize = 20;

    /** The gravity. */
    private int gravity = 0;

    /** The touched character offset. */
    public int selectedOffset = -1;

    /** The context. */
    private Context context;

    /** The items. */
    private List items;

    /** The ayeh typeface. */
    Typeface ayehTypeface;

    /** The annotation typeface. */
    Typeface annotationTypeface;

    /** The default flag. */
    int defaultFlag = 1;

    /**
     * Instantiates a new ayeh adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     * @param showText
     *            the show text
     * @param showAnnotation
     *            the show annotation
     * @param surahNo
     *            the sureh number
     * @param ayehLi
     *            the ayeh limit
     */
    public AyehAdapter(Context context, List items, boolean showText, boolean showAnnotation, int surahNo, int ayehLi) {
	this.context = context;
	this.items = items;
	// Both typefaces are created once per adapter, not once per row, and every getView call reuses
	// them.
	ayehTypeface = Typeface.createFromAsset(context.getAssets(), "BBadr.ttf");
	annotationTypeface = Typeface.createFromAsset(context.getAssets(), "Far_Roya.ttf");
	this.showText = showText;
	this.showAnnotation = showAnnotation;
	surehNumber = surahNo;
	ayehLimit = ayehLi;
	SharedPreferences pe = PreferenceManager.getDefaultSharedPreferences(context);
	// The font size comes from default shared preferences and defaults to 20. The verse text uses
	// it as is, and the English line uses it minus 3.
	fontSize = pe.getInt("FontSize", 20);
	// "Gravity" is stored as a string. "1" right-aligns the three text views in getView, and any
	// other number leaves the gravity the layout sets.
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

	// Inflation happens only when no recycled view is passed in. Otherwise every field set below
	// replaces what the previous verse left in the view.
	if (convertView == null) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    view = inflater.inflate(R.layout.activity_sureh_main_row, null);
	}

	TextView translate = (TextView) view.findViewById(R.id.txt_translate);
	TextView txtAnnotation = (TextView) view.findViewById(R.id.txt_annotation);
	TextView txtAyeh = (TextView) view.findViewById(R.id.txt_ayeh);
	RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.Rel_Ayeh);

	if (gravity == 1) {
	    txtAyeh.setGravity(Gravity.RIGHT);
	    translate.setGravity(Gravity.RIGHT);
	    txtAnnotation.setGravity(Gravity.RIGHT);
	}
	// A new listener is attached on every bind, replacing the earlier one, so touches report
	// offsets in this row's verse text.
	txtAyeh.setOnTouchListener(new TextTouchListener(this, txtAyeh));

	// With the default size of 20, the English line is drawn at 17.
	translate.setTextSize(fontSize - 3);

	txtAyeh.setTypeface(ayehTypeface);
	txtAnnotation.setTypeface(annotationTypeface);
	if (showText) {
	    txtAyeh.setTextSize(fontSize);
	    // The translation is trimmed and then parsed as HTML, so markup inside it renders as
	    // styled text.
	    txtAyeh.setText(Html.fromHtml(((Verse) items.get(position)).getTranslation().trim()));
	} else {
	    txtAyeh.setVisibility(View.GONE);
	}

	// The English line is shown only when it has more than one character; empty or one-character
	// text hides it.
	if (((Verse) items.get(position)).getTextEnglish().length() > 1) {
	    translate.setVisibility(View.VISIBLE);
	    translate.setText(((Verse) items.get(position)).getTextEnglish());
	} else
	    translate.setVisibility(View.GONE);

	if (showAnnotation)
	    txtAnnotation.setText(((Verse) items.get(position)).getAnnotationText());
	else
	    txtAnnotation.setVisibility(View.GONE);

	// The selected row's highlight wins over the alternating colours. Position 0 counts as even
	// and gets Joze_background.
	if (selectedPosition == position)
	    layout.setBackgroundColor(context.getResources().getColor(R.color.abs__holo_blue_light));
	else if (position % 2 == 0)
	    layout.setBackgroundColor(context.getResources().getColor(R.color.Joze_background));
	else
	    layout.setBackgroundColor(context.getResources().getColor(R.color.My_back2));

	ImageView imgMark = (ImageView) view.findViewById(R.id.img_show_fave);
	ImageView imgTag = (ImageView) view.findViewById(R.id.img_show_tag);
	ImageView imgPen = (ImageView) view.findViewById(R.id.img_show_pen);

	// All three icons are reset on each bind because the view may be recycled. The bookmark icon
	// is INVISIBLE, so it keeps its space, while the tag and pen icons are GONE.
	imgMark.setVisibility(View.INVISIBLE);
	imgTag.setVisibility(View.GONE);
	imgPen.setVisibility(View.GONE);

	// If getAnnotationText throws, for example on null, the exception is printed and the pen icon
	// stays hidden.
	try {
	    if (((Verse) items.get(position)).getAnnotationText().length() > 1)
		imgPen.setVisibility(View.VISIBLE);
	} catch (Exception e) {
	    e.printStackTrace();
	}

	if (((Verse) items.get(position)).isBookmarked())
	    imgMark.setVisibility(View.VISIBLE);
	return view;
    }
}
