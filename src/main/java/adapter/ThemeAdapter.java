package adapter;

import android.content.Context;

import data.Topic;

import java.util.List;

/**
 * A grid cell per topic, showing its name.
 */
public class ThemeAdapter extends RowAdapter<Topic> {

    public ThemeAdapter(Context context, List<Topic> listTheme) {
        super(context, listTheme);
    }

    @Override
    String getText(Topic item) {
        return item.getTopicName();
    }
}
