/*
 * Lists the user's saved cards, read once from the "shoucang" preferences store, where each key is
 * used as a card id and each value as its image URL. The entries go into infos before the vertical
 * list and its adapter are built. Nothing here loads more data or reloads the list later.
 */
package com.seldano.cardmade.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.adapter.MyCollectionAdapter;
import com.seldano.cardmade.bean.CollectionInfo;

import java.util.ArrayList;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;
    private ArrayList<CollectionInfo> infos = new ArrayList<>();
    private MyCollectionAdapter adapter;

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "我的收藏";
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public boolean isRight() {
        return true;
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
        // initData runs before the adapter is created, so the adapter starts with the full list
        // and needs no change notice.
        initData();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyCollectionAdapter(MyCollectionActivity.this, infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Fires when the last item is visible during a downward scroll. The first such
                // scroll clears isLoadingMore, which nothing here sets back, and no items are
                // loaded.
                if (lastVisibleItem >= (totalItemCount - 1) && dy > 0) {
                    Log.d("RingIngActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("RingIngActivity", "loading more....");
                    }
                }
            }
        });
    }

    private int countResume = 0;

    private void initData() {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this, "shoucang");
        Map<String, ?> map = sp.getAll();
        // Each key becomes one item. The cast requires every value to be a String, and any other
        // value type throws ClassCastException.
        for (String key : map.keySet()) {
            Log.d("MyCollectionActivity", "key= " + key + " and value= " + map.get(key));
            CollectionInfo collectionInfo = new CollectionInfo();
            collectionInfo.setId(key);
            collectionInfo.setImageUrl((String) map.get(key));
            infos.add(collectionInfo);
        }
        // With no saved entries, the toast is the only feedback and the list stays empty.
        if (infos.size() < 1) {
            Toast.makeText(this, "还没有收藏哦", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * infos is filled only from initView, so coming back to this screen does not pick up newly
     * saved cards.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
