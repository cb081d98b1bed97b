/*
 * Keeps SurehActivity's ayah list, title and selection in step with the sureh seek bar. A user
 * drag scrolls the list, so the progress value serves as the ayah row index. Every progress
 * change, whether from the user or from code, rebuilds the title from the first visible row; when
 * the header is open, it also moves the selection to that row. Releasing the bar repeats the
 * scroll to the final progress.
 */
package ir.melvono.quran;

import org.holoeverywhere.widget.SeekBar;

class SurehSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SurehActivity activity;

    SurehSeekBarListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code do not scroll the list; they only refresh the title and selection
        // below.
        if (fromUser) {
            this.activity.ayehListView.setSelection(progress);
        }
        if (this.activity.lang.equals("en")) {
            this.activity.surehName = this.activity.currentSurehInfo.getLabel();
        } else {
            this.activity.surehName = this.activity.currentSurehInfo.getNote();
        }
        this.activity.ayehNameTitle.setText(new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.Sureh))).append(" ").append(this.activity.surehName).append(" , ").append(this.activity.getResources().getString(R.string.Ayeh)).append(" ").append(String.valueOf(new StringBuilder(String.valueOf((this.activity.ayehList.get(this.activity.ayehListView.getFirstVisiblePosition()).getRecordId()))).append(" , ").append(this.activity.getResources().getString(R.string.Joze)).append(" ").append(this.activity.ayehList.get(this.activity.ayehListView.getFirstVisiblePosition()).getAyaNumber()).toString())).toString());
        // 0 is View.VISIBLE, so the selection follows the scroll only while the header is open.
        if (this.activity.headerLayout.getVisibility() == 0) {
            this.activity.ayehAdapter.selectedPosition = this.activity.ayehListView.getFirstVisiblePosition();
            this.activity.ayehAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.ayehListView.setSelection(this.activity.suraSeekBar.getProgress());
    }
}
