/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic beyond each field's own literal. Other code reads a value through the class name, so each
 * lookup is a plain static field read and no instance is needed. Names are listed in ASCII order:
 * digits come before uppercase letters, uppercase letters before the underscore, and the
 * underscore before lowercase letters. The values rise along that order, with gaps, from
 * 2131361844 at the top to 2131364223 at the bottom. Every value is positive and fits in an int,
 * so none of them overflows or wraps.
 */
package app.callbacks;

/**
 * The class is abstract, so it can't be created with new, and every member is static, so it is
 * read as ViewIds.name. The fields are not final, which means they are not constant expressions.
 * The compiler reads them at run time rather than copying the numbers into calling classes, and
 * any class can assign a new value that later reads then see. None of them can be a case label in
 * a switch statement, so code that branches on them has to compare with if/else. Each literal is
 * assigned when the class is initialized, on the first read of any field.
 */
public abstract class ViewIds {
    /**
     * This name sorts first, ahead of a1, because a capital R comes before every lowercase letter
     * in ASCII. Its value, 2131361844, is the smallest in the table. Java names are
     * case-sensitive, so only this exact capitalization reaches this field.
     */
    public static int Redeem_earned_layout = 2131361844;
    public static int a1 = 2131361874;
    /**
     * The four aadhar-prefixed fields hold consecutive values, 2131361875 through 2131361878. In
     * camelCase names the uppercase letter after the prefix decides the order: Image, Layout,
     * Selection, Tv.
     */
    public static int aadharImage = 2131361875;
    public static int aadharLayout = 2131361876;
    public static int aadharSelection = 2131361877;
    public static int aadharTv = 2131361878;
    public static int about_us_layout = 2131361879;
    public static int ac_text_tv = 2131361880;
    public static int acc_name_rl = 2131361881;
    public static int acc_name_text_tv = 2131361882;
    public static int acc_name_tv = 2131361883;
    /**
     * acc_no_rl holds 2131361884 and the next field, action_button_layout, holds 2131361932, a
     * jump of 48. Values are not contiguous across the table, so adding one to a field's value
     * does not give the value of the field listed after it.
     */
    public static int acc_no_rl = 2131361884;
    public static int action_button_layout = 2131361932;
    public static int activity_main = 2131361946;
    /**
     * add_cash_group, add_cash_layout and add_cash_popup share a prefix but hold three distinct
     * values, 2131361948, 2131361949 and 2131361950. Code must name the exact field it needs,
     * because similar prefixes carry no shared meaning in the values.
     */
    public static int add_cash_group = 2131361948;
    public static int add_cash_layout = 2131361949;
    public static int add_cash_popup = 2131361950;
    public static int add_crypto_btn = 2131361951;
    public static int add_crypto_withdraw = 2131361952;
    public static int add_fab = 2131361953;
    public static int add_mobile_no_withdraw = 2131361954;
    public static int addcash_top_bar = 2131361955;
    public static int aio_banner = 2131361958;
    public static int aio_icon = 2131361959;
    public static int aio_logo = 2131361960;
    public static int alert403_popup = 2131361961;
    public static int alertDes = 2131361962;
    public static int alertTitle = 2131361963;
    public static int allrounder_layout = 2131361969;
    public static int allteam_prizeamount = 2131361970;
    /**
     * amount (2131361972) sorts ahead of every longer amount_ name because a shorter string that
     * is a prefix of a longer one comes first. The amount_ run after it rises one step at a time
     * up to amount_to_deposit_txt at 2131361986.
     */
    public static int amount = 2131361972;
    public static int amount_account = 2131361973;
    public static int amount_chips_ll = 2131361974;
    public static int amount_crypto_ps_tv = 2131361975;
    public static int amount_crypto_rl = 2131361976;
    public static int amount_from = 2131361977;
    public static int amount_history = 2131361978;
    public static int amount_info = 2131361979;
    public static int amount_inr_ps_tv = 2131361980;
    public static int amount_layout = 2131361981;
    public static int amount_manual_txt = 2131361982;
    public static int amount_rl = 2131361983;
    public static int amount_status_rl = 2131361984;
    public static int amount_success_tv = 2131361985;
    public static int amount_to_deposit_txt = 2131361986;
    public static int amt_crypto_value_ps_tv = 2131361987;
    public static int amt_inr_value_ps_tv = 2131361988;
    public static int amt_tv = 2131361989;
    /**
     * app_version is an ordinary int, 2131361996, placed in the rising sequence like every other
     * field. The gap before it, from amt_tv at 2131361989, is seven.
     */
    public static int app_version = 2131361996;
    public static int applied_coupon_ll = 2131361997;
    public static int applied_coupon_title_tv = 2131361998;
    /**
     * The four ar_ fields are sorted by their spelled-out words, not by the quantity the words
     * name. ar_four (2131361999) comes first and ar_two (2131362002) comes last, so ar_one sits
     * between them at 2131362000.
     */
    public static int ar_four = 2131361999;
    public static int ar_one = 2131362000;
    public static int ar_three = 2131362001;
    public static int ar_two = 2131362002;
    public static int arrow = 2131362004;
    public static int arrow_selector = 2131362007;
    public static int available_bonuses_txt = 2131362015;
    public static int avilable_points_tv = 2131362016;
    public static int backImgApprovalStatus = 2131362017;
    public static int back_lp_iv = 2131362018;
    public static int back_lpi_iv = 2131362019;
    public static int background_itemView = 2131362020;
    public static int bal_info_icon = 2131362021;
    public static int bankShimmerLayout = 2131362022;
    public static int bank_iv = 2131362023;
    public static int bank_name_rl = 2131362024;
    public static int bank_name_text_tv = 2131362025;
    public static int bank_name_tv = 2131362026;
    public static int banks_rv = 2131362027;
    public static int banners_area_view = 2131362028;
    public static int banners_recyclerview = 2131362029;
    /**
     * The six batsman_ number fields are alphabetical by word. batsman_five is 2131362032,
     * batsman_four is 2131362033, and batsman_heading_layout and batsman_layout fall between them
     * and batsman_one at 2131362036. A loop over one to six can't derive these values by
     * arithmetic.
     */
    public static int batsman_five = 2131362032;
    public static int batsman_four = 2131362033;
    public static int batsman_heading_layout = 2131362034;
    public static int batsman_layout = 2131362035;
    public static int batsman_one = 2131362036;
    public static int batsman_six = 2131362037;
    public static int batsman_three = 2131362038;
    public static int batsman_two = 2131362039;
    public static int battles_layout = 2131362040;
    public static int bet_count_ll = 2131362044;
    public static int betby_webview = 2131362045;
    public static int bg_message = 2131362046;
    public static int bg_update_circle = 2131362047;
    public static int bg_update_circle2 = 2131362048;
    public static int board_txt = 2131362050;
    /**
     * bonus_amount through bonus_tv form a tight run from 2131362051 to 2131362064. Within the
     * run, bonus_earned_value is 2131362057 and bonus_earned_value_place_holder is 2131362058. The
     * longer name always follows its shorter prefix, so such pairs land on neighbouring values.
     */
    public static int bonus_amount = 2131362051;
    public static int bonus_coupon_rl = 2131362052;
    public static int bonus_coupon_txt = 2131362053;
    public static int bonus_desc = 2131362054;
    public static int bonus_desc_place_holder = 2131362055;
    public static int bonus_earned_layout = 2131362056;
    public static int bonus_earned_value = 2131362057;
    public static int bonus_earned_value_place_holder = 2131362058;
    public static int bonus_iv = 2131362059;
    public static int bonus_layout = 2131362060;
    public static int bonus_percentage_tv = 2131362061;
    public static int bonus_popup = 2131362062;
    public static int bonus_status = 2131362063;
    public static int bonus_tv = 2131362064;
    public static int bottomView = 2131362066;
    public static int bottom_bg = 2131362067;
    public static int bottom_layout = 2131362068;
    /**
     * The bowler_ fields repeat the batsman_ pattern a block later, from bowler_five at 2131362074
     * to bowler_two at 2131362081. The two families hold unrelated values, so nothing maps
     * batsman_one (2131362036) onto bowler_one (2131362078) except the names.
     */
    public static int bowler_five = 2131362074;
    public static int bowler_four = 2131362075;
    public static int bowler_heading_layout = 2131362076;
    public static int bowler_layout = 2131362077;
    public static int bowler_one = 2131362078;
    public static int bowler_six = 2131362079;
    public static int bowler_three = 2131362080;
    public static int bowler_two = 2131362081;
    public static int bowlerplayers_recyclerview = 2131362082;
    public static int brainy_games_grid = 2131362083;
    public static int btnRetry = 2131362089;
    /**
     * btn_1000, btn_2500, btn_500 and btn_5000 are ordered character by character, not
     * numerically. btn_500 (2131362092) lands after btn_2500 (2131362091) and before btn_5000
     * (2131362093). The digits in these names don't appear in their values.
     */
    public static int btn_1000 = 2131362090;
    public static int btn_2500 = 2131362091;
    public static int btn_500 = 2131362092;
    public static int btn_5000 = 2131362093;
    public static int btn_Inactive = 2131362094;
    /**
     * btn_add_cash (2131362095) and btn_addcash (2131362096) differ only by an underscore, yet
     * they are separate fields with separate values. Choosing the wrong one compiles without
     * complaint and simply yields the other number.
     */
    public static int btn_add_cash = 2131362095;
    public static int btn_addcash = 2131362096;
    public static int btn_addplayer = 2131362097;
    public static int btn_applycoupon = 2131362098;
    public static int btn_back = 2131362099;
    public static int btn_back_bg = 2131362100;
    public static int btn_back_bgd = 2131362101;
    public static int btn_backtohome = 2131362102;
    public static int btn_bal_popup_close = 2131362103;
    public static int btn_bet_exchange = 2131362104;
    public static int btn_betby = 2131362105;
    public static int btn_cancel = 2131362106;
    public static int btn_change_pwd = 2131362107;
    public static int btn_chat = 2131362108;
    public static int btn_close = 2131362109;
    public static int btn_close_confirmentry = 2131362110;
    public static int btn_close_cp_iv = 2131362111;
    public static int btn_close_redeem = 2131362112;
    public static int btn_close_signup = 2131362113;
    public static int btn_closespinningwheellayout = 2131362114;
    public static int btn_continuecreateteam = 2131362115;
    public static int btn_continuesignin = 2131362116;
    public static int btn_continuesignup = 2131362117;
    /**
     * btn_copy_couponcode is 2131362118 and btn_copy_couponcode_place_holder is 2131362119. The
     * same pairing of a name with a _place_holder twin on the next value appears again for
     * btn_share (2131362152 and 2131362153).
     */
    public static int btn_copy_couponcode = 2131362118;
    public static int btn_copy_couponcode_place_holder = 2131362119;
    public static int btn_dialog = 2131362120;
    public static int btn_download_invoice = 2131362121;
    public static int btn_dream_sports = 2131362122;
    public static int btn_edit = 2131362123;
    public static int btn_email = 2131362124;
    public static int btn_fair_exchange = 2131362125;
    public static int btn_go = 2131362126;
    public static int btn_go_2 = 2131362127;
    public static int btn_go_to_app = 2131362128;
    public static int btn_instant_cash = 2131362129;
    public static int btn_invitefriend = 2131362130;
    /**
     * btn_join_contest (2131362131) and btn_joincontest (2131362132) are another pair that differ
     * only by one underscore and hold adjacent, distinct values.
     */
    public static int btn_join_contest = 2131362131;
    public static int btn_joincontest = 2131362132;
    public static int btn_lotus_exchange = 2131362133;
    public static int btn_mobile_close = 2131362134;
    public static int btn_nextspinewheel_ll = 2131362135;
    public static int btn_ok = 2131362136;
    public static int btn_okay = 2131362137;
    public static int btn_payandconfirm = 2131362138;
    public static int btn_play = 2131362139;
    public static int btn_preview = 2131362140;
    public static int btn_profile = 2131362141;
    public static int btn_promo_close = 2131362142;
    public static int btn_promotion_play = 2131362143;
    public static int btn_radio = 2131362144;
    public static int btn_raise_a_concern = 2131362145;
    public static int btn_redeem = 2131362146;
    public static int btn_refresh = 2131362147;
    public static int btn_remove_player = 2131362148;
    public static int btn_resendotp = 2131362149;
    public static int btn_retrypayment = 2131362150;
    public static int btn_scan_now = 2131362151;
    public static int btn_share = 2131362152;
    public static int btn_share_place_holder = 2131362153;
    public static int btn_showwithdrawcashhistory = 2131362154;
    public static int btn_spinthewheel = 2131362155;
    public static int btn_start = 2131362156;
    /**
     * btn_tag_1, btn_tag_2 and btn_tag_3 run 2131362158 to 2131362160. The value 2131362157 just
     * before them is skipped, because btn_start sits at 2131362156.
     */
    public static int btn_tag_1 = 2131362158;
    public static int btn_tag_2 = 2131362159;
    public static int btn_tag_3 = 2131362160;
    public static int btn_teampreview = 2131362161;
    public static int btn_update = 2131362162;
    public static int btn_upload = 2131362163;
    public static int btn_verify_doc = 2131362164;
    public static int btn_verifyotp = 2131362165;
    public static int button_close = 2131362167;
    /**
     * cardBtnDeposit, cardBtnWithdraw, cardItem, cardUploadBackImage and cardUploadFrontImage
     * (2131362188 to 2131362192) all come before card_add_amount (2131362194). Uppercase letters
     * after the shared stem sort ahead of the underscore.
     */
    public static int cardBtnDeposit = 2131362188;
    public static int cardBtnWithdraw = 2131362189;
    public static int cardItem = 2131362190;
    public static int cardUploadBackImage = 2131362191;
    public static int cardUploadFrontImage = 2131362192;
    public static int card_add_amount = 2131362194;
    public static int card_app_settings = 2131362195;
    public static int card_bg = 2131362196;
    public static int card_bonus_earned = 2131362197;
    public static int card_bottom_continue = 2131362198;
    public static int card_bottom_go_to_app = 2131362199;
    public static int card_bottom_scan = 2131362200;
    public static int card_bottom_upload = 2131362201;
    public static int card_bottom_verify = 2131362202;
    public static int card_cash_info = 2131362203;
    public static int card_circular_pan = 2131362204;
    public static int card_coin = 2131362205;
    public static int card_deposit = 2131362206;
    public static int card_deposit_cash = 2131362207;
    public static int card_entry = 2131362208;
    public static int card_games_grid = 2131362209;
    public static int card_games_grid_spinner = 2131362210;
    public static int card_get_more = 2131362211;
    public static int card_headings = 2131362212;
    public static int card_img = 2131362213;
    public static int card_info = 2131362214;
    public static int card_redeem_cash = 2131362215;
    public static int card_refresh = 2131362216;
    public static int card_rummy = 2131362217;
    public static int card_user = 2131362218;
    public static int card_wallet = 2131362219;
    public static int card_winning_cash = 2131362220;
    public static int card_withdraw = 2131362221;
    /**
     * cardview1 (2131362222) follows every card_ name because lowercase v sorts after the
     * underscore. It does not sit at the end of the card_ run by any rule other than spelling.
     */
    public static int cardview1 = 2131362222;
    public static int cash_history = 2131362224;
    public static int cash_layout = 2131362225;
    public static int cash_layout_wallet_frg = 2131362226;
    public static int cashback_value = 2131362227;
    /**
     * casino_month_tv, casino_today_tv and casino_year_tv (2131362229 to 2131362231) have twins
     * further down: the live_casino_ trio from 2131363062 and the sports_ trio from 2131363571.
     * Each trio has its own values, and the shared suffixes link them only by name.
     */
    public static int casino_faq_view = 2131362228;
    public static int casino_month_tv = 2131362229;
    public static int casino_today_tv = 2131362230;
    public static int casino_year_tv = 2131362231;
    public static int casual_games_rv = 2131362232;
    public static int category_banners_rv = 2131362233;
    public static int category_list_rv = 2131362234;
    /**
     * centerView is 2131362243 and the next field, change_bank_rl, is 2131362249, a gap of six.
     * The gap carries no meaning in the fields shown.
     */
    public static int centerView = 2131362243;
    public static int change_bank_rl = 2131362249;
    public static int change_password_btn = 2131362250;
    public static int change_password_cl = 2131362251;
    public static int change_pw_tv = 2131362252;
    /**
     * check_box (2131362253) and check_box2 (2131362254) are distinct. The unsuffixed name comes
     * first because it is a prefix of the other.
     */
    public static int check_box = 2131362253;
    public static int check_box2 = 2131362254;
    public static int chnage_pg_tv = 2131362257;
    public static int choose_bonus_tv = 2131362258;
    public static int choose_other_pg_cl = 2131362259;
    public static int choose_other_pg_ll = 2131362260;
    public static int choose_other_pg_nxt_tv = 2131362261;
    public static int choose_other_pg_tv = 2131362262;
    public static int choose_tv1 = 2131362263;
    public static int close_cp_iv = 2131362274;
    public static int close_lpi_ll = 2131362275;
    public static int close_lpi_tv = 2131362276;
    public static int close_manual_utr_iv = 2131362277;
    public static int close_qr_iv = 2131362278;
    public static int close_utr_sample_iv = 2131362279;
    public static int completed_contests_divider = 2131362283;
    public static int completed_contests_txt = 2131362284;
    public static int completed_layout = 2131362285;
    public static int confrim_password_et = 2131362288;
    /**
     * constraint, constraintLayout, constraint_layout and constraint_parent hold 2131362289
     * through 2131362292. constraintLayout and constraint_layout differ only in camelCase versus
     * underscore, so each must be named exactly.
     */
    public static int constraint = 2131362289;
    public static int constraintLayout = 2131362290;
    public static int constraint_layout = 2131362291;
    public static int constraint_parent = 2131362292;
    public static int constratint_recylerview = 2131362293;
    public static int constratint_recylerviewd = 2131362294;
    public static int contest_title = 2131362299;
    public static int copy_acc_name_tv = 2131362303;
    public static int copy_bank_name_tv = 2131362304;
    public static int copy_couponcode_icon = 2131362305;
    public static int copy_crypto_amount_tv = 2131362306;
    public static int copy_crypto_payment_address_tv = 2131362307;
    public static int copy_ifsc_code_tv = 2131362308;
    public static int copy_manual_upi_id_ll = 2131362309;
    public static int copy_manual_upi_id_tv = 2131362310;
    public static int coupon_apply = 2131362314;
    public static int coupon_desc1 = 2131362315;
    public static int coupon_desc2 = 2131362316;
    public static int coupon_recyclerview = 2131362317;
    public static int coupons_layout = 2131362318;
    public static int coupons_recyclerview = 2131362319;
    public static int coupons_rl = 2131362320;
    public static int coupons_rv = 2131362321;
    public static int cp_err_msg = 2131362322;
    public static int cpoy_accno_tv = 2131362323;
    public static int crd_circular_aadhaar = 2131362325;
    public static int crd_proceed = 2131362326;
    public static int createteam_sliding_tabs = 2131362327;
    public static int createteam_viewpager = 2131362328;
    public static int crown_img = 2131362329;
    public static int crypto_acc_holder_layout = 2131362330;
    public static int crypto_acc_holder_name = 2131362331;
    public static int crypto_acc_rv = 2131362332;
    public static int crypto_amount_value = 2131362333;
    public static int crypto_convert_tv = 2131362334;
    public static int crypto_hash_desc1 = 2131362335;
    public static int crypto_hash_desc2 = 2131362336;
    public static int crypto_hash_desc3 = 2131362337;
    public static int crypto_hash_value = 2131362338;
    public static int crypto_hash_value_ps_tv = 2131362339;
    public static int crypto_name_note = 2131362340;
    public static int crypto_qr_ll = 2131362341;
    public static int crypto_success_home = 2131362342;
    public static int current_amount = 2131362344;
    public static int cursorView = 2131362345;
    public static int custom_toast_layout_id = 2131362348;
    /**
     * date (2131362352), datePickerArrow (2131362353) and datetextView (2131362355) show case
     * order inside one stem. The uppercase P sorts before the lowercase t, and 2131362354 is not
     * used by any field.
     */
    public static int date = 2131362352;
    public static int datePickerArrow = 2131362353;
    public static int datetextView = 2131362355;
    public static int deposit_amount_crypto_text = 2131362363;
    public static int deposit_amount_crypto_tv = 2131362364;
    public static int deposit_bonus_value = 2131362365;
    /**
     * deposit_cash_layout, deposit_cash_value and deposit_cash_value_place_holder are consecutive,
     * 2131362366 to 2131362368. The same value and _place_holder layout recurs for bonus_earned,
     * instant_cash and winning_cash further down.
     */
    public static int deposit_cash_layout = 2131362366;
    public static int deposit_cash_value = 2131362367;
    public static int deposit_cash_value_place_holder = 2131362368;
    public static int deposit_crypto_currency_tv = 2131362369;
    public static int deposit_crypto_success = 2131362370;
    public static int deposit_failure = 2131362371;
    public static int deposit_faq_view = 2131362372;
    public static int deposit_flow_webview = 2131362373;
    public static int deposit_gift_iv = 2131362374;
    public static int deposit_img = 2131362375;
    public static int deposit_lp_btn = 2131362376;
    public static int deposit_method_tv = 2131362377;
    public static int deposit_success = 2131362378;
    public static int deposit_sucess_line_tv = 2131362379;
    public static int deposit_view = 2131362380;
    public static int disable_layer = 2131362394;
    public static int disable_txt = 2131362395;
    /**
     * divider and divider1 through divider5 hold 2131362397 to 2131362402 in step. The bare name
     * takes the lowest value because it is the shortest string with that prefix, and
     * divider_allgames continues the run at 2131362403.
     */
    public static int divider = 2131362397;
    public static int divider1 = 2131362398;
    public static int divider2 = 2131362399;
    public static int divider3 = 2131362400;
    public static int divider4 = 2131362401;
    public static int divider5 = 2131362402;
    public static int divider_allgames = 2131362403;
    public static int divider_cardgames = 2131362404;
    public static int divider_featured_games = 2131362405;
    public static int divider_special_events = 2131362406;
    public static int divider_sportsgames = 2131362407;
    public static int divider_top = 2131362408;
    public static int divider_trending = 2131362409;
    public static int dobLayout = 2131362410;
    public static int download_icon_iv = 2131362411;
    /**
     * editText1 to editText6 are six consecutive values, 2131362429 to 2131362434. The next field,
     * edit_txt_redeem_code, jumps to 2131362439, so a seventh editText name would not fit into the
     * existing run without a renumbering.
     */
    public static int editText1 = 2131362429;
    public static int editText2 = 2131362430;
    public static int editText3 = 2131362431;
    public static int editText4 = 2131362432;
    public static int editText5 = 2131362433;
    public static int editText6 = 2131362434;
    public static int edit_txt_redeem_code = 2131362439;
    public static int edtDob = 2131362440;
    public static int edt_add_amount = 2131362441;
    public static int edt_email = 2131362442;
    public static int edt_enter_confirm_pwd = 2131362443;
    public static int edt_enter_new_pwd = 2131362444;
    public static int edt_enter_old_pwd = 2131362445;
    public static int edt_entercouponcode = 2131362446;
    public static int edt_first_name = 2131362447;
    public static int edt_last_name = 2131362448;
    public static int edt_mobile = 2131362449;
    public static int edt_network = 2131362450;
    public static int edt_phoneno = 2131362451;
    public static int edt_profileavatar = 2131362452;
    public static int edt_profileavatardummy = 2131362453;
    public static int edt_promocode = 2131362454;
    public static int edt_re_wallet_addressss = 2131362455;
    public static int edt_search = 2131362456;
    public static int edt_txt_remove = 2131362457;
    public static int edt_username = 2131362458;
    public static int edt_wallet_address = 2131362459;
    /**
     * eightplayer_selected_indicator (2131362460) and img_eightplayer_selected_indicator
     * (2131362691) share their whole suffix but sit 231 apart. The img_ prefix moves a name into a
     * different part of the ordering.
     */
    public static int eightplayer_selected_indicator = 2131362460;
    public static int elevenplayer_selected_indicator = 2131362462;
    public static int emailLayout = 2131362463;
    public static int email_prompt_layout = 2131362464;
    public static int empty_contests_layout = 2131362466;
    public static int enter_amount_status_header_tv = 2131362473;
    public static int enter_amount_status_icon = 2131362474;
    public static int enter_amount_status_tv = 2131362475;
    public static int enter_amount_top_layout = 2131362476;
    public static int enter_password_et = 2131362477;
    public static int enterotp_otp_tv = 2131362478;
    public static int entry_fee = 2131362479;
    /**
     * err_msg (2131362481), errorEditText (2131362483), errorMsg (2131362485) and error_msg
     * (2131362490) show the underscore rules. err_ precedes error because the underscore sorts
     * before o, and errorMsg precedes error_msg because M sorts before the underscore. These are
     * four distinct fields.
     */
    public static int err_msg = 2131362481;
    public static int err_msg_tv = 2131362482;
    public static int errorEditText = 2131362483;
    public static int errorMsg = 2131362485;
    public static int errorServiceCharge = 2131362486;
    public static int error_desc_tv = 2131362487;
    public static int error_lp_tv = 2131362488;
    public static int error_mobile_tv = 2131362489;
    public static int error_msg = 2131362490;
    public static int exchange_title_layout = 2131362495;
    public static int exit_popup = 2131362497;
    public static int exp_date_lp_tv = 2131362498;
    public static int expand_iv = 2131362500;
    public static int expand_ll = 2131362501;
    public static int expand_text = 2131362502;
    public static int extra_bonus_ll = 2131362506;
    public static int failure_amount_tv = 2131362508;
    public static int failure_date_tv = 2131362509;
    public static int failure_details_ll = 2131362510;
    public static int failure_error_iv = 2131362511;
    public static int failure_error_tv = 2131362512;
    public static int failure_pg_iv = 2131362513;
    public static int failure_time_tv = 2131362514;
    public static int failure_try_again_btn = 2131362515;
    public static int faq_layout = 2131362516;
    public static int faq_recyclerview = 2131362517;
    public static int featured_games_recyclerview = 2131362519;
    public static int featured_games_shimmer = 2131362520;
    public static int featured_layout = 2131362521;
    public static int fee_amount = 2131362522;
    public static int find_upi_utr_tv = 2131362527;
    public static int firstNameLayout = 2131362528;
    /**
     * The player_selected_indicator names are scattered by the first letter of their number word.
     * elevenplayer is 2131362462, fiveplayer 2131362534, fourplayer 2131362542 and nineplayer
     * 2131363250. A field's value says nothing about the count in its name.
     */
    public static int fiveplayer_selected_indicator = 2131362534;
    public static int flagImage = 2131362536;
    public static int fm_title_layout = 2131362539;
    public static int forgot_password_tv = 2131362541;
    public static int fourplayer_selected_indicator = 2131362542;
    public static int frnd_bonus_label = 2131362544;
    public static int frnd_bonus_title = 2131362545;
    public static int frnd_bonus_total_value = 2131362546;
    public static int frnd_bonus_value = 2131362547;
    public static int frnd_does_label = 2131362548;
    public static int frnd_does_title = 2131362549;
    public static int frnd_does_value = 2131362550;
    /**
     * frontImgApprovalStatus (2131362552) is separate from backImgApprovalStatus (2131362017). The
     * shared suffix does not place the two near each other in value.
     */
    public static int frontImgApprovalStatus = 2131362552;
    public static int game_cards_rv = 2131362555;
    public static int game_history_recyclerview = 2131362556;
    public static int games_grid = 2131362557;
    public static int games_grid_spinner = 2131362558;
    public static int games_rv = 2131362559;
    /**
     * getCurrentAmount is a field, not a method, despite its prefix. It is read as
     * ViewIds.getCurrentAmount without parentheses and holds 2131362560.
     */
    public static int getCurrentAmount = 2131362560;
    public static int gift_box_img = 2131362563;
    public static int golden_round_img = 2131362565;
    /**
     * group_coupon_applied_data (2131362569) and group_non_bonus_ids (2131362571) skip 2131362570
     * between them. Gaps also occur in the middle of a shared prefix, not only where the prefix
     * changes.
     */
    public static int group_coupon_applied_data = 2131362569;
    public static int group_non_bonus_ids = 2131362571;
    public static int guideline_layout = 2131362574;
    public static int hash_ps_tv = 2131362576;
    public static int header = 2131362577;
    public static int header_deposit_flow_rl = 2131362580;
    public static int header_deposit_rl = 2131362581;
    public static int header_frame_layout = 2131362582;
    public static int header_lp_ll = 2131362583;
    public static int header_lpi_ll = 2131362584;
    public static int header_withdraw = 2131362586;
    public static int heading_layout = 2131362587;
    public static int help_arrow = 2131362588;
    public static int help_layout = 2131362589;
    public static int historyFieldLayout = 2131362592;
    public static int historyTransactionRv = 2131362593;
    public static int historyWithdrawRv = 2131362594;
    /**
     * home2_ names (2131362596 to 2131362598) sort before home_ names (from 2131362600) because
     * the digit 2 comes before the underscore. home2_banners_area_view and home_banners_area_view
     * are distinct fields.
     */
    public static int home2_banners_area_view = 2131362596;
    public static int home2_lbl_loadingbanner = 2131362597;
    public static int home2_spinner_banner = 2131362598;
    public static int home_banners_area_view = 2131362600;
    public static int home_faq_view = 2131362601;
    public static int home_layout = 2131362602;
    public static int home_lbl_loadingbanner = 2131362603;
    public static int home_spinner_banner = 2131362604;
    /**
     * how_to_deposit_ll is 2131362640, while the field listed above it, home_spinner_banner, is
     * 2131362604, a gap of 36. This is one of the wider gaps in the table.
     */
    public static int how_to_deposit_ll = 2131362640;
    public static int how_to_play_layout = 2131362641;
    public static int howitworks_recyclerview = 2131362642;
    public static int icon_add_bg = 2131362644;
    public static int icon_deposit_bg = 2131362645;
    public static int icon_logo = 2131362647;
    public static int icon_right = 2131362649;
    public static int icon_right_faq = 2131362650;
    public static int icon_right_support = 2131362651;
    public static int icon_right_vouchers = 2131362652;
    public static int icon_search = 2131362653;
    public static int icon_wallet = 2131362654;
    /**
     * ifsc_code_rl, ifsc_code_text_tv and ifsc_code_tv (2131362656 to 2131362658) follow the same
     * rl, text_tv, tv pattern as acc_name_ and bank_name_. In each group, _text_tv sorts before
     * _tv because te comes before tv.
     */
    public static int ifsc_code_rl = 2131362656;
    public static int ifsc_code_text_tv = 2131362657;
    public static int ifsc_code_tv = 2131362658;
    /**
     * imageView (2131362663), image_pager (2131362666) and imageviewCrown (2131362668) show case
     * deciding order. The uppercase V sorts before the underscore, and the underscore sorts before
     * the lowercase v.
     */
    public static int imageView = 2131362663;
    public static int image_pager = 2131362666;
    public static int imageviewCrown = 2131362668;
    public static int img_about_us = 2131362669;
    public static int img_aio_icon = 2131362670;
    public static int img_arrow = 2131362671;
    public static int img_arrow_1 = 2131362672;
    public static int img_arrow_down = 2131362673;
    public static int img_bank = 2131362674;
    public static int img_banner = 2131362675;
    public static int img_bannerleft = 2131362676;
    public static int img_bannerright = 2131362677;
    public static int img_battle = 2131362678;
    public static int img_bell = 2131362679;
    public static int img_bell1 = 2131362680;
    public static int img_bottom_layer = 2131362681;
    public static int img_casino_category = 2131362682;
    public static int img_casino_category_all = 2131362683;
    public static int img_casino_category_bg = 2131362684;
    public static int img_casino_category_bg_all = 2131362685;
    public static int img_coming_soon = 2131362687;
    public static int img_edit = 2131362689;
    public static int img_editprofilelayout = 2131362690;
    /**
     * The img_*player_selected_indicator family runs from img_eightplayer (2131362691) to
     * img_twoplayer (2131362760), interleaved with other img_ names by spelling. Code that steps
     * from one player count to the next has to list the fields by name.
     */
    public static int img_eightplayer_selected_indicator = 2131362691;
    public static int img_elevenplayer_selected_indicator = 2131362692;
    public static int img_facebook = 2131362693;
    public static int img_faq = 2131362694;
    public static int img_fiveplayer_selected_indicator = 2131362695;
    public static int img_fourplayer_selected_indicator = 2131362696;
    public static int img_free1 = 2131362697;
    public static int img_free2 = 2131362698;
    public static int img_gift_bg = 2131362699;
    public static int img_guideline = 2131362700;
    public static int img_home = 2131362702;
    public static int img_home_category = 2131362703;
    public static int img_home_category_banner = 2131362704;
    public static int img_how_to_play = 2131362705;
    public static int img_info = 2131362706;
    /**
     * img_insta (2131362707) and img_instagram (2131362708) are distinct fields. The shorter name
     * comes first because it is a prefix of the longer one.
     */
    public static int img_insta = 2131362707;
    public static int img_instagram = 2131362708;
    public static int img_kyc_shadow = 2131362709;
    public static int img_label_special_offer = 2131362710;
    public static int img_level_1 = 2131362711;
    public static int img_logout = 2131362712;
    public static int img_middle = 2131362713;
    public static int img_next_arrow = 2131362714;
    public static int img_nineplayer_selected_indicator = 2131362715;
    public static int img_notification = 2131362716;
    public static int img_offer = 2131362717;
    public static int img_offer_popup_close = 2131362718;
    public static int img_one = 2131362719;
    public static int img_oneplayer_selected_indicator = 2131362720;
    public static int img_overlay = 2131362721;
    public static int img_payment = 2131362722;
    public static int img_paymentcompleted = 2131362723;
    public static int img_paymentfailed = 2131362724;
    public static int img_paymentprocessing = 2131362725;
    public static int img_paymentsuccessful = 2131362726;
    public static int img_playerone = 2131362728;
    public static int img_policy = 2131362729;
    public static int img_preview = 2131362730;
    public static int img_profileavatar = 2131362731;
    public static int img_profilelayout = 2131362732;
    public static int img_promotion = 2131362733;
    public static int img_radio_buttom = 2131362735;
    public static int img_rank = 2131362736;
    public static int img_refer_and_earn = 2131362737;
    public static int img_reload = 2131362738;
    public static int img_remote_icon = 2131362739;
    public static int img_right_arrow = 2131362740;
    public static int img_scoring_system = 2131362741;
    public static int img_sevenplayer_selected_indicator = 2131362742;
    public static int img_share = 2131362743;
    public static int img_sixplayer_selected_indicator = 2131362745;
    public static int img_support = 2131362746;
    public static int img_support_desk = 2131362747;
    public static int img_team_one = 2131362748;
    public static int img_team_two = 2131362749;
    public static int img_teamone = 2131362750;
    public static int img_teamtwo = 2131362751;
    public static int img_telegram = 2131362752;
    public static int img_tenplayer_selected_indicator = 2131362753;
    public static int img_terms = 2131362754;
    public static int img_threeplayer_selected_indicator = 2131362755;
    public static int img_timer = 2131362756;
    public static int img_top = 2131362757;
    public static int img_trophy = 2131362758;
    public static int img_twitter = 2131362759;
    public static int img_twoplayer_selected_indicator = 2131362760;
    public static int img_wallet = 2131362761;
    public static int img_warring = 2131362762;
    public static int img_winner = 2131362763;
    public static int imvw_scoring_indicator = 2131362765;
    /**
     * input_amt_submit (2131362770) and input_money_et (2131362771) follow imvw_scoring_indicator
     * at 2131362765, a gap of five. Values don't encode the prefix, so all in-prefixed names share
     * one rising sequence.
     */
    public static int input_amt_submit = 2131362770;
    public static int input_money_et = 2131362771;
    public static int instant_cash_amount = 2131362772;
    public static int instant_cash_value = 2131362773;
    public static int instant_cash_value_place_holder = 2131362774;
    public static int instructionBackTv = 2131362775;
    public static int instructionFrontTv = 2131362776;
    public static int instructions_manual_rl = 2131362777;
    public static int instructions_manual_utr_rl = 2131362778;
    public static int instructions_tv = 2131362779;
    public static int iv_image = 2131362784;
    public static int iv_partition = 2131362785;
    public static int keeper_layout = 2131362788;
    public static int know_more_ll = 2131362789;
    public static int know_more_tv = 2131362790;
    public static int kyc_progress = 2131362791;
    public static int kyc_screen_title = 2131362792;
    public static int label_acc_delete_msg = 2131362793;
    public static int label_addcash = 2131362794;
    /**
     * The label_ family is the longest unbroken alphabetical stretch here, from
     * label_acc_delete_msg at 2131362793 to label_your_referral_code at 2131362901. Within it,
     * label_all (2131362795) and label_all_games (2131362796) follow the shorter-prefix-first
     * rule.
     */
    public static int label_all = 2131362795;
    public static int label_all_games = 2131362796;
    public static int label_amt = 2131362797;
    public static int label_app_settings = 2131362798;
    public static int label_apply = 2131362799;
    public static int label_bankname = 2131362800;
    public static int label_bat = 2131362801;
    public static int label_battles = 2131362802;
    public static int label_begins_in = 2131362803;
    public static int label_bonus_earned = 2131362804;
    public static int label_bonus_txt = 2131362805;
    public static int label_bow = 2131362806;
    public static int label_brainy_games = 2131362807;
    public static int label_card_games = 2131362808;
    public static int label_cashTypes = 2131362809;
    public static int label_casual_games = 2131362810;
    public static int label_confirm_exit = 2131362811;
    public static int label_confirm_exit_msg = 2131362812;
    public static int label_copy_code = 2131362813;
    public static int label_coupons = 2131362814;
    public static int label_create_team = 2131362815;
    public static int label_deposit = 2131362816;
    public static int label_deposit_cash = 2131362817;
    /**
     * label_empty_msg, label_emptycontests_msg and label_emptycoupons_msg are 2131362818,
     * 2131362819 and 2131362820. In label_empty_msg the underscore sorts before the c of the other
     * two.
     */
    public static int label_empty_msg = 2131362818;
    public static int label_emptycontests_msg = 2131362819;
    public static int label_emptycoupons_msg = 2131362820;
    public static int label_enter_number = 2131362821;
    public static int label_entry_fee = 2131362822;
    public static int label_faq = 2131362823;
    public static int label_featured_games = 2131362824;
    public static int label_get_more = 2131362825;
    public static int label_guidelines = 2131362826;
    public static int label_help = 2131362827;
    public static int label_home = 2131362828;
    public static int label_howitworks = 2131362829;
    public static int label_howitworks_desc = 2131362830;
    public static int label_howtoplay = 2131362831;
    public static int label_instant_cash = 2131362832;
    public static int label_item = 2131362833;
    public static int label_layout = 2131362834;
    public static int label_leaderboard = 2131362835;
    public static int label_level = 2131362836;
    public static int label_live_matches = 2131362837;
    public static int label_logout = 2131362838;
    public static int label_maxteams = 2131362839;
    public static int label_more = 2131362840;
    public static int label_more_offers = 2131362841;
    public static int label_my_wallet = 2131362842;
    public static int label_mymatches = 2131362843;
    public static int label_no_games = 2131362844;
    public static int label_note = 2131362845;
    public static int label_notification = 2131362846;
    public static int label_or = 2131362847;
    public static int label_page_title = 2131362848;
    public static int label_payment = 2131362849;
    public static int label_pgcode = 2131362850;
    public static int label_player_image = 2131362851;
    public static int label_policy = 2131362852;
    public static int label_prize = 2131362853;
    public static int label_prize_pool = 2131362854;
    public static int label_quick_earner_games = 2131362855;
    public static int label_redeem_code = 2131362856;
    public static int label_referral_ldb = 2131362857;
    public static int label_referral_rewards = 2131362858;
    public static int label_rgstr_closes_timer = 2131362859;
    public static int label_rules = 2131362860;
    public static int label_rummy = 2131362861;
    public static int label_scoring_system = 2131362862;
    public static int label_scratchcards = 2131362863;
    public static int label_sent_to = 2131362864;
    public static int label_settings = 2131362865;
    public static int label_special_events = 2131362866;
    public static int label_sports_games = 2131362867;
    public static int label_support = 2131362868;
    public static int label_techissue_msg = 2131362869;
    public static int label_terms = 2131362870;
    public static int label_text_player = 2131362871;
    public static int label_text_prize = 2131362872;
    public static int label_text_rank = 2131362873;
    public static int label_timer = 2131362874;
    public static int label_title = 2131362875;
    public static int label_title_2 = 2131362876;
    public static int label_total = 2131362877;
    public static int label_total_cash_bal = 2131362878;
    public static int label_total_cash_bal_value = 2131362879;
    public static int label_total_referrals_count = 2131362880;
    public static int label_trending = 2131362881;
    public static int label_txn_history = 2131362882;
    /**
     * label_txt_1 to label_txt_4 are consecutive, 2131362883 to 2131362886, and label_txt_history
     * follows at 2131362887. The digits sort ahead of the letter h.
     */
    public static int label_txt_1 = 2131362883;
    public static int label_txt_2 = 2131362884;
    public static int label_txt_3 = 2131362885;
    public static int label_txt_4 = 2131362886;
    public static int label_txt_history = 2131362887;
    public static int label_txt_timer = 2131362888;
    public static int label_value = 2131362889;
    public static int label_verify = 2131362890;
    /**
     * label_vs (2131362891) and label_vs1 (2131362892) are separate fields. The numbered one
     * follows directly because it extends the shorter name.
     */
    public static int label_vs = 2131362891;
    public static int label_vs1 = 2131362892;
    public static int label_winners = 2131362893;
    public static int label_winning_cash = 2131362894;
    public static int label_winning_cash_desc = 2131362895;
    public static int label_winningamount = 2131362896;
    public static int label_winnings = 2131362897;
    public static int label_withdraw = 2131362898;
    public static int label_withdraw_cash = 2131362899;
    public static int label_wk = 2131362900;
    public static int label_your_referral_code = 2131362901;
    public static int languageName = 2131362903;
    public static int languageSpinner = 2131362904;
    public static int languageSpinnerLayout = 2131362905;
    public static int languageSpinnerText = 2131362906;
    public static int language_tv = 2131362907;
    public static int lastNameLayout = 2131362909;
    public static int layout = 2131362910;
    public static int layoutMainItem = 2131362911;
    public static int layoutTxnsItem = 2131362912;
    public static int layout_all_games_category = 2131362913;
    public static int layout_allteam_leaderboard = 2131362914;
    public static int layout_bank_detail = 2131362915;
    public static int layout_bank_details = 2131362916;
    public static int layout_banner_trending = 2131362917;
    public static int layout_bottommenu = 2131362918;
    public static int layout_cashdetails = 2131362919;
    public static int layout_change_pwd = 2131362920;
    public static int layout_check = 2131362921;
    public static int layout_coupon = 2131362922;
    public static int layout_couponcode = 2131362923;
    public static int layout_edit_bonus_code = 2131362924;
    public static int layout_edit_number = 2131362925;
    public static int layout_edit_number_signup = 2131362926;
    public static int layout_enter_otp = 2131362927;
    public static int layout_final = 2131362928;
    public static int layout_game_category = 2131362929;
    public static int layout_game_details = 2131362930;
    public static int layout_headers = 2131362931;
    public static int layout_main_home_fragment = 2131362932;
    public static int layout_match = 2131362933;
    public static int layout_matchtimer = 2131362934;
    public static int layout_next_arrow = 2131362936;
    public static int layout_offerbanner = 2131362937;
    public static int layout_one = 2131362938;
    public static int layout_options = 2131362939;
    public static int layout_page_indicator_container = 2131362940;
    public static int layout_paymentfailed = 2131362941;
    public static int layout_paymentprocessing = 2131362942;
    public static int layout_paymentsuccessful = 2131362943;
    public static int layout_pg = 2131362944;
    public static int layout_promotion = 2131362945;
    public static int layout_scan = 2131362946;
    public static int layout_search = 2131362947;
    public static int layout_slider = 2131362948;
    public static int layout_special_coupon_info = 2131362949;
    public static int layout_stub = 2131362950;
    public static int layout_teamname = 2131362951;
    public static int layout_teamname1 = 2131362952;
    public static int layout_teamnametwo = 2131362953;
    public static int layout_teamnametwo2 = 2131362954;
    public static int layout_teamstype = 2131362955;
    public static int layout_timer = 2131362956;
    public static int layout_titles = 2131362957;
    public static int layout_txns_item = 2131362958;
    public static int layout_unUpload = 2131362959;
    public static int layout_unUploadBack = 2131362960;
    public static int layout_verify = 2131362961;
    public static int layout_vs_linesup_out = 2131362962;
    public static int layout_wallet = 2131362963;
    /**
     * lbl_4_5_wkts (2131362964) and lbl_4_5_wktsresult open the lbl_ family because a digit sorts
     * before every letter. Many lbl_ names have a result twin on the next value, such as
     * lbl_captain (2131362974) and lbl_captainresult (2131362975).
     */
    public static int lbl_4_5_wkts = 2131362964;
    public static int lbl_4_5_wktsresult = 2131362965;
    public static int lbl_allrounder_heading = 2131362966;
    public static int lbl_balls = 2131362967;
    public static int lbl_batsman_heading = 2131362968;
    public static int lbl_bonus = 2131362969;
    public static int lbl_bonusresult = 2131362970;
    public static int lbl_bowler_heading = 2131362971;
    public static int lbl_bowlerplayer = 2131362972;
    public static int lbl_bowlerruns = 2131362973;
    public static int lbl_captain = 2131362974;
    public static int lbl_captainresult = 2131362975;
    public static int lbl_catch = 2131362976;
    public static int lbl_catchresult = 2131362977;
    public static int lbl_congrats = 2131362978;
    public static int lbl_creditsleft = 2131362979;
    public static int lbl_duck = 2131362980;
    public static int lbl_duckresult = 2131362981;
    public static int lbl_economy = 2131362982;
    public static int lbl_economy_rate = 2131362983;
    public static int lbl_economy_rateresult = 2131362984;
    public static int lbl_extraruns = 2131362985;
    public static int lbl_fifties = 2131362986;
    public static int lbl_fiftiesresult = 2131362987;
    public static int lbl_fours = 2131362988;
    public static int lbl_foursresult = 2131362989;
    public static int lbl_hundreds = 2131362990;
    public static int lbl_hundredsresult = 2131362991;
    public static int lbl_loadingbanner = 2131362992;
    public static int lbl_maiden_over = 2131362993;
    public static int lbl_maiden_overresult = 2131362994;
    public static int lbl_maidens = 2131362995;
    public static int lbl_max_playersfromteam = 2131362996;
    public static int lbl_overs = 2131362997;
    public static int lbl_player = 2131362998;
    /**
     * lbl_players is 2131362999 and the first lbl_pointsfor name is 2131363000, so the sequence
     * crosses that boundary with no gap. lbl_pointsfor4_5_wkts leads its group because its digit
     * sorts before any letter.
     */
    public static int lbl_players = 2131362999;
    public static int lbl_pointsfor4_5_wkts = 2131363000;
    public static int lbl_pointsforbonus = 2131363001;
    public static int lbl_pointsforcaptain = 2131363002;
    public static int lbl_pointsforcatch = 2131363003;
    public static int lbl_pointsforduck = 2131363004;
    public static int lbl_pointsforeconomy_rate = 2131363005;
    public static int lbl_pointsforfifties = 2131363006;
    public static int lbl_pointsforfours = 2131363007;
    public static int lbl_pointsforhundreds = 2131363008;
    public static int lbl_pointsformaiden_over = 2131363009;
    public static int lbl_pointsforrunoutstumping = 2131363010;
    public static int lbl_pointsforruns = 2131363011;
    public static int lbl_pointsforsixes = 2131363012;
    public static int lbl_pointsforstartingeleven = 2131363013;
    public static int lbl_pointsforstrike_rate = 2131363014;
    public static int lbl_pointsforvice_captain = 2131363015;
    public static int lbl_pointsforwkts = 2131363016;
    public static int lbl_rank = 2131363017;
    public static int lbl_runoutstumping = 2131363018;
    public static int lbl_runoutstumpingresult = 2131363019;
    public static int lbl_runs = 2131363020;
    public static int lbl_runsresult = 2131363021;
    public static int lbl_sixes = 2131363022;
    public static int lbl_sixesresult = 2131363023;
    public static int lbl_startingeleven = 2131363024;
    public static int lbl_startingelevenresult = 2131363025;
    public static int lbl_strike_rate = 2131363026;
    public static int lbl_strike_rateresult = 2131363027;
    /**
     * lbl_strike_rate (2131363026), lbl_strike_rateresult (2131363027) and lbl_strikerate
     * (2131363028) are three fields. The underscored pair comes first because the underscore sorts
     * before the letter r.
     */
    public static int lbl_strikerate = 2131363028;
    public static int lbl_totalruns = 2131363029;
    public static int lbl_vice_captain = 2131363030;
    public static int lbl_vice_captainresult = 2131363031;
    public static int lbl_wickets = 2131363032;
    public static int lbl_winnings = 2131363033;
    public static int lbl_wk_heading = 2131363034;
    public static int lbl_wkts = 2131363035;
    public static int lbl_wktsresult = 2131363036;
    public static int leaderboard_cardview = 2131363037;
    public static int leaderboard_recyclerview = 2131363038;
    public static int leaner_slider = 2131363039;
    public static int level_status_lp_iv = 2131363044;
    public static int level_status_lp_tv = 2131363045;
    public static int line_103 = 2131363049;
    public static int linear_cryptolist = 2131363051;
    public static int linear_network = 2131363055;
    public static int linear_playerlist = 2131363056;
    public static int linear_re_wallet_address = 2131363057;
    public static int linear_wallet_address = 2131363058;
    public static int live_casino_faq_view = 2131363061;
    public static int live_casino_month_tv = 2131363062;
    public static int live_casino_today_tv = 2131363063;
    public static int live_casino_year_tv = 2131363064;
    public static int live_matches_layout = 2131363065;
    public static int live_matches_recyclerview = 2131363066;
    public static int ll_bonus_info = 2131363067;
    public static int ll_card_games = 2131363068;
    public static int ll_coupon = 2131363069;
    public static int ll_help_layout = 2131363070;
    public static int ll_lp_iv = 2131363071;
    public static int ll_offers_layout = 2131363075;
    public static int ll_page_indicator_container = 2131363076;
    public static int ll_tabs = 2131363077;
    /**
     * loadDataPb (2131363078) sorts before loader (2131363079) because the uppercase D comes
     * before lowercase e. A name's case affects its place in the list.
     */
    public static int loadDataPb = 2131363078;
    public static int loader = 2131363079;
    public static int loader_gif = 2131363080;
    public static int loader_message = 2131363081;
    public static int lobby_promo_htmltxt = 2131363082;
    public static int lobby_promo_webview = 2131363083;
    public static int locked_bg_lpa_iv = 2131363084;
    public static int locked_lp_iv = 2131363085;
    public static int login_password_tv = 2131363087;
    public static int logo_loader_gif = 2131363088;
    public static int logout_text = 2131363089;
    public static int loyalty_header_iv = 2131363091;
    public static int loyalty_info = 2131363092;
    public static int loyalty_info_text = 2131363093;
    public static int loyalty_program_pb = 2131363094;
    public static int loyalty_rl = 2131363095;
    public static int lp_header_tv = 2131363096;
    public static int lp_shimmer = 2131363097;
    public static int luckyWheel = 2131363098;
    public static int macthpointstextView = 2131363100;
    /**
     * main (2131363101) is a separate field from main_sports_sliding_tabs and
     * main_sports_viewpager (2131363102 and 2131363103). The bare name comes first as the shorter
     * prefix.
     */
    public static int main = 2131363101;
    public static int main_sports_sliding_tabs = 2131363102;
    public static int main_sports_viewpager = 2131363103;
    public static int manual_accno_tv = 2131363104;
    public static int manual_amount_crypto_ll = 2131363105;
    public static int manual_bank_details_btn = 2131363106;
    public static int manual_bank_layout = 2131363107;
    public static int manual_crypto_details_btn = 2131363108;
    public static int manual_crypto_hash_btn = 2131363109;
    public static int manual_crypto_hash_layout = 2131363110;
    public static int manual_crypto_layout = 2131363111;
    public static int manual_crypto_network_text = 2131363112;
    public static int manual_crypto_network_tv = 2131363113;
    public static int manual_crypto_payment_address_ll = 2131363114;
    public static int manual_crypto_payment_address_text = 2131363115;
    public static int manual_crypto_payment_address_tv = 2131363116;
    public static int manual_crypto_qr_iv = 2131363117;
    public static int manual_ins_btn = 2131363118;
    public static int manual_ins_iv = 2131363119;
    public static int manual_upi_id_tv = 2131363120;
    public static int manual_upi_layout = 2131363121;
    public static int manual_utr_btn = 2131363122;
    public static int manual_utr_et = 2131363123;
    public static int manual_utr_ins_cl = 2131363124;
    public static int manual_utr_layout = 2131363125;
    /**
     * marqueeText (2131363133), matchesTextView (2131363137) and maximum_points_tv (2131363159)
     * sit in a sparse stretch where steps of four and twenty-two separate neighbours.
     */
    public static int marqueeText = 2131363133;
    public static int matchesTextView = 2131363137;
    public static int maximum_points_tv = 2131363159;
    public static int messageBonus = 2131363162;
    public static int messageDeposit = 2131363163;
    public static int messageLocked = 2131363164;
    public static int messageWithdraw = 2131363166;
    public static int mid_divider = 2131363167;
    public static int min_max_tv = 2131363169;
    public static int min_withdraw_amt_tv = 2131363170;
    public static int mob_withdraw_cb = 2131363174;
    public static int mobileLayout = 2131363175;
    public static int mobile_no_et = 2131363176;
    public static int mobile_number_withdraw_tv = 2131363177;
    public static int more_details_lp_ll = 2131363185;
    public static int msg11_txt_tv = 2131363187;
    public static int msg12_txt_tv = 2131363188;
    public static int msg1_header_tv = 2131363189;
    public static int msg2_header_tv = 2131363190;
    public static int msg2_txt_tv = 2131363191;
    public static int msg3_header_tv = 2131363192;
    public static int msg3_txt_tv = 2131363193;
    public static int multi_number = 2131363217;
    public static int my_bonus_label = 2131363219;
    public static int my_bonus_title = 2131363220;
    public static int my_bonus_total_value = 2131363221;
    public static int my_bonus_value = 2131363222;
    public static int my_drawer_layout = 2131363223;
    public static int my_matches_layout = 2131363224;
    public static int nav_host_fragment = 2131363225;
    /**
     * navigateBack (2131363226) and navigate_back (2131363227) differ only in camelCase versus
     * underscore. They are adjacent values but not interchangeable.
     */
    public static int navigateBack = 2131363226;
    public static int navigate_back = 2131363227;
    public static int navigation_bar = 2131363228;
    public static int navigation_icon = 2131363236;
    public static int navigation_icon_1 = 2131363237;
    public static int navigation_layout = 2131363238;
    public static int navigation_rv = 2131363239;
    public static int navigation_title = 2131363240;
    public static int navigation_title_1 = 2131363241;
    public static int new_lp_iv = 2131363248;
    public static int next_level_lp_tv = 2131363249;
    public static int nineplayer_selected_indicator = 2131363250;
    public static int no_avail_coupons_tv = 2131363253;
    public static int no_coupons_tv = 2131363254;
    public static int notification_layout = 2131363259;
    public static int notification_message = 2131363262;
    public static int npci_rules_txt_tv = 2131363263;
    public static int num_players = 2131363264;
    public static int number_of_player = 2131363265;
    public static int numofplayers_indicator = 2131363266;
    public static int offers_arrow = 2131363268;
    public static int offers_layout = 2131363269;
    public static int old_pws_til = 2131363270;
    public static int oneplayer_selected_indicator = 2131363275;
    public static int or_ll = 2131363290;
    /**
     * otp1_et to otp6_et are consecutive, 2131363291 to 2131363296. otp_back_iv follows at
     * 2131363298 and skips 2131363297. The digit names come before otp_ because a digit sorts
     * ahead of the underscore.
     */
    public static int otp1_et = 2131363291;
    public static int otp2_et = 2131363292;
    public static int otp3_et = 2131363293;
    public static int otp4_et = 2131363294;
    public static int otp5_et = 2131363295;
    public static int otp6_et = 2131363296;
    public static int otp_back_iv = 2131363298;
    /**
     * otp_fl1 to otp_fl6 (2131363299 to 2131363304) mirror otp1_et to otp6_et, offset by eight.
     * That offset comes only from where the names fall; nothing else in the values links the two
     * runs.
     */
    public static int otp_fl1 = 2131363299;
    public static int otp_fl2 = 2131363300;
    public static int otp_fl3 = 2131363301;
    public static int otp_fl4 = 2131363302;
    public static int otp_fl5 = 2131363303;
    public static int otp_fl6 = 2131363304;
    public static int otp_popup = 2131363305;
    public static int otp_secondary_tv = 2131363306;
    public static int otp_timer_tv = 2131363307;
    public static int pager_dots = 2131363312;
    public static int panCard = 2131363313;
    public static int panLayout = 2131363314;
    public static int panTv = 2131363315;
    /**
     * parentLayout (2131363318) and parent_layout (2131363321) are distinct. The camelCase form
     * sorts first because the uppercase L comes before the underscore.
     */
    public static int parentLayout = 2131363318;
    public static int parent_layout = 2131363321;
    public static int parent_layout_cl = 2131363322;
    public static int parent_layout_scoring_system = 2131363323;
    public static int parent_layout_terms_conditions = 2131363324;
    public static int parent_lp_ll = 2131363325;
    public static int password_et = 2131363327;
    public static int password_ll = 2131363328;
    public static int payment_gateway_rv = 2131363332;
    public static int payment_icon_right = 2131363333;
    public static int payment_layout = 2131363334;
    public static int payment_methods_error = 2131363335;
    public static int payment_progres_tv = 2131363336;
    public static int payment_type_success_ll = 2131363337;
    public static int payment_type_tv = 2131363338;
    public static int payment_type_value_ps_tv = 2131363339;
    public static int payment_webview = 2131363340;
    public static int pending_withdraw = 2131363342;
    public static int pg_INR_ps_ll = 2131363344;
    public static int pg_bonus_cl = 2131363345;
    public static int pg_bonus_ll = 2131363346;
    public static int pg_code_tv = 2131363347;
    public static int pg_coupon_apply_tv = 2131363348;
    public static int pg_coupon_desc_tv = 2131363349;
    public static int pg_coupons_rv = 2131363350;
    public static int pg_crypto_ps_ll = 2131363351;
    public static int pg_hash_ps_ll = 2131363352;
    public static int pg_layout = 2131363353;
    public static int pg_name_tv = 2131363354;
    public static int pg_ps_tv = 2131363355;
    public static int pg_success_ll = 2131363356;
    public static int pg_value_ps_tv = 2131363357;
    public static int pgcode = 2131363358;
    public static int phn_verification = 2131363359;
    public static int pieView = 2131363360;
    public static int player_image = 2131363362;
    public static int player_layout = 2131363363;
    public static int playerone_capvicecap_indicator = 2131363364;
    public static int players_recyclerview = 2131363365;
    public static int players_selected_data_layout = 2131363366;
    public static int playersselected_layout = 2131363367;
    public static int playerwicket_details_layout = 2131363368;
    public static int pointstextView = 2131363369;
    public static int policy_layout = 2131363370;
    public static int popup = 2131363372;
    public static int popup_icon = 2131363373;
    public static int preview_layout = 2131363378;
    public static int privileges_cv = 2131363379;
    public static int privileges_data_ll = 2131363380;
    public static int privileges_slider = 2131363381;
    public static int prize_amt = 2131363382;
    public static int prize_pool = 2131363383;
    public static int procced_withdraw_btn = 2131363384;
    public static int processing_icon_iv = 2131363385;
    public static int profileCV = 2131363386;
    public static int profileLinearLayout = 2131363387;
    public static int profile_details_ll = 2131363388;
    public static int profile_navigation_layout = 2131363389;
    public static int profile_navigation_rv = 2131363390;
    public static int profile_pic_cv = 2131363391;
    public static int profile_pic_iv = 2131363392;
    public static int profile_verify_btn = 2131363393;
    /**
     * progressBar (2131363394) and progress_bar (2131363396) are separate fields with different
     * values. Picking the wrong spelling compiles and returns the other number.
     */
    public static int progressBar = 2131363394;
    public static int progress_bar = 2131363396;
    public static int progress_bar_lp_ll = 2131363397;
    public static int progress_left_level = 2131363400;
    public static int progress_right_iv = 2131363401;
    public static int progress_right_iv_ll = 2131363402;
    public static int progress_right_level = 2131363403;
    public static int promo_popup_id = 2131363404;
    public static int promo_scroll_view = 2131363405;
    public static int promocode_group = 2131363406;
    public static int promotions_recyclerView = 2131363407;
    public static int qr_cl = 2131363408;
    public static int qr_icon_iv = 2131363409;
    public static int qr_icon_ll = 2131363410;
    public static int qr_show_ll = 2131363411;
    public static int quick_earner_games_grid = 2131363412;
    public static int raf_nested_scroll_view = 2131363415;
    public static int rank = 2131363416;
    public static int rankTextView = 2131363417;
    /**
     * rank_1_icon to rank_3_icon run 2131363418 to 2131363420. The top_img_rank_ and txt_rank_
     * families elsewhere use their own, unrelated values.
     */
    public static int rank_1_icon = 2131363418;
    public static int rank_2_icon = 2131363419;
    public static int rank_3_icon = 2131363420;
    public static int rank_position = 2131363421;
    public static int rank_recyclerview = 2131363422;
    public static int rank_value = 2131363423;
    public static int rating_lp_ll = 2131363424;
    public static int rating_lpa_ll = 2131363425;
    public static int rating_lpm_ll = 2131363426;
    public static int recycler_language = 2131363430;
    public static int recycler_scrollview = 2131363431;
    public static int recyclerview_howToPlay = 2131363432;
    public static int redeem_box = 2131363433;
    public static int redeem_code_popup_id = 2131363434;
    public static int redeem_top_icon = 2131363435;
    public static int reference_id_ins_tv = 2131363436;
    public static int rel_cashlayout = 2131363437;
    public static int rel_instantcashlaysout = 2131363438;
    public static int release_amount = 2131363439;
    public static int request_otp_btn = 2131363441;
    public static int resendOtpGroup = 2131363442;
    public static int resend_otp_ll = 2131363443;
    public static int revertWithdraw = 2131363447;
    public static int rewards_bottom_layout = 2131363448;
    public static int rewards_cardview = 2131363449;
    public static int rewards_heading_layout = 2131363450;
    public static int rewards_middle_layout = 2131363451;
    public static int rewards_recyclerview = 2131363452;
    public static int right_btn = 2131363456;
    public static int rl_code_layout = 2131363461;
    public static int rl_edit_amt_layout = 2131363462;
    public static int rl_edt_txt_layout = 2131363463;
    public static int rules_cardview = 2131363473;
    public static int rupee_txt_sign = 2131363474;
    public static int sNoTextView = 2131363475;
    public static int save_qr_rl = 2131363478;
    public static int scan_again_view = 2131363481;
    public static int scan_layout = 2131363482;
    public static int score = 2131363483;
    public static int scoreboarddividerone = 2131363484;
    public static int scoreboarddividertwo = 2131363485;
    public static int scoring_system_layout = 2131363486;
    public static int scratch_cards_recyclerview = 2131363487;
    /**
     * scrollView (2131363492) and scrollViewNested (2131363493) sit one apart because the longer
     * name extends the shorter one.
     */
    public static int scrollView = 2131363492;
    public static int scrollViewNested = 2131363493;
    public static int search_layout = 2131363501;
    public static int selectPP = 2131363506;
    public static int select_bank_account_rl = 2131363507;
    public static int select_crypto = 2131363508;
    public static int select_crypto_tv = 2131363509;
    public static int select_mobile_no_txt = 2131363511;
    public static int select_type = 2131363512;
    public static int selected_bank_tv = 2131363514;
    public static int selected_pg_code_tv = 2131363515;
    public static int selected_pg_icon = 2131363516;
    public static int selected_pg_name_tv = 2131363517;
    public static int selectplayers_heading = 2131363519;
    public static int send_money_manual_desc_txt = 2131363520;
    public static int send_money_manual_txt = 2131363521;
    public static int sevenplayer_selected_indicator = 2131363524;
    /**
     * shimmerLayout, shimmerLayout_header, shimmer_animation and shimmer_view_container occupy
     * 2131363528 to 2131363531. The uppercase L places both shimmerLayout names ahead of the
     * underscored ones.
     */
    public static int shimmerLayout = 2131363528;
    public static int shimmerLayout_header = 2131363529;
    public static int shimmer_animation = 2131363530;
    public static int shimmer_view_container = 2131363531;
    public static int show_qr_rl = 2131363536;
    public static int signup_popup = 2131363537;
    public static int sixplayer_selected_indicator = 2131363539;
    public static int slider = 2131363543;
    public static int special_applied_label = 2131363552;
    public static int special_contest_card_view = 2131363553;
    public static int special_contest_status = 2131363554;
    public static int special_contests_recyclerview = 2131363555;
    public static int special_contests_shimmerLayout = 2131363556;
    public static int special_events_rv = 2131363558;
    public static int special_offer_layout = 2131363559;
    public static int spinner_banner = 2131363560;
    public static int spinner_kyc_type = 2131363561;
    public static int spinner_provider_type = 2131363562;
    public static int spinner_text = 2131363563;
    public static int spinningwheel_mainlayout = 2131363564;
    public static int splash_progress = 2131363565;
    public static int sportsBtns_layout = 2131363568;
    public static int sports_games_rv = 2131363569;
    public static int sports_layout = 2131363570;
    public static int sports_month_tv = 2131363571;
    public static int sports_today_tv = 2131363572;
    public static int sports_year_tv = 2131363573;
    public static int sportsbook_btn = 2131363574;
    public static int sportsbook_title_layout = 2131363575;
    public static int sportsexchange_btn = 2131363576;
    public static int star = 2131363585;
    public static int status = 2131363594;
    public static int submit_hash_text = 2131363601;
    public static int submit_utr_txt_tv = 2131363602;
    public static int submit_utr_txt_tv2 = 2131363603;
    public static int subtract = 2131363604;
    public static int success_home = 2131363605;
    public static int support_icon = 2131363608;
    public static int support_layout = 2131363609;
    public static int sv = 2131363610;
    public static int swipeContainer = 2131363611;
    public static int swipe_to_get_more_data = 2131363612;
    /**
     * tab1 to tab4 (2131363613 to 2131363616) are consecutive. tab_layout_main (2131363618)
     * follows because the digits sort before the underscore, and 2131363617 is skipped.
     */
    public static int tab1 = 2131363613;
    public static int tab2 = 2131363614;
    public static int tab3 = 2131363615;
    public static int tab4 = 2131363616;
    public static int tab_layout_main = 2131363618;
    /**
     * The tabdivider names run from tabdividereight at 2131363619 to tabdividertwo at 2131363635,
     * ordered by the spelling of their number word. tabdividerone is 2131363626, in the middle of
     * the run.
     */
    public static int tabdividereight = 2131363619;
    public static int tabdividereleven = 2131363620;
    public static int tabdividerfifteen = 2131363621;
    public static int tabdividerfive = 2131363622;
    public static int tabdividerfour = 2131363623;
    public static int tabdividerfourteen = 2131363624;
    public static int tabdividernine = 2131363625;
    public static int tabdividerone = 2131363626;
    public static int tabdividerseven = 2131363627;
    public static int tabdividerseventeen = 2131363628;
    public static int tabdividersix = 2131363629;
    public static int tabdividersixteen = 2131363630;
    public static int tabdividerten = 2131363631;
    public static int tabdividerthirteen = 2131363632;
    public static int tabdividerthree = 2131363633;
    public static int tabdividertwelve = 2131363634;
    public static int tabdividertwo = 2131363635;
    public static int tabs_divider = 2131363636;
    public static int tabs_layout = 2131363637;
    /**
     * tag_specialcontest (2131363646) and tags_layout (2131363652) are six apart. tag_ precedes
     * tags because the underscore sorts before s.
     */
    public static int tag_specialcontest = 2131363646;
    public static int tags_layout = 2131363652;
    public static int tastyLayout = 2131363653;
    public static int teamJoinedtextView = 2131363654;
    public static int team_layout = 2131363655;
    public static int team_name = 2131363656;
    public static int team_prize = 2131363657;
    public static int team_prizeamount = 2131363658;
    public static int team_ranking = 2131363659;
    public static int team_reg_status = 2131363660;
    public static int team_success_icon = 2131363661;
    public static int team_total_prize = 2131363662;
    public static int team_view = 2131363663;
    public static int teamimage_layout = 2131363664;
    public static int teams_joined = 2131363665;
    public static int teams_joined_progressbar = 2131363666;
    public static int tech_issue_layout = 2131363667;
    public static int tenplayer_selected_indicator = 2131363668;
    public static int term_condition = 2131363669;
    public static int terms_and_conditions_indicator = 2131363670;
    public static int terms_and_conditions_layout = 2131363671;
    public static int terms_layout = 2131363672;
    public static int terms_top_layout = 2131363673;
    public static int text2 = 2131363675;
    public static int textInputEmail = 2131363678;
    public static int textPoints = 2131363679;
    public static int textView1 = 2131363684;
    public static int text_details = 2131363691;
    public static int text_dialog = 2131363692;
    public static int text_from = 2131363693;
    public static int text_ll = 2131363697;
    public static int text_player = 2131363698;
    public static int text_priceWinning = 2131363699;
    public static int text_prize = 2131363700;
    public static int text_rank = 2131363701;
    public static int text_transaction_id = 2131363702;
    public static int text_view_message = 2131363704;
    public static int threeplayer_selected_indicator = 2131363711;
    public static int thumbnail = 2131363712;
    public static int time = 2131363713;
    public static int time_duration = 2131363714;
    public static int timer_layout_begins = 2131363715;
    public static int timer_layout_endsin = 2131363716;
    public static int timer_layout_endsin1 = 2131363717;
    /**
     * title (2131363718), titleBack, titleInstructionLayout, titleLayout, title_layout and
     * title_layout_2 (2131363724) show every ordering rule at once. The bare name comes first,
     * camelCase forms by their capital, then the underscore forms.
     */
    public static int title = 2131363718;
    public static int titleBack = 2131363719;
    public static int titleInstructionLayout = 2131363721;
    public static int titleLayout = 2131363722;
    public static int title_layout = 2131363723;
    public static int title_layout_2 = 2131363724;
    public static int title_top_bar = 2131363726;
    public static int title_txn_date = 2131363727;
    public static int toggle = 2131363728;
    public static int toggle_sms = 2131363729;
    public static int tool_tip_game = 2131363730;
    public static int top1_icon = 2131363733;
    public static int top_bar = 2131363735;
    public static int top_bar_layout = 2131363736;
    public static int top_bar_redeem = 2131363737;
    public static int top_icon = 2131363738;
    public static int top_img_rank_1 = 2131363739;
    public static int top_img_rank_2 = 2131363740;
    public static int top_img_rank_3 = 2131363741;
    public static int top_layout = 2131363742;
    public static int top_margin_spinningwheel = 2131363743;
    public static int top_up_amount = 2131363745;
    public static int totalEarningLayout = 2131363746;
    public static int totalPointstextView = 2131363747;
    public static int total_cash_bal_value_place_holder = 2131363748;
    public static int total_pointsvalue = 2131363749;
    public static int total_referrals_count = 2131363750;
    public static int tournament_row_view = 2131363752;
    public static int transactionDate = 2131363753;
    public static int transactionHistoryRvLayout = 2131363754;
    public static int transactionId = 2131363755;
    public static int transactionType = 2131363756;
    public static int transaction_id = 2131363757;
    public static int transparent_40_iv = 2131363768;
    public static int trending_games_recyclerview = 2131363769;
    public static int trxnDate = 2131363771;
    public static int trxnIdentification = 2131363772;
    public static int trxnType = 2131363773;
    public static int trxn_id = 2131363774;
    public static int turup_rummygame_webview = 2131363775;
    public static int tvAction = 2131363776;
    public static int tvEmail = 2131363777;
    public static int tvGuideMsgFront = 2131363778;
    public static int tvInstructionBack = 2131363779;
    public static int tvMessage = 2131363780;
    public static int tvTitle = 2131363781;
    public static int tvUsername = 2131363782;
    public static int tv_entry = 2131363793;
    public static int twoplayer_selected_indicator = 2131363809;
    public static int txn_des = 2131363810;
    public static int txn_time_ll = 2131363811;
    public static int txn_top_bar = 2131363812;
    public static int txnid_time_ps_tv = 2131363813;
    public static int txnid_time_value_ps_tv = 2131363814;
    /**
     * txt1 (2131363815) comes first among the txt names because a digit precedes every letter.
     * txtBalanceAmt and the other camelCase txt names then come before txt_8_ball_pool at
     * 2131363828.
     */
    public static int txt1 = 2131363815;
    public static int txtBalanceAmt = 2131363816;
    public static int txtBonusAmt = 2131363817;
    public static int txtDepositAmt = 2131363818;
    public static int txtEmptyGames = 2131363819;
    public static int txtGameName = 2131363820;
    public static int txtGameTypeName = 2131363821;
    public static int txtHowToPlay = 2131363822;
    public static int txtIssues = 2131363823;
    public static int txtLockedBonus = 2131363824;
    public static int txtMatchStatus = 2131363825;
    public static int txtWinningAmt = 2131363826;
    public static int txtWithdrawalLimits = 2131363827;
    public static int txt_8_ball_pool = 2131363828;
    /**
     * txt_Bonus_Cash, txt_Commission, txt_InvalidRedeemCode and txt_Timer (2131363829 to
     * 2131363832) are capitalized and come before all lowercase txt_ names. txt_Timer is distinct
     * from txt_timer at 2131364029.
     */
    public static int txt_Bonus_Cash = 2131363829;
    public static int txt_Commission = 2131363830;
    public static int txt_InvalidRedeemCode = 2131363831;
    public static int txt_Timer = 2131363832;
    public static int txt_acc_number = 2131363833;
    public static int txt_accept_the_terms = 2131363834;
    public static int txt_add = 2131363835;
    public static int txt_add_special_coupon = 2131363836;
    public static int txt_added_to = 2131363837;
    public static int txt_adjustedAmt = 2131363838;
    public static int txt_alert403_ok = 2131363839;
    public static int txt_all_in_poker = 2131363840;
    public static int txt_all_offers = 2131363841;
    public static int txt_amount = 2131363842;
    public static int txt_amount_cashback = 2131363843;
    public static int txt_amount_to_add = 2131363844;
    public static int txt_amount_value = 2131363845;
    public static int txt_amounttoadd = 2131363846;
    public static int txt_answer = 2131363847;
    public static int txt_bank_ifsc = 2131363848;
    public static int txt_bank_title = 2131363849;
    public static int txt_basket_bash = 2131363850;
    public static int txt_battle_desc = 2131363851;
    public static int txt_bingo = 2131363852;
    public static int txt_bonus = 2131363853;
    public static int txt_bonus_amount_msg = 2131363854;
    public static int txt_bonusamt = 2131363855;
    public static int txt_bottle_shoot = 2131363856;
    public static int txt_bottom = 2131363857;
    public static int txt_bouncy = 2131363858;
    public static int txt_brainy_ludo = 2131363859;
    public static int txt_callbreak = 2131363860;
    public static int txt_cancel = 2131363861;
    public static int txt_candy_feast = 2131363862;
    public static int txt_carrom_combat = 2131363863;
    public static int txt_cash_value = 2131363864;
    public static int txt_cashamount = 2131363865;
    public static int txt_casino_faq = 2131363866;
    public static int txt_category_name = 2131363867;
    public static int txt_classic_ludo = 2131363868;
    public static int txt_contact_us = 2131363869;
    public static int txt_contest = 2131363870;
    public static int txt_contest_name = 2131363871;
    public static int txt_contest_time = 2131363872;
    public static int txt_contest_time_leaderboard = 2131363873;
    public static int txt_contestheading = 2131363874;
    public static int txt_countrycode = 2131363875;
    public static int txt_coupon_applied = 2131363876;
    public static int txt_coupon_code_name = 2131363877;
    public static int txt_coupon_errormsg = 2131363878;
    public static int txt_coupon_info = 2131363879;
    public static int txt_creditsleft = 2131363880;
    public static int txt_crypto_no_not_match = 2131363881;
    public static int txt_date = 2131363882;
    public static int txt_date_value = 2131363883;
    public static int txt_deposit = 2131363884;
    public static int txt_deposit_cash = 2131363885;
    public static int txt_deposit_faq = 2131363886;
    public static int txt_des_value = 2131363887;
    public static int txt_desc = 2131363888;
    public static int txt_details = 2131363889;
    public static int txt_did_you_receive_otp = 2131363890;
    public static int txt_ends_in = 2131363891;
    public static int txt_entry_fee = 2131363892;
    public static int txt_entry_fees = 2131363893;
    public static int txt_entry_value = 2131363894;
    public static int txt_err_npwd = 2131363895;
    public static int txt_err_pwd = 2131363896;
    public static int txt_errormsg = 2131363897;
    public static int txt_extrasheading = 2131363898;
    public static int txt_fallofwickets = 2131363899;
    public static int txt_fallofwickets_data = 2131363900;
    public static int txt_fantasy_cricket = 2131363901;
    public static int txt_faq_desc = 2131363902;
    public static int txt_filters_heading = 2131363903;
    /**
     * txt_fivehundred (2131363904), txt_hundred (2131363924), txt_thousand (2131364024) and
     * txt_twothousand (2131364042) are ordered by spelling. The amounts in their names don't
     * appear in their values.
     */
    public static int txt_fivehundred = 2131363904;
    public static int txt_football_fire = 2131363905;
    public static int txt_format = 2131363906;
    public static int txt_format_round = 2131363907;
    public static int txt_freeticket = 2131363908;
    public static int txt_from = 2131363909;
    public static int txt_from_value = 2131363910;
    public static int txt_fruit_chopper = 2131363911;
    public static int txt_fullteamname = 2131363912;
    public static int txt_fullteamname1 = 2131363913;
    public static int txt_fullteamname_two = 2131363914;
    public static int txt_fullteamname_two2 = 2131363915;
    public static int txt_gameName = 2131363916;
    public static int txt_game_name = 2131363917;
    public static int txt_heading = 2131363918;
    public static int txt_heading_1 = 2131363919;
    public static int txt_heading_2 = 2131363920;
    public static int txt_heading_3 = 2131363921;
    public static int txt_home_desc = 2131363922;
    public static int txt_home_faq = 2131363923;
    public static int txt_hundred = 2131363924;
    public static int txt_just_cricket = 2131363925;
    public static int txt_knife_smack = 2131363926;
    public static int txt_know_more = 2131363927;
    public static int txt_label1 = 2131363928;
    public static int txt_label_quick_pay_options = 2131363929;
    public static int txt_label_special_offer = 2131363930;
    public static int txt_linesup_out = 2131363931;
    public static int txt_live_casino_faq = 2131363932;
    public static int txt_login = 2131363933;
    public static int txt_matchheading = 2131363934;
    public static int txt_matchheading1 = 2131363935;
    public static int txt_matchtimer = 2131363936;
    public static int txt_msg_info = 2131363937;
    public static int txt_msg_ldb = 2131363938;
    public static int txt_mymatchresult1 = 2131363939;
    public static int txt_nameteamone = 2131363940;
    public static int txt_nameteamtwo = 2131363941;
    public static int txt_noofplayers = 2131363942;
    public static int txt_numPlayers = 2131363943;
    public static int txt_offer = 2131363944;
    public static int txt_offer_applied = 2131363945;
    public static int txt_ok = 2131363946;
    public static int txt_otpsenttomsg = 2131363947;
    public static int txt_payment_desc = 2131363948;
    public static int txt_paymentfailed = 2131363949;
    public static int txt_paymentsuccessful = 2131363950;
    public static int txt_percent = 2131363951;
    /**
     * txt_playNow (2131363952) and txt_play_now (2131363953) are one of several near-identical
     * pairs in the txt_ family. Each name reaches only its own value.
     */
    public static int txt_playNow = 2131363952;
    public static int txt_play_now = 2131363953;
    public static int txt_played = 2131363954;
    public static int txt_played_value = 2131363955;
    /**
     * txt_playerName (2131363956) and txt_playername (2131363962) differ only in the case of one
     * letter. Java is case-sensitive, so they are two fields six values apart.
     */
    public static int txt_playerName = 2131363956;
    public static int txt_player_credits = 2131363957;
    public static int txt_player_credits_value = 2131363958;
    public static int txt_player_points = 2131363959;
    public static int txt_player_points_value = 2131363960;
    public static int txt_playerfullname = 2131363961;
    public static int txt_playername = 2131363962;
    public static int txt_playerone_notplaying = 2131363963;
    public static int txt_playeronename = 2131363964;
    public static int txt_playerpoints = 2131363965;
    public static int txt_playerstatus = 2131363966;
    public static int txt_playertype = 2131363967;
    public static int txt_playertypebowler = 2131363968;
    public static int txt_plyer_info = 2131363969;
    public static int txt_points = 2131363970;
    public static int txt_poker = 2131363971;
    public static int txt_priceaddedtobonuscash = 2131363972;
    public static int txt_priceaddedtodepositcash = 2131363973;
    public static int txt_prizemoney = 2131363974;
    public static int txt_prizes = 2131363975;
    public static int txt_prizewon = 2131363976;
    public static int txt_processingpayment = 2131363977;
    public static int txt_promo_desc = 2131363978;
    public static int txt_promo_title = 2131363979;
    public static int txt_question = 2131363980;
    public static int txt_quick_archery = 2131363981;
    public static int txt_rank = 2131363982;
    public static int txt_rank_1 = 2131363983;
    public static int txt_rank_1_name = 2131363984;
    public static int txt_rank_2 = 2131363985;
    public static int txt_rank_2_name = 2131363986;
    public static int txt_rank_3 = 2131363987;
    public static int txt_rank_3_name = 2131363988;
    public static int txt_read = 2131363989;
    public static int txt_reason = 2131363990;
    public static int txt_redeem_code_desc = 2131363991;
    public static int txt_resendotp = 2131363992;
    public static int txt_rummy = 2131363993;
    public static int txt_rupeesign = 2131363994;
    public static int txt_score = 2131363995;
    public static int txt_signup = 2131363996;
    public static int txt_signup_with_otp = 2131363997;
    public static int txt_skip = 2131363998;
    public static int txt_solitaire_delights = 2131363999;
    public static int txt_special_coupon_amt = 2131364000;
    public static int txt_special_coupon_cashback_amt = 2131364001;
    public static int txt_special_coupon_timer = 2131364002;
    public static int txt_special_coupon_value = 2131364003;
    public static int txt_spinningwheel_heading = 2131364004;
    public static int txt_static_upload_msg_1 = 2131364005;
    public static int txt_static_upload_msg_2 = 2131364006;
    public static int txt_static_upload_msg_3 = 2131364007;
    public static int txt_status = 2131364008;
    public static int txt_sub_title = 2131364009;
    public static int txt_sub_title_leaderboard = 2131364010;
    public static int txt_support_desc = 2131364011;
    public static int txt_team_name = 2131364012;
    public static int txt_teamname = 2131364013;
    public static int txt_teamname_two = 2131364014;
    public static int txt_teamoneplayersselected = 2131364015;
    public static int txt_teampoints = 2131364016;
    public static int txt_teams_count = 2131364017;
    public static int txt_teamtwoplayersselected = 2131364018;
    public static int txt_techissues = 2131364019;
    public static int txt_teen_patti = 2131364020;
    public static int txt_terms_list = 2131364021;
    public static int txt_terms_uses = 2131364022;
    /**
     * This declaration is split across two lines but is one field, txt_termsofservice, holding
     * 2131364023. The line break has no effect on the field.
     */
    public
    static int txt_termsofservice = 2131364023;
    public static int txt_thousand = 2131364024;
    public static int txt_ticket_amount = 2131364025;
    public static int txt_ticket_info = 2131364026;
    public static int txt_time = 2131364027;
    public static int txt_time_value = 2131364028;
    public static int txt_timer = 2131364029;
    public static int txt_timer_begins = 2131364030;
    public static int txt_timer_ends = 2131364031;
    public static int txt_title = 2131364032;
    public static int txt_title_all = 2131364033;
    public static int txt_title_change_pwd = 2131364034;
    public static int txt_to = 2131364035;
    public static int txt_to_value = 2131364036;
    public static int txt_totalplayersneeded = 2131364037;
    public static int txt_totalplayersselected = 2131364038;
    public static int txt_totalreferrals = 2131364039;
    public static int txt_totalrunsheading = 2131364040;
    public static int txt_tower_twist = 2131364041;
    public static int txt_twothousand = 2131364042;
    public static int txt_txndate = 2131364043;
    public static int txt_txndesc = 2131364044;
    public static int txt_txnheading = 2131364045;
    public static int txt_txnnumber = 2131364046;
    public static int txt_txnnumber_paymentfailed = 2131364047;
    public static int txt_txnprice = 2131364048;
    public static int txt_type = 2131364049;
    public static int txt_type_value = 2131364050;
    public static int txt_version = 2131364051;
    public static int txt_view_all = 2131364052;
    public static int txt_wehavenotreceivepayment = 2131364053;
    public static int txt_wehavenotreceivepayment_check = 2131364054;
    public static int txt_winner_count = 2131364055;
    public static int txt_winners_value = 2131364056;
    public static int txt_winning_cash = 2131364057;
    public static int txt_withdraw_faq = 2131364058;
    public static int txt_withdraw_success = 2131364059;
    public static int txt_won = 2131364060;
    public static int txt_won_value = 2131364061;
    public static int txt_you_will_get = 2131364062;
    public static int txtcash = 2131364063;
    public static int txtvs = 2131364064;
    /**
     * underline_category is 2131364066 and underline_category_all is 2131364067. The _all suffix
     * follows the bare name in the same way as img_casino_category and its _all twin.
     */
    public static int underline_category = 2131364066;
    public static int underline_category_all = 2131364067;
    public static int upcoming_contests_divider = 2131364072;
    public static int upcoming_contests_layout = 2131364073;
    public static int upcoming_contests_txt = 2131364074;
    public static int updateProgressBar = 2131364075;
    public static int updated_img = 2131364076;
    public static int updated_img_preview = 2131364077;
    public static int upi_amount_tv = 2131364078;
    public static int upi_id_txt_tv = 2131364079;
    public static int upi_id_txt_tv1 = 2131364080;
    public static int upi_iv = 2131364081;
    public static int upi_payment_submit = 2131364082;
    public static int upi_qr_iv = 2131364083;
    public static int upi_scanner_cl = 2131364084;
    public static int upi_timer_rl = 2131364085;
    public static int upi_utr_cl = 2131364086;
    public static int upi_utr_et = 2131364087;
    public static int upi_value_ll = 2131364088;
    public static int uploadBI = 2131364089;
    public static int uploadBackImage = 2131364090;
    public static int uploadFI = 2131364091;
    public static int uploadFrontImage = 2131364092;
    public static int upload_group = 2131364093;
    public static int user_fullname = 2131364095;
    public static int user_icon = 2131364096;
    public static int user_image = 2131364097;
    public static int user_leaderboard = 2131364098;
    public static int user_logo = 2131364099;
    public static int user_lp_level = 2131364100;
    public static int user_name = 2131364101;
    public static int user_name_lp = 2131364102;
    public static int user_rank = 2131364103;
    public static int user_team_name = 2131364104;
    public static int usernEsitmTextView = 2131364105;
    public static int usernameLayout = 2131364106;
    public static int usernameTextView = 2131364107;
    public static int username_value = 2131364108;
    public static int uses_term_tv = 2131364109;
    public static int uses_terms_rv = 2131364110;
    public static int utr_show_ll = 2131364111;
    public static int utr_success_ll = 2131364112;
    public static int utrn_ps_tv = 2131364113;
    public static int utrn_value_ps_tv = 2131364114;
    public static int vector_spinthewheel = 2131364115;
    public static int verify_otp_btn = 2131364116;
    /**
     * view1 is 2131364135 and verify_otp_btn above it is 2131364116, a gap of nineteen. view1 to
     * view3 then step by one to 2131364137.
     */
    public static int view1 = 2131364135;
    public static int view2 = 2131364136;
    public static int view3 = 2131364137;
    public static int viewDisableLayout = 2131364139;
    public static int view_change_password_popup = 2131364146;
    public static int view_coupons_1 = 2131364147;
    public static int view_disable_mood = 2131364148;
    public static int view_divider = 2131364149;
    public static int view_header = 2131364150;
    public static int view_signup_popup = 2131364153;
    public static int view_spinwheel_bottom = 2131364154;
    public static int view_whatsapp = 2131364160;
    public static int viewpager = 2131364161;
    public static int vip_level_value = 2131364162;
    public static int vouchers_layout = 2131364165;
    public static int vp_carousel = 2131364166;
    public static int wager_value = 2131364167;
    public static int walletFragment = 2131364168;
    public static int wallet_img = 2131364169;
    public static int wallet_popup_layout = 2131364170;
    public static int wallet_top_bar = 2131364171;
    public static int wam_busy_bar = 2131364172;
    /**
     * webView (2131364173) sorts before webview_layout (2131364174) because the uppercase V comes
     * before lowercase v. They are separate fields.
     */
    public static int webView = 2131364173;
    public static int webview_layout = 2131364174;
    public static int webview_top_bar = 2131364175;
    public static int whatsapp_lp_ll = 2131364177;
    public static int whatsapp_pl_cl = 2131364178;
    public static int win_percent = 2131364180;
    public static int win_percent_specialcontest = 2131364181;
    public static int winning_amount = 2131364182;
    /**
     * winning_cash_layout, winning_cash_value and winning_cash_value_place_holder (2131364183 to
     * 2131364185) repeat the value and _place_holder pattern of deposit_cash and instant_cash.
     */
    public static int winning_cash_layout = 2131364183;
    public static int winning_cash_value = 2131364184;
    public static int winning_cash_value_place_holder = 2131364185;
    public static int winningsShimmerLayout = 2131364186;
    public static int winnings_cardview = 2131364187;
    public static int winnings_heading_layout = 2131364188;
    public static int winnings_recyclerview = 2131364189;
    public static int withdrawHistoryRvLayout = 2131364192;
    public static int withdraw_amt_et = 2131364193;
    public static int withdraw_cash_layout = 2131364194;
    public static int withdraw_cl = 2131364195;
    public static int withdraw_faq = 2131364196;
    public static int withdraw_faq_view = 2131364197;
    public static int withdraw_history_recyclerview = 2131364198;
    public static int withdraw_mobile_no_rv = 2131364199;
    public static int withdraw_recyclerview = 2131364200;
    public static int withdraw_request_cl = 2131364201;
    public static int withdraw_successLayout = 2131364202;
    public static int withdraw_top_bar = 2131364203;
    public static int withdrawal_msg = 2131364204;
    public static int withdrawal_value = 2131364205;
    public static int wk_four = 2131364207;
    public static int wk_one = 2131364208;
    public static int wk_three = 2131364209;
    public static int wk_two = 2131364210;
    public static int your_score = 2131364217;
    public static int your_score_percent = 2131364218;
    public static int your_score_value = 2131364219;
    public static int yourteam_name = 2131364220;
    public static int yourteam_points = 2131364221;
    public static int yourteam_prizeamount = 2131364222;
    /**
     * yourteam_ranking holds 2131364223, the last and largest value. That is 16119424 below
     * Integer.MAX_VALUE (2147483647), so every field here is a positive int with no sign or
     * overflow issue.
     */
    public static int yourteam_ranking = 2131364223;
}
