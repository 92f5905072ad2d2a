/*
 * Holds one static, mutable list of strings that any code can reach.
 */
package app.listener;

import java.util.ArrayList;

public class Registry {

    public static ArrayList<String> names = new ArrayList<>();
}
