/*
 * Holds one plurals resource ID as an int constant that javac inlines into callers.
 */
package com.garvefen.basic_unit;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755010;

  private R$plurals() {
  }
}
