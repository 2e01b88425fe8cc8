package adapter;

import android.content.Context;

import data.WordType;

import java.util.List;

/**
 * A row per word of the words of a word type, with its meaning.
 */
public class TypeDetailAdapter extends WordRowAdapter<WordType> {

    public TypeDetailAdapter(Context context, List<WordType> list) {
        super(context, list);
    }

    @Override
    String getWord(WordType item) {
        return item.getWord();
    }

    @Override
    String getMean(WordType item) {
        return item.getMean();
    }
}
