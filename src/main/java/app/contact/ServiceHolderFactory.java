/*
 * Zero-argument Kotlin function that builds a new ServiceHolder; ServiceHolder hands it to
 * LazyKt.lazy as the initializer.
 */
package app.contact;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceHolderFactory extends Lambda<ServiceHolder> implements Function0<ServiceHolder> {
    public static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();

    public ServiceHolderFactory() {
        super(0);
    }

    @Override
    public ServiceHolder invoke() {
        return new ServiceHolder();
    }
}
