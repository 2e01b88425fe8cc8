/*
 * Covers the saved-words screen reached from home. It has two lists: Word_Love entries saved from
 * topics and Word_Love2 entries saved from word types. The tests cover their detail view with
 * next, back and unlike, long-press and menu deletion, opening from a notification, and the
 * network check. Tests seed the saved tables directly, then open the screen, since a list shows
 * the tables as they are when it is opened.
 */
package getinfo.app.a3500_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import data.Word;
import data.WordType;
import data.Word_Love;
import data.Word_Love2;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class SavedWordsTest extends AppTestBase {

    /**
     * Copies the topic words with these ids into Word_Love; ids 1, 6 and 11 give father, cat and
     * red, in that list order.
     */
    static void likeTopicWords(int... wordIds) {
        for (int id : wordIds) {
            Word_Love.inSert(Word.findById(id));
        }
    }

    /** Home's saved button, then one of the two lists. */
    static MainActivity openSaved(int button) {
        MainActivity main = startApp();
        click(main, R.id.btdaluu);
        click(main, button);
        return main;
    }

    @Test
    public void savedWordsNeedTheNetwork() {
        MainActivity main = startApp();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline: the saved screen itself opens, but choosing the
        // topic list shows an alert and leaves the chooser, with R.id.btnT, in place.
        shadowOf(network).setActiveNetworkInfo(null);
        click(main, R.id.btdaluu);
        assertEquals("Từ đã lưu", main.getTitle());
        click(main, R.id.btnV);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(main.findViewById(R.id.btnT));
    }

    @Test
    public void topicWordsListDetailWalkAndDelete() {
        likeTopicWords(1, 6, 11);
        MainActivity main = openSaved(R.id.btnV);
        ListView list = main.findViewById(R.id.lvSave2);
        assertEquals(3, list.getCount());
        clickItem(list, 0);
        assertEquals("father", text(main, R.id.tvWordss2));
        assertEquals("n", text(main, R.id.tvTypes2));
        assertEquals("/ˈfɑːðər/", text(main, R.id.tvSpells2));
        assertEquals("bố, cha", text(main, R.id.tvMeanss2));
        assertEquals("My father is a doctor.", text(main, R.id.tvExs2));
        // Two steps from father reach red, the last saved word, where the next arrow is hidden.
        click(main, R.id.imgnexts2);
        click(main, R.id.imgnexts2);
        assertEquals("red", text(main, R.id.tvWordss2));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.imgnexts2).getVisibility());

        // Unliking red and confirming removes it from Word_Love, and the detail falls back to the
        // previous word, cat.
        click(main, R.id.imglikes2);
        answer(R.id.yes);
        assertEquals("cat", text(main, R.id.tvWordss2));
        assertEquals(2, Word_Love.getAll().size());

        click(main, R.id.imgbackThemes2);
        // Long press asks first: no keeps both rows, while yes removes row 0, father, and toasts
        // its name.
        longPress(list, 0);
        answer(R.id.no);
        assertEquals(2, list.getCount());
        longPress(list, 0);
        answer(R.id.yes);
        assertEquals(1, list.getCount());
        assertEquals("Đã xóa:father ra khỏi danh sách.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationOpensTheTopicWordAtItsPosition() {
        likeTopicWords(1, 6, 11);
        // The two extras open the topic list straight at its detail view; pos 1 picks the second
        // saved word, cat.
        MainActivity main = start(MainActivity.class, new Intent()
                .putExtra("IS_FROM_NOTIFICATION", true).putExtra("pos", 1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnWords2).getVisibility());
        assertEquals("cat", text(main, R.id.tvWordss2));
        assertEquals("con mèo", text(main, R.id.tvMeanss2));
        // Once left, the saved lists open at their list again.
        main.onBackPressed();
        idle();
        click(main, R.id.btdaluu);
        click(main, R.id.btnV);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lvSave2).getVisibility());
    }

    @Test
    public void typeWordsListDetailAndDelete() {
        MainActivity main = openSaved(R.id.btnT);
        // With Word_Love2 still empty the list toasts at once; rows inserted after that appear
        // only when the screen is opened again.
        assertEquals("Danh sách trống", ShadowToast.getTextOfLatestToast());
        Word_Love2.inSert(WordType.findById(1));
        Word_Love2.inSert(WordType.findById(7));
        main = openSaved(R.id.btnT);
        ListView list = main.findViewById(R.id.lvSave2);
        assertEquals(2, list.getCount());
        // Type ids 1 and 7 list as book then happy, so row 1 is happy and back reaches book.
        clickItem(list, 1);
        assertEquals("happy", text(main, R.id.tvWordss2));
        assertEquals("vui vẻ", text(main, R.id.tvMeanss2));
        click(main, R.id.imgbacks2);
        assertEquals("book", text(main, R.id.tvWordss2));
        // Unliking book leaves happy, the one remaining row, which the long press then deletes.
        click(main, R.id.imglikes2);
        answer(R.id.yes);
        assertEquals("happy", text(main, R.id.tvWordss2));
        click(main, R.id.imgbackThemes2);
        longPress(list, 0);
        answer(R.id.yes);
        assertEquals(0, list.getCount());
        assertTrue(Word_Love2.getAll().isEmpty());
    }

    @Test
    public void typeWordsScreenReleasesItsSpeechEngines() {
        MainActivity main = openSaved(R.id.btnT);
        TextToSpeech shown = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Changing the speed shuts the current engine down and creates another, so the last
        // instance is read again before leaving.
        click(main, R.id.rdSlow2);
        assertTrue(shadowOf(shown).isShutdown());
        shown = ShadowTextToSpeech.getLastTextToSpeechInstance();
        main.onBackPressed();
        idle();
        assertEquals("Trang chủ", main.getTitle());
        assertTrue(shadowOf(shown).isShutdown());
    }

    @Test
    public void menuDeletesAllOfTheListShown() {
        likeTopicWords(1, 6);
        Word_Love2.inSert(WordType.findById(1));
        MainActivity main = openSaved(R.id.btnV);
        // Delete all asks first; idle lets queued main-looper work finish before the dialog is
        // answered.
        shadowOf(main).clickMenuItem(R.id.action_delete_all);
        idle();
        answer(R.id.no);
        assertEquals(2, Word_Love.getAll().size());
        shadowOf(main).clickMenuItem(R.id.action_delete_all);
        idle();
        answer(R.id.yes);
        assertTrue(Word_Love.getAll().isEmpty());
        // Only the list on screen is cleared: the topic list empties Word_Love, while the type
        // entry stays.
        assertEquals(1, Word_Love2.getAll().size());
        assertEquals(0, ((ListView) main.findViewById(R.id.lvSave2)).getCount());
        assertEquals("Từ đã lưu", main.getTitle());

        // The same menu on the type list clears Word_Love2 and toasts.
        main = openSaved(R.id.btnT);
        shadowOf(main).clickMenuItem(R.id.action_delete_all);
        idle();
        answer(R.id.yes);
        assertTrue(Word_Love2.getAll().isEmpty());
        assertTrue(ShadowToast.showedToast("Đã xóa tất cả danh sách"));
    }
}
