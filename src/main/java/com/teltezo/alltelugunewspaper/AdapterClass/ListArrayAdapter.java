/*
 * Turns an array of ListModel rows into list-item views, reusing rows the ListView hands back and
 * filling each from the model at its position.
 */
package com.teltezo.alltelugunewspaper.AdapterClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltezo.alltelugunewspaper.Model.ListModel;
import com.teltezo.alltelugunewspaper.R;

/**
 * Shows each ListModel in the given row layout, which holds an ImageView icon and a TextView name.
 */
public class ListArrayAdapter extends ArrayAdapter<ListModel> {
    /**
     * Kept here because getView inflates the row itself instead of relying on ArrayAdapter's own
     * view building.
     */
    private final int layout;

    public ListArrayAdapter(Context context, int layout, ListModel[] items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the icon and name views, so only a null convertView costs
        // an inflation; attachToRoot is false because the ListView adds the row itself.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        ListModel item = getItem(position);
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(item.getIcon());
        ((TextView) row.findViewById(R.id.name)).setText(item.getName());
        return row;
    }
}
