package com.ixlador.app;

/**
 * Type 0x14. backup_rules is entry 3, data_extraction_rules entry 5 and file_paths entry 6.
 */
public final class R$xml {
  public static int backup_rules = 0x7f140003;

  public static int data_extraction_rules = 0x7f140005;

  public static int file_paths = 0x7f140006;
}
