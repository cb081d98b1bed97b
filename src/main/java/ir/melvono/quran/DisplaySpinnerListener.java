package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

import ir.melvono.adapter.SearchAdapter;


class DisplaySpinnerListener implements AdapterView.OnItemSelectedListener {
    final SearchInAll activity;

    DisplaySpinnerListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The tag holds "1" or "0" and must be numeric text before the first selection, or parsing
        // throws.
        int mode = Integer.valueOf(activity.displayButton.getTag().toString()).intValue();
        // Spinner position indexes resultLists directly. The new adapter drops the selection the
        // old one held, so the selected row's panels are hidden.
        activity.adapter = new SearchAdapter(activity.getBaseContext(), activity.resultLists.get(position), mode);
        activity.resultListView.setAdapter(activity.adapter);
        activity.ayehActionsView.setVisibility(View.GONE);
        activity.ayehInfoView.setVisibility(View.GONE);
        activity.tafsirInfoView.setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onNothingSelected(AdapterView adapterview) {
    }
}
