/*
 * Holds R.layout resource ids as public static int fields so other code, such as
 * WithdrawResponseCallback, can name layouts through this class. Each value is copied from
 * R.layout once, when the class is first initialised. The fields are not final, so code that
 * reassigns one changes what every later reader inflates.
 */
package app.callbacks;

import com.dranono.games.R;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated directly and serves
 * only as a holder for the static fields.
 */
public abstract class LayoutIds {
    /**
     * An initialiser only copies the generated id. Passing an id that no longer matches a layout
     * to an inflate or setContentView call makes the framework throw Resources.NotFoundException.
     */
    public static int activity_account = R.layout.activity_account;

    public static int activity_add_cash = R.layout.activity_add_cash;
    public static int activity_add_cash_layout = R.layout.activity_add_cash_layout;
    public static int activity_add_crypto_withdraw_account = R.layout.activity_add_crypto_withdraw_account;
    public static int activity_bonus_transaction_history = R.layout.activity_bonus_transaction_history;
    public static int activity_casino_category_banners = R.layout.activity_casino_category_banners;
    public static int activity_change_password = R.layout.activity_change_password;
    public static int activity_contest_joined_user_history = R.layout.activity_contest_joined_user_history;
    public static int activity_create_team = R.layout.activity_create_team;
    public static int activity_deposit_flow = R.layout.activity_deposit_flow;
    public static int activity_deposit_new = R.layout.activity_deposit_new;
    public static int activity_faq = R.layout.activity_faq;
    public static int activity_fruit_slasher_webvw = R.layout.activity_fruit_slasher_webvw;
    public static int activity_game_history = R.layout.activity_game_history;
    public static int activity_game_webview = R.layout.activity_game_webview;
    public static int activity_home = R.layout.activity_home;
    public static int activity_home_category_banners = R.layout.activity_home_category_banners;
    public static int activity_home_category_list_item = R.layout.activity_home_category_list_item;
    public static int activity_home_listgames_item = R.layout.activity_home_listgames_item;
    public static int activity_howto_play = R.layout.activity_howto_play;
    public static int activity_kyc_check = R.layout.activity_kyc_check;
    public static int activity_kyc_final = R.layout.activity_kyc_final;
    public static int activity_kyc_scan = R.layout.activity_kyc_scan;
    public static int activity_kyc_screen = R.layout.activity_kyc_screen;
    public static int activity_kyc_verification = R.layout.activity_kyc_verification;
    public static int activity_kyc_verify = R.layout.activity_kyc_verify;
    public static int activity_loyalty_program = R.layout.activity_loyalty_program;
    public static int activity_loyalty_program_info = R.layout.activity_loyalty_program_info;
    public static int activity_main = R.layout.activity_main;
    public static int activity_my_macthes = R.layout.activity_my_macthes;
    public static int activity_offers = R.layout.activity_offers;
    public static int activity_onboarding = R.layout.activity_onboarding;
    public static int activity_onboarding1 = R.layout.activity_onboarding1;
    public static int activity_payment_history = R.layout.activity_payment_history;
    public static int activity_privacy_policy = R.layout.activity_privacy_policy;
    public static int activity_quiz = R.layout.activity_quiz;
    public static int activity_quiz_my_match = R.layout.activity_quiz_my_match;
    public static int activity_redeem_code = R.layout.activity_redeem_code;
    public static int activity_referral_leaderboard = R.layout.activity_referral_leaderboard;
    public static int activity_rv = R.layout.activity_rv;
    public static int activity_settings_screen = R.layout.activity_settings_screen;

