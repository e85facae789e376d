package com.ixlador.app;

/**
 * Type 0x0e. The launcher icon is entry 0 and its round variant is entry 1.
 */
public final class R$mipmap {
  public static int ic_launcher = 0x7f0e0000;

  public static int ic_launcher_round = 0x7f0e0001;
}
