/*
 * Toggles the detail panel of the root-and-word result list. A tap closes the panel when it is
 * open; otherwise it selects the tapped row, fills the panel with that verse's sura details and
 * shows it.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

import ir.melvono.model.Verse;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchInRootAndWords activity;

    ResultItemClickListener(SearchInRootAndWords searchinrootandwords) {
        activity = searchinrootandwords;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Any tap while the panel is visible closes it, even a tap on a different row, and resets
        // selectedPosition to -1 so the adapter drops its highlight. Opening another row therefore
        // takes a second tap.
        if (activity.detailLayout.getVisibility() == View.VISIBLE) {
            activity.detailLayout.setVisibility(View.GONE);
            activity.detailFooter.setVisibility(View.GONE);
            activity.adapter.selectedPosition = -1;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.selectedPosition = position;
            activity.detailText.setText(new StringBuilder(String.valueOf(activity.getResources().getString(R.string.Sureh))).append(" ").append(((Verse) activity.verses.get(activity.adapter.selectedPosition)).getSuraTitle()).append(" , ").append(activity.getResources().getString(R.string.Ayeh)).append(" ").append(
                    String.valueOf(new StringBuilder(String.valueOf(((Verse) activity.verses.get(position)).getRecordId())).append(" , ").append(activity.getResources().getString(R.string.Joze)).append(" ").append(((Verse) activity.verses.get(position)).getAyaNumber()).toString())).toString());
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.detailFooter.setVisibility(View.VISIBLE);
            // The favourite icon follows the verse's stored bookmark flag.
            if (((Verse) activity.verses.get(activity.adapter.selectedPosition)).isBookmarked()) {
                activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_icon));
            } else {
                activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_selector));
            }
            // Redraws the list so the adapter marks the newly selected row.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