    public static int activity_sign_in = R.layout.activity_sign_in;
    public static int activity_sign_up = R.layout.activity_sign_up;
    public static int activity_sign_up1 = R.layout.activity_sign_up1;
    public static int activity_special_contest_details = R.layout.activity_special_contest_details;
    public static int activity_special_contest_lobby = R.layout.activity_special_contest_lobby;
    public static int activity_splash_screen = R.layout.activity_splash_screen;
    public static int activity_terms_and_conditions = R.layout.activity_terms_and_conditions;
    public static int activity_transaction_history = R.layout.activity_transaction_history;
    public static int activity_txn_history_detail = R.layout.activity_txn_history_detail;
    public static int activity_update_app = R.layout.activity_update_app;
    public static int activity_verify_phone = R.layout.activity_verify_phone;
    public static int activity_verify_phone1 = R.layout.activity_verify_phone1;
    public static int activity_wallet_2 = R.layout.activity_wallet_2;
    public static int activity_web_vw_howtoplay = R.layout.activity_web_vw_howtoplay;
    public static int activity_withdraw_cash = R.layout.activity_withdraw_cash;
    public static int activity_withdrawal_history = R.layout.activity_withdrawal_history;
    public static int add_cash_screen = R.layout.add_cash_screen;
    public static int addcash_coupon_item = R.layout.addcash_coupon_item;
    public static int aio_confirmation_popup = R.layout.aio_confirmation_popup;
    public static int alert_403 = R.layout.alert_403;

    public static int all_games_grid_row = R.layout.all_games_grid_row;
    public static int all_games_grid_row1 = R.layout.all_games_grid_row1;
    public static int allteams_item_layout = R.layout.allteams_item_layout;

    public static int banck_acc_details_adapter = R.layout.banck_acc_details_adapter;
    public static int bank_account_delete_popup = R.layout.bank_account_delete_popup;

    public static int bank_shimmer_layout = R.layout.bank_shimmer_layout;
    public static int banner_grid_row = R.layout.banner_grid_row;
    public static int banner_grid_row_coupons = R.layout.banner_grid_row_coupons;
    public static int banner_shimmer_layout = R.layout.banner_shimmer_layout;
    public static int bonus_popup_layout = R.layout.bonus_popup_layout;
    public static int bottom_tab_layout = R.layout.bottom_tab_layout;

    public static int category_spinner_item = R.layout.category_spinner_item;
    public static int change_password = R.layout.change_password;
    public static int change_password_popup = R.layout.change_password_popup;
    public static int contest_card = R.layout.contest_card;
    public static int contest_card_with_title = R.layout.contest_card_with_title;
    public static int contest_detail_header = R.layout.contest_detail_header;
    public static int contest_joined_user_history_row = R.layout.contest_joined_user_history_row;
    public static int coupon_list_item = R.layout.coupon_list_item;
    public static int create_team_header = R.layout.create_team_header;
    public static int crypto_withdraw_adapter = R.layout.crypto_withdraw_adapter;

    public static int custom_header = R.layout.custom_header;
    public static int custom_loader = R.layout.custom_loader;

    public static int custom_toast = R.layout.custom_toast;
    /**
     * WithdrawResponseCallback.onError passes this id to Dialog.setContentView and then calls
     * setOnClickListener on the btn_dialog and button_close views without null checks. This layout
     * must therefore contain both views.
     */
    public static int dialog = R.layout.dialog;
    public static int drop_down_open = R.layout.drop_down_open;
    public static int faq_item_layout = R.layout.faq_item_layout;
    public static int featured_game_row1 = R.layout.featured_game_row1;
    public static int fragment_aviator = R.layout.fragment_aviator;
    public static int fragment_depoit = R.layout.fragment_depoit;
    public static int fragment_lobby = R.layout.fragment_lobby;
    public static int fragment_lobby1 = R.layout.fragment_lobby1;
    public static int fragment_refer_earn = R.layout.fragment_refer_earn;
    public static int fragment_refer_earn1 = R.layout.fragment_refer_earn1;
    public static int fragment_scoreboard = R.layout.fragment_scoreboard;
    public static int fragment_selectplayers = R.layout.fragment_selectplayers;
    public static int fragment_special_contests = R.layout.fragment_special_contests;
    public static int fragment_wallet = R.layout.fragment_wallet;
    public static int fragment_wallet1 = R.layout.fragment_wallet1;
    public static int fragment_withdraw = R.layout.fragment_withdraw;

