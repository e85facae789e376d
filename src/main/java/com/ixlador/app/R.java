package com.ixlador.app;

public final class R {
  /**
   * 0x7f13001b splits as package 0x7f, type 0x13 (animations), entry 0x1b, which is 27.
   */
  public static final class anim {
    public static int slide_down = 0x7f13001b;

    public static int slide_up = 0x7f13001c;
  }

  /**
   * Type byte 0x06 marks colors, so teal_700 at 0x7f060077 is color entry 119.
   */
  public static final class color {
    public static int black = 0x7f060021;

    public static int ic_launcher_background = 0x7f060050;

    public static int purple_200 = 0x7f060067;

    public static int purple_500 = 0x7f060068;

    public static int purple_700 = 0x7f060069;

    public static int teal_200 = 0x7f060076;

    public static int teal_700 = 0x7f060077;

    public static int white = 0x7f06007c;
  }

  /**
   * Every ID here carries package 0x7f and type byte 0x08, and only the low 16 bits pick the
   * drawable. The fields are static but not final, so they are not constant expressions. Java
   * rejects them as switch case labels, so branch on them with if-else instead. A value that no
   * longer matches the app's resource table resolves to a different drawable, or throws
   * Resources.NotFoundException at lookup.
   */
  public static final class drawable {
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

  /**
   * The five weights take consecutive entries 0 through 4 under type 0x09.
   */
  public static final class font {
    public static int circularstd_black = 0x7f090000;

    public static int circularstd_bold = 0x7f090001;

    public static int circularstd_book = 0x7f090002;

    public static int circularstd_light = 0x7f090003;

    public static int circularstd_medium = 0x7f090004;
  }

  /**
   * Layouts use type 0x0d, and these two sit at entries 43 and 44.
   */
  public static final class layout {
    public static int fragment_main_paywal = 0x7f0d002b;

    public static int fragment_paywall_ui = 0x7f0d002c;
  }

  /**
   * Type 0x0e. The launcher icon is entry 0 and its round variant is entry 1.
   */
  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;
  }

  /**
   * Type 0x10 covers entries 5 to 11, and each onboardingN sits directly before its _tall
   * counterpart.
   */
  public static final class raw {
    public static int onboarding1 = 0x7f100005;

    public static int onboarding1_tall = 0x7f100006;

    public static int onboarding2 = 0x7f100007;

    public static int onboarding2_tall = 0x7f100008;

    public static int onboarding3 = 0x7f100009;

    public static int onboarding3_tall = 0x7f10000a;

    public static int onboarding_bg_music = 0x7f10000b;
  }

  /**
   * String IDs all carry type byte 0x11, so 0x7f11001b is string entry 27. The int only names the
   * text. Pass it to getString or setText rather than formatting the number itself. Passing an ID of
   * another type, such as a drawable, where a string is expected fails with
   * Resources.NotFoundException. The fields are static but not final, so they are not constant
   * expressions. They cannot label switch cases or serve as annotation arguments. Assigning to one
   * at run time would also redirect every later lookup that reads it.
   */
  public static final class string {
    public static int album = 0x7f11001b;

    public static int album_songs = 0x7f11001c;

    public static int albums = 0x7f11001d;

    public static int analyze_info = 0x7f11001e;

    public static int analyze_subtitle = 0x7f11001f;

    public static int analyze_title = 0x7f110020;

    public static int app_name = 0x7f110024;

    public static int artist = 0x7f110025;

    public static int audio_analysis = 0x7f110026;

    public static int cancel = 0x7f11002f;

    public static int cancel_subscription = 0x7f110030;

