/*
 * Observer for project class values that ignores every value it receives; one shared INSTANCE
 * serves all registrations.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.ProjectBean;

public final class RemarksProjectObserver implements Observer<ProjectBean.ProjectClassBean> {
    public static final RemarksProjectObserver INSTANCE = new RemarksProjectObserver();

    @Override
    public final void onChanged(ProjectBean.ProjectClassBean it) {
    }
}
