package adapter;

import android.content.Context;

import data.Word_Love;

import java.util.List;

/**
 * A row per word of the saved topic words, with its meaning.
 */
public class WordSavedAdapter extends WordRowAdapter<Word_Love> {

    public WordSavedAdapter(Context context, List<Word_Love> list) {
        super(context, list);
    }

    @Override
    String getWord(Word_Love item) {
        return item.getWord();
    }

    @Override
    String getMean(Word_Love item) {
        return item.getMean();
    }
}
