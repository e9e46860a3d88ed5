// Stand-in for NiceSpinner's NiceSpinnerBaseAdapter (org.angmarch.views, not served by any registry): the drop-down rows; `backgroundSelector` (a drawable or colour resource) is set by reflection from outside.
package org.angmarch.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NiceSpinnerBaseAdapter<T> extends BaseAdapter {
    private final List<T> items;
    private final SpinnerTextFormatter formatter;
    private int backgroundSelector;

    NiceSpinnerBaseAdapter(List<T> items, SpinnerTextFormatter formatter) {
        this.items = items;
        this.formatter = formatter;
    }

    CharSequence text(int position) {
        T item = items.get(position);
        return formatter != null ? formatter.format(item) : String.valueOf(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(36, 30, 36, 30);
        view.setText(text(position));
        if (backgroundSelector != 0) view.setBackgroundResource(backgroundSelector);
        return view;
    }
}
