/*
 * Tests labels, using FavouritesTest's helpers and ContentHost's helpers. It covers attaching new
 * and existing labels to an ayah from the reader, refusing an empty name, and detaching through a
 * chip or a ticked row. It also covers the label list with counts, one label's verses with share
 * and go-to, and deleting verses. The tab buttons and sura-list popup on the favourites, labels
 * and label screens must open the home list with the right title and row count. The database
 * starts with one label, "Demo tag", holding two verses.
 */
package ir.melvono.quran;

import static ir.melvono.quran.FavouritesTest.click;
import static ir.melvono.quran.FavouritesTest.dao;
import static ir.melvono.quran.FavouritesTest.deleteRows;
import static ir.melvono.quran.FavouritesTest.reader;
import static ir.melvono.quran.FavouritesTest.rowText;
import static ir.melvono.quran.FavouritesTest.shared;
import static ir.melvono.quran.FavouritesTest.start;
import static ir.melvono.quran.FavouritesTest.tap;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import ir.melvono.model.Position;

/** Labels: attach, create, detach; the label list with counts and one label's verses; the tabs between home, favourites and labels. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    static List<String> labelsOf(int sura, int ayah) {
        List<String> titles = new ArrayList<String>();
        for (Object o : dao().getTagsOfAyah(sura, ayah)) {
            // Only the entries whose isExpanded flag is true are kept, as the labels attached to
            // that ayah.
            if (((Position) o).isExpanded()) {
                titles.add(((Position) o).getTitle());
            }
        }
        return titles;
    }

    static TagActivity_main labelsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return click(home, R.id.btn_tag, TagActivity_main.class);
    }

    /** The screen's home tab, then the hizb and juz items of its sura-list popup: each opens that list. */
    private static void homeTabs(Activity screen) {
        // This button opens the home screen with the sura list, 114 rows, and closes the current
        // screen.
        screen.findViewById(R.id.btn_list_JozeOrHezb).performClick();
        showsHome(screen, R.string.Surehha, 114);
        assertTrue(screen.isFinishing());
        // The three arrays run in parallel: the hizb item gives 60 rows and the juz item gives 30.
        int[] items = {R.id.Item_Hezb, R.id.Item_Joze};
        int[] titles = {R.string.Hezbha, R.string.Jozeha};
        int[] rows = {60, 30};
        for (int i = 0; i < items.length; i++) {
            screen.findViewById(R.id.btn_list_of_sureh).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // The popup item is clicked through its listener, since Robolectric shows no real
            // popup to tap.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
            showsHome(screen, titles[i], rows[i]);
        }
    }

    private static void showsHome(Activity from, int list, int rows) {
        MainActivity home = ContentHost.next(from, MainActivity.class);
        // The home title is the index string, two spaces, then the list's name.
        assertEquals(home.getString(R.string.index) + "  " + home.getString(list), home.getActionBar().getTitle().toString());
        assertEquals(rows, home.homeListView.getCount());
    }

    @Test
    public void switchBetweenHomeFavouritesAndLabels() {
        FavoriteActivity favourites = FavouritesTest.favouritesScreen();
        homeTabs(favourites);
        TagActivity_main labels = click(favourites, R.id.btn_tag, TagActivity_main.class);
        ListView list = (ListView) labels.findViewById(R.id.Home_ListView);
        assertEquals("Demo tag", rowText(list, 0, R.id.Tag_Name));
        homeTabs(labels);
        // The favourites list holds just the initial favourite.
        assertEquals(1, click(labels, R.id.btn_favorites, FavoriteActivity.class).listView.getCount());

        tap(list, 0);
        // The label screen is started for a result, so it is built from that request's intent.
        TagActivity tag = start(TagActivity.class, shadowOf(labels).getNextStartedActivityForResult().intent);
        homeTabs(tag);
        assertEquals(1, click(tag, R.id.btn_favorites, FavoriteActivity.class).listView.getCount());
    }

    @Test
    public void backOnLabelsAsksToExit() {
        TagActivity_main labels = labelsScreen();
        labels.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(labels.isFinishing());
        labels.onBackPressed();
        ContentHost.confirmDialog();
        assertTrue(labels.isFinishing());
    }

    @Test
    public void labelAyahWithNewAndExistingLabelThenRemove() {
        SurehActivity reader = reader(112);
        tap(reader.ayehListView, 1);
        AddLabel_Activity screen = click(reader, R.id.img_tag, AddLabel_Activity.class);
        // Only the initial label is listed at first.
        assertEquals(1, screen.labelAdapter.getCount());

        // An empty name is refused with a message.
        screen.findViewById(R.id.btn_add).performClick();
        // getTagsOfAyah returns one entry per existing label, so a size of 1 shows that no label
        // was created.
        assertEquals("خطا", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(1, dao().getTagsOfAyah(112, 2).size());

        screen.labelInput.setText("Notes");
        screen.findViewById(R.id.btn_add).performClick();
        shadowOf(getMainLooper()).idle();
        // Adding "Notes" grows the list to two labels without attaching either one.
        assertEquals(2, screen.labelAdapter.getCount());
        ListView list = (ListView) screen.findViewById(R.id.Search_ListView);
        // Ticking rows 1 and 0 attaches both labels; the input shows one chip per label, each
        // followed by a space.
        tap(list, 1);
        tap(list, 0);
        assertEquals("[Demo tag, Notes]", labelsOf(112, 2).toString());
        assertEquals("Demo tag Notes ", screen.labelInput.getText().toString());

        // A tap on a chip removes that label; a tap on a ticked row too.
        Spanned chips = screen.labelInput.getText();
        AddLabelSpanClickListener[] spans = chips.getSpans(0, chips.length(), AddLabelSpanClickListener.class);
        // spans[1] is the "Notes" chip; clicking it detaches that label and removes its chip.
        spans[1].onClick(screen.labelInput);
        assertEquals("[Demo tag]", labelsOf(112, 2).toString());
        assertEquals("Demo tag ", screen.labelInput.getText().toString());
        // Tapping the ticked "Demo tag" row detaches the last label.
        tap(list, 0);
        assertEquals("[]", labelsOf(112, 2).toString());
    }

    @Test
    public void newLabelAfterRetypingAnOldOneIsAttached() {
        SurehActivity reader = reader(112);
        tap(reader.ayehListView, 1);
        AddLabel_Activity screen = click(reader, R.id.img_tag, AddLabel_Activity.class);
        // Retyping an existing name and then adding "Hope" leaves three rows, so row 2 is "Hope".
        for (String name : new String[] {"Demo tag", "Hope"}) {
            screen.labelInput.setText(name);
            screen.findViewById(R.id.btn_add).performClick();
        }
        tap((ListView) screen.findViewById(R.id.Search_ListView), 2);
        assertEquals("[Hope]", labelsOf(112, 2).toString());
        // count returns the first column of the first row, which here is Hope's id and must be 2.
        assertEquals(2, ContentHost.count("SELECT id FROM tag WHERE text = ?", "Hope"));
    }

    @Test
    public void browseLabelOpenAndShareItsAyah() {
        // Adds a third verse, ayah 15 of sura 2, to label 1, so the list must show a count of 3.
        dao().addTagToAyah(2, 15, 1);
        TagActivity_main labels = labelsScreen();
        ListView list = (ListView) labels.findViewById(R.id.Home_ListView);
        assertEquals("Demo tag", rowText(list, 0, R.id.Tag_Name));
        assertEquals("3" + labels.getString(R.string.item), rowText(list, 0, R.id.Tag_Count));

        tap(list, 0);
        TagActivity tag = start(TagActivity.class, shadowOf(labels).getNextStartedActivityForResult().intent);
        assertEquals(3, tag.listView.getCount());
        // The row order is not assumed, so the row from sura 2 is chosen by its end index.
        int row = tag.items.get(2).getEndIndex() == 2 ? 2 : 0;
        tap(tag.listView, row);
        tag.findViewById(R.id.img_SendSMS).performClick();
        // The expected shared text is written with Unicode escapes and compared exactly.
        assertEquals("\u0671\u0644\u0644\u0651\u064e\u0647\u064f \u064a\u064e\u0633\u06e1\u062a\u064e\u0647\u06e1\u0632\u0650\u0626\u064f \u0628\u0650\u0647\u0650\u0645\u06e1 \u0648\u064e\u064a\u064e\u0645\u064f\u062f\u0651\u064f\u0647\u064f\u0645\u06e1 \u0641\u0650\u064a \u0637\u064f\u063a\u06e1\u064a\u064e\u0670\u0646\u0650\u0647\u0650\u0645\u06e1 \u064a\u064e\u0639\u06e1\u0645\u064e\u0647\u064f\u0648\u0646\u064e", shared(tag));
        SurehActivity reader = click(tag, R.id.img_goto, SurehActivity.class);
        // The reader opens at ayah 15, zero-based position 14.
        assertEquals(14, reader.ayehListView.getFirstVisiblePosition());
    }

    /** Edit on a label without verses, and on an empty favourites list, does nothing. */
    @Test
    public void editWithNothingListed() {
        // A fresh label with no verses is opened straight through its TagID extra.
        int empty = dao().addTagAndGetId("Empty");
        TagActivity tag = start(TagActivity.class, new Intent().putExtra("TagID", empty));
        // Menu item 3 is Edit; with nothing listed the no-data message must stay visible.
        shadowOf(tag).clickMenuItem(3);
        assertEquals(View.VISIBLE, tag.findViewById(R.id.txt_noData).getVisibility());
        // Removing the initial favourite leaves the favourites list empty.
        dao().removeFavorite(112, 1);
        FavoriteActivity favourites = FavouritesTest.favouritesScreen();
        shadowOf(favourites).clickMenuItem(3);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txt_noData).getVisibility());
    }

    @Test
    public void removeAyahFromLabel() {
        TagActivity_main labels = labelsScreen();
        tap((ListView) labels.findViewById(R.id.Home_ListView), 0);
        TagActivity tag = start(TagActivity.class, shadowOf(labels).getNextStartedActivityForResult().intent);
        // Deleting row 0 leaves one of the label's two initial verses, both in the database and on
        // screen.
        deleteRows(tag, tag.listView, 0);
        assertEquals(1, dao().getAyahsByTag(1).size());
        assertEquals(1, tag.listView.getCount());
    }
}
