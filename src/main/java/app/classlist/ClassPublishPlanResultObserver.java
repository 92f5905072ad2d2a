/*
 * Reacts to a successful plan publish without reading the emitted value. It hides the keyboard for
 * et_content and shows a centered toast. It then returns the trimmed editor text under "content"
 * with result code 10002, and finishes.
 */
package app.classlist;

import com.blankj.utilcode.util.KeyboardUtils;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.course.act.ClassPublishPlanActivity;

public final class ClassPublishPlanResultObserver implements Observer {
    public final ClassPublishPlanActivity activity;

    public ClassPublishPlanResultObserver(final ClassPublishPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassPublishPlanActivity classPublishPlanActivity = this.activity;
        final int default_VALUE = ClassPublishPlanActivity.DEFAULT_VALUE;
        final EditText editText = (EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content);
        KeyboardUtils.hideSoftInput(editText);
        final ToastUtils toastUtils = new ToastUtils();
        toastUtils.setGravity(17, 0, 0);
        toastUtils.show("发布成功");
        // Hand the trimmed text back to the caller.
        final Intent intent = new Intent();
        // Trim removes surrounding whitespace only, so line breaks inside the plan are kept.
        intent.putExtra("content", kotlin.text.StringsKt.trim((CharSequence) ((EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content)).getText().toString()).toString());
        // The caller must check for 10002, which differs from the notice screen's 10001.
        classPublishPlanActivity.setResult(10002, intent);
        classPublishPlanActivity.finish();
    }
}
