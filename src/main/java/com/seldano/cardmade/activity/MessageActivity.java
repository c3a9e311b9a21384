/*
 * Builds a flat list of blessing phrase templates under six group headers for a pinned-section
 * list view. Tapping a phrase returns its text to the calling activity in the "text" extra with
 * result code 3 and closes the screen.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.Constants;
import com.seldano.cardmade.adapter.MessageAdapter;
import com.seldano.cardmade.bean.Item;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity {
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all)
    RelativeLayout all;
    @BindView(R.id.list_view)
    PinnedSectionListView listView;

    private String content = "";
    private int color;
    private int direction = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_led);
        ButterKnife.bind(this);
        title.setText("祝福语模板");
        rightBtn.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // items is created here, while itemsStringContent is already set up by its field
        // initializer.
        items = new ArrayList<>();
        itemsStringContent.add(Constants.aiQingItems);
        itemsStringContent.add(Constants.geXingQianmingItems);
        itemsStringContent.add(Constants.xuanChuanItems);
        itemsStringContent.add(Constants.cuxiaoItems);
        itemsStringContent.add(Constants.lizhiItems);
        itemsStringContent.add(Constants.renshengItems);
        // Titles pair with itemsStringContent by index, so this array and the add calls above must
        // keep the same order and count; a title without a matching array makes get(i) throw
        // IndexOutOfBoundsException.
        String[] group = new String[]{"煽情语句", "爱情语句", "毒鸡汤", "爱情用语", "励志名言", "人生格言"};
        for (int i = 0; i < group.length; i++) {
            String groupTitle = group[i];
            Item head = new Item();
            head.type = Item.SECTION;
            head.text = groupTitle;
            items.add(head);
            // Each header is followed by its group's phrases. Example: if the first array holds 3
            // phrases, position 0 is its header, 1 to 3 are phrases and 4 is the next header.
            for (int j = 0; j < itemsStringContent.get(i).length; j++) {
                Item phrase = new Item();
                // regular entry
                phrase.type = 1;
                phrase.text = itemsStringContent.get(i)[j];
                items.add(phrase);
            }

        }
        listView.setAdapter(new MessageAdapter(this, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly because the adapter was given this same list.
                Log.d("MessageLedActivity", items.get(position).text);
                Intent intent = new Intent();
                // Headers are not enabled in MessageAdapter, so only phrases reach here.
                intent.putExtra("text", items.get(position).text);
                // The caller must check for result code 3 and read the "text" extra.
                setResult(3, intent);
                finish();
            }
        });
    }

    private ArrayList<Item> items;

    private ArrayList<String[]> itemsStringContent = new ArrayList<>();

}
