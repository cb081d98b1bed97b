/*
 * Shows the index screen as one list that holds surahs, juz or hizb entries, depending on the mode
 * read from the launching intent. onCreate applies the stored language and full-screen setting,
 * inflates the layout, and attaches listener objects that receive this activity. It then calls
 * loadList to fill the list for that mode. nextVerse and previousVerse move the selected row of
 * the juz or hizb adapter and keep the seek bar, list scroll and title text in step with it.
 * Returning from another screen rebuilds everything by calling onCreate again, and the back key
 * asks for confirmation through a dialog.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.SeekBar;

import ir.melvono.adapter.JozeAdapter;
import ir.melvono.adapter.SurehAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Bookmark;
import ir.melvono.model.Surah;

public class MainActivity extends ParentActivity {
    /**
     * Filled by loadList from QuranDao.getSurahs each time the surah list is shown; being static,
     * it is shared by every instance of this activity and outlives any one of them.
     */
    public static List<Bookmark> suraList;
    ListView homeListView;
    QuranDao quranDatabase;
    TextView ayehTitleText;
    SeekBar suraSeek;
    JozeAdapter jozeAdapter;
    /**
     * The hizb list reuses JozeAdapter, since both lists hold Surah items whose title, count and
     * index are read the same way by nextVerse and previousVerse.
     */
    JozeAdapter hezbAdapter;
    List<Surah> jozeList;
    List<Surah> hezbList;
    private ImageView backButton;
    private ImageView nextButton;
    private Button suraButton;
    private Button favoritesButton;
    private Button tagButton;
    /**
     * One-based row to scroll to, taken from the ListPos extra; loadList scrolls to listPosition -
     * 1 and then resets it to 0.
     */
    private int listPosition = 0;
    /**
     * Set from the animation extra; when true, onCreate suppresses the opening transition.
     */
    private boolean animate = false;

    private SurehAdapter suraAdapter;
    String language = "";


    /**
     * Fills homeListView for a selection: 0 and 1 show surahs, 2 shows juz and 3 shows hizb. Any
     * other value leaves the adapter unchanged and only runs the scroll step after the switch.
     * Surahs are read from the database on every call, while the juz and hizb lists are loaded
     * once and their adapters reused afterwards.
     */
    void loadList(int selection) {
        switch (selection) {
            case 0:
            case 1:
                getSupportActionBar().setTitle(getString(R.string.index) + "  " + getString(R.string.Surehha));
                quranDatabase = new QuranDao(this);
                suraList = quranDatabase.getSurahs();
                suraAdapter = new SurehAdapter(this, suraList);
                homeListView.setAdapter(suraAdapter);
                // Failures while restyling the two tab buttons are swallowed, so the title and
                // list are still set even if a button lookup fails.
                try {
                    suraButton
                            .setBackgroundResource(R.drawable.btn2_dis);
                    findViewById(R.id.btn_list_JozeOrHezb)
                            .setBackgroundResource(R.drawable.btn1);
                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    suraButton
                            .setBackgroundResource(R.drawable.btn2);
                    findViewById(R.id.btn_list_JozeOrHezb)
                            .setBackgroundResource(R.drawable.btn1_dis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getSupportActionBar().setTitle(getString(R.string.index) + "  " + getString(R.string.Jozeha));
                try {
                    // Reuses the cached adapter when the list already holds more than five entries
                    // and breaks out of the switch. On first use jozeList is null, so the size
                    // call throws and the catch falls through to the database load below.
                    if (jozeList.size() > 5) {
                        homeListView.setAdapter(jozeAdapter);
                        break;
                    }
                } catch (Exception ignored) {
                    // list not loaded yet
                }
                quranDatabase = new QuranDao(this);
                jozeList = quranDatabase.getJuzs();
                jozeAdapter = new JozeAdapter(this, jozeList);
                homeListView.setAdapter(jozeAdapter);
                break;
            case 3:
                try {
                    suraButton
                            .setBackgroundResource(R.drawable.btn2_2);
                    findViewById(R.id.btn_list_JozeOrHezb)
                            .setBackgroundResource(R.drawable.btn1_dis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getSupportActionBar().setTitle(getString(R.string.index) + "  " + getString(R.string.Hezbha));
                try {
                    // Same cache check as the juz case: a loaded list of more than five rows is
                    // reused, and a null list falls through to the load.
                    if (hezbList.size() > 5) {
                        homeListView.setAdapter(hezbAdapter);
                        break;
                    }
                } catch (Exception ignored) {
                    // list not loaded yet
                }
                quranDatabase = new QuranDao(this);
                hezbList = quranDatabase.getHizbs();
                hezbAdapter = new JozeAdapter(this, hezbList);
                homeListView.setAdapter(hezbAdapter);
                break;
        }

        // listPosition is one-based, so ListPos 3 selects row index 2. Resetting it afterwards
        // means later calls, such as switching tabs, pass -1 instead of scrolling back to the old
        // row.
        try {
            homeListView.setSelection(listPosition - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listPosition = 0;
    }

    /**
     * Moves the juz selection (mode 2) or, for any other mode, the hizb selection one row forward,
     * stopping at the last row. With 30 rows, position 28 becomes 29 and position 29 stays put.
     * The adapter for the chosen list must already exist, so loadList has to have built it first.
     * After the step the adapter is redrawn, and the seek bar, list scroll and title follow the
     * new position.
     */
    final void nextVerse() {
        if (mode == 2) {
            if (jozeAdapter.selectedPosition < jozeList.size() - 1) {
                jozeAdapter.selectedPosition += 1;
                jozeAdapter.notifyDataSetChanged();
                suraSeek.setProgress(jozeAdapter.selectedPosition);
                homeListView.setSelection(jozeAdapter.selectedPosition);
                // Title format is Sureh <title> , Ayeh <count> , Joze <index>, with the three
                // labels taken from string resources in the current locale.
                ayehTitleText.setText(getResources().getString(
                        R.string.Sureh)
                        + " "
                        + jozeList.get(jozeAdapter.selectedPosition)
                        .getTitle()
                        + " , " + getResources().getString(R.string.Ayeh) + " "
                        + jozeList.get(jozeAdapter.selectedPosition)
                        .getCount() + " , "
                        + getResources().getString(R.string.Joze) + " "
                        + jozeList.get(jozeAdapter.selectedPosition)
                        .getIndex());
            }
        } else {
            if (hezbAdapter.selectedPosition < hezbList.size() - 1) {
                hezbAdapter.selectedPosition += 1;
                hezbAdapter.notifyDataSetChanged();
                suraSeek.setProgress(hezbAdapter.selectedPosition);
                homeListView.setSelection(hezbAdapter.selectedPosition);
                ayehTitleText.setText(getResources().getString(
                        R.string.Sureh)
                        + " "
                        + hezbList.get(hezbAdapter.selectedPosition)
                        .getTitle()
                        + " , "
                        + getResources().getString(R.string.Ayeh)
                        + " "
                        + hezbList.get(hezbAdapter.selectedPosition)
                        .getCount()
                        + " , "
                        + getResources().getString(R.string.Hezb)
                        + " "
                        + hezbList.get(hezbAdapter.selectedPosition)
                        .getIndex());
            }
        }
    }

    /**
     * Mirror of nextVerse: steps the juz (mode 2) or hizb selection back one row and stops at row
     * 0, then updates the adapter, seek bar, scroll and title the same way.
     */
    final void previousVerse() {
        if (mode == 2) {
            if (jozeAdapter.selectedPosition > 0) {
                jozeAdapter.selectedPosition -= 1;
                jozeAdapter.notifyDataSetChanged();
                suraSeek.setProgress(jozeAdapter.selectedPosition);
                homeListView.setSelection(jozeAdapter.selectedPosition);
                ayehTitleText.setText(getResources().getString(
                        R.string.Sureh)
                        + " "
                        + jozeList.get(jozeAdapter.selectedPosition)
                        .getTitle()
                        + " , " + getResources().getString(R.string.Ayeh) + " "
                        + jozeList.get(jozeAdapter.selectedPosition)
                        .getCount() + " , "
                        + getResources().getString(R.string.Joze) + " "
                        + jozeList.get(jozeAdapter.selectedPosition)
                        .getIndex());
            }
        } else {
            if (hezbAdapter.selectedPosition > 0) {
                hezbAdapter.selectedPosition -= 1;
                hezbAdapter.notifyDataSetChanged();
                suraSeek.setProgress(hezbAdapter.selectedPosition);
                homeListView.setSelection(hezbAdapter.selectedPosition);
                ayehTitleText.setText(getResources().getString(
                        R.string.Sureh)
                        + " "
                        + hezbList.get(hezbAdapter.selectedPosition)
                        .getTitle()
                        + " , "
                        + getResources().getString(R.string.Ayeh)
                        + " "
                        + hezbList.get(hezbAdapter.selectedPosition)
                        .getCount()
                        + " , "
                        + getResources().getString(R.string.Hezb)
                        + " "
                        + hezbList.get(hezbAdapter.selectedPosition)
                        .getIndex());
            }
        }
    }

    /**
     * Overwritten in onCreate from the ID extra. An intent with extras but no ID yields 0, which
     * loadList treats like 1; with no extras at all, mode stays 1.
     */
    int mode = 1; // 1=>Sureh 2=>Joze 3=>Hezb

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Rebuilding through onCreate re-reads the language, layout and extras, so changes made on
        // the returning screen take effect. Invalidating the menu afterwards makes the options
        // menu be created again with the new strings.
        this.onCreate(null);
        supportInvalidateOptionsMenu();
        // Request code 40 skips the full-screen step; the settings screen opened from
        // ParentActivity uses 5000, so returning from it reaches this step.
        if (requestCode != 40) {
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(this);

            if (sharedPreferences.getBoolean("ShowFullScreen", false)) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

            } else {
                // setFlags only changes bits inside the mask, and FLAG_FORCE_NOT_FULLSCREEN lies
                // outside the FLAG_FULLSCREEN mask, so this call just clears full screen. onCreate
                // only ever turns full screen on, so this is where a disabled setting takes
                // effect.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);

        // The stored language, default fa, is applied again so the dialog strings are resolved in
        // it.
        String language = sharedPreferences.getString("Lang", "fa");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());

        // The title is a custom TextView so it can be centred, white on dark grey, at text size
        // 20.
        Builder alDialog = new Builder(MainActivity.this);
        TextView myTitleText = new TextView(this);

        myTitleText.setText(getResources().getString(R.string.Exit));
        myTitleText.setBackgroundColor(Color.DKGRAY);
        myTitleText.setPadding(10, 10, 10, 10);
        myTitleText.setGravity(Gravity.CENTER);
        myTitleText.setTextColor(Color.WHITE);
        myTitleText.setTextSize(20);
        alDialog.setCustomTitle(myTitleText);

        final AlertDialog dialog = alDialog.create();

        TextView myMsg = new TextView(this);
        myMsg.setText(getResources().getString(R.string.ExitConfirm));
        myMsg.setTypeface(null, Typeface.BOLD);
        myMsg.setPadding(10, 10, 10, 10);

        LinearLayout linear = new LinearLayout(this);
        linear.setOrientation(LinearLayout.VERTICAL);
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        linear.addView(myMsg);
        linear.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setView(linear);

        // super.onBackPressed is never called, so pressing back only shows this dialog; what
        // follows depends on the two listener objects attached here.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getResources().getString(R.string.OK), new ExitConfirmListener(this)
        );
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getResources().getString(R.string.No), new CancelDialogListener(this)
        );
        dialog.show();
    }

    /**
     * Applies stored preferences before inflating. The locale must be set before setContentView so
     * the layout's strings come out in that language, and full screen is only switched on here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        language = sharedPreferences.getString("Lang", "fa");
        if (sharedPreferences.getBoolean("ShowFullScreen", false)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());

        setContentView(R.layout.activity_main_joz_hezb);

        // Extras are optional: without them mode stays 1, listPosition 0 and animate false. With
        // extras present, each missing key reads as 0 or false.
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("ID");
            listPosition = extras.getInt("ListPos");
            animate = extras.getBoolean("animation");

        }
        if (animate) {
            // Passing 0 for both animations disables the transition into this screen.
            overridePendingTransition(0, 0);
        }

        backButton = (ImageView) findViewById(R.id.back);

        nextButton = (ImageView) findViewById(R.id.next);

        ayehTitleText = (TextView) findViewById(R.id.txtAyehName_Title);

        suraSeek = (SeekBar) findViewById(R.id.suraSeek);

        homeListView = (ListView) findViewById(R.id.Home_ListView);

        // The listener classes get this activity, and favButton where it is passed, as their only
        // context.
        findViewById(R.id.imageView6).setOnClickListener(new OpenSurehClickListener(this));

        final ImageView shareButton = (ImageView) findViewById(R.id.img_SendSMS);
        shareButton.setOnClickListener(new ShareClickListener(this));

        final ImageView annButton = (ImageView) findViewById(R.id.imageView5);
        annButton.setOnClickListener(new AddAnnotationClickListener(this));

        ImageView addTagButton = (ImageView) findViewById(R.id.imageView9);
        addTagButton.setOnClickListener(new AddLabelClickListener2(this));

        final ImageView favButton = (ImageView) findViewById(R.id.imageView8);
        favButton.setOnClickListener(new FavoriteToggleListener(this, favButton));

        suraSeek.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        homeListView.setOnScrollListener(new ScrollSyncListener(this));

        backButton.setOnClickListener(new FirstActionClickListener(this));
        nextButton.setOnClickListener(new SecondActionClickListener(this));

        getSupportActionBar().setHomeButtonEnabled(true);
        homeListView.setOnItemClickListener(new SurehItemClickListener(this, favButton));

        tagButton = (Button) findViewById(R.id.btn_tag);
        tagButton.setOnClickListener(new OpenTagActivityListener(this));

        favoritesButton = (Button) findViewById(R.id.btn_favorites);
        favoritesButton.setOnClickListener(new OpenFavoriteListener(this));

        // suraButton must be found before loadList, which restyles it for the chosen mode.
        suraButton = (Button) findViewById(R.id.btn_list_of_sureh);

        loadList(mode);

        // The cast expects actionbar_background to be a bitmap drawable; any other drawable type
        // would throw ClassCastException here.
        BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
                R.drawable.actionbar_background);
        getSupportActionBar().setBackgroundDrawable(bg);

        suraButton.setOnClickListener(new MoreMenuClickListener(this));

        ((Button) findViewById(R.id.btn_list_JozeOrHezb)).setOnClickListener(new ShowQuranModeListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * EasyTracker reports the start of this screen to Google Analytics before the base class runs;
     * onStop reports its end the same way.
     */
    @Override
    protected void onStart() {
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
        super.onStop();
    }
}