    /**
     * This name carries the com.google.firebase.crashlytics prefix. Resources like this are found by
     * exact name rather than through this field, so a rename breaks the lookup while every Java
     * reference still compiles.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110033;

    public static int default_web_client_id = 0x7f11004a;

    public static int dummy_song_lyrics = 0x7f11004c;

    public static int feedback_comment_section_hint = 0x7f110085;

    public static int feedback_comment_section_title = 0x7f110086;

    public static int feedback_subject_bugs = 0x7f110087;

    public static int feedback_subject_no_longer_needed = 0x7f110088;

    public static int feedback_subject_other = 0x7f110089;

    public static int feedback_subject_payments = 0x7f11008a;

    public static int feedback_subject_section_title = 0x7f11008b;

    public static int feedback_subject_suggestions = 0x7f11008c;

    public static int feedback_subject_technical_issue = 0x7f11008d;

    public static int feedback_subject_too_expensive = 0x7f11008e;

    public static int feedback_submit_button_text = 0x7f11008f;

    public static int feedback_title = 0x7f110090;

    public static int follow = 0x7f110091;

    public static int following = 0x7f110092;

    /**
     * Firebase builds its default options by looking up google_app_id, google_api_key,
     * gcm_defaultSenderId, google_storage_bucket and project_id by name. Keep those resource names
     * exactly as they are. Only the string values behind the IDs carry the settings, and the ints
     * here hold none of them.
     */
    public static int gcm_defaultSenderId = 0x7f110093;

    public static int genres = 0x7f110094;

    public static int genres_description_text = 0x7f110095;

    /**
     * The int is only a handle. Reading the key requires getString on this ID, and the ID itself
     * reveals nothing of the value.
     */
    public static int google_api_key = 0x7f110096;

    public static int google_app_id = 0x7f110097;

    public static int google_crash_reporting_api_key = 0x7f110098;

    public static int google_storage_bucket = 0x7f110099;

    public static int help = 0x7f11009a;

    public static int help_center = 0x7f11009b;

    /**
     * Entries follow name order, so all home_ strings run contiguously from 0x9c to 0xab. A new
     * home_ string would sort into that run by its name.
     */
    public static int home_all_time_stats_title = 0x7f11009c;

    public static int home_currently_paused_title = 0x7f11009d;

    public static int home_global_charts_title = 0x7f11009e;

    public static int home_monthly_recap = 0x7f11009f;

    public static int home_playlists_title = 0x7f1100a0;

    public static int home_recap_banner_title = 0x7f1100a1;

    public static int home_recently_played_title = 0x7f1100a2;

    public static int home_recents = 0x7f1100a3;

    public static int home_top_albums = 0x7f1100a4;

    public static int home_top_artists = 0x7f1100a5;

    public static int home_top_artists_four_weeks_title = 0x7f1100a6;

    public static int home_top_duration_text = 0x7f1100a7;

    public static int home_top_genres = 0x7f1100a8;

    public static int home_top_tracks = 0x7f1100a9;

    public static int home_weekly_recap = 0x7f1100aa;

    public static int home_yearly_recap = 0x7f1100ab;

    public static int info_action_button_text = 0x7f1100ae;

    public static int info_bpm_title = 0x7f1100af;

    public static int info_followers_title = 0x7f1100b0;

    public static int info_key_title = 0x7f1100b1;

    public static int info_mode_title = 0x7f1100b2;

    public static int info_overall_loudness_title = 0x7f1100b3;

    public static int info_popularity_title = 0x7f1100b4;

    public static int info_release_date_title = 0x7f1100b5;

    public static int info_time_signature_title = 0x7f1100b6;

    public static int info_track_length_title = 0x7f1100b7;

    public static int info_tracks_title = 0x7f1100b8;

    public static int info_type_of_album_title = 0x7f1100b9;

    public static int internet_not_connected = 0x7f1100ba;

    public static int login_button_title = 0x7f1100bf;

    public static int login_subtext = 0x7f1100c0;

    public static int login_subtitle = 0x7f1100c1;

    public static int login_title = 0x7f1100c2;

    public static int logout = 0x7f1100c3;

    public static int lyric_premium_button_title = 0x7f1100c4;

    public static int lyrics = 0x7f1100c5;

