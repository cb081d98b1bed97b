package ir.melvono.quran;

import android.view.View;

import ir.melvono.model.Verse;

import java.util.List;

/**
 * Toggles the bookmark of the selected verse in the current result list. The store call comes
 * before the in-memory flag change, so the flag always matches the last store call.
 */
class FavoriteToggleListener2 implements View.OnClickListener {
    final SearchInAll activity;

    FavoriteToggleListener2(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // favorits_icon shows a bookmarked verse and favorits_selector an unmarked one, the same
        // mapping used when a result row is opened.
        if (((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).isBookmarked()) {
            activity.database.removeFavorite(((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).getEndIndex(), ((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).getRecordId());
            activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_selector));
            ((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).setBookmarked(false);
        } else {
            activity.database.addFavorite(((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).getEndIndex(), ((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).getRecordId());
            activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_icon));
            ((Verse) ((List) activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition())).get(activity.adapter.selectedPosition)).setBookmarked(true);
        }
        // Redraws the rows after the flag change.
        activity.adapter.notifyDataSetChanged();
    }

}
