/*
 * Stateless single instance implementing s.y.a.a.c.b, reached through INSTANCE.
 */
package app.core;

public final class DefaultResultCallbackB implements s.y.a.a.c.b {
    public static final DefaultResultCallbackB INSTANCE = new DefaultResultCallbackB();
}
