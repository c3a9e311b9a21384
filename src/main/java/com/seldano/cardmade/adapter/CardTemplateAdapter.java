/*
 * Binds each TemplateInfo to a holder borrowed from TemplateAdapter, filling in the title, user
 * count and template image. On a tap it builds the intent for TemplateDetailActivity from the
 * tapped record. The list is the caller's own object, so the rows reflect whatever the caller adds
 * before notifying.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.TemplateDetailActivity;
import com.seldano.cardmade.bean.TemplateInfo;

import java.util.ArrayList;

/**
 * Rows of the business card templates on TemplateAdapter's adapter_template holder; a tap opens
 * TemplateDetailActivity with the extras it reads.
 */
public class CardTemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.HuaZhanHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * The same list object that TemplateActivity fills; this adapter only reads it.
     */
    private ArrayList<TemplateInfo> infos;
    private Context context;

    public CardTemplateAdapter(Context context, ArrayList<TemplateInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public TemplateAdapter.HuaZhanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateAdapter.HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_template, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateAdapter.HuaZhanHolder holder, int position) {
        TemplateInfo info = infos.get(position);
        holder.templateTitle.setText(info.getTitle());
        // userNumber is joined as a number, so 12 gives "12人使用过".
        holder.userNumber.setText(info.getUserNumber() + "人使用过");
        // A null tempUrl loads an empty string instead of dereferencing null.
        Glide.with(context).load(info.getTempUrl() == null ? "" : info.getTempUrl().getUrl()).into(holder.templateImage);
        // The tag carries the bound position, which the listener reads back to find the tapped
        // record.
        holder.viewAll.setTag(position);
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemplateInfo tempinfo = infos.get((Integer) view.getTag());
                Intent intent = new Intent(context, TemplateDetailActivity.class);
                intent.putExtra("title", tempinfo.getTitle());
                intent.putExtra("id", tempinfo.getObjectId());
                // Both image extras fall back to an empty string when the file reference is null.
                intent.putExtra("imageOneUrl", tempinfo.getTempUrl() == null ? "" : tempinfo.getTempUrl().getUrl());
                intent.putExtra("imageTwoUrl", tempinfo.getDetaliUrl() == null ? "" : tempinfo.getDetaliUrl().getUrl());
                // The count is sent as a String, so 12 becomes "12".
                intent.putExtra("userNumber", String.valueOf(tempinfo.getUserNumber()));
                // The card layout 1-7 that the form passes on to CardOneActivity.
                intent.putExtra("position", tempinfo.getPosition());
                context.startActivity(intent);
            }
        });
    }
}
