/*
 * Feeds a GridView from a list of channels, with one TextView cell per channel showing its name.
 * The list is kept by reference, so grid positions index straight into it.
 */
package com.brironor.livesporttv.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brironor.livesporttv.R;
import com.brironor.livesporttv.model.LiveChanel;

import java.util.ArrayList;

/**
 * Grid cells of the live channels, each showing the channel's name.
 */
public class GridviewChanelAdapterNewLive extends BaseAdapter {
    private Context context;
    private ArrayList<LiveChanel> chanels;

    public GridviewChanelAdapterNewLive(Context context, ArrayList<LiveChanel> chanels) {
        this.context = context;
        this.chanels = chanels;
    }

    @Override
    public int getCount() {
        return chanels.size();
    }

    @Override
    public Object getItem(int position) {
        return chanels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. chanel_item must inflate to a TextView root, or the
        // cast fails.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) LayoutInflater.from(context).inflate(R.layout.chanel_item, parent, false);
        }
        cell.setText(chanels.get(position).getName());
        return cell;
    }
}
