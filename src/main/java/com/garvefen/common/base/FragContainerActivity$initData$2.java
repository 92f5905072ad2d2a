/*
 * Click handler for FragContainerActivity's right title-bar image. It opens another
 * FragContainerActivity whose title is the right-button text and whose fragment class name is the
 * current intent's rightFrag extra, and passes the isService flag along.
 */
package com.garvefen.common.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragContainerActivity$initData$2 extends Lambda implements Function1 {
    public final String rightBtn;
    public final FragContainerActivity activity;
    public final boolean isService;

    @Override
    public Object invoke(Object o) {
        FragContainerActivity.Launcher launcher = FragContainerActivity.launcher;
        String title = rightBtn;
        String stringExtra = activity.getIntent().getStringExtra("rightFrag");
        // opens the right button's fragment, titled with the button text
        FragContainerActivity.Launcher.start$default(launcher, title, stringExtra == null ? "" : stringExtra, null, null, null, isService, 28);
        return Unit.INSTANCE;
    }

    public FragContainerActivity$initData$2(String rightBtn, FragContainerActivity activity, boolean isService) {
        super(1);
        this.rightBtn = rightBtn;
        this.activity = activity;
        this.isService = isService;
    }
}
