/*
 * Holds one mutable static counter, count, which starts at zero and is shared process-wide.
 */
package app.constants;

public final class Constants {
    public static int count = 0;
}
