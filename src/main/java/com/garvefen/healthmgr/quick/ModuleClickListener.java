/*
 * Click callback for one quick-entrance image, written as a one-argument Kotlin function. It opens
 * the QuickModule attached to that image through QuickModuleRouter, using the context held by the
 * owning QuickEntranceDialog.
 */
package com.garvefen.healthmgr.quick;

import android.view.View;

import com.garvefen.healthmgr.quick.bean.QuickModule;

import app.quick.dispatch.QuickModuleRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 快捷入口图片的点击回调，打开对应的模块
 */
public final class ModuleClickListener extends Lambda implements Function1 {
    // 图片在快捷入口列表中的位置
    public final int position;
    /**
     * Both references are kept as Object and only cast inside invoke, so a wrong type shows up as
     * a ClassCastException at click time.
     */
    public final Object dialog;
    public final Object module;

    @Override
    public final Object invoke(Object var) {
        // Positions 0 to 6 all run the same branch, and any other position throws a
        // NullPointerException.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Intrinsics.checkNotNullParameter((View) var, "it");
                QuickModuleRouter companion = QuickModuleRouter.Companion;
                // The trailing 4 is Kotlin's default-argument bit mask: bit 2 is set, so the third
                // argument, passed as null, takes its declared default.
                QuickModuleRouter.openModule$default(
                        QuickModuleRouter.getInstance(),
                        ((QuickEntranceDialog) dialog).getMContext(),
                        ((QuickModule) module), null, 4);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ModuleClickListener(int position, Object dialog, Object module) {
        // Declares an arity of 1, matching Function1.
        super(1);
        this.position = position;
        this.dialog = dialog;
        this.module = module;
    }
}
