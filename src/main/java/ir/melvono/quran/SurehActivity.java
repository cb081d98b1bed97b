/*
 * Drives the sura reader. onCreate applies the full-screen flag and language, reads the launch
 * extras, wires every control to a listener of this package and builds the word popup.
 * loadSettings then reads preferences and loadSureh fills the list, while UpdateCheckTask runs.
 * The shared cursor is ayehAdapter.selectedPosition: advanceAyeh, retreatAyeh, the player
 * listeners and onActivityResult all read or move it, and mp3SeekBar is kept equal to it. Playback
 * runs preparePlayer, then PlaybackPreparedListener, then PlaybackCompletionListener; one
 * MediaPlayer serves the whole activity until onDestroy.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.SeekBar;

import ir.melvono.adapter.AyehAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Bookmark;
import ir.melvono.model.Verse;
import ir.melvono.model.VersionInfo;
import ir.melvono.util.ActionDialog;
import ir.melvono.util.ListItemInfo;

/**
 * Reading screen of one sura. It shows the ayahs with the chosen translations, the panel of the
 * selected ayah and the recitation player. The listeners of this package read and write its
 * fields directly.
 */
public class SurehActivity extends ParentActivity {
    /** Current sura, 1..114. */
    int surehId = 1;
    String surehName;
    /**
     * Interface language code; "en" makes loadSureh show the sura's English title instead of its
     * note title.
     */
    String lang = "fa";
    /** getNote() is the sura title, getLabel() the English title. */
    Bookmark currentSurehInfo;
    List<Verse> ayehList;
    AyehAdapter ayehAdapter;
    QuranDao ayehDataSource;
    ListView ayehListView;
    SeekBar suraSeekBar;
    SeekBar mp3SeekBar;
    TextView ayehNameTitle;
    TextView ghariNameTitle;
    TextView sajdehIcon;
    View headerLayout;
    View controlLayout;
    View mp3Layout;
    ImageView favoriteButton;
    ImageView pauseButton;
    MediaPlayer mediaPlayer;
    /** The running timer of the player; PlaybackPreparedListener replaces it. */
    PlaybackTimer playbackTimer;
    ActionDialog contextMenu;
    /** The version result of UpdateCheckTask. */
    VersionInfo versionInfo;
    /** The long-pressed word and its row. */
    String pendingText = "";
    int ayehIndex;
    /** "0" stops at the sura end, "1" goes on with the next sura, "2" repeats the sura. */
    String qeraat = "0";
    /**
     * Read from "RepeatCount" with a default of 1; loadSettings resets stepCount to 1 together
     * with it.
     */
    int repeatCount = 1;
    /** Repeat counter of the current ayah; preparePlayer leaves it alone. */
    int stepCount = 1;
    boolean stopAtSajdeh = true;
    boolean stopAtHizb = false;
    /** List index of the ayah carrying the sajdah sign; 0 when there is none. */
    int sajdehAyehIndex;
    boolean showQuran = true;
    boolean showAnnotation = false;
    /** Set by PreparedSeekBarListener so that SurehScrollListener skips one sync. */
    boolean seekUpdating;
    /**
     * Record id from the "Ayeh" extra. On the first load the list scrolls to the first ayah whose
     * getRecordId equals it; if none matches, the list stays at the top.
     */
    int startAyeh;
    /**
     * Read from the "SJ" extra; when true, the first load scrolls to sajdehAyehIndex and ignores
     * startAyeh.
     */
    boolean showSajdeh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        lang = sharedPreferences.getString("Lang", "fa");
        if (sharedPreferences.getBoolean("ShowFullScreen", false)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The locale is applied before setContentView so the layout uses the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());

        setContentView(R.layout.activity_sureh_main);

