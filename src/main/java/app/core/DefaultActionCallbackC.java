/*
 * Stateless single instance implementing s.y.a.a.c.a, reached through INSTANCE.
 */
package app.core;

public final class DefaultActionCallbackC implements s.y.a.a.c.a {
    public static final DefaultActionCallbackC INSTANCE = new DefaultActionCallbackC();
}
