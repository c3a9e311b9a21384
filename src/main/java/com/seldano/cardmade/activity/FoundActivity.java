/*
 * Shows a two-column grid of visible HekaInfo cards fetched from Bmob, newest first and ten at a
 * time, and pages more in as the user scrolls near the end. initView builds the grid and starts
 * the first fetch. The scroll listener and initData share the isLoadingMore flag: the listener
 * clears it before each fetch, and initData sets it again from the size of each page. Every
 * fetched row is appended to infos, the list the adapter shows. The back key opens an exit-or-rate
 * dialog instead of closing, and storage permissions are requested once the view is set up.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SpaceItemDecoration;
import com.seldano.cardmade.adapter.TemplateAdapter;
import com.seldano.cardmade.bean.HekaInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选贺卡页面
 */

public class FoundActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    /**
     * Built once in initView over infos, so appending to infos and notifying the adapter is how
     * new pages appear.
     */
    private TemplateAdapter adapter;
    /**
     * Gates paging. The scroll listener clears it before each load-more call, so a burst of scroll
     * events issues only one fetch. initData sets it to true only when a full page of 10 arrives,
     * so after a short page further scrolling fetches nothing.
     */
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Every row fetched so far, in fetch order. The adapter reads from this list, and the retry
     * path clears it before reloading from the start.
     */
    private ArrayList<HekaInfo> infos = new ArrayList<>();
    private int countResume = 0;

    /**
     * These hooks configure the BaseActivity screen: no progress view, a fixed title, no back
     * button, a right button shown and a drawable id of 0.
     */
    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "精选贺卡";
    }

    @Override
    public boolean isback() {
        return false;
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
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);//友盟统计
        // The loading dialog is hidden in initData's callback, whether the fetch succeeds or
        // fails.
        showDialogLoading("正在加载...");
        // Declared final so the scroll listener can read visible positions and the item count from
        // it.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_margin)));

        adapter = new TemplateAdapter(this,infos);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Fires when the last visible item is within the last four and the list is moving
                // down. With 10 items loaded, position 6 or later passes, since 6 >= 10 - 4.
                if (lastVisibleItemPosition >= totalItemCount - 4 && dy > 0) {
                    Log.d("RingIngActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("RingIngActivity", "loading more....");
                        // The skip equals the number of rows already loaded, so with 10 rows shown
                        // the query asks for rows 10 to 19.
                        initData(false,totalItemCount,10);
                    }
                }
            }
        });
        // The first page starts at offset 0.
        initData(false,0,10);

        checkPermisson();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches limit HekaInfo rows whose visible field is true, newest createdAt first, after
     * skipping skip rows. The query runs asynchronously, and infos, the adapter and isLoadingMore
     * change only inside done.
     */
    private void initData(final boolean isFirst, final int skip, int limit) {
        BmobQuery<HekaInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.setLimit(limit);
        bmobQuery.setSkip(skip);
        bmobQuery.addWhereEqualTo("visible",true);
        bmobQuery.order("-createdAt");
        bmobQuery.findObjects(new FindListener<HekaInfo>() {
            @Override
            public void done(List<HekaInfo> list, BmobException e) {
                hideDialogLoading();
                // An empty first page lands in the error branch; an empty later page only ends the
                // list, as a short page does.
                if(e == null && list != null && (list.size()>0 || skip > 0)){
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                    // 10 matches the limit every caller passes. A shorter page means the server
                    // has no more rows, so paging stops.
                    if (list.size() < 10) {
                        isLoadingMore = false;
                    } else {
                        isLoadingMore = true;
                    }
                }else{
                    // A failure, a null list or an empty first page shows an error dialog. Its
                    // text is the exception's message, or none when there was no exception.
                    final SweetAlertDialog dialog = new SweetAlertDialog(FoundActivity.this, SweetAlertDialog.ERROR_TYPE);
                    dialog.setContentText(e != null ? e.getMessage() : null);
                    dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Cleared before reloading from skip 0 so the retried first page
                            // does not append to the rows already shown.
                            infos.clear();
                            initData(false,0,10);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 监听返回键，弹出退出/好评提示框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the dialog's
        // confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showHaopingDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 提示好评的提示框
     */
    private void showHaopingDialog() {
        // The dialog offers three choices: rate opens the store page, cancel only closes the
        // dialog, and confirm finishes the activity.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitle("提示");
        dialog.setContentText("您确定退出吗？");
        dialog.setConfirmButton("去好评", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                try {
                    // This is a market URI for this app's own package. If no installed app handles
                    // it, startActivity throws and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(FoundActivity.this, "软件可能还没在相应应用商店上线，上线后再好评吧", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.setNeutralButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Asks for both storage permissions together, with request code 1, when either one is not yet
     * granted. Nothing is asked when both are already held.
     */
    void checkPermisson() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时 grantResults 为空
        if (grantResults.length >= 2
                && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "您拒绝了储存权限,部分功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

}
