/*
 * Shows one text box for a common word, prefilled when a CommonWord arrives in the "data" extra,
 * and sends it when the title bar's save button is pressed. The body goes as JSON through
 * HttpExtKt to one of two endpoints, picked by the "is_service" extra. A successful save is
 * announced on LiveEventBus so that lists elsewhere can reload.
 */
package com.garvefen.common.act;

import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.okhttp.HttpCallback;
import com.garvefen.common.androidktx.okhttp.HttpExtKt;
import com.garvefen.common.androidktx.okhttp.RequestWrapper;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.CommonWord;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * Edits a common word ("data" extra, absent for a new one) and saves it; "ActionUpdateCommonWord"
 * then reloads the common-word lists.
 */
public final class EditCommonWordActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_edit_common_word;
    }

    @Override
    public void initView() {
        super.initView();
        // Null for a new word; it decides the title, the prefill and whether an id is sent.
        CommonWord word = (CommonWord) getIntent().getSerializableExtra("data");
        EditText etWord = new EditText(this);
        // 15 dp converted to pixels for the current screen density.
        int padding = ConvertUtils.dp2px(15f);
        etWord.setPadding(padding, padding, padding, padding);
        etWord.setMinLines(4);
        if (word != null) {
            etWord.setText(word.getSentence());
        }
        ((FrameLayout) findViewById(R.id.flBody)).addView(etWord);
        getTitleBar().setup(0, "", word == null ? "添加常用语" : "编辑常用语", 0, "保存");
        ViewExtKt.onClickWithView(getTitleBar().rightTextView(), view -> {
            String sentence = etWord.getText().toString().trim();
            if (sentence.isEmpty()) {
                ToastUtils.showShort("请输入常用语");
            } else {
                // service staff and customers save through different endpoints
                boolean isService = getIntent().getBooleanExtra("is_service", false);
                Map<String, Object> params = new HashMap<>();
                // For a new word the id is null, and toJson's Gson, built without serializeNulls,
                // then leaves the key out of the body.
                params.put("id", word == null ? null : word.getId());
                params.put("sentence", sentence);
                RequestWrapper request = HttpExtKt.http(isService ? "commonly/sentence/cst/save" : "commonly/sentence/save");
                HttpExtKt.enqueue(request, request.buildPostRequest(CommonExtKt.toJson(params)), String.class, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The payload is an empty string; listeners react to the event alone.
                        LiveEventBus.get("ActionUpdateCommonWord").post("");
                    }

                    @Override
                    public void onFail(IOException e) {
                        ToastUtils.showShort("保存失败");
                    }
                });
                // Runs right after enqueueing, so the screen closes before the response arrives;
                // success shows only through the event and failure only through the toast.
                finish();
            }
            // The click callback is a Kotlin function returning Unit, so the Java lambda must
            // return its instance.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
    }
}
