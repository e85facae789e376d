package com.ixlador.app;

/**
 * 0x7f01001b splits as package 0x7f, type 0x01 (animations), entry 0x1b, which is 27.
 */
public final class R$anim {
  public static int slide_down = 0x7f01001b;

  public static int slide_up = 0x7f01001c;
}
