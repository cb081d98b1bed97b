/*
 * Drives the annotation flow under Robolectric through FavouritesTest's shared helpers. The reader
 * opens the annotation screen for a tapped ayah, and that screen stores trimmed text on save and
 * drops edits on cancel. The request intent is reused to reopen the same screen. The reader gets
 * its activity result only at the end, and its row is then checked for the stored text and the pen
 * icon.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static ir.melvono.quran.FavouritesTest.dao;
import static ir.melvono.quran.FavouritesTest.reader;
import static ir.melvono.quran.FavouritesTest.rowText;
import static ir.melvono.quran.FavouritesTest.start;
import static ir.melvono.quran.FavouritesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Writing an ayah's annotation from the reader, seeing it again and in the reader's row. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationTest {

    @Test
    public void writeAnnotationSeeItPrefilledAndMarkedInReader() {
        // commit writes synchronously, so the preference is in place before the reader below is
        // built; the last two assertions read the row's annotation views.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ShowAnnotation", true).commit();
        SurehActivity reader = reader(112);
        // Position 1 is the list's second row, which is why every database check below reads ayah
        // 2 of sura 112.
        tap(reader.ayehListView, 1);
        reader.findViewById(R.id.img_Addannotation).performClick();
        // The screen is started for a result; its request is kept so the same intent can rebuild
        // the screen twice and the result can later be delivered back to the reader.
        ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(2500, request.requestCode);

        Addannotation_Activity screen = start(Addannotation_Activity.class, request.intent);
        assertEquals(screen.getString(R.string.Sureh) + " الإخلاص\u200F , " + screen.getString(R.string.Ayeh) + " 2",
                screen.getActionBar().getTitle());
        assertEquals("", screen.annotationText.getText().toString());
        // The surrounding spaces check that saving trims: the stored value must be exactly "Pure
        // oneness".
        screen.annotationText.setText("  Pure oneness  ");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Pure oneness", dao().getAnnotation(112, 2));

        // Reopening with the same intent must prefill the stored text.
        screen = start(Addannotation_Activity.class, request.intent);
        assertEquals("Pure oneness", screen.annotationText.getText().toString());
        screen.annotationText.setText("changed");
        // Cancel finishes the screen without writing, so the earlier value must survive the edit
        // to "changed".
        screen.findViewById(R.id.Btn_Cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Pure oneness", dao().getAnnotation(112, 2));

        // Even a cancelled result must leave the row showing the stored text; idling the main
        // looper lets any posted work run before the row is read.
        shadowOf(reader).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(getMainLooper()).idle();
        assertEquals("Pure oneness", rowText(reader.ayehListView, 1, R.id.txt_annotation));
        // ListView children are only the rows on screen, so the child index is the position minus
        // the first visible position.
        assertEquals(View.VISIBLE, reader.ayehListView.getChildAt(1 - reader.ayehListView.getFirstVisiblePosition())
                .findViewById(R.id.img_show_pen).getVisibility());
    }
}
