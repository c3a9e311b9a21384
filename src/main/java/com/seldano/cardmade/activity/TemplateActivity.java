/*
 * Shows the card templates in a two-column grid. initView builds the RecyclerView and adapter over
 * the shared infos list, then initData queries Bmob for TemplateInfo records and appends them to
 * that same list. The adapter holds this list object itself, so notifyDataSetChanged after addAll
 * is what makes new rows appear, and infos must not be replaced by a new list.
 */
package com.seldano.cardmade.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SpaceItemDecoration;
import com.seldano.cardmade.adapter.CardTemplateAdapter;
import com.seldano.cardmade.bean.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片模板页面: the business card templates, ordered by their layout position; a tap opens the
 * template's detail.
 */
public class TemplateActivity extends BaseActivity {
    private CardTemplateAdapter adapter;
    /**
     * Created at construction and handed to the adapter in initView, so it exists before any query
     * answer arrives.
     */
    private ArrayList<TemplateInfo> infos = new ArrayList<>();

    @Override
    public boolean isProgress() {
        return true;
    }

    @Override
    public String getBarTitle() {
        return "名片模板";
    }

    @Override
    public boolean isback() {
        return false;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_template;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Item spacing comes from the item_margin dimension, in pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_margin)));
        adapter = new CardTemplateAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        // initData runs only after the adapter is set, since its answer calls
        // adapter.notifyDataSetChanged.
        initData();
    }

    /**
     * Loads all templates at once; a failed or empty answer offers a retry.
     */
    private void initData() {
        BmobQuery<TemplateInfo> query = new BmobQuery<>();
        // Results are sorted by each record's position column.
        query.order("position");
        query.findObjects(new FindListener<TemplateInfo>() {
            @Override
            public void done(List<TemplateInfo> list, BmobException e) {
                // The loading indicator is hidden on every answer, success or failure, before
                // anything else.
                hideDialogLoading();
                // An empty list also counts as failure, so the retry dialog appears even when the
                // query succeeds with no rows; e is then null and the dialog shows no message.
                if (e == null && list != null && list.size() > 0) {
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(TemplateActivity.this, SweetAlertDialog.ERROR_TYPE);
                    dialog.setContentText(e != null ? e.getMessage() : null);
                    dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            initData();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
}