    public static int game_history = R.layout.game_history;
    public static int game_history_details = R.layout.game_history_details;
    public static int game_history_plers_list_adapter = R.layout.game_history_plers_list_adapter;
    public static int gamezop_item_layout = R.layout.gamezop_item_layout;
    public static int howtoplay_grid = R.layout.howtoplay_grid;
    public static int item_bonus_history = R.layout.item_bonus_history;
    public static int item_deposit_amount = R.layout.item_deposit_amount;
    public static int item_deposit_coupons_dialog = R.layout.item_deposit_coupons_dialog;
    public static int item_deposit_crypto_hash = R.layout.item_deposit_crypto_hash;
    public static int item_deposit_crypto_success = R.layout.item_deposit_crypto_success;
    public static int item_deposit_failure = R.layout.item_deposit_failure;
    public static int item_deposit_manual_bank_details = R.layout.item_deposit_manual_bank_details;
    public static int item_deposit_manual_crypto_details = R.layout.item_deposit_manual_crypto_details;
    public static int item_deposit_manual_instructions_dialog = R.layout.item_deposit_manual_instructions_dialog;
    public static int item_deposit_manual_utr = R.layout.item_deposit_manual_utr;
    public static int item_deposit_payment_gateways = R.layout.item_deposit_payment_gateways;
    public static int item_deposit_success = R.layout.item_deposit_success;
    public static int item_deposit_upi_scanner = R.layout.item_deposit_upi_scanner;
    public static int item_deposit_upi_show_qr_dialog = R.layout.item_deposit_upi_show_qr_dialog;
    public static int item_deposit_upi_utr_dialog = R.layout.item_deposit_upi_utr_dialog;
    public static int item_deposit_webview = R.layout.item_deposit_webview;
    public static int item_loader = R.layout.item_loader;
    public static int item_logo_loader = R.layout.item_logo_loader;
    public static int item_lp_privileges_adapter = R.layout.item_lp_privileges_adapter;
    public static int item_mobile_numbers_adapter = R.layout.item_mobile_numbers_adapter;
    public static int item_new_mobile_number_dialog = R.layout.item_new_mobile_number_dialog;
    public static int item_otp_verify_popup = R.layout.item_otp_verify_popup;
    public static int item_payment_gateway_adapter = R.layout.item_payment_gateway_adapter;

    public static int js_activity_web_view = R.layout.js_activity_web_view;

    public static int language_spinner_item = R.layout.language_spinner_item;
    public static int layout_contact_us = R.layout.layout_contact_us;
    public static int layout_progress_view = R.layout.layout_progress_view;
    public static int layout_support = R.layout.layout_support;
    public static int leaderboard_my_row_view = R.layout.leaderboard_my_row_view;
    public static int leaderboard_row_view = R.layout.leaderboard_row_view;
    public static int list_row_shimmer_layout = R.layout.list_row_shimmer_layout;
    public static int lobby_boardgames_row = R.layout.lobby_boardgames_row;

    public static int lobby_grid_row = R.layout.lobby_grid_row;
    public static int lobby_header = R.layout.lobby_header;
    public static int lobby_header1 = R.layout.lobby_header1;
    public static int lobby_slider_image = R.layout.lobby_slider_image;
    public static int lobby_specialevents_row = R.layout.lobby_specialevents_row;
    public static int lucky_wheel_layout = R.layout.lucky_wheel_layout;
    public static int matches_item_layout = R.layout.matches_item_layout;
    public static int matches_item_shimmer_layout = R.layout.matches_item_shimmer_layout;
    public static int my_game_historylist_adapter = R.layout.my_game_historylist_adapter;
    public static int my_teams_contest_view = R.layout.my_teams_contest_view;

    public static int myteamsforcontest_item_shimmer_layout = R.layout.myteamsforcontest_item_shimmer_layout;
    public static int onboarding_item_layout = R.layout.onboarding_item_layout;
    public static int otp_popup = R.layout.otp_popup;

    public static int payment_withdraw_history_item_layout = R.layout.payment_withdraw_history_item_layout;
    public static int pg_coupon_list_item = R.layout.pg_coupon_list_item;
    public static int player_details_item_layout = R.layout.player_details_item_layout;

    public static int player_score_detail_layout = R.layout.player_score_detail_layout;
    public static int players_item_layout = R.layout.players_item_layout;
    public static int popup_change_password = R.layout.popup_change_password;
    public static int profile_header = R.layout.profile_header;

