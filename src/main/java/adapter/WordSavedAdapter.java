package adapter;

import android.content.Context;

import data.Word_Love;

import java.util.List;

/**
 * A row per saved topic word, with its meaning.
 */
public class WordSavedAdapter extends RowAdapter<Word_Love> {

    public WordSavedAdapter(Context context, List<Word_Love> list) {
        super(context, list);
    }

    @Override
    String getText(Word_Love item) {
        return item.getWord();
    }

    @Override
    String getDetail(Word_Love item) {
        return item.getMean();
    }
}
