/*
 * A one-argument Kotlin function object that ignores its argument, finishes the held
 * ApplyVipActivity and returns Unit.
 */
package app.login.buy;

import com.garvefen.healthmgr.login.act.ApplyVipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyVipCloseLambda extends Lambda implements Function1 {
    public final ApplyVipActivity activity;

    public ApplyVipCloseLambda(ApplyVipActivity applyVipActivity) {
        // The arity passed to Lambda is 1, which matches Function1.
        super( 1);
        this.activity = applyVipActivity;
    }

    @Override
    public Object invoke(Object obj) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
