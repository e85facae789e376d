package com.ixlador.app;

/**
 * Type byte 0x06 marks colors, so teal_700 at 0x7f060077 is color entry 119.
 */
public final class R$color {
  public static int black = 0x7f060021;

  public static int ic_launcher_background = 0x7f060050;

  public static int purple_200 = 0x7f060067;

  public static int purple_500 = 0x7f060068;

  public static int purple_700 = 0x7f060069;

  public static int teal_200 = 0x7f060076;

  public static int teal_700 = 0x7f060077;

  public static int white = 0x7f06007c;
}
