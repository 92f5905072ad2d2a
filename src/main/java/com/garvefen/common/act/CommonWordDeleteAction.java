/*
 * Two shared callbacks for the delete request in CommonWordActivity, chosen by mode. onSuccess
 * posts an empty string on "ActionUpdateCommonWord", which CommonWordActivity observes, and then
 * shows "删除成功". onFailure only shows "删除失败".
 */
package com.garvefen.common.act;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonWordDeleteAction extends Lambda implements Function0 {
    /**
     * 0 for success and 1 for failure; any other value throws a NullPointerException when invoked.
     */
    public final int mode;

    public static final CommonWordDeleteAction onSuccess = new CommonWordDeleteAction(0);
    public static final CommonWordDeleteAction onFailure = new CommonWordDeleteAction(1);


    @Override
    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0: {
                LiveEventBus.get("ActionUpdateCommonWord").post("");
                ToastUtils.make().setGravity(17, 0, 0).show("删除成功");
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                ToastUtils.make().setGravity(17, 0, 0).show("删除失败");
                result = Unit.INSTANCE;
                break;
            }
            default:
                throw null;
        }

        return result;
    }

    public CommonWordDeleteAction(int mode) {
        super(0);
        this.mode = mode;
    }
}
