/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic. The class is abstract and declares no constructor, so it is reached only through its
 * static fields. None of the fields is final, so each is read at run time rather than folded into
 * callers as a constant, and any code can reassign one for every later reader. Because they are
 * not constants, none of them can serve as a switch case label. The first block is written in
 * decimal and the rest in hexadecimal; the notation does not change the stored int.
 */
package app.callbacks;

/**
 * Every initializer below runs in the order written when the class is first initialized. Because
 * the fields are not compile-time constants, the first read or write of any one of them triggers
 * that initialization.
 */
public abstract class DrawableIds2 {

    /**
     * These two entries sit ahead of the alphabetical run and hold larger values than every
     * decimal entry after them. The pattern of rising names and values that the rest of this block
     * keeps starts only at account_box.
     */
    public static int sportsbook_bg = 2131231567;
    public static int sportsexchange_bg = 2131231568;
    /**
     * From here to the blank line, names run in alphabetical order and values rise with them, so a
     * name placed in sort order also lands in value order. The values are not consecutive:
     * arrow_right is 2131230866, while the next entry, back_button_border, is 2131230870.
     */
    public static int account_box = 2131230859;
    public static int aio_icon = 2131230862;
    public static int alert = 2131230863;
    public static int arrow_drop_down = 2131230864;
    public static int arrow_left = 2131230865;
    public static int arrow_right = 2131230866;
    public static int back_button_border = 2131230870;
    public static int back_square_button = 2131230871;
    public static int background_proceed_amount = 2131230872;
    public static int balance_header_bg = 2131230873;
    public static int bank_icon = 2131230874;
    public static int bg_form = 2131230878;
    public static int bg_form2 = 2131230879;
    public static int bg_snackbar_error = 2131230880;
    /**
     * bkash, nagad, upay and rocket each have a _colored and a _white field. Those four words are
     * exactly the wallet mode strings that WithdrawCallback keeps from the server's pspModes list.
     */
    public static int bkash_colored = 2131230881;
    public static int bkash_white = 2131230882;
    public static int black_circle_bg = 2131230883;
    public static int blue_border_5 = 2131230884;
    public static int blue_chalk_bordered_bg = 2131230885;
    public static int blue_circle = 2131230886;
    public static int blue_gradient_rectangle = 2131230887;
    public static int blue_gradient_rectangle_r20 = 2131230888;
    public static int blue_rounded_corner_bg = 2131230889;
    public static int blue_top_rounded_corner_bg = 2131230890;
    public static int boarder_outline = 2131230891;
    public static int bonus_img = 2131230892;
    public static int book = 2131230893;
    public static int bottom_button = 2131230894;
    public static int bottom_button_green_rummy = 2131230895;
    public static int bottom_corner_bg = 2131230896;
    public static int bottom_round_corner = 2131230897;
    public static int bottom_round_corner_pink = 2131230898;
    public static int bronze_lp = 2131230899;
    public static int bronze_lp_header_icon = 2131230900;
    public static int btn_bg_lp = 2131230901;
    public static int btn_copy = 2131230906;
    /**
     * Within the button_ prefix, entries still follow plain character order, so button_bg and its
     * colour suffixes come before button_green_4, and button_yellow_border_16 closes the run.
     */
    public static int button_bg = 2131230912;
    public static int button_bg_light_purple = 2131230913;
    public static int button_bg_light_teal = 2131230914;
    public static int button_bg_teal = 2131230915;
    public static int button_bg_white = 2131230916;
    public static int button_bg_yellow = 2131230917;
    public static int button_bg_yellow_40 = 2131230918;
    public static int button_green_4 = 2131230921;
    public static int button_green_border_8 = 2131230922;
    public static int button_green_rummy = 2131230923;
    public static int button_grey_border = 2131230925;
    public static int button_grey_border_5 = 2131230926;
    public static int button_grey_border_5_selected = 2131230927;
    public static int button_grey_border_noradius = 2131230928;
    public static int button_orange_border_24 = 2131230929;
    public static int button_orange_selected_24 = 2131230930;
    public static int button_pink_border_24 = 2131230931;
    public static int button_red_bg = 2131230932;
    public static int button_red_bg_15 = 2131230933;
    public static int button_red_bg_8 = 2131230934;
    public static int button_red_border_24 = 2131230935;
    public static int button_red_border_8 = 2131230936;
    public static int button_red_border_invalid = 2131230937;
    public static int button_redoutline_bg = 2131230938;
    public static int button_text = 2131230939;
    public static int button_transparent = 2131230940;
    public static int button_yellow_bg = 2131230941;
    public static int button_yellow_border_16 = 2131230942;
    public static int calendar_month = 2131230943;
    public static int camera = 2131230944;
    public static int card_bottom_gradient = 2131230945;
    public static int card_outline_deposit = 2131230946;
    public static int card_outline_depsoit_un_selected = 2131230947;
    public static int cashpg_bg = 2131230948;
    public static int cercle_icon = 2131230950;
    public static int check_box_checked = 2131230951;
    public static int check_box_selector = 2131230952;
    public static int check_box_selector_round = 2131230953;
    public static int check_box_unchecked = 2131230954;
    public static int check_circle_c6 = 2131230955;
    public static int check_circle_red = 2131230956;
    public static int checkbox_blank_outline = 2131230957;
    public static int checkbox_outline = 2131230958;
    public static int checked_withdraw_mobile_number_bg = 2131230960;
    public static int chevron_down = 2131230962;
    public static int chevron_left = 2131230963;
    public static int chevron_right = 2131230964;
    public static int chevron_right_white = 2131230965;
    public static int chip_with_border = 2131230966;
    public static int circular_selection_drawable = 2131230967;
    public static int close = 2131230968;
    public static int close_qr = 2131230969;
    public static int close_white = 2131230970;

