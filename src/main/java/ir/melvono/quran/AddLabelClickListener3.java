/*
 * Click handler for the favorites screen that opens the label editor for the favorite at
 * adapter.selectedPosition, passing its end index, record ID and a language-dependent sura title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class AddLabelClickListener3 implements View.OnClickListener {
    final FavoriteActivity activity;

    AddLabelClickListener3(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(),AddLabel_Activity.class);
        intent.putExtra("SID",activity.favorites.get(activity.adapter.selectedPosition).getEndIndex());
        intent.putExtra("AID",activity.favorites.get(activity.adapter.selectedPosition).getRecordId());
        if (activity.language.equals("fa"))
            intent.putExtra("SName", activity.favorites.get(activity.adapter.selectedPosition).getSuraTitle());
        else
            intent.putExtra("SName", activity.favorites.get(activity.adapter.selectedPosition).getSuraTitleEn());
        // Started without a request code, so nothing comes back to the favorites screen when the
        // label editor closes.
        activity.startActivity(intent);
    }
}
