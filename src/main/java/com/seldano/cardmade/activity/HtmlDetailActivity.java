/*
 * Shows the bundled asset page gonglue.html in a web view hosted by AgentWeb, under a fixed title
 * with the right button hidden. The back button closes the screen.
 */
package com.seldano.cardmade.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.just.library.AgentWeb;

public class HtmlDetailActivity extends Activity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.about_webview)
    RelativeLayout aboutWebview;

    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the AgentWeb chain, so url is already set when go(url) loads it.
        initData();
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);
        // AgentWeb builds its web view inside this RelativeLayout, filling it in both directions
        // and loads url right away.
        AgentWeb.with(this)
                .setAgentWebParent(aboutWebview, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);
        titleTv.setText("使用攻略");
        // The right button from the shared title bar has no use on this screen, so it is hidden.
        rightBtn.setVisibility(View.GONE);
    }

    private void initData() {
        url = "file:///android_asset/gonglue.html";
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
