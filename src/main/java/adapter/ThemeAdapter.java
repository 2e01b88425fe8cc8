package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import data.Topic;

import getinfo.app.a3500_word.R;

import java.util.List;

/**
 * A grid cell per topic, showing its name.
 */
public class ThemeAdapter extends BaseAdapter {
    private final Context context;
    private final List<Topic> listTheme;

    public ThemeAdapter(Context context, List<Topic> listTheme) {
        this.context = context;
        this.listTheme = listTheme;
    }

    @Override
    public int getCount() {
        return listTheme.size();
    }

    @Override
    public Object getItem(int position) {
        return listTheme.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvItemName)).setText(listTheme.get(position).getTopicName());
        return convertView;
    }
}
