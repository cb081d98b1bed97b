/*
 * Edits the annotation of one verse. onCreate takes the sura and aya numbers from the SID and AID
 * extras and fills the field from QuranDao.getAnnotation. The save and cancel listeners receive
 * this activity and work on its fields.
 */
package ir.melvono.quran;

import android.os.Bundle;
import android.widget.EditText;

import ir.melvono.database.QuranDao;

/**
 * Writes or edits the annotation of one verse; the field opens with the stored text.
 */
public class Addannotation_Activity extends ParentActivity {

	QuranDao database;
	int suraNumber;
	int ayaNumber;
	EditText annotationText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_annotation);
		// The extras are read without a null check, so the launching intent must carry SID, AID
		// and SName.
		Bundle b = getIntent().getExtras();
		suraNumber = b.getInt("SID");
		ayaNumber = b.getInt("AID");
		getSupportActionBar().setTitle(getString(R.string.Sureh) + " " + b.getString("SName") + " , " + getString(R.string.Ayeh) + " " + ayaNumber);

		database = new QuranDao(this);
		annotationText = (EditText) findViewById(R.id.edt_annotation);
		annotationText.setText(database.getAnnotation(suraNumber, ayaNumber));
		findViewById(R.id.btn_save).setOnClickListener(new AddAnnotationSaveListener(this));
		findViewById(R.id.Btn_Cancel).setOnClickListener(new AddAnnotationCancelListener(this));
	}
}
