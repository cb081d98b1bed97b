/*
 * Robolectric tests of the app's start, the home screen's sura, juz and hizb lists with their ayah
 * panel, and the sura reader. They drive real views, shadow dialogs and popup menus, and run the
 * main looper by hand. The static helpers here are also used by ReaderPlayerTest and SearchTest.
 * prefs and sql change settings and the database before an activity is built; open builds the
 * reader and drains its queue. row and tap reach list rows by adapter position, favourite reads
 * the favourites back, and shareNoteAndLabel checks the three buttons of an ayah panel on any
 * screen that has them.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ir.melvono.database.DatabaseHelper;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Recitation;
import ir.melvono.model.Verse;

/** The start, the home list and reading a sura. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    static {
        AppLaunch.SERVER.port(); // the stand-in content server the reader's update check reaches
    }

    static Context app() {
        // The application context, shared by the preference, database and intent helpers.
        return RuntimeEnvironment.getApplication();
    }

    static void idleFor(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due; 0
        // runs only those already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static android.content.SharedPreferences.Editor prefs() {
        // Returns an editor on the default preferences; callers chain their puts and must commit
        // before building the activity that reads them.
        return PreferenceManager.getDefaultSharedPreferences(app()).edit();
    }

    static void sql(String statement) {
        // Each call opens a new DatabaseHelper and runs one statement with no result, so it suits
        // seeding and editing rows, not reading them.
        new DatabaseHelper(app()).database.execSQL(statement);
    }

    static MainActivity home() {
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SurehActivity open(Intent intent) {
        SurehActivity reader = Robolectric.buildActivity(SurehActivity.class, intent).setup().get();
        // Drains what was posted during setup before the test reads the reader's list.
        shadowOf(getMainLooper()).idle();
        return reader;
    }

    static SurehActivity open(int sura) {
        // ID carries the sura number, the same extra the home screen's intents carry.
        return open(new Intent(app(), SurehActivity.class).putExtra("ID", sura));
    }

    static View row(ListView list, int position) {
        // getChildAt counts only laid-out rows, so the adapter position is shifted by the first
        // visible one: with row 50 first, position 52 is child 2; a row scrolled out of view gives
        // null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void tap(ListView list, int position) {
        // The position is passed as the id as well; the idle lets the click's posted work run.
        list.performItemClick(row(list, position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    static boolean favourite(int sura, int ayah) {
        // Scans every favourite; getEndIndex holds the sura and getRecordId the ayah, the same
        // pairing SearchTest.ayahs prints as sura:ayah.
        for (Object o : new QuranDao(app()).getFavoriteAyahs()) {
            if (((Verse) o).getEndIndex() == sura && ((Verse) o).getRecordId() == ayah) {
                return true;
            }
        }
        return false;
    }

    /** Clicks an ayah panel's share, note and label buttons; returns the shared text after checking the two screens' extras. */
    static String shareNoteAndLabel(Activity screen, int note, int label, int sura, int ayah, String suraName) {
        ShadowActivity shadow = shadowOf(screen);
        // Drops intents started earlier, so the next three reads are this method's clicks, in
        // click order.
        shadow.clearNextStartedActivities();
        screen.findViewById(R.id.img_SendSMS).performClick();
        // The share button's chooser is read first; the send intent wrapped inside it carries the
        // text returned at the end.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        screen.findViewById(note).performClick();
        ShadowActivity.IntentForResult annotate = shadow.getNextStartedActivityForResult();
        // The note screen is started with request code 2500; the label screen's code is not
        // checked.
        assertEquals(2500, annotate.requestCode);
        screen.findViewById(label).performClick();
        // The note intent was already taken off the list, so the label's is read now, keeping the
        // pair in the same order as screens.
        Intent[] opened = {annotate.intent, shadow.getNextStartedActivityForResult().intent};
        Class<?>[] screens = {Addannotation_Activity.class, AddLabel_Activity.class};
        for (int i = 0; i < 2; i++) {
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
            assertEquals(sura, opened[i].getIntExtra("SID", 0));
            assertEquals(ayah, opened[i].getIntExtra("AID", 0));
            assertEquals(suraName, opened[i].getStringExtra("SName"));
        }
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void startShowsSuraListAndBackAsksToExit() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3 s of looper time lets the splash screen hand over to the home screen and finish.
        idleFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(114, home.homeListView.getCount());

        // Back shows an exit dialog instead of closing; its negative button dismisses it and the
        // home screen stays open.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.OK), exit.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeListsBySuraJuzAndHizb() {
        MainActivity home = home();
        // Calls the seek bar's listener as a user drag to 50, and the list scrolls so row 50 is
        // first; scrolling the list to 80 moves the bar back, so the two stay in step both ways.
        shadowOf(home.suraSeek).getOnSeekBarChangeListener().onProgressChanged(home.suraSeek, 50, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(50, home.homeListView.getFirstVisiblePosition());
        home.homeListView.setSelection(80);
        shadowOf(getMainLooper()).idle();
        assertEquals(80, home.suraSeek.getProgress());

        choose(home, R.id.Item_Joze);
        assertEquals(30, home.homeListView.getCount());
        // Row 0 of the juz list opens the panel for juz 1; next and back move the bar and the
        // title one juz at a time, and goto on juz 2 opens sura 2 at ayah 142.
        tap(home.homeListView, 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.MylinearLayout).getVisibility());
        assertTrue(home.ayehTitleText.getText().toString().endsWith(home.getString(R.string.Joze) + " 1"));
        home.findViewById(R.id.next).performClick();
        assertEquals(1, home.suraSeek.getProgress());
        assertTrue(home.ayehTitleText.getText().toString().endsWith(home.getString(R.string.Joze) + " 2"));
        home.findViewById(R.id.imageView6).performClick();
        Intent second = shadowOf(home).getNextStartedActivity();
        assertEquals(2, second.getIntExtra("ID", 0));
        assertEquals(142, second.getIntExtra("Ayeh", 0));
        home.findViewById(R.id.back).performClick();
        assertEquals(0, home.suraSeek.getProgress());

        // The panel's star marks the juz start as a favourite; its goto opens the reader there.
        int ayah = home.jozeList.get(0).getCount();
        // The ayah is read from jozeList's first entry through getCount; favourite then checks
        // sura 1 at that number.
        home.findViewById(R.id.imageView8).performClick();
        assertTrue(favourite(1, ayah));
        home.findViewById(R.id.imageView6).performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(1, reader.getIntExtra("ID", 0));
        assertEquals(ayah, reader.getIntExtra("Ayeh", 0));
        // Its share, note and label buttons hand on the same ayah.
        String shared = shareNoteAndLabel(home, R.id.imageView5, R.id.imageView9, 1, ayah, "الفاتحة\u200F");
        // The shared text equals the first juz row's displayed ayah text.
        assertEquals(text(row(home.homeListView, 0), R.id.txtAyeh), shared);

        // The hizb list has 60 rows; back from hizb 2 returns to hizb 1, and the list button
        // brings back the 114 suras.
        choose(home, R.id.Item_Hezb);
        assertEquals(60, home.homeListView.getCount());
        tap(home.homeListView, 1);
        assertTrue(home.ayehTitleText.getText().toString().endsWith(home.getString(R.string.Hezb) + " 2"));
        home.findViewById(R.id.back).performClick();
        assertTrue(home.ayehTitleText.getText().toString().endsWith(home.getString(R.string.Hezb) + " 1"));
        home.findViewById(R.id.btn_list_JozeOrHezb).performClick();
        assertEquals(114, home.homeListView.getCount());
    }

    @Test
    public void starInTheHizbListMarksItsStart() {
        MainActivity home = home();
        choose(home, R.id.Item_Hezb);
        tap(home.homeListView, 0);
        home.findViewById(R.id.imageView8).performClick();
        // Hizb 1 starts at sura 1, ayah 1, so the star marks that ayah.
        assertTrue(favourite(1, 1));
    }

    private static void choose(MainActivity home, int item) {
        home.findViewById(R.id.btn_list_of_sureh).performClick();
        // The popup is the latest one shown; its item listener is called directly with the chosen
        // item, then the looper idles so the new list is in place.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void openSuraFromHomeAndRead() {
        // Translation 1 and notes are switched on before the home screen is built, so the reader
        // opened from it shows both.
        prefs().putStringSet("Translators", Collections.singleton("1")).putBoolean("ShowAnnotation", true).commit();
        MainActivity home = home();
        tap(home.homeListView, 0);
        // The home screen starts the reader for a result; that intent is built here into a real
        // reader.
        SurehActivity reader = open(shadowOf(home).getNextStartedActivityForResult().intent);
        assertEquals("الفاتحة\u200F", reader.getActionBar().getTitle());
        assertEquals(7, reader.ayehListView.getCount());
        View first = row(reader.ayehListView, 0);
        // The first row shows the ayah text followed by its number in parentheses; only it has a
        // note, so only it shows the pen icon.
        assertTrue(text(first, R.id.txt_ayeh).startsWith("بِسۡمِ") && text(first, R.id.txt_ayeh).endsWith("(١)"));
        assertTrue(text(first, R.id.txt_translate).startsWith("In the name of Allah"));
        assertEquals("Demo note", text(first, R.id.txt_annotation));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_show_pen).getVisibility());
        assertEquals(View.GONE, row(reader.ayehListView, 1).findViewById(R.id.img_show_pen).getVisibility());
    }

    @Test
    public void reusedRowShowsItsAyahsTranslation() {
        // Empties one translation row, so an ayah with no translation meets a view reused from one
        // that has a translation.
        sql("UPDATE ayahtranslation SET content = '' WHERE TranslationID = 1 AND SuyaID = 6222");
        prefs().putStringSet("Translators", Collections.singleton("1")).commit();
        SurehActivity reader = open(112);
        View view = reader.ayehAdapter.getView(0, null, reader.ayehListView);
        assertEquals(View.GONE, view.findViewById(R.id.txt_translate).getVisibility());
        // The first ayah's view, with its translation hidden, is passed back as convertView for
        // the second ayah, which must show its translation again.
        view = reader.ayehAdapter.getView(1, view, reader.ayehListView);
        assertEquals(View.VISIBLE, view.findViewById(R.id.txt_translate).getVisibility());
    }

    @Test
    public void opensAtSajdahAndAtAyah() {
        MainActivity home = home();
        // Row 52 of the sura list shows the sajdah icon; clicking it opens the reader scrolled so
        // that row 61 is the last visible one and the list is not at its top.
        home.homeListView.setSelection(52);
        shadowOf(getMainLooper()).idle();
        View sajdah = row(home.homeListView, 52).findViewById(R.id.img_sajdeh);
        assertEquals(View.VISIBLE, sajdah.getVisibility());
        sajdah.performClick();
        SurehActivity reader = open(shadowOf(home).getNextStartedActivity());
        assertEquals(61, reader.ayehListView.getLastVisiblePosition());
        assertTrue(reader.ayehListView.getFirstVisiblePosition() > 0);

        // Ayeh 6 opens with row 5 first, because rows are counted from 0.
        reader = open(new Intent(app(), SurehActivity.class).putExtra("ID", 53).putExtra("Ayeh", 6));
        assertEquals(5, reader.ayehListView.getFirstVisiblePosition());
    }

    @Test
    public void nextPreviousSuraAndStepAyahs() {
        SurehActivity reader = open(112);
        // Next sura from 112 gives 113 with five rows; back returns to four rows once the looper
        // idles.
        reader.findViewById(R.id.BtnNext).performClick();
        assertEquals("الفلق\u200F", reader.getActionBar().getTitle());
        assertEquals(5, reader.ayehListView.getCount());
        reader.findViewById(R.id.BtnBack).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, reader.ayehListView.getCount());

        tap(reader.ayehListView, 0);
        assertEquals(View.VISIBLE, reader.headerLayout.getVisibility());
        assertTrue(reader.ayehNameTitle.getText().toString().contains("الإخلاص"));
        // Four steps from ayah index 0 stop at 3, the last of four ayahs, so the extra step does
        // nothing; back then goes to 2, and a later tap on row 0 hides the header.
        for (int i = 0; i < 4; i++) {
            reader.findViewById(R.id.next).performClick();
        }
        assertEquals(3, reader.ayehAdapter.selectedPosition);
        reader.findViewById(R.id.back).performClick();
        assertEquals(2, reader.ayehAdapter.selectedPosition);
        tap(reader.ayehListView, 0);
        assertEquals(View.GONE, reader.headerLayout.getVisibility());
    }

    @Test
    public void toolbarOpensSearchContentAboutAndReciters() throws IOException {
        // Seeding a recitation for 112 makes the demo reciter the selected first entry of the
        // reciter list.
        ReaderPlayerTest.recitation(112, 24000);
        SurehActivity reader = open(112);
        reader.findViewById(R.id.img_search).performClick();
        SearchActivity search = ContentHost.next(reader, SearchActivity.class);
        // The search screen lists two rows and content management three.
        assertEquals(2, ((ListView) search.findViewById(R.id.Search_ListView)).getCount());
        reader.findViewById(R.id.img_content).performClick();
        assertEquals(3, ContentHost.next(reader, ContentManagement.class).listView.getCount());
        reader.findViewById(R.id.img_about).performClick();
        About about = ContentHost.next(reader, About.class);
        assertEquals(reader.getString(R.string.about_text), text(about.getWindow().getDecorView(), R.id.txt_content));
        // The reciters for this sura: the demo reciter has 112 downloaded.
        reader.findViewById(R.id.img_ghari).performClick();
        GhariSelector reciters = ContentHost.next(reader, GhariSelector.class);
        assertEquals(112, reciters.surehId);
        assertTrue(((Recitation) reciters.reciters.get(0)).isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingAndContentButtonsLookDifferent() {
        SurehActivity reader = open(112);
        // Native graphics mode lets both buttons draw real pixels into bitmaps, which are then
        // compared one pixel at a time.
        int[] setting = pixels(reader.findViewById(R.id.img_setting));
        int[] content = pixels(reader.findViewById(R.id.img_content));
        int differ = 0;
        for (int i = 0; i < setting.length; i++) {
            differ += setting[i] == content[i] ? 0 : 1;
        }
        // For example, 48 by 48 buttons give 2304 pixels, so more than 230 of them must differ.
        assertTrue(differ > setting.length / 10); // more than a few antialiased pixels
    }

    private static int[] pixels(View view) {
        // ARGB_8888 gives one int per pixel; getPixels fills rows with a stride of the width, so
        // pixel (x, y) is at index y * width + x.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return pixels;
    }

    @Test
    public void favouriteAndShareAnAyah() {
        SurehActivity reader = open(112);
        // Ayah 1 already shows the favourite icon before any click.
        assertEquals(View.VISIBLE, row(reader.ayehListView, 0).findViewById(R.id.img_show_fave).getVisibility());
        tap(reader.ayehListView, 1);
        // The favourite button toggles: the first click adds 112:2 and shows its icon, and the
        // second click removes it.
        reader.favoriteButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(favourite(112, 2));
        assertEquals(View.VISIBLE, row(reader.ayehListView, 1).findViewById(R.id.img_show_fave).getVisibility());
        reader.favoriteButton.performClick();
        assertFalse(favourite(112, 2));

        // Sharing sends the selected row's shown text, here ayah 2.
        reader.findViewById(R.id.img_SendSMS).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(row(reader.ayehListView, 1), R.id.txt_ayeh), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void longPressWordToShareCopyOrSearch() {
        SurehActivity reader = open(112);
        String shown = text(row(reader.ayehListView, 0), R.id.txt_ayeh);
        // Popup items 0, 1 and 2 are share, copy and search.
        longPressWord(reader, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).getNextStartedActivity().getAction());
        longPressWord(reader, 1);
        String copied = ((ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // Copy puts the shown ayah text plus a newline on the clipboard and shows the Copy string
        // as a toast.
        assertEquals(shown + "\n", copied);
        assertEquals(reader.getString(R.string.Copy), ShadowToast.getTextOfLatestToast());
        longPressWord(reader, 2);
        Intent search = shadowOf(reader).getNextStartedActivity();
        assertEquals(SearchInAll.class.getName(), search.getComponent().getClassName());
        // The search screen receives one word of the ayah, possibly with spaces around it.
        assertTrue(Arrays.asList(shown.split(" ")).contains(search.getStringExtra("Word").trim()));
    }

    /** Touches a word of the first ayah, long-presses the row and picks an action of the popup. */
    private static void longPressWord(SurehActivity reader, int action) {
        View first = row(reader.ayehListView, 0);
        TextView ayah = (TextView) first.findViewById(R.id.txt_ayeh);
        // A touch down at the x of character 7, on the first text line (y = 1), lands on a word of
        // the first ayah before the long press is sent.
        long now = SystemClock.uptimeMillis();
        ayah.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                ayah.getLayout().getPrimaryHorizontal(7), 1, 0));
        // The long-click listener is called directly instead of through a timed press, and the
        // popup item is picked by its index.
        reader.ayehListView.getOnItemLongClickListener().onItemLongClick(reader.ayehListView, first, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }
}
