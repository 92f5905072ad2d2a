/*
 * On a successful sign-in result, shows a centered toast, clears the uploading flag and closes the
 * screen. It returns result code 10001 with the trimmed text of et_content under the key content.
 * The emitted bean itself is not read.
 */
package app.classlist;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.R;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.course.act.ClassSignInActivity;

public final class SignInSuccessObserver implements Observer<ProjectBean.ProjectClassBean> {
    public final ClassSignInActivity activity;

    public SignInSuccessObserver(ClassSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProjectBean.ProjectClassBean it) {
        ToastUtils utils = new ToastUtils();
        utils.setGravity(17, 0, 0);
        utils.show("\u6253\u5361\u6210\u529f");
        activity.setUploading(false);
        Intent intent = new Intent();
        // Kotlin's trim strips leading and trailing whitespace before the caller receives the
        // text.
        intent.putExtra("content",
                kotlin.text.StringsKt.trim((CharSequence) ((EditText) activity.findViewById(R.id.et_content)).getText().toString()).toString());
        activity.setResult(10001, intent);
        activity.finish();
    }
}
