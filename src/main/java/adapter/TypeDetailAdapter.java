package adapter;

import android.content.Context;

import data.WordType;

import java.util.List;

/**
 * A row per word of a word type, with its meaning.
 */
public class TypeDetailAdapter extends RowAdapter<WordType> {

    public TypeDetailAdapter(Context context, List<WordType> list) {
        super(context, list);
    }

    @Override
    String getText(WordType item) {
        return item.getWord();
    }

    @Override
    String getDetail(WordType item) {
        return item.getMean();
    }
}