    /**
     * Hexadecimal from here to the end of the class. Across every block below, names stay in
     * alphabetical order and values keep rising, including across the blank lines.
     */
    public static int contact_us_drop_down_text_selector = 0x7f08010e;
    public static int copied_icon = 0x7f08010f;
    public static int copy_icon = 0x7f080110;
    public static int coupon_bg = 0x7f080111;
    public static int create_team_tab_bg = 0x7f080112;
    public static int currency_inr = 0x7f080113;
    public static int custom_progress = 0x7f080115;
    public static int custom_progressbar = 0x7f080116;
    public static int custom_progressbar_yellow = 0x7f080117;
    public static int custom_seekbar = 0x7f080118;
    public static int dark_lobby_img = 0x7f080119;
    public static int dark_lobby_sub_img = 0x7f08011a;
    public static int deposit_btn = 0x7f08011d;
    public static int deposit_error_bg = 0x7f08011e;
    public static int deposit_gift_icon = 0x7f08011f;
    public static int deposit_other_pg_bg = 0x7f080120;
    public static int deposit_success_toast_bg = 0x7f080121;
    public static int deposite_border = 0x7f080122;
    public static int dotted_dash_addcash = 0x7f080128;
    public static int dotted_dash_kyc = 0x7f080129;
    public static int down_arrow_lp = 0x7f08012b;
    public static int download_icon = 0x7f08012c;
    public static int dummy_profile_pic = 0x7f08012e;
    public static int edit_txt_border = 0x7f08012f;
    public static int edit_txt_rounded_border = 0x7f080130;
    public static int edit_txt_white_corner_bg = 0x7f080131;
    public static int editicon_bg = 0x7f080132;
    public static int edittext_amount_drawable = 0x7f080133;
    public static int edittext_background = 0x7f080134;
    public static int ellipse_lp1 = 0x7f080135;
    public static int ellipse_lp2 = 0x7f080136;
    public static int email = 0x7f080137;
    public static int email_white = 0x7f080138;
    public static int err_et_bg_red_green = 0x7f080139;
    public static int error_failure = 0x7f08013b;
    public static int error_info_icon = 0x7f08013c;
    public static int failure_values_outline = 0x7f08013d;

