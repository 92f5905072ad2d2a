/*
 * Builds a title field and a content field in code under the title bar. On the send button it
 * posts both as a map on LiveEventBus and closes. The screen makes no request itself; it only
 * hands the text over.
 */
package com.garvefen.common.act;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.R;
import com.garvefen.common.base.TitleBarActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

import app.ui.view.ViewExtKt;

/**
 * Writes a consultation summary (title and content); "SendSummaryMsg" hands it to the open chat,
 * which sends it as a summary message.
 */
public final class SummaryActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_summary;
    }

    @Override
    public void initView() {
        super.initView();
        // The fields are built in code and added to the layout's flBody frame.
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ConvertUtils.dp2px(15f);
        content.setPadding(padding, padding, padding, padding);
        EditText etTitle = new EditText(this);
        etTitle.setHint("小结标题");
        EditText etContent = new EditText(this);
        etContent.setHint("小结内容");
        etContent.setMinLines(6);
        content.addView(etTitle);
        content.addView(etContent);
        ((FrameLayout) findViewById(R.id.flBody)).addView(content);
        getTitleBar().setup(0, "", "填写小结", 0, "发送");
        ViewExtKt.onClickWithView(getTitleBar().rightTextView(), view -> {
            // Both fields are trimmed, so text made only of spaces counts as empty.
            String title = etTitle.getText().toString().trim();
            String text = etContent.getText().toString().trim();
            // Both fields are required; the screen stays open with a toast until they are filled.
            if (title.isEmpty() || text.isEmpty()) {
                ToastUtils.showShort("请填写小结标题和内容");
            } else {
                // Listeners read the text under the keys "title" and "content".
                Map<String, String> summary = new HashMap<>();
                summary.put("title", title);
                summary.put("content", text);
                LiveEventBus.get("SendSummaryMsg").post(summary);
                // The screen closes only on the valid path, after the post.
                finish();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
    }
}
