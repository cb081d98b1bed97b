/*
 * Shows the recitation settings: stopping at sajdeh, stopping at the end of a hizb, and the repeat
 * count. onCreate applies the stored language before setting the action bar title and layout. It
 * then sets each control from preferences and hands changes to listener objects.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.database.QuranDao;

public class QariMainSettingActivity extends SherlockActivity {

    ToggleButton stopAtSajdehToggle;
    ToggleButton endOfHizbToggle;
    SeekBar repeatCountSeek;
    TextView repeatCountText;
    QuranDao quranDatabase;

    /**
     * The up button only closes this screen; every item is still passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The locale is set before the action bar title and setContentView, so both use the stored
     * language, default fa.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load Language
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        String language = sharedPreferences.getString("Lang", "fa");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Load ActionBar
        BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
        getSupportActionBar().setBackgroundDrawable(bg);
        getSupportActionBar().setTitle(getResources().getString(R.string.Recitation_Settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_qhari_setting);
        // Set stop at Sajdeh
        stopAtSajdehToggle = (ToggleButton) findViewById(R.id.Toggle_StopForSajde);
        // Reads the same default preferences as sharedPreferences above. Stopping at sajdeh
        // defaults to on, and stopping at the end of a hizb defaults to off.
        SharedPreferences SettingsPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        stopAtSajdehToggle.setChecked(SettingsPreferences.getBoolean("StopATSajdeh", true));
        stopAtSajdehToggle.setOnCheckedChangeListener(new StopSajdehCheckListener(this));

        // Set stop at End Of Hizb
        endOfHizbToggle = (ToggleButton) findViewById(R.id.Toggle_EndOfHizb);
        endOfHizbToggle.setChecked(SettingsPreferences.getBoolean("StopAtHizb", false));
        endOfHizbToggle.setOnCheckedChangeListener(new StopAtHizbCheckListener(this));

        // Set Repeat Count
        final int repeatCount = sharedPreferences.getInt("RepeatCount", 1);
        repeatCountSeek = (SeekBar) findViewById(R.id.SeekBar_RepeatCount);
        repeatCountSeek.setProgress(repeatCount - 1);
        repeatCountText = (TextView) findViewById(R.id.txt_RepaetCount);
        repeatCountText.setText(repeatCount + " " + getResources().getString(R.string.Time) + " ");

        repeatCountSeek.setOnSeekBarChangeListener(new RepeatCountSeekListener(this));
        quranDatabase = new QuranDao(getBaseContext());
    }

    /**
     * Screen start and stop are reported to Google Analytics through EasyTracker.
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
