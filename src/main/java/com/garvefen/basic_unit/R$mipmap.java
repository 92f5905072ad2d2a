/*
 * Names six mipmap resource IDs as compile-time int constants inlined into callers; 2131689473
 * lies between the first two fields, yet no field holds it.
 */
package com.garvefen.basic_unit;

public final class R$mipmap {
  public static final int _ktx_ic_add_image = 2131689472;

  public static final int _ktx_ic_image_del = 2131689474;

  public static final int ic_launcher = 2131689509;

  public static final int ic_launcher_round = 2131689510;

  public static final int qrcode_default_grid_scan_line = 2131689619;

  public static final int qrcode_default_scan_line = 2131689620;

  private R$mipmap() {
  }
}
