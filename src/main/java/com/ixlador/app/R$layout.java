package com.ixlador.app;

/**
 * Layouts use type 0x0d, and these two sit at entries 43 and 44.
 */
public final class R$layout {
  public static int fragment_main_paywal = 0x7f0d002b;

  public static int fragment_paywall_ui = 0x7f0d002c;
}
