/*
 * Marker interface whose only effect is making implementers serializable through
 * java.io.Serializable.
 */
package app.listener;

import java.io.Serializable;

public interface Persistable extends Serializable {
}
