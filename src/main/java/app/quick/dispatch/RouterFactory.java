/*
 * Supplies the lazy initializer for QuickModuleRouter: each invoke returns a new router, and the
 * lazy holder calls it only once.
 */
package app.quick.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouterFactory extends Lambda<QuickModuleRouter> implements Function0<QuickModuleRouter> {
    public static final RouterFactory INSTANCE = new RouterFactory();

    public RouterFactory() {
        super(0);
    }

    @Override
    public QuickModuleRouter invoke() {
        return new QuickModuleRouter();
    }
}
