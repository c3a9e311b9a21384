/*
 * Feeds a PinnedSectionListView from a list of Item rows, each either a section header or a phrase
 * according to its type. That type decides four things together: the layout inflated, the view
 * type reported for recycling, whether the row pins, and whether it can be tapped.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.Item;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

/**
 * Wish phrases under section headers; headers stay pinned at the top and cannot be picked.
 */
public class MessageAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private LayoutInflater inflater;
    private ArrayList<Item> items;

    public MessageAdapter(Context context, ArrayList<Item> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView expects each getItemViewType result to lie from 0 to 1 here, so Item.type must
        // stay in that range.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == Item.SECTION;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which keeps headers
        // unselectable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).type != Item.SECTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = items.get(position);
        TextView view = (TextView) convertView;
        // The layout is chosen only on inflation; a recycled convertView already has the right
        // layout because views are recycled by view type.
        if (view == null) {
            int layout = item.type == Item.SECTION ? R.layout.adapter_message_header : R.layout.adapter_message_item;
            view = (TextView) inflater.inflate(layout, parent, false);
        }
        view.setText(item.text);
        return view;
    }
}
