package adapter;

import android.content.Context;

import data.Word;

import java.util.List;

/**
 * A row per word of a topic, with its meaning.
 */
public class ThemeDetailAdapter extends RowAdapter<Word> {

    public ThemeDetailAdapter(Context context, List<Word> list) {
        super(context, list);
    }

    @Override
    String getText(Word item) {
        return item.getWord();
    }

    @Override
    String getDetail(Word item) {
        return item.getMean();
    }
}
