/*
 * Exposes a ServiceHolder that is created on first read of lazyInstance, with ServiceHolderFactory
 * as the initializer.
 */
package app.contact;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ServiceHolder {

    public static final ServiceHolder INSTANCE = null;
    public static final Lazy<ServiceHolder> lazyInstance;

    static {
        lazyInstance = LazyKt.lazy(ServiceHolderFactory.INSTANCE);
    }

}
