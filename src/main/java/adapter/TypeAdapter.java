package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import getinfo.app.a3500_word.R;

import helper.Common;

/**
 * A row per word type of Common.arrType, in that order, so the row position plus one is the type
 * id.
 */
public class TypeAdapter extends BaseAdapter {
    private final Context context;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Common.arrType.length;
    }

    @Override
    public Object getItem(int position) {
        return Common.arrType[position];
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
        ((TextView) convertView.findViewById(R.id.tvItemName)).setText(Common.arrType[position]);
        return convertView;
    }
}