    public static int manage_subscription = 0x7f1100ff;

    public static int monthly = 0x7f110100;

    public static int no_lyric_found_title = 0x7f110102;

    public static int no_subscription_found = 0x7f110103;

    /**
     * onboarding_subtitle_four_monthly (0x107) and onboarding_subtitle_four_weekly (0x108) are
     * separate strings. Code choosing between them must pick the ID itself, because no single ID
     * covers both.
     */
    public static int onboarding_subtitle_four_monthly = 0x7f110107;

    public static int onboarding_subtitle_four_weekly = 0x7f110108;

    public static int onboarding_subtitle_one = 0x7f110109;

    public static int onboarding_subtitle_three = 0x7f11010a;

    public static int onboarding_subtitle_two = 0x7f11010b;

    public static int onboarding_title_four = 0x7f11010c;

    public static int onboarding_title_one = 0x7f11010d;

    public static int onboarding_title_one_onboarding = 0x7f11010e;

    public static int onboarding_title_three = 0x7f11010f;

    public static int onboarding_title_two = 0x7f110110;

    /**
     * The paywall options come in annual, monthly and weekly title and subtitle pairs. Each ID is
     * independent, so showing one option takes two lookups.
     */
    public static int paywall_option_annual_subtitle = 0x7f110111;

    public static int paywall_option_annual_title = 0x7f110112;

    public static int paywall_option_free_trial_badge = 0x7f110113;

    public static int paywall_option_monthly_subtitle = 0x7f110114;

    public static int paywall_option_monthly_title = 0x7f110115;

    public static int paywall_option_weekly_subtitle = 0x7f110116;

    public static int paywall_option_weekly_title = 0x7f110117;

    public static int paywall_subtitle = 0x7f110118;

    public static int paywall_title = 0x7f110119;

    public static int playlist = 0x7f11011d;

    public static int privacy_policy = 0x7f11011e;

    public static int problem_occurred = 0x7f11011f;

    public static int profile_alert_dialog_delete_account_text = 0x7f110120;

    public static int profile_alert_dialog_logout_text = 0x7f110121;

    public static int profile_alert_dialog_title = 0x7f110122;

    public static int profile_alert_negative_button_text = 0x7f110123;

    public static int profile_alert_positive_button_text = 0x7f110124;

    public static int profile_followed_artists_title = 0x7f110125;

    public static int profile_good_morning = 0x7f110126;

    public static int profile_liked_songs_title = 0x7f110127;

    public static int profile_name_subtitle = 0x7f110128;

    public static int profile_premium_banner_subtitle = 0x7f110129;

    public static int profile_premium_banner_title = 0x7f11012a;

    public static int profile_title = 0x7f11012b;

    public static int project_id = 0x7f11012c;

    public static int rate_this_app = 0x7f11012f;

    public static int rate_this_app_subtext = 0x7f110130;

    /**
     * Recap strings span entries 0x131 to 0x15a. The weekly, monthly and yearly variants each keep
     * their own info, invite, report, welcome and first-time welcome IDs.
     */
    public static int recap_invite_button_text = 0x7f110131;

    public static int recap_monthly_info_title = 0x7f110132;

    public static int recap_monthly_invite_title = 0x7f110133;

    public static int recap_monthly_report_title = 0x7f110134;

    public static int recap_monthly_welcome_first_time_title = 0x7f110135;

    public static int recap_monthly_welcome_title = 0x7f110136;

    public static int recap_my_lineup_subtitle = 0x7f110137;

    public static int recap_my_lineup_title = 0x7f110138;

    public static int recap_my_lineup_top_albums = 0x7f110139;

    public static int recap_my_lineup_top_artists = 0x7f11013a;

    public static int recap_my_lineup_top_songs = 0x7f11013b;

    public static int recap_my_receipt_subtitle = 0x7f11013c;

    public static int recap_my_receipt_title = 0x7f11013d;

