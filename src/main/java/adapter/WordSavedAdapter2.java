package adapter;

import android.content.Context;

import data.Word_Love2;

import java.util.List;

/**
 * A row per word of the saved word-type words, with its meaning.
 */
public class WordSavedAdapter2 extends WordRowAdapter<Word_Love2> {

    public WordSavedAdapter2(Context context, List<Word_Love2> list) {
        super(context, list);
    }

    @Override
    String getWord(Word_Love2 item) {
        return item.getWord();
    }

    @Override
    String getMean(Word_Love2 item) {
        return item.getMean();
    }
}
