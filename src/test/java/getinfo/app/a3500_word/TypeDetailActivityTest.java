/*
 * Tests TypeDetailActivity, the word list of one word type, in the same way as the topic screen.
 * It covers opening from home, search, the detail walk with speech, favourites saved to
 * Word_Love2, adding, deleting and releasing speech engines. The id extra is the type's zero-based
 * position, so 1 opens the verbs, whose saved entries carry type id 2. Detail positions kept on
 * leaving go to the my_data2 preferences.
 */
package getinfo.app.a3500_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import data.WordType;
import data.Word_Love2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TypeDetailActivityTest extends AppTestBase {

    /** Type 2 (Động Từ): run, eat, read. */
    static TypeDetailActivity openVerbs() {
        // The id extra is a position, one less than the verbs' type id 2.
        return start(TypeDetailActivity.class, new Intent().putExtra("id", 1));
    }

    static ListView list(TypeDetailActivity activity) {
        return activity.findViewById(R.id.lvWordd);
    }

    static String word(ListView list, int position) {
        // Reads the word of the WordType at a list position.
        return ((WordType) list.getItemAtPosition(position)).getWord();
    }

    @Test
    public void typeButtonOpensTheFourTypesAndATypeItsWords() {
        MainActivity main = startApp();
        click(main, R.id.bttype);
        assertEquals("Loại từ", main.getTitle());
        ListView types = main.findViewById(R.id.lvtype);
        // Four types; row 1 opens the verbs, titled Động Từ.
        assertEquals(4, types.getCount());
        clickItem(types, 1);
        TypeDetailActivity verbs = next(main, TypeDetailActivity.class);
        TextView title = verbs.getActionBar().getCustomView().findViewById(R.id.txt_actionbar);
        assertEquals("Động Từ", title.getText().toString());
        assertEquals(3, list(verbs).getCount());
        assertEquals("run", word(list(verbs), 0));
    }

    @Test
    public void searchDetailAndLikeWork() throws Exception {
        TypeDetailActivity verbs = openVerbs();
        final ListView list = list(verbs);
        EditText search = verbs.findViewById(R.id.search);
        // R matches run and read but not eat; case is ignored, since lower-case r gives the same
        // two rows in the next test.
        search.setText("R");
        waitFor(() -> list.getCount() == 2);
        assertEquals("read", word(list, 1));
        search.setText("");
        waitFor(() -> list.getCount() == 3);

        clickItem(list, 0);
        assertEquals("run", text(verbs, R.id.tvWordds));
        assertEquals("chạy", text(verbs, R.id.tvMeands));
        // Opening a word speaks it, and at row 0 the back arrow is hidden.
        assertEquals("run", shadowOf(verbs.txtToS).getLastSpokenText());
        assertEquals(View.INVISIBLE, verbs.findViewById(R.id.imgback).getVisibility());
        click(verbs, R.id.imgnext);
        click(verbs, R.id.imgnext);
        assertEquals("read", text(verbs, R.id.tvWordds));
        assertEquals(View.INVISIBLE, verbs.findViewById(R.id.imgnext).getVisibility());

        click(verbs, R.id.imglike);
        // The saved copy keeps read's id 6 and type id 2; a second like removes it.
        assertEquals(2, Word_Love2.findById(6).getTypeId());
        click(verbs, R.id.imglike);
        assertNull(Word_Love2.findById(6));
        ConnectivityManager network = (ConnectivityManager) verbs.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // Offline, a like shows an alert and Word_Love2 stays empty.
        click(verbs, R.id.imglike);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(Word_Love2.getAll().isEmpty());
    }

    @Test
    public void aSearchResultIsOpenedWalkedAndDeletedAsItself() throws Exception {
        TypeDetailActivity verbs = openVerbs();
        final ListView list = list(verbs);
        ((EditText) verbs.findViewById(R.id.search)).setText("r");
        waitFor(() -> list.getCount() == 2);
        // Filtered row 1 is read, last in the full list, so next is hidden and back reaches eat.
        clickItem(list, 1);
        assertEquals("read", text(verbs, R.id.tvWordds));
        assertEquals(View.INVISIBLE, verbs.findViewById(R.id.imgnext).getVisibility());
        click(verbs, R.id.imgback);
        assertEquals("eat", text(verbs, R.id.tvWordds));
        click(verbs, R.id.imgbackTheme);
        // Eat's full-list position, 1, is stored under idHos22 on return to the list.
        assertEquals(1, verbs.getSharedPreferences("my_data2", 0).getInt("idHos22", -1));

        // Deletes read, id 6, from the filtered row, not eat at full-list row 1.
        longPress(list, 1);
        answer(R.id.yes);
        assertNull(WordType.findById(6));
        assertEquals("Đã xóa:read ra khỏi danh sách.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingReleasesTheSpeechEngines() {
        ActivityController<TypeDetailActivity> screen = Robolectric.buildActivity(
                TypeDetailActivity.class, new Intent().putExtra("id", 1)).setup();
        TypeDetailActivity verbs = screen.get();
        TextToSpeech shown = verbs.txtToS;
        // Each speed change, pause-resume and destroy shuts down the engine in use, so txtToS is
        // re-read after each swap.
        click(verbs, R.id.rdSlow);
        assertTrue(shadowOf(shown).isShutdown());
        shown = verbs.txtToS;
        screen.pause().resume();
        assertTrue(shadowOf(shown).isShutdown());
        shown = verbs.txtToS;
        screen.pause().stop().destroy();
        assertTrue(shadowOf(shown).isShutdown());
    }

    @Test
    public void addAndDeleteWork() {
        TypeDetailActivity verbs = openVerbs();
        click(verbs, R.id.btnAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtNghia)).setText("viết");
        // A meaning without a word also fails the check: either field empty keeps the dialog open.
        dialog.findViewById(R.id.btnThem).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtKiemtra).getVisibility());
        ((EditText) dialog.findViewById(R.id.txtTu)).setText("write");
        dialog.findViewById(R.id.btnThem).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(4, list(verbs).getCount());
        // Write is appended at row 3 and stored as type 2's fourth word, with id 13.
        assertEquals("write", word(list(verbs), 3));
        assertEquals(13, WordType.findByTopicId(2).get(3).getWordId());

        longPress(list(verbs), 0);
        answer(R.id.no);
        assertEquals(4, list(verbs).getCount());
        // After no keeps four rows, yes removes row 0, run, id 4.
        longPress(list(verbs), 0);
        answer(R.id.yes);
        assertEquals(3, list(verbs).getCount());
        assertNull(WordType.findById(4));
    }
}
