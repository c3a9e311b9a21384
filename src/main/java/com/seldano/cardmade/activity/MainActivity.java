/*
 * Turns a tap on any of five tab views into starting the matching activity: onCreate makes this
 * activity the listener for all five, and onClick maps the view id to a screen class.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldano.cardmade.R;

/**
 * Home screen: a bar of the five tabs; each tab opens its own screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);
        for (int id : new int[]{R.id.tab_recommend, R.id.tab_found, R.id.tab_diy, R.id.tab_person, R.id.tab_card}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // PersonActivity is the default, so tab_person, which has no case, and any other id both
        // open it.
        Class<?> screen = PersonActivity.class;
        switch (view.getId()) {
            case R.id.tab_recommend:
                screen = RecommendActivity.class;
                break;
            case R.id.tab_found:
                screen = FoundActivity.class;
                break;
            case R.id.tab_diy:
                screen = DiyActivity.class;
                break;
            case R.id.tab_card:
                screen = TemplateActivity.class;
                break;
        }
        // No flags or extras are added to the intent.
        startActivity(new Intent(this, screen));
    }
}
