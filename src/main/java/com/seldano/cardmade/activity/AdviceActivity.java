/*
 * A feedback screen that reads the trimmed text from advice_et and, if it is not empty, saves it
 * as a new Advice row through Bmob's asynchronous save. The Bmob callback decides the outcome. On
 * success the screen thanks the user and closes. On failure it stays open with the error message
 * shown, so the same text can be sent again.
 */
package com.seldano.cardmade.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.Advice;

/**
 * Feedback screen: a non-empty text is saved to Bmob as a new Advice row.
 */
public class AdviceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
        final EditText adviceET = findViewById(R.id.advice_et);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.advice_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input made only of spaces count as empty, so no blank row is
                // saved.
                String content = adviceET.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(AdviceActivity.this, "请输入您的意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                Advice advice = new Advice();
                advice.setContent(content);
                // save returns at once, and done runs later with a null exception on success; the
                // screen therefore closes only from inside this callback.
                advice.save(new SaveListener<String>() {
                    @Override
                    public void done(String objectId, BmobException e) {
                        if (e == null) {
                            Toast.makeText(AdviceActivity.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AdviceActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
