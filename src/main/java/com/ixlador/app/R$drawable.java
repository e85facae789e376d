package com.ixlador.app;

/**
 * Every ID here carries package 0x7f and type byte 0x08, and only the low 16 bits pick the
 * drawable. The fields are static but not final, so they are not constant expressions. Java
 * rejects them as switch case labels, so branch on them with if-else instead. A value that no
 * longer matches the app's resource table resolves to a different drawable, or throws
 * Resources.NotFoundException at lookup.
 */
public final class R$drawable {
  /**
   * 0x7f08004f is drawable entry 0x4f, which is 79. Entries rise in name order, so add_icon
   * follows at 80 and all_time_banner at 81.
   */
  public static int acoustic_icon = 0x7f08004f;

  public static int add_icon = 0x7f080050;

  public static int all_time_banner = 0x7f080051;

  public static int analyze_placeholder_1 = 0x7f080052;

  public static int analyze_placeholder_2 = 0x7f080053;

  public static int analyze_placeholder_3 = 0x7f080054;

  public static int analyze_placeholder_4 = 0x7f080055;

  public static int analyze_placeholder_5 = 0x7f080056;

  public static int analyze_placeholder_6 = 0x7f080057;

  public static int analyze_placeholder_7 = 0x7f080058;

  public static int analyze_placeholder_8 = 0x7f080059;

  public static int analyze_star_icon = 0x7f08005a;

  public static int app_icon = 0x7f08005b;

  public static int app_text_icon = 0x7f08005c;

  public static int arrow_right_icon = 0x7f08005d;

  public static int artworks_tile_background = 0x7f08005e;

  public static int back_arrow = 0x7f08005f;

  public static int barcode = 0x7f080060;

  public static int close_icon = 0x7f080069;

  public static int dance_icon = 0x7f08007f;

  public static int download_icon = 0x7f080080;

  public static int empty_story_image = 0x7f080081;

  public static int energetic_icon = 0x7f080082;

  public static int feedback_icon = 0x7f0800d4;

  public static int first_order_badge = 0x7f0800d5;

  public static int home_icon = 0x7f0800d8;

  public static int home_monthly_emoji = 0x7f0800d9;

  public static int home_monthy_recap_bg = 0x7f0800da;

  public static int home_weekly_emoji = 0x7f0800db;

  public static int home_weekly_recap_bg = 0x7f0800dc;

  public static int home_yearly_emoji = 0x7f0800dd;

  public static int home_yearly_recap_bg = 0x7f0800de;

  /**
   * This shares its name with R$color.ic_launcher_background but not its ID. Type byte 0x08 here
   * against 0x06 there keeps the two apart, so the class chosen decides which resource loads.
   */
  public static int ic_launcher_background = 0x7f0800e5;

  /**
   * This sits one entry after the background drawable: 0x7f0800e5 and 0x7f0800e6.
   */
  public static int ic_launcher_foreground = 0x7f0800e6;

  public static int instrumental_icon = 0x7f0800ec;

  public static int lifetime_icon = 0x7f0800ed;

  public static int live_icon = 0x7f0800ee;

  public static int login_image = 0x7f0800ef;

  public static int login_security_icon = 0x7f0800f0;

  public static int manage_subs_image = 0x7f0800f1;

  public static int monthly_recap_banner = 0x7f0800f2;

  public static int monthly_report_image = 0x7f0800f3;

  public static int monthly_yearly_welcome_image = 0x7f0800f4;

  public static int no_data_found_icon = 0x7f0800f5;

  public static int onboarding_background_gradient = 0x7f080103;

  public static int onboarding_image_four = 0x7f080104;

  public static int onboarding_image_one = 0x7f080105;

  public static int onboarding_image_three = 0x7f080106;

  public static int onboarding_image_two = 0x7f080107;

  public static int overall_image = 0x7f080108;

  public static int paper_image = 0x7f080109;

  public static int pause_icon = 0x7f08010a;

  public static int paywall_bg = 0x7f08010b;

  public static int play_icon = 0x7f08010c;

  public static int privacy_icon = 0x7f08010d;

  public static int profile_icon = 0x7f08010e;

  public static int rate_icon = 0x7f08010f;

  public static int recap_overall_black_icon = 0x7f080110;

  public static int recap_overall_blue_icon = 0x7f080111;

  public static int recap_overall_orange_icon = 0x7f080112;

  public static int recap_overall_pink_icon = 0x7f080113;

  public static int recap_overall_yellow_icon = 0x7f080114;

  public static int recap_paywall_dialog_image = 0x7f080115;

  public static int save_icon = 0x7f080116;

  public static int saved_icon = 0x7f080117;

  public static int search_icon = 0x7f080118;

  public static int second_order_badge = 0x7f080119;

  public static int share_icon = 0x7f08011a;

  public static int splash_icon = 0x7f08011b;

  public static int spotify_icon = 0x7f08011c;

  public static int stats_icon = 0x7f08011d;

  public static int stats_premium_banner_image = 0x7f08011e;

  public static int story_artist_bg = 0x7f08011f;

  public static int story_artist_year_bg = 0x7f080120;

  public static int story_paywall_bg = 0x7f080121;

  public static int story_song_bg = 0x7f080122;

  public static int story_song_wavy_bg = 0x7f080123;

  public static int subscription_icon = 0x7f080124;

  public static int talkative_icon = 0x7f080125;

  public static int taylor_swift = 0x7f080126;

  public static int terms_icon = 0x7f080127;

  public static int third_order_badge = 0x7f080129;

  public static int tick_icon = 0x7f08012a;

  public static int timer_icon = 0x7f08012b;

  public static int top_grid_cell = 0x7f08012e;

  public static int top_icon = 0x7f08012f;

  public static int warning_icon = 0x7f080130;

  public static int weekly_info_image = 0x7f080131;

  public static int weekly_invite_image = 0x7f080132;

  public static int weekly_report_image = 0x7f080133;

  public static int weekly_welcome_image = 0x7f080134;

  public static int yearly_report_image = 0x7f080135;
}
