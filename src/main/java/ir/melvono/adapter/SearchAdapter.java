package ir.melvono.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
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
 * The Class SearchAdapter.
 */
public class SearchAdapter extends BaseAdapter {

    /** The show highlight. */
    public boolean showHighlight = false;

    /** The font size. */
    private int fontSize = 20;

    /** The selected position. */
    public int selectedPosition = -1;

    /** The gravity. */
    private int gravity = 0;

    /** The context. */
    private Context context;

    /** The items. */
    private List items;

    /** The view mode. */
    private int viewMode;

    /** The typeface. */
    Typeface typeface;

    /**
     * Instantiates a new search adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     * @param vm
     *            the view mode
     */
    public SearchAdapter(Context context, List items, int vm) {
	this.context = context;
	this.items = items;
	// The typeface is loaded once per adapter.
	typeface = Typeface.createFromAsset(context.getAssets(), "BBadr.ttf");
	viewMode = vm;
	SharedPreferences pe = PreferenceManager.getDefaultSharedPreferences(context);
	fontSize = pe.getInt("FontSize", 20);
	// Integer.valueOf throws on a setting that is not numeric. Only the value 1 is acted on below.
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
	    view = inflater.inflate(R.layout.activity_sureh_main_row, null);
	}

	TextView translate = (TextView) view.findViewById(R.id.txt_translate);
	TextView ayeh = (TextView) view.findViewById(R.id.txt_ayeh);
	RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.Rel_Ayeh);
	TextView annotation = (TextView) view.findViewById(R.id.txt_annotation);
	ImageView imgMark = (ImageView) view.findViewById(R.id.img_show_fave);
	ImageView imgTag = (ImageView) view.findViewById(R.id.img_show_tag);
	ImageView imgPen = (ImageView) view.findViewById(R.id.img_show_pen);
	// Annotation and icons are never shown in search rows. They are reset on every bind because
	// rows are recycled.
	annotation.setVisibility(View.GONE);

	imgMark.setVisibility(View.GONE);
	imgTag.setVisibility(View.GONE);
	imgPen.setVisibility(View.GONE);

	if (gravity == 1) {
	    translate.setGravity(Gravity.RIGHT);
	    ayeh.setGravity(Gravity.RIGHT);
	    annotation.setGravity(Gravity.RIGHT);
	}

	ayeh.setTypeface(typeface);

	ayeh.setTextSize(fontSize);
	String txt = ((Verse) items.get(position)).getTranslation().trim();

	try {

	    // getWordNumber is 1-based. For "a bc de fg" with index 3, p stops at 4. The
	    // result is "a bc<font color='red'> de</font> fg": the word is wrapped together with its
	    // leading space. With index 1 the loop does not run and the first word is wrapped.
	    if (((Verse) items.get(position)).getWordNumber() > 0) {

		// walk to the space before the matched word and wrap that word in red
		int p = 0;
		for (int i = 1; i != ((Verse) items.get(position)).getWordNumber(); i++) {
		    p++;
		    p = txt.indexOf(" ", p);

		}

		String txt1 = txt.substring(0, p);
		// Where no space follows, the word ends with the text.
		int end = txt.indexOf(" ", p + 1);
		if (end == -1) {
		    end = txt.length();
		}
		String txt2 = txt.substring(p, end);

		String txt3 = txt.substring(end);

		txt = txt1 + "<font color='red'>" + txt2 + "</font>" + txt3;
	    }

	} catch (Exception e) {
	    e.printStackTrace();

	}

	try {
	    // A positive getHizbNumber prepends a blue bracket containing getJuzNumber and
	    // getHizbNumber. Otherwise, a getSuraTitle of at least 2 characters is prepended with
	    // getRecordId, followed by a line break. An exception here is printed and the prefix is
	    // skipped.
	    if (((Verse) items.get(position)).getHizbNumber() > 0)
		txt = "<font color='#00ABEE'> [ ج " + ((Verse) items.get(position)).getJuzNumber() + " , صفحه " + ((Verse) items.get(position)).getHizbNumber() + "]</font> " + txt;
	    else if (((Verse) items.get(position)).getSuraTitle().length() >= 2) {
		txt = " [ " + ((Verse) items.get(position)).getSuraTitle() + " : " + ((Verse) items.get(position)).getRecordId() + " ] <br />" + txt;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}

	// Mode 1 shows the full text plus getTextEnglish. Any other mode clears the translation and
	// shows a single line ending in an ellipsis.
	if (viewMode == 1) {

	    ayeh.setText(Html.fromHtml(txt));
	    translate.setText(((Verse) items.get(position)).getTextEnglish());
	} else {

	    translate.setText("");
	    ayeh.setIncludeFontPadding(true);
	    ayeh.setSingleLine(true);
	    ayeh.setEllipsize(TextUtils.TruncateAt.END);
	    ayeh.setText(Html.fromHtml(txt));
	}

	// With showHighlight on, every verse whose isSelected() is true gets the highlight as well as
	// selectedPosition.
	if ((showHighlight && ((Verse) items.get(position)).isSelected()) || (selectedPosition == position))
	    layout.setBackgroundColor(context.getResources().getColor(R.color.abs__holo_blue_light));
	else if (position % 2 == 0)
	    layout.setBackgroundColor(context.getResources().getColor(R.color.My_back1));
	else
	    layout.setBackgroundColor(context.getResources().getColor(R.color.My_back2));

	return view;
    }
}