    /**
     * The blank line above marks a jump in value, from failure_values_outline at 0x7f08013d to
     * floating_withdraw_icon at 0x7f080237.
     */
    public static int floating_withdraw_icon = 0x7f080237;
    public static int folder_image = 0x7f080238;
    public static int game_history_bg = 0x7f080239;
    public static int game_lobby_header_gradient = 0x7f08023a;
    public static int gradient_bg1 = 0x7f08023e;
    public static int gradient_bg1_btn = 0x7f08023f;
    public static int gradient_bg2 = 0x7f080240;
    public static int gradient_border1 = 0x7f080241;
    public static int green_border = 0x7f080242;
    public static int green_check = 0x7f080243;
    public static int grey_bg_border_card = 0x7f080244;
    public static int grey_circle = 0x7f080245;
    public static int grey_rounded_bg = 0x7f080246;
    public static int handshake_outline = 0x7f080247;
    public static int hint = 0x7f080248;
    public static int history = 0x7f080249;
    public static int how_to_deposit_icon = 0x7f08024a;
    public static int hrs24_round = 0x7f08024b;

    /**
     * The ic_ entries form their own block ahead of the icon_ entries, because '_' sorts before
     * 'o' in character order.
     */
    public static int ic_arrow_down_24px = 0x7f08024d;
    public static int ic_arrow_up = 0x7f08024e;
    public static int ic_arrow_up_24px = 0x7f08024f;
    public static int ic_baseline_support_agent_24 = 0x7f080252;
    public static int ic_birthday = 0x7f080253;
    public static int ic_cancel_signup = 0x7f08025a;
    public static int ic_delete = 0x7f080263;
    public static int ic_down = 0x7f080264;
    public static int ic_edit_account = 0x7f080265;
    public static int ic_launcher_background = 0x7f080268;
    public static int ic_launcher_foreground = 0x7f080269;
    public static int ic_new_delete = 0x7f080271;
    public static int ic_refresh = 0x7f080275;

    /**
     * This block continues straight on from ic_refresh at 0x7f080275, rising again to lpe_flag at
     * 0x7f08029b.
     */
    public static int icon_facebook = 0x7f08027a;
    public static int icon_info = 0x7f08027b;
    public static int icon_instagram = 0x7f08027c;
    public static int icon_telegram = 0x7f08027d;
    public static int image_capture_edges = 0x7f08027e;
    public static int img_addcash_btnbg = 0x7f08027f;
    public static int img_whatsapp_drawable = 0x7f080280;
    public static int info_24px = 0x7f080282;
    public static int info_icon = 0x7f080283;
    public static int info_lp_icon = 0x7f080284;
    public static int information_outline = 0x7f080285;
    public static int information_variant = 0x7f080286;
    public static int item_border_design = 0x7f080287;
    public static int kyc_camera = 0x7f080288;
    public static int kyc_eye_icon = 0x7f080289;
    public static int language_gradient = 0x7f08028a;
    public static int left_arrow = 0x7f08028d;
    public static int light_blue_border_8 = 0x7f08028f;
    public static int light_red_circle = 0x7f080290;
    public static int ll_transparent_bg = 0x7f080291;
    public static int loader_img_ipl = 0x7f080292;
    public static int locked_lp = 0x7f080294;
    public static int locked_lp_bg = 0x7f080295;
    public static int loyalty_level_progressbar = 0x7f080296;
    public static int loyalty_program_sidebar_icon = 0x7f080297;
    public static int loyalty_program_top_bg = 0x7f080298;
    public static int lp_crown = 0x7f080299;
    public static int lpd_flag = 0x7f08029a;
    public static int lpe_flag = 0x7f08029b;

