/*
 * Shows label records from the Bmob backend in a three-column grid, newest first, optionally
 * filtered by a "category" extra from the launching intent. initData fetches one page of 15 at a
 * given offset and appends it to infos, the list the LabelAdapter draws from. The scroll listener
 * asks for the next page near the end of the grid, and the isLoadingMore flag stops a second
 * request until a full page comes back. A search replaces the whole list with title matches and
 * stops paging.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SpaceItemDecoration;
import com.seldano.cardmade.adapter.LabelAdapter;
import com.seldano.cardmade.bean.LabelInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_bt)
    Button searchBt;
    /**
     * Paging gate: cleared when a page request starts and set again only when a full page of 15
     * arrives, so a short page, a failed later page or a search ends paging for good.
     */
    private boolean isLoadingMore = true;
    private ArrayList<LabelInfo> infos = new ArrayList<>();
    private LabelAdapter adapter;
    private String mTitle;
    /**
     * An empty value means no category filter; TextUtils.isEmpty also treats the null that
     * getStringExtra returns for a missing extra as empty.
     */
    private String category = "";

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "标签";
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.sajiaopk_publish;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_label;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            category = intent.getStringExtra("category");
        }
        // Three columns, which is why the scroll threshold below is 9, that is three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_margin));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new LabelAdapter(infos, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Only downward scrolls count. Example: with 15 items loaded, the next page is
                // requested once the last visible position reaches 6.
                if (lastVisibleItem >= (totalItemCount - 9) && dy > 0) {
                    Log.d("RingIngActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("RingIngActivity", "loading more....");
                        // The item count is used as the skip, so the next page starts right after
                        // the rows already shown, in the same createdAt order.
                        initData(totalItemCount, 15);
                    }
                }
            }
        });
        initData(0, 15);
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    /**
     * Results arrive later on the listener and go into the shared infos list. A failure on the
     * first page shows a retry dialog, and a failure on a later page shows a toast.
     */
    private void initData(final int skip, int limit) {
        BmobQuery<LabelInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.setLimit(limit);
        if (!TextUtils.isEmpty(category))
            bmobQuery.addWhereEqualTo("category", category);
        bmobQuery.setSkip(skip);
        // The leading minus sorts by creation time in descending order, so each later page holds
        // older records.
        bmobQuery.order("-createdAt");
        bmobQuery.findObjects(new FindListener<LabelInfo>() {
            @Override
            public void done(List<LabelInfo> list, BmobException e) {
                // An empty first page is handled like an error; an empty later page only ends
                // paging, as a short page does.
                if (e == null && list != null && (list.size() > 0 || skip != 0)) {
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                    isLoadingMore = true;
                    // The 15 here is fixed and does not follow the limit argument; a page of, say,
                    // 7 rows leaves isLoadingMore false, so no further page is requested.
                    if (list.size() < 15) {
                        isLoadingMore = false;
                    }
                } else {
                    if (skip != 0) {
                        Toast.makeText(LabelActivity.this, "网络可能出了问题哦", Toast.LENGTH_SHORT).show();
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(LabelActivity.this, SweetAlertDialog.ERROR_TYPE);
                        // When the first page is simply empty, e is null, so the dialog shows no
                        // message text.
                        dialog.setContentText(e != null ? e.getMessage() : null);
                        dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // The list is cleared before reloading from offset 0 so the
                                // retried first page does not sit after rows already shown.
                                infos.clear();
                                initData(0, 15);
                            }
                        });
                        dialog.show();
                    }

                }
            }
        });
    }

    @OnClick(R.id.search_bt)
    public void onClick() {
        // A blank search box only shows a toast and leaves the list as it is.
        if (searchEt != null && !TextUtils.isEmpty(searchEt.getText().toString()))
            search(searchEt.getText().toString());
        else {
            Toast.makeText(this, "请输入搜索标题", Toast.LENGTH_SHORT).show();
        }
    }

    private void search(String title) {
        BmobQuery<LabelInfo> bmobQuery = new BmobQuery<>();
        // The search ignores category and paging, and a hit replaces the whole list and stops
        // paging, so later scrolling appends no category pages after the search results.
        bmobQuery.addWhereContains("title", title);
        bmobQuery.findObjects(new FindListener<LabelInfo>() {
            @Override
            public void done(List<LabelInfo> list, BmobException e) {
                // A search with no hits or an error keeps the current list and only shows the
                // notice dialog.
                if (e == null && list != null && list.size() > 0) {
                    infos.clear();
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                    isLoadingMore = false;
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(LabelActivity.this, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitle("提示");
                    dialog.setContentText("没有搜索到哦");
                    dialog.setConfirmButton("确定", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
}
