/*
 * Shows each LabelInfo as an image and a title, and on a tap sends the label's image URL back to
 * whoever started the hosting activity. The adapter holds that activity so it can set the result
 * and finish it directly.
 */
package com.seldano.cardmade.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.LabelInfo;

import java.util.ArrayList;

/**
 * Label grid; a tap returns the label's "labelUrl" with result code 2 and closes the picker.
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelHolder> {
    private ArrayList<LabelInfo> infos;
    private Activity activity;

    public LabelAdapter(ArrayList<LabelInfo> infos, Activity activity) {
        this.infos = infos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_label, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        LabelInfo info = infos.get(position);
        // Computed once per bind and captured by the listener; a null labelUrl becomes an empty
        // string, both for loading and for the returned extra.
        final String url = info.getLabelUrl() != null ? info.getLabelUrl().getUrl() : "";
        holder.title.setText(info.getTitle());
        Glide.with(activity).load(url).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("labelUrl", url);
                // The caller must check for result code 2, not RESULT_OK, to read labelUrl.
                activity.setResult(2, intent);
                activity.finish();
            }
        });
    }

    /**
     * Looks up label_image and label_title once per holder, so binding does not search the view
     * tree again.
     */
    static class LabelHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        LabelHolder(View view) {
            super(view);
            image = view.findViewById(R.id.label_image);
            title = view.findViewById(R.id.label_title);
        }
    }
}
