package com.ixlador.app;

/**
 * Type 0x10 covers entries 5 to 11, and each onboardingN sits directly before its _tall
 * counterpart.
 */
public final class R$raw {
  public static int onboarding1 = 0x7f100005;

  public static int onboarding1_tall = 0x7f100006;

  public static int onboarding2 = 0x7f100007;

  public static int onboarding2_tall = 0x7f100008;

  public static int onboarding3 = 0x7f100009;

  public static int onboarding3_tall = 0x7f10000a;

  public static int onboarding_bg_music = 0x7f10000b;
}