        // "Ayeh" opens the sura at that ayah, "SJ" at its sajdah ayah.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras surehId stays 1, startAyeh 0 and showSajdeh false.
            surehId = extras.getInt("ID", 1);
            surehName = extras.getString("Name");
            startAyeh = extras.getInt("Ayeh");
            showSajdeh = extras.getBoolean("SJ");
        }

        // The cast requires actionbar_background to be a bitmap drawable.
        BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
                R.drawable.actionbar_background);
        getSupportActionBar().setBackgroundDrawable(bg);

        ayehDataSource = new QuranDao(this);
        // One player for the activity's lifetime; preparePlayer resets and reuses it for each
        // sura.
        mediaPlayer = new MediaPlayer();

        ayehListView = (ListView) findViewById(R.id.Home_ListView);
        ayehListView.setOnItemClickListener(new SurehItemClickListener2(this));
        ayehListView.setOnItemLongClickListener(new WordLongClickListener(this));
        ayehListView.setOnScrollListener(new SurehScrollListener(this));

        suraSeekBar = (SeekBar) findViewById(R.id.suraSeek);
        suraSeekBar.setOnSeekBarChangeListener(new SurehSeekBarListener(this));

        ayehNameTitle = (TextView) findViewById(R.id.txtAyehName_Title);
        sajdehIcon = (TextView) findViewById(R.id.txt_sajdeh);
        ghariNameTitle = (TextView) findViewById(R.id.Ghari);

        headerLayout = findViewById(R.id.linearLayout1);
        findViewById(R.id.back).setOnClickListener(new SurehHelpClickListener(this));
        findViewById(R.id.next).setOnClickListener(new SurehNextClickListener(this));

        controlLayout = findViewById(R.id.MylinearLayout);
        controlLayout.setOnClickListener(new EmptyClickListener(this));
        favoriteButton = (ImageView) findViewById(R.id.img_Fave);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        findViewById(R.id.img_SendSMS).setOnClickListener(new ShareAyahClickListener(this));
        findViewById(R.id.img_Addannotation).setOnClickListener(new AddAnnotationClickListener2(this));
        findViewById(R.id.img_tag).setOnClickListener(new SurehAddLabelClickListener(this));
        findViewById(R.id.img_tafsir).setOnClickListener(new SurehTafsirClickListener(this));
        findViewById(R.id.img_play).setOnClickListener(new SurehLoadClickListener(this));

        // Player bar; img_Repeat is wired by SurehLoadClickListener and mp3Seek by
        // PlaybackPreparedListener once the player is prepared.
        mp3Layout = findViewById(R.id.Rel_mp3);
        pauseButton = (ImageView) findViewById(R.id.img_Pause);
        pauseButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.img_PrevAyeh).setOnClickListener(new PrevAyahClickListener(this));
        findViewById(R.id.img_NextAyeh).setOnClickListener(new NextAyahClickListener(this));
        mp3SeekBar = (SeekBar) findViewById(R.id.mp3Seek);

        findViewById(R.id.BtnBack).setOnClickListener(new SurehPrevClickListener(this));
        findViewById(R.id.BtnNext).setOnClickListener(new NextSurahClickListener(this));
        findViewById(R.id.img_search).setOnClickListener(new SurehSearchClickListener(this));
        findViewById(R.id.img_setting).setOnClickListener(new SurehSettingClickListener(this));
        findViewById(R.id.img_content).setOnClickListener(new SurehContentClickListener(this));
        findViewById(R.id.img_about).setOnClickListener(new SurehAboutClickListener(this));
        findViewById(R.id.img_ghari).setOnClickListener(new SurehGhariClickListener(this));

        // Long-press popup of a word: 1 share, 2 copy, 3 search (ShareMenuListener).
        contextMenu = new ActionDialog(this);
        contextMenu.addAction(new ListItemInfo(1, getString(R.string.Share), null));
        contextMenu.addAction(new ListItemInfo(2, getString(R.string.CopyText), null));
        contextMenu.addAction(new ListItemInfo(3, getString(R.string.searchs), null));
        contextMenu.setActionCallback(new ShareMenuListener(this));

        // This must run after every view is found, because loadSureh uses ayehListView and
        // suraSeekBar; true allows the initial scroll to the requested ayah.
        loadSettings(true);

        new UpdateCheckTask(this).execute();
    }

    /**
     * Reads the display and recitation preferences, resets the repeat counter and reloads the
     * current sura.
     */
    void loadSettings(boolean first) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        qeraat = sharedPreferences.getString("Qeraat", "0");
        repeatCount = sharedPreferences.getInt("RepeatCount", 1);
        stopAtSajdeh = sharedPreferences.getBoolean("StopATSajdeh", true);
        stopAtHizb = sharedPreferences.getBoolean("StopAtHizb", false);
        showQuran = sharedPreferences.getBoolean("ShowQuran", true);
        showAnnotation = sharedPreferences.getBoolean("ShowAnnotation", false);
        lang = sharedPreferences.getString("Lang", "fa");
        // Resetting here restarts the repeat count whenever settings reload, including after
        // onActivityResult.
        stepCount = 1;
        loadSureh(first);
    }

    /**
     * Loads surehId's ayahs with the chosen translations into the list. On the first load the
     * list is scrolled to the sajdah ayah or to the ayah asked for by the extras.
     */
    void loadSureh(boolean first) {
        // The sura record comes first so the action bar title is set before the ayahs load.
        currentSurehInfo = ayehDataSource.getSurahInfo(surehId);
        if (lang.equals("en")) {
            surehName = currentSurehInfo.getLabel();
        } else {
            surehName = currentSurehInfo.getNote();
        }
        getSupportActionBar().setTitle(surehName);

        ayehList = ayehDataSource.getAyahsOfSurah(surehId);

        // Translations are matched to the ayahs by index, one text per SuyaID.
        Set<String> translators = PreferenceManager.getDefaultSharedPreferences(this)
                .getStringSet("Translators", null);
        // A null or empty set skips the query and leaves the ayah texts untranslated.
        if (translators != null && translators.size() > 0) {
            try {
                // getSuraNumber holds each ayah's SuyaID (the test finds 6222 for the first ayah
                // of sura 112), so the first and last rows give the id range. The i-th returned
                // string goes to the i-th ayah, so the query's order must follow the list. An
                // empty ayah list makes get(0) throw into the catch below.
                List translated = ayehDataSource.getTranslatedAyahs(ayehList.get(0).getSuraNumber(),
                        ayehList.get(ayehList.size() - 1).getSuraNumber(),
                        new ArrayList<String>(translators));
                for (int i = 0; i < translated.size(); i++) {
                    ayehList.get(i).setTextEnglish((String) translated.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The text ends with the ayah number in parentheses, so the sign is searched in the text.
        String sajdeh = new String(Character.toChars(1769));
        // Reset on every load. Because 0 also stands for none, a sajdah in the first row reads the
        // same as no sajdah.
        sajdehAyehIndex = 0;
        for (int i = 0; i < ayehList.size(); i++) {
            if (ayehList.get(i).getTranslation().contains(sajdeh)) {
                sajdehAyehIndex = i;
                break;
            }
        }

        // A new adapter replaces the old one, so any caller that wants to keep the selection must
        // carry selectedPosition over, as onActivityResult does.
        ayehAdapter = new AyehAdapter(this, ayehList, showQuran, showAnnotation, surehId, -1);
        ayehListView.setAdapter(ayehAdapter);
        // The maximum equals the ayah count, so sura 1 with 7 ayahs gets a bar running from 0 to
        // 7.
        suraSeekBar.setMax(ayehList.size());

        // Only the first load scrolls; reloads from onActivityResult leave the scroll position to
        // the list.
        if (first) {
            if (showSajdeh) {
                ayehListView.setSelection(sajdehAyehIndex);
            } else {
                for (int i = 0; i < ayehList.size(); i++) {
                    if (ayehList.get(i).getRecordId() == startAyeh) {
                        ayehListView.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Starts loading the recitation file of surehId; PlaybackPreparedListener plays it from the
     * selected ayah. The files lie where the download receiver unzips them.
     */
    void preparePlayer() {
        try {
            // reset returns the reused player to its idle state, so it can take a new data source
            // after a previous sura or an error.
            mediaPlayer.reset();
            // Sura 2 gives ".../NourQuran/8001/002.mp3". Locale.US keeps ASCII digits even when
            // the default locale has been set to fa or ar.
            mediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + "/NourQuran/8001/"
                    + String.format(Locale.US, "%03d", surehId) + ".mp3");
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            // prepareAsync returns at once and playback starts only in PlaybackPreparedListener.
            // Errors thrown before that point, such as a missing file, are only logged.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Selects the next ayah; stops at the last one. */
    void advanceAyeh() {
        // With 7 ayahs the cursor can reach index 6; after that the call does nothing.
        if (ayehAdapter.selectedPosition < ayehList.size() - 1) {
            advanceAyehQuiet();
        }
    }

    /** Selects the next ayah without a bound check; PlaybackTimer calls it while playing. */
    void advanceAyehQuiet() {
        // The adapter index moves first so the redraw highlights the new row, then the list
        // scrolls to it and the seek bar follows, keeping the seek position equal to the ayah
        // index.
        ayehAdapter.selectedPosition += 1;
        ayehAdapter.notifyDataSetChanged();
        ayehListView.setSelection(ayehAdapter.selectedPosition);
        mp3SeekBar.setProgress(ayehAdapter.selectedPosition);
    }

    /** Selects the previous ayah; stops at the first one. */
    void retreatAyeh() {
        // At index 0 nothing changes, which mirrors the upper bound in advanceAyeh.
        if (ayehAdapter.selectedPosition > 0) {
            ayehAdapter.selectedPosition -= 1;
            ayehAdapter.notifyDataSetChanged();
            ayehListView.setSelection(ayehAdapter.selectedPosition);
            mp3SeekBar.setProgress(ayehAdapter.selectedPosition);
        }
    }

    /**
     * Settings (305) and annotation (2500) results: the preferences and the sura are read again,
     * keeping the selected ayah and, while the player bar shows, the ayah times.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saved before loadSettings, because loadSureh installs a new adapter.
        int selected = ayehAdapter.selectedPosition;
        loadSettings(false);
        ayehAdapter.selectedPosition = selected;
        if (mp3Layout.getVisibility() == View.VISIBLE) {
            // Times are applied again because loadSureh replaced ayehList; 8001 matches the folder
            // that preparePlayer reads from.
            ayehList = ayehDataSource.applyRecitationTimes(ayehList, surehId, 8001);
        }
    }

    @Override
    protected void onDestroy() {
        // After release the player must not be touched, so this runs before the activity is torn
        // down.
        mediaPlayer.release();
        super.onDestroy();
    }
}
