package com.ixlador.app;

/**
 * The five weights take consecutive entries 0 through 4 under type 0x09.
 */
public final class R$font {
  public static int circularstd_black = 0x7f090000;

  public static int circularstd_bold = 0x7f090001;

  public static int circularstd_book = 0x7f090002;

  public static int circularstd_light = 0x7f090003;

  public static int circularstd_medium = 0x7f090004;
}
