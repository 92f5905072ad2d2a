/*
 * Adapts a two-argument callback to a one-argument function: each invocation forwards the path
 * string, with false as the second argument.
 */
package app.web.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * @Description 把文件路径交给回调，第二个参数固定为 false
 */
public final class PathCallback extends Lambda implements Function1 {
    public final Function2<String, Boolean, Unit> $callback;

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        this.$callback.invoke(it, false);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public PathCallback(Function2<? super String, ? super Boolean, Unit> function2) {
        super(1);
        // The cast only narrows the generic type. invoke always passes a String and a Boolean,
        // which the wildcard bounds accept.
        this.$callback = (Function2<String, Boolean, Unit>) function2;
    }
}