    public static int promotion_knowmore_popup = R.layout.promotion_knowmore_popup;
    public static int promotion_list_item = R.layout.promotion_list_item;
    public static int quiz_contest_card_with_title = R.layout.quiz_contest_card_with_title;
    public static int quiz_contest_lobby = R.layout.quiz_contest_lobby;
    public static int quiz_header = R.layout.quiz_header;
    public static int raf_leaderboard_row = R.layout.raf_leaderboard_row;
    public static int raf_leaderboard_row_detail = R.layout.raf_leaderboard_row_detail;
    public static int rank_header_section = R.layout.rank_header_section;
    public static int redeem_code_popup = R.layout.redeem_code_popup;
    public static int rewards_row = R.layout.rewards_row;
    public static int rio_header = R.layout.rio_header;
    public static int scoring_content_layout = R.layout.scoring_content_layout;

    public static int shimmer_animation_home_0 = R.layout.shimmer_animation_home_0;
    public static int shimmer_createteam_layout = R.layout.shimmer_createteam_layout;
    public static int shimmer_placeholder = R.layout.shimmer_placeholder;
    public static int shimmer_placeholder_home_1 = R.layout.shimmer_placeholder_home_1;
    public static int shimmer_placeholder_home_2 = R.layout.shimmer_placeholder_home_2;
    public static int shimmer_placeholder_home_top = R.layout.shimmer_placeholder_home_top;
    public static int shimmer_scoreboard_header_layout = R.layout.shimmer_scoreboard_header_layout;
    public static int sidebar_list_item = R.layout.sidebar_list_item;
    public static int sidebar_list_menu_item = R.layout.sidebar_list_menu_item;
    public static int signup_popup = R.layout.signup_popup;
    public static int special_contest_card = R.layout.special_contest_card;
    public static int special_contest_detailes_header = R.layout.special_contest_detailes_header;
    public static int special_contest_details_card = R.layout.special_contest_details_card;
    public static int special_contest_lobby_header = R.layout.special_contest_lobby_header;
    public static int specialcontest_leaderboard_row = R.layout.specialcontest_leaderboard_row;
    public static int spinner_item = R.layout.spinner_item;
    public static int spinner_selected_item = R.layout.spinner_selected_item;

    public static int tabs_shimmer_layout = R.layout.tabs_shimmer_layout;
    public static int team_preview = R.layout.team_preview;
    public static int team_preview_player = R.layout.team_preview_player;
    public static int team_reg_success_layout = R.layout.team_reg_success_layout;
    public static int ticket_card = R.layout.ticket_card;
    public static int toast_layout = R.layout.toast_layout;
    public static int trending_layout_header = R.layout.trending_layout_header;
    public static int trending_layout_row = R.layout.trending_layout_row;
    public static int trxn_payment_adapter = R.layout.trxn_payment_adapter;
    public static int txn_history_shimmer_layout = R.layout.txn_history_shimmer_layout;
    public static int txns_item_layout = R.layout.txns_item_layout;
    public static int txns_item_layout1 = R.layout.txns_item_layout1;
    public static int txns_item_layout2 = R.layout.txns_item_layout2;
    public static int txns_item_layout4 = R.layout.txns_item_layout4;
    public static int uses_and_terms = R.layout.uses_and_terms;
    public static int wallet_popup = R.layout.wallet_popup;
    public static int wd_activity_lobby = R.layout.wd_activity_lobby;
    public static int wd_activity_profile = R.layout.wd_activity_profile;
    public static int winnings_card = R.layout.winnings_card;
    public static int winnings_shimmer_layout = R.layout.winnings_shimmer_layout;
    public static int withdraw_cash_header = R.layout.withdraw_cash_header;
    public static int withdraw_history_item_layout = R.layout.withdraw_history_item_layout;
    public static int withdrawal_faile_popup = R.layout.withdrawal_faile_popup;
    public static int withdrawal_request_cancel_popup = R.layout.withdrawal_request_cancel_popup;
    /**
     * WithdrawResponseCallback.onSuccess inflates this layout and then uses button_close and
     * text_transaction_id from it without null checks, so both views must exist here.
     */
    public static int withdrawal_request_raising_popup = R.layout.withdrawal_request_raising_popup;

    public static int yourteams_item_layout = R.layout.yourteams_item_layout;

}
