/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package app.listener;

public interface Observer2 {
}
