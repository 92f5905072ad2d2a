/*
 * Holds default values: an empty string and the int -100.
 */
package app.homeservice.constants;

public final class HomeServiceConstants {
    public static String defaultString = "";
    public static int defaultInt = -100;
}
