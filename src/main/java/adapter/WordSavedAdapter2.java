package adapter;

import android.content.Context;

import data.Word_Love2;

import java.util.List;

/**
 * A row per saved word-type word, with its meaning.
 */
public class WordSavedAdapter2 extends RowAdapter<Word_Love2> {

    public WordSavedAdapter2(Context context, List<Word_Love2> list) {
        super(context, list);
    }

    @Override
    String getText(Word_Love2 item) {
        return item.getWord();
    }

    @Override
    String getDetail(Word_Love2 item) {
        return item.getMean();
    }
}
