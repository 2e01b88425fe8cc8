package adapter;

import android.content.Context;

import data.Word;

import java.util.List;

/**
 * A row per word of the words of a topic, with its meaning.
 */
public class ThemeDetailAdapter extends WordRowAdapter<Word> {

    public ThemeDetailAdapter(Context context, List<Word> list) {
        super(context, list);
    }

    @Override
    String getWord(Word item) {
        return item.getWord();
    }

    @Override
    String getMean(Word item) {
        return item.getMean();
    }
}
