/*
 * Lists Edition items as rows with a name and a composed description line. The description joins
 * up to three localized labels, chosen by whether the edition number is non-zero and whether the
 * author and version strings parse to positive integers. Each label after the first is preceded by
 * " , ". Right alignment is applied when the stored "Gravity" setting equals 1, and that setting
 * is read once at construction.
 */
package ir.melvono.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.melvono.model.Edition;
import ir.melvono.quran.R;
import ir.melvono.util.AppSettings;

import java.util.List;

import org.holoeverywhere.widget.TextView;

public class HistorySearchAdapter extends BaseAdapter {

	private Context context;

	private List items;

	/**
	 * Parsed from the "Gravity" setting string, defaulting to "0"; only the value 1 changes the
	 * layout, and the value stays fixed for this adapter's life, so every row, recycled or new,
	 * gets the same alignment.
	 */
	private int gravity = 0;

	public HistorySearchAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.history_search_row, null);
		}

		TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
		TextView txtDescription = (TextView) convertView.findViewById(R.id.txt_description);

		if (gravity == 1) {
			txtTitle.setGravity(Gravity.RIGHT);
			txtDescription.setGravity(Gravity.RIGHT);
		}
		txtTitle.setText(((Edition) items.get(position)).getName());
		String description = "";
		// The quran label comes first and only when the edition number is non-zero, so it is never
		// preceded by a separator.
		if (((Edition) items.get(position)).getEditionNumber() != 0) {
			description = description + convertView.getResources().getString(R.string.quran);
		}
		try {
			// The author string is parsed as an integer; a non-numeric value throws, is caught
			// below and only leaves out the translations label. Example: edition number 5, author
			// "2", version "0" gives the quran label + " , " + the translations label.
			if (Integer.valueOf(((Edition) items.get(position)).getAuthor()) > 0) {
				// A length above 1 means a label is already present, so the separator goes only
				// between labels and never at the start.
				if (description.length() > 1) {
					description = description + " , " + convertView.getResources().getString(R.string.translations);
				} else {
					description = description + convertView.getResources().getString(R.string.translations);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Same pattern as the author check, applied to the version string for the exegeses
			// label; its own try block lets a bad version string fail without losing labels
			// already added.
			if (Integer.valueOf(((Edition) items.get(position)).getVersion()) > 0) {
				if (description.length() > 1) {
					description = description + " , " + convertView.getResources().getString(R.string.Exegeses);
				} else {
					description = description + convertView.getResources().getString(R.string.Exegeses);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		txtDescription.setText(description);

		return convertView;
	}
}
