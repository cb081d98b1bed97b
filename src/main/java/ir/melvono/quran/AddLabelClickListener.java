/*
 * Handles the add-label button of AddLabel_Activity by reading the trimmed text of the activity's
 * labelInput. Text of two or more characters is stored through labelDatabase.addTagAndGetId, a
 * confirmation dialog is shown, and a new Position is appended to labelItems so the list adapter
 * shows it at once. Shorter text gets an error dialog and nothing is stored. The listener only
 * reads and changes the activity's fields, so those fields must be set up before a click can
 * arrive.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.melvono.model.Position;

class AddLabelClickListener implements View.OnClickListener{

	final AddLabel_Activity activity;
	
	AddLabelClickListener(AddLabel_Activity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String tagText  = activity.labelInput.getText().toString().trim();
		// The length check runs on the trimmed text, so "  a " has length 1 and falls to the error
		// branch, while "ab" is stored.
		if (tagText.length()>1){
			// The id returned by the store becomes the id of the Position created below, which
			// ties the new list row to the stored label.
			int id = activity.labelDatabase.addTagAndGetId(tagText);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			TextView title = new TextView(activity);
			title.setText(activity.getResources().getString(R.string.OK));
			
			title.setBackgroundColor(Color.DKGRAY);
			
			title.setPadding(10, 10, 10, 10);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.WHITE);
			title.setTextSize(20);
			builder.setCustomTitle(title);
				builder.setTitle(activity.getResources().getString(R.string.OK));
			
			AlertDialog alter = builder.create();
			TextView msg = new TextView(activity);
			msg.setText(activity.getResources().getString(R.string.AddNewLabel));
			msg.setTypeface(null, Typeface.BOLD);
			msg.setPadding(10, 10, 10, 10);
			LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			msg.setGravity(Gravity.CENTER_HORIZONTAL);
			layout.addView(msg);
			layout.setGravity(Gravity.CENTER_HORIZONTAL);
			alter.setView(layout);
			
			alter.setButton(AlertDialog.BUTTON_POSITIVE, "تایید", new ActionDialogNoOpListener(this));
			// show does not block, so the field reset and the list refresh below run while the
			// dialog is still open.
			alter.show();

			// Clearing the field means a repeated click shows the error dialog instead of storing
			// the same label twice.
			activity.labelInput.setText("");
			Position pos = new Position(tagText, id, false);
			activity.labelItems.add(pos);
			// Without notifyDataSetChanged the adapter would keep drawing the old rows even though
			// labelItems already holds the new entry.
			activity.labelAdapter.notifyDataSetChanged();
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			AlertDialog alter1 = builder.create();
			alter1.setTitle("خطا");
			alter1.setMessage("لطفا ابتدا برچسب مورد نظر را وارد نمایید");
			alter1.setButton(AlertDialog.BUTTON_POSITIVE, "تایید", new DialogNoOpClickListener(this));
			alter1.show();
		}
	}
}
