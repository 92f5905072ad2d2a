/*
 * Holds the single menu resource ID as a compile-time int constant that javac inlines into each
 * caller.
 */
package com.garvefen.basic_unit;

public final class R$menu {
  public static final int ucrop_menu_activity = 2131623936;

  private R$menu() {
  }
}
