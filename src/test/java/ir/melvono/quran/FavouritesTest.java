/*
 * Tests the favourites feature: marking from the reader, listing, opening the reader at an ayah,
 * removing one or several rows, scrolling and sharing. The static helpers are also used by the
 * annotation and label tests. These helpers build screens, follow started intents, tap visible
 * rows by position, read row texts, find views by text and run the action-mode delete. The
 * database starts with one favourite, 112:1, which several tests depend on.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ir.melvono.database.QuranDao;
import ir.melvono.model.Verse;

/** Favourites: mark, list, open in the reader, remove, share. Shared steps for the label tests too. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    static {
        // Touching the field forces AppLaunch's static block to run, which starts the server and
        // sets quran.baseUrl before any reader is built.
        AppLaunch.SERVER.port(); // the reader's update check reaches the stand-in server
    }

    static QuranDao dao() {
        // A new dao is made on every call, so reads always reflect the database's current state.
        return new QuranDao(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup runs work the screen posted while starting.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The screen that a click on the given view of the given screen starts. */
    static <T extends Activity> T click(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when the click started a different screen than expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static SurehActivity reader(int sura) {
        // The sura number travels in the "ID" extra.
        return start(SurehActivity.class, new Intent(RuntimeEnvironment.getApplication(), SurehActivity.class).putExtra("ID", sura));
    }

    static void tap(ListView list, int position) {
        // performItemClick needs the row's view, and only visible rows have one, so the position
        // is made relative to the first visible position.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(getMainLooper()).idle();
    }

    static String rowText(ListView list, int position, int id) {
        // Works only for rows on screen, for the same reason as tap.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    /** The text of the ACTION_SEND inside the chooser the screen started last. */
    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text to share is read from the ACTION_SEND intent nested in the chooser.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Edit (item 3), tap the given rows, Delete in the action mode, OK in the dialog. */
    static void deleteRows(Activity activity, ListView list, int... positions) {
        shadowOf(activity).clickMenuItem(3);
        for (int p : positions) {
            tap(list, p);
        }
        // The Delete action is found by its visible text in the window's view tree before the
        // confirmation's positive button is pressed.
        findText(activity.getWindow().getDecorView(), activity.getString(R.string.Delete)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        // Depth-first search; the first matching TextView wins, and null comes back when none
        // matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> favourites() {
        List<String> list = new ArrayList<String>();
        for (Object o : dao().getFavoriteAyahs()) {
            // Entries read as "endIndex:recordId"; addFavorite(113, 1) shows up as "113:1", as
            // asserted below.
            list.add(((Verse) o).getEndIndex() + ":" + ((Verse) o).getRecordId());
        }
        return list;
    }

    static FavoriteActivity favouritesScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return click(home, R.id.btn_favorites, FavoriteActivity.class);
    }

    @Test
    public void markedAyahShowsInFavouritesAndBackAsksToClose() {
        SurehActivity reader = reader(113);
        tap(reader.ayehListView, 1);
        // Row 1 of sura 113 is ayah 2, which is the row checked for in the favourites list.
        reader.favoriteButton.performClick();

        FavoriteActivity screen = favouritesScreen();
        // Two rows: the initial favourite plus the ayah just marked.
        assertEquals(2, screen.listView.getCount());
        assertTrue(rowText(screen.listView, 1, R.id.txt_ayeh).contains("[ الفلق\u200F : 2 ]"));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_noData).getVisibility());

        // Back asks before closing; the negative button keeps the screen, and the positive button
        // finishes it.
        screen.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openFavouriteInReaderAtItsAyah() {
        dao().addFavorite(2, 15);
        FavoriteActivity screen = favouritesScreen();
        // The list order is not assumed, so the row whose end index is sura 2 is tapped.
        tap(screen.listView, screen.favorites.get(0).getEndIndex() == 2 ? 0 : 1);
        assertEquals(View.VISIBLE, screen.actionLayout.getVisibility());
        SurehActivity reader = click(screen, R.id.img_goto, SurehActivity.class);
        assertEquals(2, reader.surehId);
        // Ayah 15 sits at zero-based position 14, so the reader opens scrolled to it.
        assertEquals(14, reader.ayehListView.getFirstVisiblePosition());
    }

    @Test
    public void removeOneThenSeveralFavourites() {
        dao().addFavorite(112, 3);
        dao().addFavorite(113, 1);
        dao().addFavorite(113, 2);
        FavoriteActivity screen = favouritesScreen();
        // Row 0 is the initial favourite 112:1, whose removal is checked through the database.
        tap(screen.listView, 0);
        screen.findViewById(R.id.img_Fave).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, screen.listView.getCount());
        assertFalse(favourites().contains("112:1"));

        // Rows 0 and 2 of the three left are deleted, leaving only 113:1.
        deleteRows(screen, screen.listView, 0, 2);
        assertEquals("[113:1]", favourites().toString());
        assertEquals(1, screen.listView.getCount());
        // Leaving edit mode after deleting turns the adapter's highlight off.
        assertFalse(screen.adapter.showHighlight);
    }

    @Test
    public void scrollFollowsTheFirstRowShown() {
        dao().addFavorite(1, 1);
        FavoriteActivity screen = favouritesScreen();
        assertEquals(1, screen.listView.getLastVisiblePosition());
        // Simulates a scroll event with first visible 0, two visible and two in total; the seek
        // bar must follow to 0 and the title to the first favourite's ayah number.
        shadowOf(screen.listView).getOnScrollListener().onScroll(screen.listView, 0, 2, 2);
        assertEquals(0, screen.seekBar.getProgress());
        assertTrue(screen.titleView.getText().toString().endsWith(" " + screen.favorites.get(0).getAyaNumber()));
    }

    @Test
    public void shareFavourite() {
        FavoriteActivity screen = favouritesScreen();
        tap(screen.listView, 0);
        screen.findViewById(R.id.img_SendSMS).performClick();
        // Row 0 is the initial favourite from sura 112, so the shared text begins with that ayah.
        assertTrue(shared(screen).startsWith("قُلۡ هُوَ "));
    }
}
