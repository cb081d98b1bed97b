/*
 * Robolectric tests of the reader's recitation player. Each test seeds recitation rows and a
 * one-byte audio file whose length the shadow media player is told, then opens a sura through
 * ReaderTest's helpers and starts playback on a chosen ayah. It then moves the paused main-looper
 * clock and checks that the selected ayah, the seek bar and the playing state follow the seeded
 * ayah times. Preferences and SQL edits are made before play builds the reader. recitation must
 * run before play; without it the reader shows the download prompt instead.
 */
package ir.melvono.quran;

import static ir.melvono.quran.ReaderTest.idleFor;
import static ir.melvono.quran.ReaderTest.prefs;
import static ir.melvono.quran.ReaderTest.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The recitation player of the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderPlayerTest {
    static {
        // Runs once when the class loads, so the server is up before any test builds a reader, as
        // ReaderTest does too.
        AppLaunch.SERVER.port();
    }

    /**
     * A downloaded recitation: its file, and an ayah every 6 s as its times; the host has no audio
     * device, so its media player is told the length.
     */
    static void recitation(int sura, int durationMs) throws IOException {
        // One ayah per whole 6 s of the length: 24000 ms gives ayahs 1 to 4 starting at 0, 6000,
        // 12000 and 18000 ms, and 30000 gives five; a remainder under 6 s adds no ayah.
        for (int ayah = 1; ayah <= durationMs / 6000; ayah++) {
            // Rows go to reciter 8001 with no duplicate check, so seeding the same sura twice in
            // one test would list each ayah twice.
            sql("INSERT INTO recitation (ReciterID,Sureh,Ayeh,StartTime) VALUES (8001," + sura + "," + ayah + "," + (ayah - 1) * 6000 + ")");
        }
        // Locale.US keeps the three-digit name in ASCII digits whatever the default locale: sura 1
        // becomes 001.mp3 and sura 112 becomes 112.mp3.
        File mp3 = new File(Environment.getExternalStorageDirectory(),
                String.format(Locale.US, "NourQuran/8001/%03d.mp3", sura));
        // The folder is created first, or the write below fails.
        mp3.getParentFile().mkdirs();
        // The file only has to exist at that path; the play length comes from the media info
        // registered below, not from these bytes.
        Files.write(mp3.toPath(), new byte[1]);
        // Keyed by the file path, so the reader must open the same path; the 0 is the preparation
        // delay, so prepare completes without the clock moving.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    static SurehActivity play(int sura, int ayahIndex) {
        SurehActivity reader = ReaderTest.open(sura);
        ReaderTest.tap(reader.ayehListView, ayahIndex);
        reader.findViewById(R.id.img_play).performClick();
        // Runs the tasks the click queued without moving the clock, so playback has started when
        // the test goes on.
        idleFor(0);
        return reader;
    }

    @Test
    public void playPauseAndStepAyahs() throws IOException {
        recitation(112, 24000);
        SurehActivity reader = play(112, 0);
        assertEquals(View.VISIBLE, reader.ghariNameTitle.getVisibility());
        assertEquals("Demo reciter", reader.ghariNameTitle.getText().toString());
        assertTrue(reader.mediaPlayer.isPlaying());
        // 6.5 s passes the 6000 ms start of the second ayah; the seek bar counts ayahs, not
        // seconds, so it reads 1.
        idleFor(6500);
        assertEquals(1, reader.ayehAdapter.selectedPosition);
        assertEquals(1, reader.mp3SeekBar.getProgress());

        reader.pauseButton.performClick();
        assertFalse(reader.mediaPlayer.isPlaying());
        // Stepping while paused still seeks: ayah index 2 starts at (3 - 1) * 6000 = 12000 ms.
        reader.findViewById(R.id.img_NextAyeh).performClick();
        idleFor(0);
        assertEquals(2, reader.ayehAdapter.selectedPosition);
        assertEquals(12000, reader.mediaPlayer.getCurrentPosition());
        reader.findViewById(R.id.img_PrevAyeh).performClick();
        assertEquals(1, reader.ayehAdapter.selectedPosition);
        // The same button resumes, from the start of the ayah chosen by the last step, which is
        // 6000 ms.
        reader.pauseButton.performClick();
        idleFor(0);
        assertTrue(reader.mediaPlayer.isPlaying());
        assertEquals(6000, reader.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void backFromRepeatSettingsKeepsTheAyahAndItsTime() throws IOException {
        recitation(112, 24000);
        SurehActivity reader = play(112, 1);
        reader.findViewById(R.id.img_Repeat).performClick();
        // Returns RESULT_OK with no data from the repeat settings screen; resuming must then seek
        // to the selected ayah 2 at 6000 ms rather than restart the file.
        shadowOf(reader).receiveResult(shadowOf(reader).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        reader.pauseButton.performClick();
        reader.pauseButton.performClick();
        idleFor(0);
        assertEquals(6000, reader.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void repeatsEachAyah() throws IOException {
        // With two plays per ayah, the first 6.5 s replays ayah 1 and the next 6.5 s reach ayah 2.
        prefs().putInt("RepeatCount", 2).commit();
        recitation(112, 24000);
        SurehActivity reader = play(112, 0);
        idleFor(6500);
        assertEquals(0, reader.ayehAdapter.selectedPosition);
        idleFor(6500);
        assertEquals(1, reader.ayehAdapter.selectedPosition);
    }

    @Test
    public void stopsAtSajdahAndAtHizbEnd() throws IOException {
        // Appends a character to ayah 3 and starts a new hizb at ayah 4 on the same page; with
        // StopAtHizb on, playback from ayah 2 pauses on reaching ayah 3, and again on reaching
        // ayah 4 after a resume.
        sql("UPDATE quranayah SET Content = Content || ' \u06E9' WHERE SurahID = 112 AND AyahNum = 3");
        sql("UPDATE quranayah SET HizbID = 61 WHERE SurahID = 112 AND AyahNum = 4"); // same page, next hizb
        prefs().putBoolean("StopAtHizb", true).commit();
        recitation(112, 24000);
        SurehActivity reader = play(112, 1);
        idleFor(6500);
        assertEquals(2, reader.ayehAdapter.selectedPosition);
        assertFalse(reader.mediaPlayer.isPlaying());
        reader.pauseButton.performClick();
        idleFor(6500);
        assertEquals(3, reader.ayehAdapter.selectedPosition);
        assertFalse(reader.mediaPlayer.isPlaying());
    }

    @Test
    public void suraEndStopsGoesOnOrRepeats() throws IOException {
        recitation(112, 24000);
        recitation(113, 30000);
        // Starting on the last ayah at 18000 ms, 6.5 s runs past the 24000 ms end: Qeraat 0 stops
        // there, 1 goes on to the five ayahs of sura 113 (seeded above), and 2 replays sura 112
        // from its first ayah.
        for (String mode : new String[] {"0", "1", "2"}) {
            prefs().putString("Qeraat", mode).commit();
            SurehActivity reader = play(112, 3);
            idleFor(6500);
            assertEquals(mode.equals("1") ? 5 : 4, reader.ayehListView.getCount());
            assertEquals(mode.equals("0") ? 3 : 0, reader.ayehAdapter.selectedPosition);
            assertEquals(!mode.equals("0"), reader.mediaPlayer.isPlaying());
        }
    }

    @Test
    public void noRecitationLeadsToContentManagement() {
        // Sura 1 has no seeded recitation, so play brings up the download prompt and the player
        // bar stays hidden; the positive button opens content management.
        SurehActivity reader = play(1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(reader.getString(R.string.FirstDL), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, reader.mp3Layout.getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals(ContentManagement.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }
}
