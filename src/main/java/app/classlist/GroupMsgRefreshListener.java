/*
 * Pull-to-refresh handler for the member chooser that asks TermUserListVM to reload the user list
 * for the activity's current termId. The refresh layout argument is not used.
 */
package app.classlist;

import com.garvefen.common.course.act.ClassSendGroupMsgChooseActivity;
import com.garvefen.common.vm.TermUserListVM;

import s.y.a.a.c.i;
import s.y.a.a.g.c;

public final class GroupMsgRefreshListener implements c {
    public final ClassSendGroupMsgChooseActivity activity;

    public GroupMsgRefreshListener(ClassSendGroupMsgChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void p(i it) {
        TermUserListVM.Companion.requestUserList(activity.termId);
    }
}
