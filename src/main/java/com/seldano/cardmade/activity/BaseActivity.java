package com.seldano.cardmade.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;

/**
 * Base of the screens with the common title bar (back, title, right_btn). A subclass gives its
 * layout and bar settings, and builds its content in initView().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context context;
    private SweetAlertDialog loadingDialog;

    /**
     * When true, a loading dialog opens before initView(), and the subclass must close it with
     * hideDialogLoading().
     */
    public abstract boolean isProgress();

    public abstract String getBarTitle();

    public abstract boolean isback();

    public abstract boolean isRight();

    /**
     * Image of right_btn; 0 keeps the layout's image.
     */
    public abstract int getDrawableId();

    public abstract int getLayout();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initTitleBar(). Every layout must contain title, back and
        // right_btn, or the bar setup throws NullPointerException.
        setContentView(getLayout());
        // Set before initTitleBar() and initView(), so both can use it.
        context = this;
        initTitleBar();
        // Bound after the bar, so a subclass's own click bindings on back or right_btn win.
        ButterKnife.bind(this);
        if (isProgress()) {
            showDialogLoading("正在加载...");
        }
        initView();
    }

    private void initTitleBar() {
        TextView title = findViewById(R.id.title);
        ImageButton back = findViewById(R.id.back);
        ImageButton rightBtn = findViewById(R.id.right_btn);
        title.setText(getBarTitle());
        back.setVisibility(isback() ? View.VISIBLE : View.GONE);
        if (isback()) {
            back.setOnClickListener(this);
        }
        rightBtn.setVisibility(isRight() ? View.VISIBLE : View.GONE);
        if (isRight()) {
            if (getDrawableId() != 0) {
                rightBtn.setImageResource(getDrawableId());
            }
            // The base onClick ignores right_btn; a subclass overrides onClick to handle it.
            rightBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A subclass overriding onClick must call super or finish on back itself.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    public void showDialogLoading(String msg) {
        // One dialog is reused, so repeated calls change its text instead of stacking dialogs.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        }
        loadingDialog.setTitleText(msg);
        loadingDialog.show();
    }

    public void hideDialogLoading() {
        // Does nothing when no dialog was ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A short message shown at the top of the screen.
     */
    public void topToast(String title, String msg) {
        // A full-width colon joins title and msg.
        Toast toast = Toast.makeText(this, title + "：" + msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
