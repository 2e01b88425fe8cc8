package getinfo.app.a3500_word;

import android.view.View;

import data.Word;

import java.util.List;

/**
 * The word game over tbl3500Word: it shows a word's meaning and type, and the English word typed
 * right moves on to the next word, after the last back to the first.
 */
public class Game2Activity extends GameActivity {
    private List<Word> words;
    private int index = -1;

    @Override
    void next() {
        if (words == null) {
            words = Word.getAll();
            imgGame.setVisibility(View.GONE);
        }
        index = (index + 1) % words.size();
        tvGame.setText(words.get(index).getMean() + " (" + words.get(index).getWordType() + ")");
    }

    @Override
    String getAnswer() {
        return words.get(index).getWord().trim();
    }
}
