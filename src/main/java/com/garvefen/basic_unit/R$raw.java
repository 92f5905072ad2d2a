/*
 * Holds two consecutive raw resource IDs as int constants that javac inlines into callers.
 */
package com.garvefen.basic_unit;

public final class R$raw {
  public static final int ps_click_music = 2131820544;

  public static final int zxl_beep = 2131820545;

  private R$raw() {
  }
}
