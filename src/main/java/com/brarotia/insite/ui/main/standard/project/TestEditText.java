/*
 * A test screen for two custom edit texts, driven entirely by clicks routed through onClick. One
 * button builds a TagItem with a random id and symbol and sets a fixed tag on tagEditText. A
 * second fills tagEditText with a fixed sequence of text and tag pieces, and a third swaps a tag
 * at index 1 or 2 at random. The send button lists the objects held by editText in resultView.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.core.widget.model.TextObject;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.edittext.MyTagEditText;
import com.brarotia.insite.widget.edittext.REditText;

import java.util.List;
import java.util.Random;

public class TestEditText extends AppCompatActivity implements View.OnClickListener {
    public REditText editText;
    public TextView resultView;

    public TagItem currentItem;
    public MyTagEditText tagEditText;

    /**
     * As a non-static inner class, each TagItem holds a reference to the enclosing activity, so it
     * can only be created from an instance method such as createItem.
     */
    public class TagItem extends TextObject {
        public TagItem() {
        }

        /**
         * Holds the "No.<id>" label, kept apart from the object text set through setObjectText;
         * showItems prints it as the id.
         */
        public String text;

        public String getText() {
            return text;
        }

        public void setText(String text_) {
            this.text = text_;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_edit_text);
        bindViews();
    }

    public void bindViews() {
        editText = findViewById(R.id.edittext);
        resultView = findViewById(R.id.result);
        tagEditText = findViewById(R.id.my_edittext);
        findViewById(R.id.topic_iv).setOnClickListener(this);
        findViewById(R.id.topic_iv2).setOnClickListener(this);
        findViewById(R.id.topic_iv3).setOnClickListener(this);
        findViewById(R.id.send).setOnClickListener(this);
    }

    /**
     * 显示所有的实例数据
     */
    private void showItems() {
        List<TextObject> objectItems = editText.getObjects();
        // A null list and an empty list both end with "no data" in the result view.
        if (objectItems == null || objectItems.size() == 0) {
            resultView.setText("no data");
            return;
        }

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < objectItems.size(); i++) {
            // This cast requires every object returned by getObjects to be a TagItem.
            TagItem item = (TagItem) objectItems.get(i);

            sb.append("id= " + item.getText() + "startPosition= " + item.startPosition + "endPosition= " + item.endPosition + "    text= " + item.getObjectText() + "\n");
        }

        resultView.setText(sb.toString());
    }

    /**
     * 创建一条数据实例
     */
    private void createItem() {
        // Each call replaces the item held in currentItem.
        currentItem = new TagItem();

        // Math.random() lies in [0, 1), so id runs from 0 to 9999 and is never negative.
        int id = (int) (Math.random() * 10000);
        currentItem.setText("No." + id);
        currentItem.setObjectText(id + "哈哈");

        // Because id is non-negative, id % 3 is always 0, 1 or 2, so one of the cases always sets
        // a symbol; for example, 4721 % 3 is 2, which gives "#".
        switch (id % 3) {
            case 0:
                currentItem.setSymbol("*");
                break;
            case 1:
                currentItem.setSymbol("$");
                break;
            case 2:
                currentItem.setSymbol("#");
                break;
        }

        tagEditText.setTag("这是一个标签");
    }

    /**
     * 随机添加标签
     */
    private void addRandomTag() {
        // nextInt(10) returns 0 to 9, and five of those values are even, so index 1 is chosen
        // about half the time.
        boolean insert = new Random().nextInt(10) % 2 == 0;
        if (insert) {
            tagEditText.replaceTagAt("施工日期", 1);
        } else {
            tagEditText.replaceTagAt("工程节点", 2);
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The view is reported to VdsAgent before dispatch, on every click.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.topic_iv:
                createItem();
                break;
            case R.id.topic_iv2:
                tagEditText.replaceSelection("尊敬的业主，您好！为您汇报工地", 0, 0);
                tagEditText.replaceSelection("施工日期", 1, 1);
                // In Java source, the doubled backslash yields a literal backslash followed by n,
                // not a line break.
                tagEditText.replaceSelection("施工情况，具体如下：\\n1、今日施工节点：", 0, 0);
                tagEditText.replaceSelection("工程节点", 1, 2);
                tagEditText.replaceSelection("\\n2、今日施工气候：未知，0℃ ~ 0℃，无气候影响。", 0, 0);
                break;
            case R.id.topic_iv3:
                addRandomTag();
                break;
            case R.id.send:
                showItems();
                break;
        }
    }
}
