/*
 * Observer for class-opening data. On each value it sets the title bar to the term's open title,
 * builds an AgentWeb inside the webViewParent frame, and stores it in the activity's agentWeb
 * field. A non-empty open link is loaded directly. An empty link creates the web view with a null
 * URL, sets its cache mode and loads empty content. Each delivery builds a new AgentWeb that
 * replaces the one stored before.
 */
package app.activity.web;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ClassOpenActivity;

import com.just.agentweb.AgentWeb;

import kotlin.jvm.internal.Intrinsics;

public final class ClassOpenWebObserver implements Observer {
    public final ClassOpenActivity activity;

    public ClassOpenWebObserver(ClassOpenActivity classOpenActivity) {
        this.activity = classOpenActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ClassOpenActivity classOpenActivity = this.activity;
        ProjectBean.ProjectClassBean projectClassBean = (ProjectBean.ProjectClassBean) obj;
        Intrinsics.checkNotNullParameter(classOpenActivity, "this$0");
        TitleBar titleBar = classOpenActivity.getTitleBar();
        // Only the title text comes from the data; the other setup arguments are zero or empty.
        titleBar.setup(0, "", projectClassBean.getTermOpenTitle(), 0, "");
        String url = projectClassBean.getTermOpenLink();
        // A null link throws here, before either branch runs.
        Intrinsics.checkNotNullParameter(url, "url");
        if (url.length() > 0) {
            // The web view is attached to the webViewParent frame with the default progress
            // indicator and then pointed at the link.
            AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(classOpenActivity)
                    .setAgentWebParent((FrameLayout) classOpenActivity.findViewById(R.id.webViewParent), new FrameLayout.LayoutParams(-1, -1)).useDefaultIndicator()
                    .createAgentWeb();
            preAgentWeb.ready();
            AgentWeb agentWeb = preAgentWeb.go(url);
            Intrinsics.checkNotNullExpressionValue(agentWeb, "with(this)\n             …\n                .go(url)");
            Intrinsics.checkNotNullParameter(agentWeb, "<set-?>");
            // Returning here skips the cache and empty-content setup below, which applies only
            // when there is no link.
            classOpenActivity.agentWeb = agentWeb;
            return;
        }
        AgentWeb.PreAgentWeb preAgentWeb2 = AgentWeb.with(classOpenActivity)
                .setAgentWebParent((FrameLayout) classOpenActivity.findViewById(R.id.webViewParent), new FrameLayout.LayoutParams(-1, -1)).useDefaultIndicator()
                .createAgentWeb();
        preAgentWeb2.ready();
        // Without a link, go is called with null; the empty-content load below then fills the
        // view.
        AgentWeb agentWeb2 = preAgentWeb2.go((String) null);
        Intrinsics.checkNotNullExpressionValue(agentWeb2, "with(this)\n             …                .go(null)");
        Intrinsics.checkNotNullParameter(agentWeb2, "<set-?>");
        classOpenActivity.agentWeb = agentWeb2;
        // Cache mode 2 is set only in this no-link branch.
        agentWeb2.getWebCreator().getWebView().getSettings().setCacheMode(2);
        AgentWeb currentAgentWeb = classOpenActivity.agentWeb;
        // The field was assigned just above, so this uninitialized-property check does not trigger
        // here.
        if (currentAgentWeb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agentWeb");
            throw null;
        }
        // Loads empty data with an empty base URL and null MIME type, encoding and history URL.
        currentAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL("", "", null, null, null);
    }
}
