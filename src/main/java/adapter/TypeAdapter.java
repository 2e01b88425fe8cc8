package adapter;

import android.content.Context;

import helper.Common;

import java.util.Arrays;

/**
 * A row per word type of Common.arrType, in that order, so the row position plus one is the type
 * id.
 */
public class TypeAdapter extends RowAdapter<String> {

    public TypeAdapter(Context context) {
        super(context, Arrays.asList(Common.arrType));
    }

    @Override
    String getText(String item) {
        return item;
    }
}
