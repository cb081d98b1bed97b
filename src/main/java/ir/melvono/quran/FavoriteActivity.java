/*
 * Shows the favorite verses read from QuranDao in a SearchAdapter list. onCreate applies the
 * stored language, sets the window to full screen or out of it, and wires the bottom buttons, the
 * panel icons, item clicks, scrolling and the seek bar. Each of those listener classes receives
 * this activity and works on its package fields. loadFavorites runs last because it needs listView
 * and seekBar in place. Back asks for confirmation in a dialog. The options menu rebuilds the list
 * in full or brief mode or toggles multi-select.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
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

import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.SeekBar;
import org.holoeverywhere.widget.TextView;

import ir.melvono.adapter.SearchAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Verse;

/**
 * Lists the favorite verses. It shares its layout and listener set with TagActivity: full or brief
 * display, an action panel for the tapped verse and multi-select deletion from the action bar.
 */
public class FavoriteActivity extends ParentActivity {

	TextView titleView;
	ImageView starView;
	/**
	 * It is null until the edit item is first pressed, and a second press while highlighting is on
	 * finishes it.
	 */
	com.actionbarsherlock.view.ActionMode actionMode;
	QuranDao database;
	List<Verse> favorites;
	/**
	 * It stays null when there are no favorites, because loadFavorites then never assigns it; the
	 * edit item checks for this.
	 */
	SearchAdapter adapter;
	ListView listView;
	LinearLayout detailLayout;
	RelativeLayout actionLayout;
	SeekBar seekBar;
	boolean skipScroll = false;
	String language = "";
	/**
	 * A missing ID extra leaves null here, and a title that matches no favorite preselects no row.
	 */
	private String selectedSureh = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		language = preferences.getString("Lang", "fa");
		boolean fullscreen = preferences.getBoolean("ShowFullScreen", false);
		if (fullscreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			// Only bits inside the mask change, so this call clears the full-screen bit;
			// FORCE_NOT_FULLSCREEN lies outside the mask and is not set.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// The locale is applied before setContentView so the inflated strings use the stored
		// language.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		setContentView(R.layout.activity_favorite);

		// "ID" carries a sura title: the list opens at that sura's first favorite.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Unless the caller sets animation to true, the entering transition is suppressed.
			if (!b.getBoolean("animation"))
				overridePendingTransition(0, 0);
			selectedSureh = b.getString("ID");
		}