    public static int recap_overall_card_artists_title = 0x7f11013e;

    public static int recap_overall_card_genre_title = 0x7f11013f;

    public static int recap_overall_card_songs_title = 0x7f110140;

    public static int recap_overall_monthly_card_title = 0x7f110141;

    public static int recap_overall_subtitle = 0x7f110142;

    public static int recap_overall_title = 0x7f110143;

    public static int recap_overall_weekly_card_title = 0x7f110144;

    public static int recap_overall_yearly_card_title = 0x7f110145;

    public static int recap_paywall_popup_button_text = 0x7f110146;

    public static int recap_paywall_popup_subtitle = 0x7f110147;

    public static int recap_paywall_popup_title = 0x7f110148;

    public static int recap_paywall_yearly_postfix = 0x7f110149;

    public static int recap_personalized_text = 0x7f11014a;

    public static int recap_share_button_text = 0x7f11014b;

    public static int recap_top_albums = 0x7f11014c;

    public static int recap_top_artists = 0x7f11014d;

    public static int recap_top_genres = 0x7f11014e;

    public static int recap_top_tracks = 0x7f11014f;

    public static int recap_weekly_info_title = 0x7f110150;

    public static int recap_weekly_invite_title = 0x7f110151;

    public static int recap_weekly_played_count = 0x7f110152;

    public static int recap_weekly_report_title = 0x7f110153;

    public static int recap_weekly_welcome_first_time_title = 0x7f110154;

    public static int recap_weekly_welcome_title = 0x7f110155;

    public static int recap_yearly_info_title = 0x7f110156;

    public static int recap_yearly_invite_title = 0x7f110157;

    public static int recap_yearly_report_title = 0x7f110158;

    public static int recap_yearly_welcome_first_time_title = 0x7f110159;

    public static int recap_yearly_welcome_title = 0x7f11015a;

    public static int related_artists = 0x7f11015b;

    public static int request_account_deletion = 0x7f11015c;

    public static int restore_purchases = 0x7f11015d;

    public static int save = 0x7f11015e;

    public static int search_hint_text = 0x7f11015f;

    public static int search_popular_tracks_title = 0x7f110161;

    public static int search_result_album_title = 0x7f110162;

    public static int search_result_artist_title = 0x7f110163;

    public static int search_result_track_title = 0x7f110164;

    public static int search_title = 0x7f110165;

    public static int search_trending_artists_title = 0x7f110166;

    public static int send_feedback = 0x7f110168;

    public static int share = 0x7f110169;

    public static int share_story_button_title = 0x7f11016a;

    public static int similar_songs = 0x7f11016b;

    /**
     * The single-product paywall also has monthly and weekly subtitle variants, at 0x16d and 0x16e.
     */
    public static int single_product_paywall_button_title = 0x7f11016c;

    public static int single_product_paywall_subtitle_monthly = 0x7f11016d;

    public static int single_product_paywall_subtitle_weekly = 0x7f11016e;

    public static int single_product_paywall_title = 0x7f11016f;

    public static int stats_premium_banner_button_title = 0x7f110174;

    public static int stats_premium_banner_subtitle = 0x7f110175;

    public static int stats_premium_banner_title = 0x7f110176;

    public static int story_from_home_artist_subtitle = 0x7f110178;

    public static int story_from_home_artist_title = 0x7f110179;

    public static int story_from_home_track_subtitle = 0x7f11017a;

    public static int story_from_home_track_title = 0x7f11017b;

    public static int story_from_onboarding_track_post_title = 0x7f11017c;

    public static int story_from_onboarding_track_pre_title = 0x7f11017d;

    public static int story_no_data_subtitle = 0x7f11017e;

    public static int story_no_data_title = 0x7f11017f;

    public static int story_paywall_subtitle_one = 0x7f110180;

    public static int story_paywall_subtitle_three = 0x7f110181;

    public static int story_paywall_subtitle_two = 0x7f110182;

