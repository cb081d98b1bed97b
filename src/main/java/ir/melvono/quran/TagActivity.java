/*
 * Lists the verses that carry one label, whose id arrives in the "TagID" extra. onCreate applies
 * the fullscreen and language preferences and reuses the favorites layout. It wires the bottom
 * buttons, the verse action icons, the list, its scroll listener and the seek bar to listener
 * classes that receive this activity, then loadTags fills the list from QuranDao.getAyahsByTag.
 * The options menu switches between full and brief list modes, starts a multi-select action mode,
 * and opens the search, settings, content management, help and about screens. The listeners work
 * on the package-visible fields, such as items, adapter, listView and the panels.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.SeekBar;
import org.holoeverywhere.widget.TextView;

import ir.melvono.adapter.SearchAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Verse;

public class TagActivity extends ParentActivity {

	TextView ayehNameTitle;
	ImageView imageView;
	private com.actionbarsherlock.view.MenuItem upMenuItem;
	private com.actionbarsherlock.view.MenuItem editMenuItem;
	com.actionbarsherlock.view.ActionMode actionMode;
	/**
	 * database is created in onCreate and tagDatabase in loadTags; each is a separate QuranDao
	 * instance.
	 */
	QuranDao database,tagDatabase;
	List<Verse> items;
	SearchAdapter adapter;
	ListView listView;
	private Button suraListButton;
	private ImageView gotoImageView;
	boolean skipScroll=false;
	LinearLayout linearLayoutFave;
	RelativeLayout relativeLayoutFave;
	SeekBar suraSeekBar;
	private String selectedTag="";
	/**
	 * Stays 0 unless the extra is present, in which case loadTags asks for the verses of tag 0.
	 */
	int tagId=0;
	String lang="";
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		lang=preferences.getString("Lang", "fa");
		boolean fullscreen = preferences.getBoolean("ShowFullScreen", false);
		if (fullscreen){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	    }
	    else{
	    	// Only bits within the mask argument change, so this call clears FLAG_FULLSCREEN.
	    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 


	    }
		// The locale is applied before setContentView so the inflated layout and later getString
		// calls use the stored language.
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		
		

	    // The favorites layout is reused here; the two calls below restyle the tab buttons so the
	    // label tab looks active and the favorites tab disabled.
	    setContentView(R.layout.activity_favorite);
	    
		
		findViewById(R.id.btn_favorites).setBackgroundResource(R.drawable.btn3_dis);
		findViewById(R.id.btn_tag).setBackgroundResource(R.drawable.btn4);
		
		findViewById(R.id.btn_favorites).setOnClickListener(new OpenFavoritesClickListener(this));
		
		gotoImageView=(ImageView) findViewById(R.id.img_goto);
		gotoImageView.setOnClickListener(new OpenSurahClickListener(this));
		
		ImageView sendImageView=(ImageView) findViewById(R.id.img_SendSMS);
		sendImageView.setOnClickListener(new ShareTagClickListener(this));
		
		ImageView addAnnotationButton = (ImageView)findViewById(R.id.img_Addannotation);
		addAnnotationButton.setOnClickListener(new TagAddAnnotationClickListener(this));
		
		ImageView addTagButton =(ImageView)findViewById(R.id.img_tag);
		addTagButton.setOnClickListener(new TagAddLabelClickListener(this));
		database = new QuranDao(getApplicationContext());

		ImageView favoriteImageView = (ImageView) findViewById(R.id.img_Fave);
		favoriteImageView.setOnClickListener(new TagFavoriteClickListener(this, favoriteImageView));


			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background );   
			getSupportActionBar().setBackgroundDrawable(background);
			// The title joins the index and labels strings with two spaces between them.
			getSupportActionBar().setTitle(getString(R.string.index)+" " +" "+getString(R.string.labels));

			Bundle b = getIntent().getExtras();
			if(b != null){
				tagId=b.getInt("TagID");
			}
			
			suraListButton = (Button) findViewById(R.id.btn_list_of_sureh);
			suraListButton.setOnClickListener(new TagMenuClickListener(this));
			
			Button jozeListButton = (Button) findViewById(R.id.btn_list_JozeOrHezb);
			jozeListButton.setOnClickListener(new TagHomeClickListener(this));
			
			suraSeekBar =(SeekBar) findViewById(R.id.suraSeek);
			ayehNameTitle = (TextView)findViewById(R.id.txtAyehName_Title);

			linearLayoutFave=(LinearLayout) findViewById(R.id.linearLayout1_fave);
			relativeLayoutFave=(RelativeLayout) findViewById(R.id.MylinearLayout_fave);
			// Both selection panels start hidden, and menu items 1 and 2 hide them again whenever
			// the list mode is rebuilt.
			linearLayoutFave.setVisibility(View.GONE);
			relativeLayoutFave.setVisibility(View.GONE);

			listView =(ListView) findViewById(R.id.Home_ListView);
			listView.setOnItemClickListener(new TagListItemClickListener(this));
			listView.setOnScrollListener(new TagScrollListener(this));
			suraSeekBar.setOnSeekBarChangeListener( new TagSeekBarListener(this));
			// loadTags runs last because it uses listView and suraSeekBar, both looked up above;
			// calling it earlier would dereference null fields.
			loadTags();
		}
	
	@Override
	protected void onStart() {
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}
	
	/**
	 * Loads the label's verses into items and binds a full-display adapter. With no verses,
	 * adapter stays null, the no-data text is shown, and the seek bar keeps its default maximum;
	 * menu item 3 checks for that null adapter.
	 */
	private void loadTags() {
		tagDatabase = new QuranDao(this);
		 items = tagDatabase.getAyahsByTag(tagId);
		if(items.size() >=1 ){
			List eng_tranlate = new ArrayList();
			List ayaIdlist = new ArrayList();

			for(int i=0 ; i<eng_tranlate.size();i++)
			{
				items.get(i).setTextEnglish((String)eng_tranlate.get(i));

			}

			// Mode 1 is the same full display that menu item 1 rebuilds.
			adapter = new SearchAdapter(this, items, 1);
			listView.setAdapter(adapter);
			// Selects the first verse whose getSuraTitle equals selectedTag and stops at the first
			// match.
			for (int i = 0; i < items.size(); i++) {
				if(items.get(i).getSuraTitle().equals(selectedTag)){
					listView.setSelection(i);
					break ;
				}
			}
			// The seek bar range follows the verse count; for example, 12 verses give a range of 0
			// to 12.
			suraSeekBar.setMax(items.size());
		}else{
			findViewById(R.id.txt_noData).setVisibility(View.VISIBLE);
		}
	}
		
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu){ 
		// Ids 1 and 2 sit in a submenu whose own item is always shown as the up_key1 icon; id 3 is
		// a separate submenu whose item acts as the edit button.
		com.actionbarsherlock.view.SubMenu subMenu1 =menu.addSubMenu(getResources().getString(R.string.actionbar_menu_title)); 
		subMenu1.add(0,1,1, getResources().getString(R.string.Full_Display)).setIcon(R.drawable.submenu1);
		subMenu1.add(0,2,2, getResources().getString(R.string.Brief_Display)).setIcon(R.drawable.submenu2);
		upMenuItem = subMenu1.getItem();
		upMenuItem.setIcon(R.drawable.up_key1);
		upMenuItem.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		editMenuItem = menu.addSubMenu(1,3,3, getResources().getString(R.string.actionbar_menu_Edit)).getItem();
		editMenuItem.setIcon(getResources().getDrawable(R.drawable.edit));
		editMenuItem.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
@Override
public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        
		switch (item.getItemId()) {
		// Ids 1 and 2 rebuild the adapter with mode 1 for full display or mode 0 for brief
		// display, over the same items; the selection is dropped, so its panels are hidden.
		case 1:
			adapter = new SearchAdapter(this, items,1);
			listView.setAdapter(adapter);
			linearLayoutFave.setVisibility(View.GONE);
			relativeLayoutFave.setVisibility(View.GONE);

			break;
		case 2:
			adapter = new SearchAdapter(this, items,0);
			listView.setAdapter(adapter);
			linearLayoutFave.setVisibility(View.GONE);
			relativeLayoutFave.setVisibility(View.GONE);
			break;

		// Selection mode toggles. The first press clears selectedPosition and every selected flag
		// before the action mode starts. A press while highlighting is on ends the action mode.
		// With no verses there is no adapter and nothing to edit.
		case 3:
			//////////////edit multiple selection

			if(adapter == null)
				break;
			if(!adapter.showHighlight){
				adapter.selectedPosition=-1;
				for(int i=0;i<items.size();i++){
					items.get(i).selected=false;
				}
						
				adapter.notifyDataSetChanged();
					
				// Start the contextual action bar
				actionMode=startActionMode(new TagActionModeCallback(this));
				// The flag is raised only after the action mode has started, so the next press of
				// id 3 takes the finishing branch.
				adapter.showHighlight=true;
			}
			else
				actionMode.finish();
			break;

			

		case android.R.id.home:
			finish();
			break;
		case R.id.menu_search:
			// Search, management, help and about open on top of this screen without finishing it,
			// so going back returns here.
			Intent intent = new Intent(getBaseContext(),SearchActivity_All_Content.class);
			startActivity(intent);
			break;
		case R.id.menu_setting:
			Intent settingItent = new Intent(getBaseContext(), MainSettingActivity.class);
			// Settings opens with FLAG_ACTIVITY_CLEAR_TOP and the "main" extra set to true, and is
			// started for a result under request code 5000.
			settingItent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			settingItent.putExtra("main", true);
			startActivityForResult(settingItent, 5000);
			break;

		case R.id.menu_managment:
			Intent contentManagendActivityIntent = new Intent(getBaseContext(), ContentManagement.class);
			startActivity(contentManagendActivityIntent);
			break;
		case R.id.menu_Help:
			Intent helpIntent = new Intent(getBaseContext(), HelpActivity.class);
			startActivity(helpIntent);
			break;
		case R.id.menu_about:
			Intent aboutIntent = new Intent(getBaseContext(), About.class);
			startActivity(aboutIntent);
			break;

		default:
			break;
		}
		return false;

	}	

}
