/*
 * An empty class with no members or behaviour.
 */
package app.network.misc;

public class Placeholder {}