    public static int story_paywall_title = 0x7f110183;

    public static int story_top_5_title = 0x7f110184;

    public static int story_top_artist_title = 0x7f110185;

    public static int subscription_button_text = 0x7f110186;

    public static int subscription_manage_section_title = 0x7f110187;

    public static int subscription_reason_five = 0x7f110188;

    public static int subscription_reason_four = 0x7f110189;

    public static int subscription_reason_one = 0x7f11018a;

    public static int subscription_reason_three = 0x7f11018b;

    public static int subscription_reason_two = 0x7f11018c;

    public static int tab_home_title = 0x7f11018f;

    public static int tab_stats_title = 0x7f110190;

    public static int tab_top_title = 0x7f110191;

    public static int terms_of_use = 0x7f110193;

    public static int this_month = 0x7f110194;

    public static int this_week = 0x7f110195;

    public static int this_year = 0x7f110196;

    public static int time_filter_four_weeks = 0x7f110197;

    public static int time_filter_six_months = 0x7f110198;

    public static int time_filter_year = 0x7f110199;

    public static int top_album_tab_title = 0x7f11019c;

    public static int top_artist_tab_title = 0x7f11019d;

    public static int top_genre_tab_title = 0x7f11019e;

    public static int top_no_data_text = 0x7f11019f;

    public static int top_premium_banner_button_title = 0x7f1101a0;

    public static int top_premium_banner_subtitle = 0x7f1101a1;

    public static int top_premium_banner_title = 0x7f1101a2;

    public static int top_song_tab_title = 0x7f1101a3;

    public static int top_tracks = 0x7f1101a4;

    /**
     * Each audio feature has a descriptive _text string alongside its feature-name string. For
     * example, track_feature_dance_text (0x1a7) pairs with track_feature_danceability (0x1a8), and
     * which one a view shows depends on the ID chosen.
     */
    public static int track_feature_acoustic_text = 0x7f1101a5;

    public static int track_feature_acousticness = 0x7f1101a6;

    public static int track_feature_dance_text = 0x7f1101a7;

    public static int track_feature_danceability = 0x7f1101a8;

    public static int track_feature_energy = 0x7f1101a9;

    public static int track_feature_energy_text = 0x7f1101aa;

    public static int track_feature_instrumental_text = 0x7f1101ab;

    public static int track_feature_instrumentalness = 0x7f1101ac;

    public static int track_feature_lively_text = 0x7f1101ad;

    public static int track_feature_liveness = 0x7f1101ae;

    public static int track_feature_loudness = 0x7f1101af;

    public static int track_feature_speechful_text = 0x7f1101b0;

    public static int track_feature_speechiness = 0x7f1101b1;

    public static int track_feature_valence = 0x7f1101b2;

    public static int weekly = 0x7f1101b3;

    public static int yearly = 0x7f1101b4;

    public static int copied_to_clipboard = 0x7f1101b5;

    /**
     * Settings: where the backend and the lyrics service are reached (res/values/settings.xml).
     */
    public static int backend_base_url = 0x7f1101b6;

    public static int lyrics_url = 0x7f1101b7;

    public static int lyrics_api_key = 0x7f1101b8;

    public static int restore_purchases_text = 0x7f110200;
    /** Recap and story (P4 block, 0x7f1101f0 on). */
    public static int recap_paywall_share_cta = 0x7f1101f0;
  }

  /**
   * Dots in style names become underscores in these fields, while resource XML keeps the dotted
   * form.
   */
  public static final class style {
    public static int Adapty_Theme_Transparent = 0x7f120000;

    public static int Theme_MustFM = 0x7f12013c;
  }

  /**
   * Type 0x14. backup_rules is entry 3, data_extraction_rules entry 5 and file_paths entry 6.
   */
  public static final class xml {
    public static int backup_rules = 0x7f140003;

    public static int data_extraction_rules = 0x7f140005;

    public static int file_paths = 0x7f140006;
  }
}
