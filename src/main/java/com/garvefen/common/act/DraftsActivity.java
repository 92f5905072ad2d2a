/*
 * Edits a single text draft that survives closing the page. Each text change trims the text,
 * updates the remaining-count label and saves the trimmed text to shared preferences under
 * "drafts_content". initData restores that value into etContent. The title bar's "发送" button posts
 * the trimmed draft on the "ActionSendCommonWord" bus when it is non-empty, and it closes the page
 * either way.
 */
package com.garvefen.common.act;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;

public final class DraftsActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initData() {
        String content = SpHelper.getSharedPreferences$default(this, null, 1).getString("drafts_content", "");
        // Skips restoring when nothing was saved; otherwise it sets the text and places the cursor
        // at its end.
        if (!(content == null || content.length() == 0)) {
            ((EditText) findViewById(R.id.etContent)).setText(content);
            ((EditText) findViewById(R.id.etContent)).setSelection(content.length());
        }

    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "草稿箱", 0, "发送");
        // The title bar's right-hand text view, set to "发送" above, acts as the send button.
        ShapeTextView textShape = getTitleBar().rightTextView();
        Intrinsics.checkNotNullExpressionValue(textShape, "getTitleBar().rightTextView()");

        // Sends the draft text when it is not empty, then closes the page
        final class SendClick extends Lambda implements Function1 {
            /**
             * Receives the clicked view from onClickWithView; only the null check uses it.
             */
            @Override
            public Object invoke(Object var) {
                Intrinsics.checkNotNullParameter((View) var, "it");
                // Reads the field at click time; an all-whitespace draft trims to empty and is not
                // posted, but the page still closes.
                String content = UiHelper.getTrimmedText((EditText) DraftsActivity.this.findViewById(R.id.etContent));
                if (content.length() > 0) {
                    LiveEventBus.get("ActionSendCommonWord").post(content);
                }

                DraftsActivity.this.finish();
                return Unit.INSTANCE;
            }

            SendClick() {
                super(1);
            }
        }
        ViewExtKt.onClickWithView(textShape, new SendClick());

        ((EditText) findViewById(R.id.etContent)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the trimmed length, so 12 visible characters show "988字". The
                // saved draft is trimmed as well, so leading and trailing spaces are lost on
                // restore.
                String content = UiHelper.getTrimmedText((EditText) DraftsActivity.this.findViewById(R.id.etContent));
                ((TextView) DraftsActivity.this.findViewById(R.id.tvNum)).setText(1000 - content.length() + "字");
                // Saves on every edit, so the draft persists even if the page is left without
                // sending.
                SharedPreferences preferences = SpHelper.getSharedPreferences$default(DraftsActivity.this, null, 1);
                Intrinsics.checkNotNullExpressionValue(preferences, "sp()");
                SpHelper.putString(preferences, "drafts_content", content);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }
}
