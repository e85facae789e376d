package com.ixlador.app;

/**
 * Dots in style names become underscores in these fields, while resource XML keeps the dotted
 * form.
 */
public final class R$style {
  public static int Adapty_Theme_Transparent = 0x7f120000;

  public static int Theme_MustFM = 0x7f12013c;
}
