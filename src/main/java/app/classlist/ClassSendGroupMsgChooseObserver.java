/*
 * Closes the group message choose screen whenever its observed value changes, reporting RESULT_OK
 * (-1) with no data intent; the value itself is ignored.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassSendGroupMsgChooseActivity;

public final class ClassSendGroupMsgChooseObserver implements Observer {
    public final ClassSendGroupMsgChooseActivity activity;

    public ClassSendGroupMsgChooseObserver(final ClassSendGroupMsgChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassSendGroupMsgChooseActivity classSendGroupMsgChooseActivity = this.activity;
        final int default_VALUE = ClassSendGroupMsgChooseActivity.DEFAULT_VALUE;
        classSendGroupMsgChooseActivity.setResult(-1);
        classSendGroupMsgChooseActivity.finish();
    }
}
