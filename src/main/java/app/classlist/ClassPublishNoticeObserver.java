/*
 * Reacts to a successful notice publish, ignoring the emitted value. It hides the keyboard and
 * shows a centered toast. It then returns the trimmed text of et_content to the calling activity
 * under the extra "content" with result code 10001, and finishes.
 */
package app.classlist;

import com.blankj.utilcode.util.KeyboardUtils;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.course.act.ClassPublishNoticeActivity;

public final class ClassPublishNoticeObserver implements Observer {
    public final ClassPublishNoticeActivity activity;

    public ClassPublishNoticeObserver(final ClassPublishNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassPublishNoticeActivity classPublishNoticeActivity = this.activity;
        final int default_VALUE = ClassPublishNoticeActivity.DEFAULT_VALUE;
        final EditText editText = (EditText)classPublishNoticeActivity.findViewById(com.garvefen.common.R.id.et_content);
        KeyboardUtils.hideSoftInput(editText);
        final ToastUtils toastUtils = new ToastUtils();
        toastUtils.setGravity(17, 0, 0);
        toastUtils.show("发布成功");
        // Hand the trimmed text back to the caller.
        final Intent intent = new Intent();
        // Trimming strips only leading and trailing whitespace, so "  hi\n" comes back as "hi".
        // The text is read from the view at this moment.
        intent.putExtra("content", kotlin.text.StringsKt.trim((CharSequence) ((EditText)classPublishNoticeActivity.findViewById(com.garvefen.common.R.id.et_content)).getText().toString()).toString());
        // setResult must come before finish for the caller to receive code 10001 and the intent.
        classPublishNoticeActivity.setResult(10001, intent);
        classPublishNoticeActivity.finish();
    }
}
