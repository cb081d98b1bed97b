/*
 * Treats a tap on an ayah row in SurehActivity as a toggle of its detail header. While the header
 * shows, any tap hides the header and controls and clears the selection. Otherwise the tapped row
 * becomes selected, and the header is filled with the sureh name, the ayah details and a sajdah
 * sign when the ayah text ends with one. Opening the header also hides the audio bar and stops
 * playback.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class SurehItemClickListener2 implements AdapterView.OnItemClickListener {
	final SurehActivity activity;

	SurehItemClickListener2(SurehActivity surehActivity) {
		this.activity = surehActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 0 is View.VISIBLE, so a second tap on any row closes the header instead of switching
		// rows.
		if (this.activity.headerLayout.getVisibility() == 0) {
			this.activity.headerLayout.setVisibility(View.GONE);
			this.activity.controlLayout.setVisibility(View.GONE);
			this.activity.ayehAdapter.selectedPosition = -1;
			this.activity.ayehAdapter.notifyDataSetChanged();
			return;
		}
		if (this.activity.lang.equals("en")) {
			this.activity.surehName = this.activity.currentSurehInfo.getLabel();
		} else {
			this.activity.surehName = this.activity.currentSurehInfo.getNote();
		}
		// Same title format as the seek bar, but built from the tapped row position.
		this.activity.ayehNameTitle.setText(new StringBuilder(String
				.valueOf(this.activity.getResources().getString(
						R.string.Sureh))).append(" ")
				.append(this.activity.surehName).append(" , ")
				.append(this.activity.getResources().getString(R.string.Ayeh))
				.append(" ")
				.append(String.valueOf(new StringBuilder(String
						.valueOf((this.activity.ayehList.get(position).getRecordId())))
						.append(" , ")
						.append(this.activity.getResources().getString(
								R.string.Joze)).append(" ")
						.append(this.activity.ayehList.get(position).getAyaNumber())
						.toString())).toString());
		// U+06E9, the Arabic place-of-sajdah sign
		String str = new String(Character.toChars(1769));
		// Only the last character is compared; for a 40-character text that is substring(39).
		if (str.equals(this.activity.ayehList.get(position).getTranslation()
				.substring(
						this.activity.ayehList.get(position).getTranslation().length() - 1))) {
			this.activity.sajdehIcon.setText(str);
		} else {
			this.activity.sajdehIcon.setText("");
		}
		this.activity.headerLayout.setVisibility(View.VISIBLE);
		this.activity.controlLayout.setVisibility(View.VISIBLE);
		this.activity.mp3Layout.setVisibility(View.GONE);
		// INVISIBLE keeps the layout space.
		this.activity.findViewById(R.id.Ghari).setVisibility(View.INVISIBLE);
		this.activity.findViewById(R.id.Rel_header).setVisibility(View.VISIBLE);
		// Stopping the player is best effort: any exception is caught and dropped, so the
		// selection below is still made.
		try {
			if (this.activity.mediaPlayer.isPlaying()) {
				this.activity.mediaPlayer.stop();
			}
		} catch (Exception e) {
		}
		// The add-label and tafsir listeners read selectedPosition to pick the ayah, and -1 marks
		// no selection.
		this.activity.ayehAdapter.selectedPosition = position;
		this.activity.ayehAdapter.notifyDataSetChanged();
	}
}
