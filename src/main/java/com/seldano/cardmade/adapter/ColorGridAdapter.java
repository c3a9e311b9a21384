/*
 * Supplies a grid adapter whose every cell is a plain view filled with one colorsBG value at a
 * fixed height.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Background colours for a DIY card, one swatch per colour in the DialogPlus grid.
 */
public class ColorGridAdapter extends BaseAdapter {
    /**
     * Twelve colours; getCount and getItem read this array directly, so each position indexes it
     * one to one.
     */
    public static int[] colorsBG = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1,
            0xFF1E88E5, 0xFF00ACC1, 0xFF43A047, 0xFFC0CA33,
            0xFFFDD835, 0xFFFB8C00, 0xFF6D4C41, 0xFF212121
    };
    private final Context context;
    private final int size;

    public ColorGridAdapter(Context context) {
        this.context = context;
        // 48 dp converted to pixels and truncated: density 2.0 gives 96 and density 1.5 gives 72.
        size = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return colorsBG.length;
    }

    @Override
    public Object getItem(int position) {
        return colorsBG[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            // New swatches span the cell width at the fixed height; recycled ones keep those
            // params and only get a new colour.
            swatch = new View(context);
            swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
        swatch.setBackgroundColor(colorsBG[position]);
        return swatch;
    }
}