		findViewById(R.id.btn_tag).setOnClickListener(new FavoriteTagListener(this));
		findViewById(R.id.btn_list_of_sureh).setOnClickListener(new PopupMenuClickListener(this));
		findViewById(R.id.btn_list_JozeOrHezb).setOnClickListener(new FavoriteHomeListener(this));
		findViewById(R.id.img_goto).setOnClickListener(new OpenSurehClickListener2(this));
		findViewById(R.id.img_SendSMS).setOnClickListener(new ShareClickListener2(this));
		findViewById(R.id.img_Addannotation).setOnClickListener(new AddAnnotationClickListener3(this));
		findViewById(R.id.img_tag).setOnClickListener(new AddLabelClickListener3(this));
		ImageView favoriteImageView = (ImageView) findViewById(R.id.img_Fave);
		// The same star view also goes to the item listener.
		favoriteImageView.setOnClickListener(new RemoveFavoriteClickListener(this));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getString(R.string.index) + "  " + getString(R.string.favorites));

		seekBar = (SeekBar) findViewById(R.id.suraSeek);
		titleView = (TextView) findViewById(R.id.txtAyehName_Title);
		detailLayout = (LinearLayout) findViewById(R.id.linearLayout1_fave);
		actionLayout = (RelativeLayout) findViewById(R.id.MylinearLayout_fave);
		// Both panels start hidden; the display menu items hide them again whenever the adapter is
		// rebuilt.
		detailLayout.setVisibility(View.GONE);
		actionLayout.setVisibility(View.GONE);

		listView = (ListView) findViewById(R.id.Home_ListView);
		listView.setOnItemClickListener(new FavoriteItemClickListener(this, favoriteImageView));
		listView.setOnScrollListener(new FavoriteScrollListener(this));
		seekBar.setOnSeekBarChangeListener(new FavoriteSeekBarListener(this));
		// This is called after every view and listener is set, since it fills listView and
		// seekBar.
		loadFavorites();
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
	 * An empty result only shows txt_noData and leaves adapter unassigned.
	 */
	private void loadFavorites() {
		database = new QuranDao(this);
		favorites = database.getFavoriteAyahs();
		// Any non-empty result goes here.
		if (favorites.size() >= 1) {
			// Mode 1 is the full display, the same one the first menu item builds.
			adapter = new SearchAdapter(this, favorites, 1);
			listView.setAdapter(adapter);
			// The first matching row wins: with favorites from suras A, B and B and selectedSureh
			// B, row 1 is selected.
			for (int i = 0; i < favorites.size(); i++) {
				if (favorites.get(i).getSuraTitle().equals(selectedSureh)) {
					listView.setSelection(i);
					break;
				}
			}
			// The seek bar range is the favorite count, so 12 favorites give 0 to 12.
			seekBar.setMax(favorites.size());
		} else {
			findViewById(R.id.txt_noData).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// The locale is applied again so the dialog texts come out in the stored language.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Locale locale = new Locale(preferences.getString("Lang", "fa"));
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.Exit));
		alertDialog.setMessage(getResources().getString(R.string.ExitConfirm));
		// OK goes to CloseClickListener2 and No to DismissClickListener, and both receive this
		// activity.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.OK),
				new CloseClickListener2(this));
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.No),
				new DismissClickListener(this));
		alertDialog.show();
	}

	/**
	 * Item ids 1 and 2 sit in the display submenu and id 3 is the edit item, as in TagActivity.
	 */
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		com.actionbarsherlock.view.SubMenu subMenu1 = menu.addSubMenu(getResources().getString(R.string.actionbar_menu_title));
		subMenu1.add(0, 1, 1, getResources().getString(R.string.Full_Display)).setIcon(R.drawable.submenu1);
		subMenu1.add(0, 2, 2, getResources().getString(R.string.Brief_Display)).setIcon(R.drawable.submenu2);
		com.actionbarsherlock.view.MenuItem upMenuItem = subMenu1.getItem();
		upMenuItem.setIcon(R.drawable.up_key1);
		upMenuItem.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Edit sits in group 1, apart from the display items in group 0, and its id 3 is what
		// onOptionsItemSelected switches on.
		com.actionbarsherlock.view.MenuItem editMenuItem = menu.addSubMenu(1, 3, 3, getResources().getString(R.string.actionbar_menu_Edit)).getItem();
		editMenuItem.setIcon(getResources().getDrawable(R.drawable.edit));
		editMenuItem.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// A new adapter is built over the same favorites list, and the panels are hidden
			// because the selection they showed belonged to the old adapter.
			adapter = new SearchAdapter(this, favorites, 1);
			listView.setAdapter(adapter);
			detailLayout.setVisibility(View.GONE);
			actionLayout.setVisibility(View.GONE);
			break;
		case 2:
			adapter = new SearchAdapter(this, favorites, 0);
			listView.setAdapter(adapter);
			detailLayout.setVisibility(View.GONE);
			actionLayout.setVisibility(View.GONE);
			break;
		// The first press clears the selection and starts the action mode; a press while
		// highlighting is on ends it.
		case 3:
			// With no favourites there is no adapter and nothing to edit.
			if (adapter == null)
				break;
			if (!adapter.showHighlight) {
				// A value of -1 marks that no row is selected.
				adapter.selectedPosition = -1;
				for (int i = 0; i < favorites.size(); i++) {
					favorites.get(i).selected = false;
				}
				adapter.notifyDataSetChanged();
				// The callback receives this activity and ends the mode through actionMode.
				actionMode = startActionMode(new FavoriteActionCallback(this));
				adapter.showHighlight = true;
			} else
				actionMode.finish();
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Only ids that match no case reach the superclass.
		return false;
	}
}
