package app.chat.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.ProjectBean;

/**
 * Keeps the latest project class data observed so its load runs; the value is read elsewhere.
 */
public final class ProjectClassObserver implements Observer<ProjectBean.ProjectClassBean> {
    /**
     * It holds no state, so one shared instance can serve every observe call.
     */
    public static final ProjectClassObserver instance = new ProjectClassObserver();

    @Override
    public void onChanged(ProjectBean.ProjectClassBean value) {
    }
}
