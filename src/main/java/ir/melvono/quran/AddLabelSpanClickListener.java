/*
 * Handles a tap on a label shown as a clickable span in the label input. It finds the list row
 * whose title equals the span's text, detaches that label from the ayah in the database, unsets
 * the row and re-applies the labels still set. It works on the same activity state as
 * AddLabelItemClickListener, so both keep the rows' expanded flags in step with the database.
 */
package ir.melvono.quran;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

class AddLabelSpanClickListener extends LoggingClickableSpan {
	final AddLabel_Activity activity;

	AddLabelSpanClickListener(AddLabel_Activity addLabel_Activity) {
		this.activity = addLabel_Activity;
	}

	// Removes the clicked label and re-applies the labels still set
	@Override
	public void onClick(View view) {
		Spanned spanned = (Spanned) ((TextView) view).getText();
		// getSpanStart and getSpanEnd locate this span in the view's text, so the substring is the
		// tapped label title; the view must be a TextView holding Spanned text for the casts above
		// to work.
		int spanStart = spanned.getSpanStart(this);
		int spanEnd = spanned.getSpanEnd(this);
		String labelTitle = spanned.subSequence(spanStart, spanEnd).toString();
		this.activity.labelInput.setText("");
		int labelIndex;
		int i = 0;
		// The first row whose title matches is used, so duplicate titles resolve to the earliest
		// row.
		while (true) {
			if (i >= this.activity.labelItems.size()) {
				labelIndex = 0;
				break;
			}
			if (this.activity.labelItems.get(i).getTitle().equals(labelTitle)) {
				labelIndex = i;
				break;
			}
			i++;
		}
		// The row's Position holds the saved label id, as in AddLabelItemClickListener.
		this.activity.labelDatabase.removeTagFromAyah(this.activity.surehId,
				this.activity.ayehId, this.activity.labelItems.get(labelIndex).getPosition());
		this.activity.labelItems.get(labelIndex).setExpanded(false);
		this.activity.labelAdapter.notifyDataSetChanged();
		for (int i3 = 0; i3 < this.activity.labelItems.size(); i3++) {
			if (this.activity.labelItems.get(i3).isExpanded()) {
				this.activity.applyLabel(this.activity.labelItems.get(i3)
						.getTitle(), labelIndex);
			}
		}
	}
}