    /**
     * Values resume at 0x7f0802a7, above lpe_flag. Gaps also occur inside this block, such as
     * mobile_number_et_bg at 0x7f0802b4 followed by money_icon at 0x7f0802c9.
     */
    public static int manual_pg_instructions_img = 0x7f0802a7;
    public static int menu_background_bottom_rounded = 0x7f0802b2;
    public static int milkywhite_topradius_bg = 0x7f0802b3;
    public static int mobile_number_et_bg = 0x7f0802b4;
    public static int money_icon = 0x7f0802c9;
    public static int more_info_background = 0x7f0802ca;
    /**
     * Second of the four _colored/_white wallet-name pairs, following the same naming as the bkash
     * pair.
     */
    public static int nagad_colored = 0x7f0802f0;
    public static int nagad_white = 0x7f0802f1;
    public static int navy_blue_4_bg = 0x7f0802f3;
    public static int navy_blue_bg = 0x7f0802f4;
    public static int new_lp_icon = 0x7f0802f5;
    public static int next_lp = 0x7f0802f6;
    public static int otp_circle_bg = 0x7f080304;
    public static int otp_white_email_bg = 0x7f080305;
    public static int pale_blue_5882c1_bg = 0x7f080306;
    public static int pale_blue_bg = 0x7f080307;
    public static int pencil = 0x7f08030c;
    public static int pg_bonus_bg = 0x7f08030d;
    public static int pg_unselected_bg = 0x7f08030e;
    public static int pink_8_bg = 0x7f08030f;
    public static int play_circle_outline = 0x7f080311;
    public static int popup_dark_bg = 0x7f080312;
    public static int porcelain_bg = 0x7f080313;
    public static int previous_lp = 0x7f080314;
    public static int primary_pink_blue_gradient = 0x7f080315;
    public static int privileges_locked = 0x7f080316;
    public static int proceed_button = 0x7f080317;
    public static int proceed_button_border = 0x7f080318;
    public static int processing_timer = 0x7f080319;
    public static int profile_pic_gen = 0x7f08031a;
    public static int profile_pic_user = 0x7f08031b;
    public static int progress_background = 0x7f08031c;
    public static int progress_bg = 0x7f08031e;
    public static int purple_circle = 0x7f08031f;

    /**
     * qr_icon at 0x7f080320 is exactly one above purple_circle at 0x7f08031f, so this blank line
     * does not mark a gap in value.
     */
    public static int qr_icon = 0x7f080320;
    public static int radiobox_blank = 0x7f080321;
    public static int radiobox_marked = 0x7f080322;
    public static int rectangle_outline = 0x7f080323;
    public static int recycler_item_border_design = 0x7f080324;
    public static int recycler_item_home_bg = 0x7f080325;
    public static int recycler_item_rounded_border = 0x7f080326;
    public static int red_circle = 0x7f080327;
    public static int red_e52752_bg = 0x7f080328;
    public static int red_play_circle_outline = 0x7f080329;
    public static int refresh = 0x7f08032a;
    public static int right_arrow_lp = 0x7f08032b;
    public static int right_arrow_new = 0x7f08032c;
    public static int right_icon = 0x7f08032d;
    public static int rightrounded_corner_bg = 0x7f08032e;
    /**
     * Third of the four wallet-name pairs, again a _colored field followed by a _white one.
     */
    public static int rocket_colored = 0x7f08032f;
    public static int rocket_white = 0x7f080330;
    public static int rounded_bg_radius_9 = 0x7f080331;
    public static int rounded_corner_bg = 0x7f080332;
    public static int rounded_corner_bg_16dp = 0x7f080333;
    public static int rummy_poolgif_icon = 0x7f080334;
    public static int saffron_mango_bg = 0x7f080335;
    public static int sample_qr = 0x7f080336;
    public static int sample_upi_pp_utr = 0x7f080337;
    public static int sample_upi_utr = 0x7f080338;
    public static int science_blue_bg = 0x7f080339;
    public static int scoreboard_team_tab_bg = 0x7f08033a;
    public static int scratch_card_blue = 0x7f08033b;
    public static int scratch_card_mustard = 0x7f08033c;
    public static int scratch_card_red = 0x7f08033d;
    public static int scratch_card_transparent = 0x7f08033e;
    public static int search1 = 0x7f08033f;
    public static int seekbar_thumb = 0x7f080340;
    public static int selected_bank_bg = 0x7f080341;
    public static int selected_carousel_page_indicator = 0x7f080342;
    public static int selected_chip = 0x7f080343;
    public static int selected_chip_amount_bg = 0x7f080344;
    public static int selected_scoreboard_tab = 0x7f080345;
    public static int selected_tab = 0x7f080346;
    public static int semitransparent_bg = 0x7f080347;
    public static int share_variant_outline = 0x7f080348;
    public static int shimmer_corner_radius = 0x7f080349;
    public static int signup_check_box = 0x7f08034a;
    public static int sort_ascending = 0x7f08034b;
    public static int sort_descending = 0x7f08034c;
    public static int special_contest_details_bg = 0x7f08034d;
    public static int special_contest_icon = 0x7f08034e;

