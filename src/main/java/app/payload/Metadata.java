/*
 * Empty serializable class with no fields, so instances differ only by identity.
 */
package app.payload;

import java.io.Serializable;

public class Metadata implements Serializable {

}
