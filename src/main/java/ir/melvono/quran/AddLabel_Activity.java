/*
 * Edits the labels of the verse given by the SID and AID extras. onCreate loads the labels from
 * QuranDao.getTagsOfAyah into a LabelAdapter. The add, close and item-click listeners each receive
 * this activity and work on its fields. applyLabel turns a title into a clickable span inside
 * labelInput, so removing a label starts from a tap in the text field.
 */
package ir.melvono.quran;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import ir.melvono.adapter.LabelAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Position;

/**
 * Attaches labels to one verse and detaches them, and creates new labels. The labels set on the
 * verse are shown as clickable chips in the same field where a new label name is typed.
 */
public class AddLabel_Activity extends ParentActivity {

	EditText labelInput;
	QuranDao labelDatabase;
	List<Position> labelItems;
	LabelAdapter labelAdapter;
	int surehId;
	int ayehId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_label);
		// The SID, AID and SName extras are read without a null check, so this screen needs an
		// intent that carries them.
		Bundle b = getIntent().getExtras();
		surehId = b.getInt("SID");
		ayehId = b.getInt("AID");
		getSupportActionBar().setTitle(getString(R.string.Sureh) + " " + b.getString("SName") + " , " + getString(R.string.Ayeh) + " " + ayehId);

		labelInput = (EditText) findViewById(R.id.edt_label);
		// Clickable spans in an EditText only get taps when a link movement method is set.
		labelInput.setMovementMethod(LinkMovementMethod.getInstance());
		findViewById(R.id.btn_add).setOnClickListener(new AddLabelClickListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));

		// Every label is listed; the ones attached to this verse are ticked.
		labelDatabase = new QuranDao(this);
		labelItems = labelDatabase.getTagsOfAyah(surehId, ayehId);
		labelAdapter = new LabelAdapter(this, labelItems);
		ListView list = (ListView) findViewById(R.id.Search_ListView);
		list.setAdapter(labelAdapter);
		list.setOnItemClickListener(new AddLabelItemClickListener(this));
	}

	/**
	 * Appends the title as a chip; tapping the chip removes that label from the verse.
	 */
	void applyLabel(String title, int position) {
		SpannableString chip = new SpannableString(title);
		// The span covers the whole title, so a tap anywhere on it reaches the listener;
		// EXCLUSIVE_EXCLUSIVE keeps text typed right after it out of the chip.
		chip.setSpan(new AddLabelSpanClickListener(this), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		labelInput.append(chip);
		// The trailing space keeps the next chip or typed text apart from this one.
		labelInput.append(" ");
	}
}
