/*
 * Lists either translations or commentary types, chosen by the "TRANS" extra. onCreate applies the
 * fullscreen and language preferences, then fills the list with getTranslations through
 * ChildStatusAdapter or with getTafsirTypesWithContent through ReciterListAdapter, and attaches
 * the matching item-click listener. A TransTafsirReceiver that holds this activity is registered
 * locally for "DL_Finish" in onCreate and unregistered in onDestroy. The lists, adapters and
 * selection fields are package-visible for these helper classes.
 */
package ir.melvono.quran;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.ChildStatusAdapter;
import ir.melvono.adapter.ReciterListAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.SearchResult;
import ir.melvono.model.Translation;

public class TransAndTafsirManagement extends SherlockActivity {


	QuranDao database;
	ListView listView;
	ChildStatusAdapter translationAdapter;
	ReciterListAdapter tafsirAdapter;
	/**
	 * Stays false when no extras arrive, which shows commentaries; with extras but no "TRANS" key
	 * it defaults to true.
	 */
	boolean translationMode;
	List<Translation> translations = new ArrayList<Translation>();
	List<SearchResult> tafsirs = new ArrayList<SearchResult>();
	List allItems = new ArrayList();
	int selectedPosition=-1;
	long selectedId = 0;

	
	
	/**
	 * The receiver is created at field initialization, so it already exists when onCreate
	 * registers it.
	 */
	private BroadcastReceiver downloadReceiver = new TransTafsirReceiver(this);

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;


		default:
			break;
		}
		// After home finishes the activity, the item is still passed to the base class.
		return super.onOptionsItemSelected(item);

	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang=preferences.getString("Lang", "fa");
		boolean fullscreen = preferences.getBoolean("ShowFullScreen", false);
		if (fullscreen){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		}
		else{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 


		}
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		
    // The DAO is built from the application context, while the commentary query below still
    // receives the activity itself.
    database = new QuranDao(getApplicationContext());

		Bundle b = getIntent().getExtras();
		if (b != null) {
			translationMode=b.getBoolean("TRANS", true);
		}
		setContentView(R.layout.activity_content_management);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background );   
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getResources().getString(R.string.Organize_and_Update));

		listView = (ListView) findViewById(R.id.Search_ListView);
		
		// Each branch sets only its own adapter, so the other adapter field stays null.
		if(translationMode)
		{
			translations=database.getTranslations();
			translationAdapter = new ChildStatusAdapter(this, translations);
			listView.setAdapter(translationAdapter);
			listView.setOnItemClickListener(new TranslationItemClickListener(this));

		}
		else
		{
			tafsirs=database.getTafsirTypesWithContent(this);
			tafsirAdapter = new ReciterListAdapter(this, tafsirs);
			listView.setAdapter(tafsirAdapter);
			listView.setOnItemClickListener(new TafsirItemClickListener(TransAndTafsirManagement.this));
		}
		// The receiver is registered with the local broadcast manager for "DL_Finish" once, and
		// stays so while the screen lives, also behind the download screen.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReceiver,new IntentFilter("DL_Finish"));
		}

	@Override
	protected void onDestroy() {
		// Unregistering here pairs with the registration in onCreate; without it the broadcast
		// manager would keep a reference to this finished activity.
		LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}
	


	@Override
	protected void onStart() {
		// The EasyTracker start here pairs with the stop in onStop, so each visible period is
		// reported once.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}
	
	
}
