/*
 * Top-level label screen that lists the labels returned by QuranDao.getTagsWithCount. onCreate
 * applies the fullscreen and language preferences and cancels the enter transition when the
 * "animation" extra is false. It then marks the label tab active, wires the favorites, surah-list
 * and joze/hezb buttons and the list to listener classes, and finally calls loadTagList. Returning
 * from any activity started for a result reloads the list, and pressing back asks for exit
 * confirmation through a dialog.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.Button;

import ir.melvono.adapter.TagListAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Position;

public class TagActivity_main extends ParentActivity {

	private com.actionbarsherlock.view.MenuItem upMenuItem;
	private QuranDao database;
	List<Position> tags;
	private TagListAdapter adapter;
	private ListView listView;

	private Button suraListButton;
	private LinearLayout linearLayoutFave;
	private RelativeLayout relativeLayoutFave;
	/**
	 * Defaults to true, so a missing extra keeps the normal transition.
	 */
	private boolean animationEnabled=true;

	/**
	 * Creates a new QuranDao on each call and replaces the adapter, so a reload shows fresh rows.
	 * A failure while building the adapter is only logged, and the empty check below still runs.
	 */
	private void loadTagList() {
		database=new QuranDao(this);
		tags=database.getTagsWithCount();
		try {
			adapter=new TagListAdapter(this, tags);
			listView.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if(tags.size() < 1){
			findViewById(R.id.txt_noData).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		com.actionbarsherlock.view.SubMenu subMenu1 =menu.addSubMenu(getResources().getString(R.string.actionbar_menu_title)); 
		subMenu1.add(0,1,1, getResources().getString(R.string.Full_Display)).setIcon(R.drawable.submenu1);
		subMenu1.add(0,2,2, getResources().getString(R.string.Brief_Display)).setIcon(R.drawable.submenu2);
		upMenuItem = subMenu1.getItem();
		upMenuItem.setIcon(R.drawable.up_key1);
		upMenuItem.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Any result, whatever its request code or result code, triggers a reload before the base
	 * class handles it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		loadTagList();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The language is reapplied so the dialog strings below come out in the stored language,
		// with "fa" as the default.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang=preferences.getString("Lang", "fa");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.Exit));
		alertDialog.setMessage(getResources().getString(R.string.ExitConfirm));
		// OK goes to ExitConfirmListener2 and No goes to DialogDismissListener. Because
		// super.onBackPressed is not called, pressing back alone never leaves this screen.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.OK),
				new ExitConfirmListener2(this));
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.No),
				new DialogDismissListener(this));
		alertDialog.show();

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
			// Only bits within the mask argument change, so this call clears FLAG_FULLSCREEN.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 


		}
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		
		setContentView(R.layout.activity_tag);
		

		Bundle b=getIntent().getExtras();
		if(b != null){
			animationEnabled=b.getBoolean("animation");
		}
		
		// Calling overridePendingTransition(0, 0) here replaces the opening animation with none;
		// FavoriteTagListener passes false for this extra.
		if(!animationEnabled)
			overridePendingTransition(0, 0);
		
		findViewById(R.id.btn_favorites).setBackgroundResource(R.drawable.btn3_dis);
		findViewById(R.id.btn_tag).setBackgroundResource(R.drawable.btn4);

		
		findViewById(R.id.btn_favorites).setOnClickListener(new FavoriteOpenListener(this));

		getSupportActionBar().setHomeButtonEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background );   
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getString(R.string.index)+ " " + " " + getString(R.string.labels));

		suraListButton = (Button) findViewById(R.id.btn_list_of_sureh);
		suraListButton.setOnClickListener(new MainMenuClickListener(this));
		
		Button jozeListButton = (Button) findViewById(R.id.btn_list_JozeOrHezb);
		jozeListButton.setOnClickListener(new MainHomeClickListener(this));
		
		linearLayoutFave=(LinearLayout) findViewById(R.id.linearLayout1_fave);
		relativeLayoutFave=(RelativeLayout) findViewById(R.id.MylinearLayout_fave);
		linearLayoutFave.setVisibility(View.GONE);
		relativeLayoutFave.setVisibility(View.GONE);

		listView =(ListView) findViewById(R.id.Home_ListView);
		listView.setOnItemClickListener(new TagItemOpenListener(this));
		// loadTagList needs listView, which is looked up just above, so this call must stay after
		// it.
		loadTagList();
	}

	
}
