package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import getinfo.app.a3500_word.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A row per item: its text (a word, a topic, a word type) and a second line (a word's meaning).
 * The filter keeps the items whose text begins with the typed text, case ignored; an empty text
 * shows them all again.
 */
abstract class RowAdapter<T> extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<T> listAll;
    private List<T> listShown;

    RowAdapter(Context context, List<T> list) {
        this.context = context;
        listAll = list;
        listShown = list;
    }

    abstract String getText(T item);

    String getDetail(T item) {
        return "";
    }

    @Override
    public int getCount() {
        return listShown.size();
    }

    @Override
    public Object getItem(int position) {
        return listShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        }
        T item = listShown.get(position);
        ((TextView) convertView.findViewById(R.id.tvItemWord)).setText(getText(item));
        ((TextView) convertView.findViewById(R.id.tvItemMean)).setText(getDetail(item));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            String prefix = text.toString().toLowerCase(Locale.ROOT);
            List<T> kept = new ArrayList<>();
            for (T item : listAll) {
                if (getText(item).toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    kept.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            listShown = (List<T>) results.values;
            notifyDataSetChanged();
        }
    };
}
