package app.activity.web;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ClassOpenActivity;

import java.util.Objects;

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
        TitleBar titleBar = classOpenActivity.titleBar();
        TitleBar.setupDefault(titleBar, 0, null, projectClassBean.getTermOpenTitle(), 0, null, 27);
        String url = projectClassBean.getTermOpenLink();
        Intrinsics.checkNotNullParameter(url, "url");
        if (url.length() > 0) {
            s.p.a.e.b builder = new s.p.a.e.b(classOpenActivity)
                    .a((FrameLayout) classOpenActivity.findViewById(R.id.webViewParent), new FrameLayout.LayoutParams(-1, -1)).a;
            builder.c = true;
            if (builder.n == 1) {
                Objects.requireNonNull(builder.b, "ViewGroup is null,Please check your parameters .");
            }
            s.p.a.e.d preAgentWeb = new s.p.a.e.d(new s.p.a.e(builder, null));
            preAgentWeb.b();
            s.p.a.e agentWeb = preAgentWeb.a(url);
            Intrinsics.checkNotNullExpressionValue(agentWeb, "with(this)\n             …\n                .go(url)");
            Intrinsics.checkNotNullParameter(agentWeb, "<set-?>");
            classOpenActivity.agentWeb = agentWeb;
            return;
        }
        s.p.a.e.b builder2 = new s.p.a.e.b(classOpenActivity)
                .a((FrameLayout) classOpenActivity.findViewById(R.id.webViewParent), new FrameLayout.LayoutParams(-1, -1)).a;
        builder2.c = true;
        if (builder2.n == 1) {
            Objects.requireNonNull(builder2.b, "ViewGroup is null,Please check your parameters .");
        }
        s.p.a.e.d preAgentWeb2 = new s.p.a.e.d(new s.p.a.e(builder2, null));
        preAgentWeb2.b();
        s.p.a.e agentWeb2 = preAgentWeb2.a((String) null);
        Intrinsics.checkNotNullExpressionValue(agentWeb2, "with(this)\n             …                .go(null)");
        Intrinsics.checkNotNullParameter(agentWeb2, "<set-?>");
        classOpenActivity.agentWeb = agentWeb2;
        ((s.p.a.e0) agentWeb2.d).l_2.getSettings().setCacheMode(2);
        s.p.a.e currentAgentWeb = classOpenActivity.agentWeb;
        if (currentAgentWeb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agentWeb");
            throw null;
        }
        ((s.p.a.e0) currentAgentWeb.d).l_2.loadDataWithBaseURL("", "", null, null, null);
    }
}
