/*
 * Lists a caller-supplied set of CollectionInfo items as image rows, each loaded with Glide using
 * one options object built in the constructor. Tapping a row's click area opens HekaDetailActivity
 * for that item's id with a fixed collection marker. The item is found through the position stored
 * in the view's tag at bind time.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.GlideRoundTransform;
import com.seldano.cardmade.activity.HekaDetailActivity;
import com.seldano.cardmade.bean.CollectionInfo;

import java.util.ArrayList;

public class MyCollectionAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<CollectionInfo> infos;
    private Context context;
    /**
     * Built once in the constructor and applied to every row, so all images get the same options.
     */
    RequestOptions myOptions;

    public MyCollectionAdapter(Context context, ArrayList<CollectionInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 10));
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_mycollection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HuaZhanHolder holder = (HuaZhanHolder) viewHolder;
        CollectionInfo info = infos.get(position);
        String url = info.getImageUrl();
        // The stored URL string goes to Glide as returned, and the shared options are applied
        // before the target view is set.
        Glide.with(context).load(url).apply(myOptions).into(holder.templateImage);
        holder.viewAll.setTag(position);
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag, which is rewritten on each bind, so a recycled
                // row opens the item it currently shows.
                int index = (Integer) view.getTag();
                CollectionInfo tempinfo = infos.get(index);
                Intent intent = new Intent(context, HekaDetailActivity.class);
                // Only the item id and a "from" value of "collection" are passed.
                intent.putExtra("id", tempinfo.getId());
                intent.putExtra("from", "collection");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row kind, so every position returns type 0.
        return 0;
    }

    public static class HuaZhanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.template_image)
        ImageView templateImage;
        @BindView(R.id.viewAll)
        RelativeLayout viewAll;

        HuaZhanHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