    /**
     * This is the final run of the class. It ends at yellow_rounded_bg, 0x7f08038b, which is the
     * highest of the hexadecimal values because they rise throughout.
     */
    public static int star = 0x7f080351;
    public static int star_lp = 0x7f080352;
    public static int star_lp_transparent = 0x7f080353;
    public static int star_lp_transparent_24 = 0x7f080354;
    public static int star_lp_yellow = 0x7f080355;
    public static int star_lp_yellow_24 = 0x7f080356;
    public static int switch_thumb_false = 0x7f080357;
    public static int switch_thumb_true = 0x7f080358;
    public static int tab_selected_bg = 0x7f080359;
    public static int tab_selected_blue_bg = 0x7f08035a;
    public static int tab_selected_pink_bg = 0x7f08035b;
    public static int tab_unselected_bg = 0x7f08035c;
    public static int tabs_white_bg = 0x7f08035d;
    public static int text_bottomside_border = 0x7f08035f;
    public static int tez_logotxt_dark = 0x7f080360;
    public static int tez_preloader = 0x7f080361;
    public static int thumb = 0x7f080362;
    public static int tick_info_icon = 0x7f080363;
    public static int tick_mark_green = 0x7f080364;
    public static int tickmark_green_lp = 0x7f080365;
    public static int timer = 0x7f080366;
    public static int timer_bg = 0x7f080367;
    public static int tooltip_bg = 0x7f080368;
    public static int top_bar_bg = 0x7f08036b;
    public static int top_round_corner_dark = 0x7f08036d;
    public static int track = 0x7f08036e;
    public static int unselected_bank_bg = 0x7f080370;
    public static int unselected_chip = 0x7f080371;
    public static int unselected_scoreboard_tab = 0x7f080372;
    public static int unselected_tab = 0x7f080373;
    public static int unselector_carousel_page_indicator = 0x7f080374;
    /**
     * Last of the four wallet-name pairs, named after the same upay string that WithdrawCallback
     * accepts.
     */
    public static int upay_colored = 0x7f080376;
    public static int upay_white = 0x7f080377;
    public static int upi_img = 0x7f080378;
    public static int upload = 0x7f080379;
    public static int upload_icon = 0x7f08037a;
    public static int wd_logo = 0x7f08037b;
    public static int whatsapp_icon = 0x7f08037c;
    public static int whatsapp_white = 0x7f08037d;
    public static int wheel_white_topradius_bg = 0x7f08037e;
    public static int white_28_border = 0x7f08037f;
    public static int white_47_border = 0x7f080380;
    public static int white_corner_bg = 0x7f080381;
    public static int white_corner_bg_6 = 0x7f080382;
    public static int white_rectangle = 0x7f080383;
    public static int white_signup_cv_bg = 0x7f080384;
    public static int white_top_corner_bg = 0x7f080385;
    public static int withdraw_mobile_check_box = 0x7f080386;
    public static int withdraw_mobile_number_bg = 0x7f080387;
    public static int yellow_circle = 0x7f080388;
    public static int yellow_gradient_bg = 0x7f080389;
    public static int yellow_rounded_10_bg = 0x7f08038a;
    public static int yellow_rounded_bg = 0x7f08038b;
}
