/*
 * Exercises ThemeDetailActivity, the word list of one topic. It covers opening it from home,
 * searching, and a detail view that speaks each word and steps through the full list. It also
 * covers favourites, adding and deleting words, releasing TextToSpeech engines, and ad fallbacks.
 * Tests open the screen with an Intent whose id extra is the topic's zero-based position, then
 * read the list, the detail TextViews, the spoken text, SharedPreferences, Common and the log.
 * Reflection sets private countdown fields, and a log scan shows which ad path ran.
 */
package getinfo.app.a3500_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import data.Word;
import data.Word_Love;

import helper.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

public class ThemeDetailActivityTest extends AppTestBase {

    /** Topic 1 (Gia đình): father, mother, brother, sister, family. */
    static ThemeDetailActivity openTopic(int position) {
        // Position 0 yields the family topic; position 1 yields the animal topic, which starts
        // with cat.
        return start(ThemeDetailActivity.class,
                new Intent().putExtra("id", position));
    }

    static ListView list(ThemeDetailActivity activity) {
        // The word list that both the search filter and the detail navigation work from.
        return activity.findViewById(R.id.lvWordd);
    }

    @Test
    public void topicButtonOpensTheGridAndATopicItsWords() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.btchude);
        assertEquals("Chủ đề", main.getTitle());
        final GridView grid = main.findViewById(R.id.gvtheme);
        // A progress dialog covers the topic load; once the grid has its adapter, the dialog is
        // gone.
        assertNotNull(ShadowProgressDialog.getLatestDialog());
        waitFor(() -> grid.getAdapter() != null);
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals(3, grid.getCount());
        // Grid item 1 opens the animal topic, whose name goes to the custom action bar view.
        clickItem(grid, 1);
        ThemeDetailActivity topic = next(main, ThemeDetailActivity.class);
        TextView title = topic.getActionBar().getCustomView().findViewById(R.id.txt_actionbar);
        assertEquals("Động vật", title.getText().toString());
        assertEquals(5, list(topic).getCount());
        assertEquals("cat", ((Word) list(topic).getItemAtPosition(0)).getWord());
    }

    @Test
    public void searchNarrowsTheListAndWidensItAgain() throws Exception {
        ThemeDetailActivity topic = openTopic(0);
        final ListView list = list(topic);
        EditText search = topic.findViewById(R.id.search);
        // Matching ignores case: FA finds father and family. The count is polled with waitFor
        // rather than read at once.
        search.setText("FA");
        waitFor(() -> list.getCount() == 2);
        assertEquals("father", ((Word) list.getItemAtPosition(0)).getWord());
        assertEquals("family", ((Word) list.getItemAtPosition(1)).getWord());
        search.setText("");
        waitFor(() -> list.getCount() == 5);
    }

    @Test
    public void aSearchResultIsOpenedWalkedAndDeletedAsItself() throws Exception {
        ThemeDetailActivity topic = openTopic(0);
        final ListView list = list(topic);
        ((EditText) topic.findViewById(R.id.search)).setText("FA");
        waitFor(() -> list.getCount() == 2);
        // Filtered row 1 is family, and the detail opens family rather than mother, which is row 1
        // of the full list.
        clickItem(list, 1);
        assertEquals("family", text(topic, R.id.tvWordds));
        // Stepping uses the full list: family is last, so next is hidden and back reaches sister.
        assertEquals(View.INVISIBLE, topic.findViewById(R.id.imgnext).getVisibility());
        click(topic, R.id.imgback);
        assertEquals("sister", text(topic, R.id.tvWordds));
        click(topic, R.id.imgbackTheme);
        // Leaving the detail saves sister's full-list position, 3, under idHos11 in my_data1.
        assertEquals(3, topic.getSharedPreferences("my_data1", 0).getInt("idHos11", -1));

        // The long press on filtered row 1 deletes family, id 5, not mother.
        longPress(list, 1);
        answer(R.id.yes);
        assertNull(Word.findById(5));
        assertEquals("Đã xóa:family ra khỏi danh sách.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingReleasesTheSpeechEnginesAndStopsTheAdCountdown() throws Exception {
        ActivityController<ThemeDetailActivity> screen = Robolectric.buildActivity(
                ThemeDetailActivity.class, new Intent().putExtra("id", 0)).setup();
        ThemeDetailActivity topic = screen.get();
        TextToSpeech shown = topic.txtToS;
        // Changing speed replaces the engine, so txtToS is re-read after each step that may swap
        // it.
        click(topic, R.id.rdSlow);
        assertTrue(shadowOf(shown).isShutdown());
        shown = topic.txtToS;
        // A pause and resume also shuts the engine down and makes a new one.
        screen.pause().resume();
        assertTrue(shadowOf(shown).isShutdown());
        shown = topic.txtToS;

        ShadowLog.clear();
        // With both countdown fields at 0 the next tick would offer the rewarded ad. After
        // destroy, 1.5 s of real time and an idle loop log nothing, so the countdown has stopped.
        setField(topic, "minus", 0);
        setField(topic, "second", 0);
        screen.pause().stop().destroy();
        assertTrue(shadowOf(shown).isShutdown());
        Thread.sleep(1500);
        idle();
        assertFalse(logged("The rewarded ad wasn't ready yet."));
    }

    @Test
    public void oneWordAtATimeIsShownSpokenAndWalked() {
        ThemeDetailActivity topic = openTopic(0);
        // Row 3 is sister, spoken as soon as the detail opens.
        clickItem(list(topic), 3);
        assertEquals(View.VISIBLE, topic.findViewById(R.id.lnWord).getVisibility());
        assertEquals("sister", text(topic, R.id.tvWordds));
        assertEquals("n", text(topic, R.id.tvType));
        assertEquals("/ˈsɪstər/", text(topic, R.id.tvSpell));
        assertEquals("chị gái, em gái", text(topic, R.id.tvMeands));
        assertEquals("Her sister is a teacher.", text(topic, R.id.tvEx));
        assertEquals("sister", shadowOf(topic.txtToS).getLastSpokenText());

        click(topic, R.id.imgnext);
        assertEquals("family", text(topic, R.id.tvWordds));
        assertEquals("family", shadowOf(topic.txtToS).getLastSpokenText());
        assertEquals(View.INVISIBLE, topic.findViewById(R.id.imgnext).getVisibility());
        // Four steps back from family reach father, the first word, where back is hidden.
        for (int i = 0; i < 4; i++) {
            click(topic, R.id.imgback);
        }
        assertEquals("father", text(topic, R.id.tvWordds));
        assertEquals(View.INVISIBLE, topic.findViewById(R.id.imgback).getVisibility());

        // The speed buttons act as a pair: choosing slow unchecks fast, and speaking again uses
        // the new engine.
        click(topic, R.id.rdSlow);
        assertTrue(((android.widget.RadioButton) topic.findViewById(R.id.rdSlow)).isChecked());
        assertFalse(((android.widget.RadioButton) topic.findViewById(R.id.rdFast)).isChecked());
        click(topic, R.id.imgspeak);
        assertEquals("father", shadowOf(topic.txtToS).getLastSpokenText());

        // The position is kept per topic: another topic does not disturb it.
        click(topic, R.id.imgnext);
        click(topic, R.id.imgbackTheme);
        assertEquals(View.VISIBLE, list(topic).getVisibility());
        topic.finish();
        // Opening topic 2 in between must not overwrite topic 0's saved position.
        openTopic(2).finish();
        openTopic(0);
        // Reopening topic 0 restores position 1, mother, both in Common.tmpPos and in idHos11.
        assertEquals(1, Common.tmpPos);
        assertEquals(1, topic.getSharedPreferences("my_data1", 0).getInt("idHos11", -1));
    }

    @Test
    public void likeAddsAndRemovesAFavouriteOnlineOnly() {
        ThemeDetailActivity topic = openTopic(1);
        clickItem(list(topic), 0);
        // Like toggles: the first press adds cat, id 6, to Word_Love with a toast, and the second
        // removes it.
        click(topic, R.id.imglike);
        assertEquals("cat", Word_Love.findById(6).getWord());
        assertEquals("Đã thêm: cat vào danh sách yêu thích.", ShadowToast.getTextOfLatestToast());
        click(topic, R.id.imglike);
        assertNull(Word_Love.findById(6));

        ConnectivityManager network = (ConnectivityManager) topic.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, a like shows an alert and saves nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        click(topic, R.id.imglike);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(Word_Love.getAll().isEmpty());
    }

    @Test
    public void addingAWordNeedsBothFieldsAndPutsItLast() {
        ThemeDetailActivity topic = openTopic(0);
        click(topic, R.id.btnAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtTu)).setText("uncle");
        // With the meaning empty, the check text shows and the dialog stays open.
        dialog.findViewById(R.id.btnThem).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtKiemtra).getVisibility());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.txtNghia)).setText("chú, bác");
        dialog.findViewById(R.id.btnThem).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The new word goes last, at row 5, with id 16 rather than a number tied to its row.
        assertEquals(6, list(topic).getCount());
        Word added = (Word) list(topic).getItemAtPosition(5);
        assertEquals("uncle", added.getWord());
        assertEquals(16, added.getWordId());
    }

    @Test
    public void longPressDeletesOnYesAndKeepsOnNo() {
        ThemeDetailActivity topic = openTopic(0);
        // Row 1 is mother, id 2; no keeps all five rows, while yes deletes it and toasts its name.
        longPress(list(topic), 1);
        answer(R.id.no);
        assertEquals(5, list(topic).getCount());
        longPress(list(topic), 1);
        answer(R.id.yes);
        assertEquals(4, list(topic).getCount());
        assertNull(Word.findById(2));
        assertEquals("Đã xóa:mother ra khỏi danh sách.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsNeverFillAndTheCodeGoesOn() throws Exception {
        ShadowLog.clear();
        ThemeDetailActivity topic = openTopic(0);
        clickItem(list(topic), 3);
        click(topic, R.id.imgnext);
        // No ad ever loads here, so moving to the next word logs that the interstitial was not
        // ready.
        assertTrue(logged("The interstitial ad wasn't ready yet."));
        // The countdown's last second: the next tick offers the rewarded ad.
        setField(topic, "minus", 0);
        setField(topic, "second", 0);
        // The rewarded-ad message appears within waitFor once the countdown reaches zero.
        waitFor(() -> logged("The rewarded ad wasn't ready yet."));
    }

    static boolean logged(String message) {
        // True when any captured log entry has exactly this message.
        return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg));
    }

    static void setField(Object target, String name, int value) throws Exception {
        // Sets a private int field by reflection; getDeclaredField looks only at the object's own
        // class, not its superclasses.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }
}
