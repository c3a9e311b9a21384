/*
 * Adapts a list of HekaInfo items into RecyclerView rows that show the title, the usage count and
 * the template image loaded with Glide, all in a single layout and view type. A row's click area
 * opens EditImageActivity with the item's fields copied into intent extras, and the item is looked
 * up by the position stored in the view's tag at bind time.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.EditImageActivity;
import com.seldano.cardmade.bean.HekaInfo;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's own list object is kept, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    private ArrayList<HekaInfo> infos;
    private Context context;
    public TemplateAdapter(Context context, ArrayList<HekaInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
    }
    @Override
    public int getItemCount() {
        return infos.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_template, parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always succeeds because this adapter only ever creates HuaZhanHolder and
        // reports one view type.
        HuaZhanHolder holder = (HuaZhanHolder) viewHolder;
        HekaInfo info = infos.get(position);
        holder.templateTitle.setText(info.getTitle());
        holder.userNumber.setText(info.getUserNumber() + "人使用过");
        // The URL defaults to an empty string and is replaced only when getTempUrl is non-null, so
        // getUrl is never called on null.
        String url = "";
        if (info.getTempUrl() != null) {
            url = info.getTempUrl().getUrl();
        }
        Glide.with(context).load(url).into(holder.templateImage);
        // The position tag is reset on each bind, so a recycled holder always carries the index of
        // the item it is showing.
        holder.viewAll.setTag(position);
        // This listener replaces any set by an earlier bind and reads the tag when clicked rather
        // than capturing position.
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (Integer) view.getTag();
                HekaInfo tempinfo = infos.get(index);
                Intent intent = new Intent(context, EditImageActivity.class);
                intent.putExtra("title", tempinfo.getTitle());
                intent.putExtra("id", tempinfo.getObjectId());
                // As in the bind step, a missing image is passed as an empty URL.
                intent.putExtra("imageOneUrl", tempinfo.getTempUrl() == null ? "" : tempinfo.getTempUrl().getUrl());
                intent.putExtra("imageTwoUrl", tempinfo.getDetaliUrl() == null ? "" : tempinfo.getDetaliUrl().getUrl());
                intent.putExtra("makeUrl", tempinfo.getMakeUrl() == null ? "" : tempinfo.getMakeUrl().getUrl());
                // The usage count is converted with String.valueOf and sent as a string extra.
                intent.putExtra("userNumber", String.valueOf(tempinfo.getUserNumber()));
                intent.putExtra("category", tempinfo.getCategory());
                // The visibility, hot, banner and Jingxuan flags are sent unchanged as boolean
                // extras.
                intent.putExtra("visible", tempinfo.isVisible());
                intent.putExtra("isHot", tempinfo.isHot());
                intent.putExtra("isBanner", tempinfo.isBanner());
                intent.putExtra("isJingxuan", tempinfo.isJingxuan());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A single row kind, so type 0 for every position.
        return 0;
    }

    public static class HuaZhanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top)
        RelativeLayout top;
        @BindView(R.id.template_image)
        ImageView templateImage;
        @BindView(R.id.template_sub_title)
        TextView userNumber;
        @BindView(R.id.template_title)
        TextView templateTitle;
        @BindView(R.id.viewAll)
        RelativeLayout viewAll;

        HuaZhanHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
