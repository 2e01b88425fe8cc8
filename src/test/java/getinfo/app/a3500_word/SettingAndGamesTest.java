/*
 * Checks the reminder settings screen and the two games launched from home. The reminder test
 * reads its results from the static hour, minute and on flag in Common. The game tests type
 * answers, then read the toast, the sound the game's SoundPool played and the next prompt. Both
 * games step through a fixed ring of words and start over after the last one.
 */
package getinfo.app.a3500_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import helper.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingAndGamesTest extends AppTestBase {

    @Test
    public void reminderSettingsTurnOnAndOff() {
        MainActivity main = startApp();
        clickItem(MainActivity.mDrawerList, 5);
        // With no minutes entered, turning on only toasts and leaves reMind off.
        click(main, R.id.btnon);
        assertEquals("Vui lòng nhập số phút!", ShadowToast.getTextOfLatestToast());
        assertFalse(Common.reMind);

        ((Spinner) main.findViewById(R.id.spHour)).setSelection(7);
        // Spinner position 7 becomes hour 7; idle lets the queued selection callback run before
        // the minutes are typed.
        idle();
        ((EditText) main.findViewById(R.id.edMinus)).setText("30");
        click(main, R.id.btnon);
        assertTrue(Common.reMind);
        assertEquals(7, Common.h);
        assertEquals(30, Common.m);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("7h-30phút"));
        // While on, the minutes field is locked and the off button is shown.
        assertFalse(main.findViewById(R.id.edMinus).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnoff).getVisibility());
        // Opened again while on, the screen shows the stored time and keeps it.
        click(main, R.id.btnback);
        clickItem(MainActivity.mDrawerList, 5);
        assertEquals(7, Common.h);
        assertEquals("30", text(main, R.id.edMinus));

        // Off clears reMind and empties the minutes field.
        click(main, R.id.btnoff);
        assertFalse(Common.reMind);
        assertEquals("", text(main, R.id.edMinus));
        click(main, R.id.btnback);
        assertEquals("Trang chủ", main.getTitle());
        assertTrue(Common.isHomeFragment);
    }

    /**
     * Types the answer and presses check; Game2Activity is passed here too, so it is a
     * GameActivity.
     */
    static void answer(GameActivity game, String text) {
        ((EditText) game.findViewById(R.id.edAnswer)).setText(text);
        click(game, R.id.btnCheck);
    }

    static boolean played(GameActivity game, int sound) throws Exception {
        // The SoundPool sits in a private field, reached by reflection so its shadow can tell
        // whether a given raw resource was played.
        java.lang.reflect.Field pool = game.gameSound.getClass().getDeclaredField("msoundpool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(game.gameSound)).wasResourcePlayed(sound);
    }

    @Test
    public void pictureGameFromHome() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.btngame);
        GameActivity game = next(main, GameActivity.class);
        ImageView picture = game.findViewById(R.id.imgGame);
        assertEquals(R.drawable.word_red, shadowOf(picture.getDrawable()).getCreatedFromResId());
        answer(game, "blue");
        assertEquals("Sai rồi, thử lại!", ShadowToast.getTextOfLatestToast());
        assertTrue(played(game, R.raw.sai));
        // A wrong answer plays the error sound and keeps the same picture.
        assertEquals(R.drawable.word_red, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Padding and capitals are ignored: " Red " matches red and moves on to green.
        answer(game, " Red ");
        assertEquals("Chính xác!", ShadowToast.getTextOfLatestToast());
        assertTrue(played(game, R.raw.chucmung));
        assertEquals(R.drawable.word_green, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Green, blue and yellow complete the four pictures, so the next one wraps back to red.
        answer(game, "green");
        answer(game, "blue");
        answer(game, "yellow");
        assertEquals(R.drawable.word_red, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wordGameFromHome() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.btngame2);
        Game2Activity game = next(main, Game2Activity.class);
        assertEquals("bố, cha (n)", text(game, R.id.tvGame));
        answer(game, "mother");
        assertEquals("Sai rồi, thử lại!", ShadowToast.getTextOfLatestToast());
        assertTrue(played(game, R.raw.sai));
        // Father counts despite the capital, and the next clue is mother's meaning with its type.
        answer(game, "Father");
        assertEquals("Chính xác!", ShadowToast.getTextOfLatestToast());
        assertTrue(played(game, R.raw.chucmung));
        assertEquals("mẹ (n)", text(game, R.id.tvGame));
        // These 14 answers plus father make 15, one full pass, so the clue returns to father's.
        for (String word : new String[] {"mother", "brother", "sister", "family", "cat", "dog",
                "bird", "fish", "horse", "red", "green", "blue", "yellow", "black"}) {
            answer(game, word);
        }
        assertEquals("bố, cha (n)", text(game, R.id.tvGame));
    }

    @Test
    public void gamesNeedTheNetwork() {
        MainActivity main = startApp();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        click(main, R.id.btngame);
        click(main, R.id.btngame2);
        // Offline, neither button starts an activity, and the latest dialog's tvthongbao carries
        // the server message.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Chức năng này cần có sự hỗ trợ của Server\nVui lòng kết nối Internet!",
                text(ShadowDialog.getLatestDialog(), R.id.tvthongbao));
    }

    /**
     * Reads a TextView's text from a dialog, the Dialog counterpart of the inherited activity text
     * helper.
     */
    static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
