/*
 * Holds a flat table of named int values as public static fields with no methods, which other code
 * reads directly as ResourceIds.NAME. Names are in ASCII order with upper-case names first, and
 * each value is larger than the one before it, running from 2131361792 to 2131364213 with gaps
 * between some neighbours. The fields are not final, so they are not compile-time constants. That
 * means none can serve as a switch case label, and any code may reassign one, which every later
 * reader would then see.
 */
package app.resources;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and acts only as a
 * holder for the static fields.
 */
public abstract class ResourceIds {
    /**
     * Upper-case names come first because upper-case letters sort before lower-case ones in ASCII,
     * and values skip some integers, as ARABIC at 2131361794 follows AFRIKAANS at 2131361792.
     */
    public static int AFRIKAANS = 2131361792;
    public static int ARABIC = 2131361794;
    public static int BENGALI = 2131361795;
    /**
     * CENTER, LEFT and RIGHT sit among the language names only because of alphabetical order,
     * since the table keeps no grouping by meaning.
     */
    public static int CENTER = 2131361798;
    public static int CHINESE_SIMPLIFIED = 2131361799;
    public static int CHINESE_TRADITIONAL = 2131361800;
    public static int CZECH = 2131361802;
    public static int DANISH = 2131361803;
    public static int DUTCH = 2131361804;
    public static int ENGLISH = 2131361805;
    public static int FARSI = 2131361806;
    public static int FIXED_LINE = 2131361807;
    public static int FIXED_LINE_OR_MOBILE = 2131361808;
    public static int FRENCH = 2131361809;
    public static int GERMAN = 2131361811;
    public static int GREEK = 2131361812;
    public static int GUJARATI = 2131361813;
    public static int HEBREW = 2131361814;
    public static int HINDI = 2131361815;
    public static int INDONESIA = 2131361816;
    public static int ITALIAN = 2131361817;
    public static int JAPANESE = 2131361818;
    public static int KAZAKH = 2131361819;
    public static int KOREAN = 2131361820;
    public static int LEFT = 2131361821;
    public static int LOCALE_NETWORK = 2131361822;
    public static int LOCALE_NETWORK_SIM = 2131361823;
    public static int LOCALE_ONLY = 2131361824;
    public static int LOCALE_SIM = 2131361825;
    public static int LOCALE_SIM_NETWORK = 2131361826;
    public static int MARATHI = 2131361827;
    public static int MOBILE = 2131361829;
    public static int NETWORK_LOCALE = 2131361830;
    public static int NETWORK_LOCALE_SIM = 2131361831;
    public static int NETWORK_ONLY = 2131361832;
    public static int NETWORK_SIM = 2131361833;
    public static int NETWORK_SIM_LOCALE = 2131361834;
    public static int PAGER = 2131361836;
    public static int PERSONAL_NUMBER = 2131361837;
    public static int POLISH = 2131361838;
    public static int PORTUGUESE = 2131361839;
    public static int PREMIUM_RATE = 2131361840;
    public static int PUNJABI = 2131361841;
    public static int RIGHT = 2131361842;
    public static int RUSSIAN = 2131361843;
    public static int SHARED_COST = 2131361845;
    public static int SIM_LOCALE = 2131361850;
    public static int SIM_LOCALE_NETWORK = 2131361851;
    public static int SIM_NETWORK = 2131361852;
    public static int SIM_NETWORK_LOCALE = 2131361853;
    public static int SIM_ONLY = 2131361854;
    public static int SLOVAK = 2131361855;
    public static int SLOVENIAN = 2131361856;
    public static int SPANISH = 2131361857;
    public static int SWEDISH = 2131361858;
    public static int TAGALOG = 2131361860;
    public static int THAI = 2131361861;
    public static int TOLL_FREE = 2131361862;
    public static int TURKISH = 2131361865;
    public static int UAN = 2131361866;
    public static int UKRAINIAN = 2131361867;
    public static int UNKNOWN = 2131361868;
    public static int URDU = 2131361869;
    public static int UZBEK = 2131361870;
    public static int VIETNAMESE = 2131361871;
    public static int VOICEMAIL = 2131361872;
    public static int VOIP = 2131361873;
    /**
     * The value jumps from 2131361873 for VOIP to 2131361886 here, then rises by exactly one for
     * each of the 32 accessibility_custom_action fields that follow.
     */
    public static int accessibility_action_clickable_span = 2131361886;
    /**
     * Numbers follow the string order of the names, not their numeric suffix: _10 through _19 sort
     * between _1 and _2, so _1 is 2131361888, _10 is 2131361889 and _2 is 2131361899.
     */
    public static int accessibility_custom_action_0 = 2131361887;
    public static int accessibility_custom_action_1 = 2131361888;
    public static int accessibility_custom_action_10 = 2131361889;
    public static int accessibility_custom_action_11 = 2131361890;
    public static int accessibility_custom_action_12 = 2131361891;
    public static int accessibility_custom_action_13 = 2131361892;
    public static int accessibility_custom_action_14 = 2131361893;
    public static int accessibility_custom_action_15 = 2131361894;
    public static int accessibility_custom_action_16 = 2131361895;
    public static int accessibility_custom_action_17 = 2131361896;
    public static int accessibility_custom_action_18 = 2131361897;
    public static int accessibility_custom_action_19 = 2131361898;
    public static int accessibility_custom_action_2 = 2131361899;
    public static int accessibility_custom_action_20 = 2131361900;
    public static int accessibility_custom_action_21 = 2131361901;
    public static int accessibility_custom_action_22 = 2131361902;
    public static int accessibility_custom_action_23 = 2131361903;
    public static int accessibility_custom_action_24 = 2131361904;
    public static int accessibility_custom_action_25 = 2131361905;
    public static int accessibility_custom_action_26 = 2131361906;
    public static int accessibility_custom_action_27 = 2131361907;
    public static int accessibility_custom_action_28 = 2131361908;
    public static int accessibility_custom_action_29 = 2131361909;
    public static int accessibility_custom_action_3 = 2131361910;
    public static int accessibility_custom_action_30 = 2131361911;
    public static int accessibility_custom_action_31 = 2131361912;
    public static int accessibility_custom_action_4 = 2131361913;
    public static int accessibility_custom_action_5 = 2131361914;
    public static int accessibility_custom_action_6 = 2131361915;
    public static int accessibility_custom_action_7 = 2131361916;
    public static int accessibility_custom_action_8 = 2131361917;
    public static int accessibility_custom_action_9 = 2131361918;
    /**
     * The action_ names climb mostly by one, skipping a value before action_container at
     * 2131361933 and another before action_text at 2131361943.
     */
    public static int action_bar = 2131361925;
    public static int action_bar_activity_content = 2131361926;
    public static int action_bar_container = 2131361927;
    public static int action_bar_root = 2131361928;
    public static int action_bar_spinner = 2131361929;
    public static int action_bar_subtitle = 2131361930;
    public static int action_bar_title = 2131361931;
    public static int action_container = 2131361933;
    public static int action_context_bar = 2131361934;
    public static int action_divider = 2131361935;
    public static int action_image = 2131361936;
    public static int action_menu_divider = 2131361937;
    public static int action_menu_presenter = 2131361938;
    public static int action_mode_bar = 2131361939;
    public static int action_mode_bar_stub = 2131361940;
    public static int action_mode_close_button = 2131361941;
    public static int action_text = 2131361943;
    public static int actions = 2131361944;
    public static int activity_chooser_view_content = 2131361945;
    public static int add = 2131361947;
    public static int alertTitle = 2131361963;
    /**
     * From here the steps between neighbours grow, as from alertTitle at 2131361963 to async at
     * 2131362009, a gap of 46.
     */
    public static int async = 2131362009;
    public static int blocking = 2131362049;
    public static int buttonPanel = 2131362166;
    public static int cardViewRoot = 2131362193;
    public static int checkbox = 2131362255;
    public static int checked = 2131362256;
    public static int chronometer = 2131362264;
    public static int content = 2131362296;
    public static int contentPanel = 2131362298;
    public static int countryCodeHolder = 2131362313;
    public static int custom = 2131362346;
    public static int customPanel = 2131362347;
    public static int decor_content_parent = 2131362359;
    public static int default_activity_button = 2131362360;
    public static int dialog_button = 2131362387;
    public static int editText_search = 2131362435;
    public static int edit_query = 2131362436;
    public static int expand_activities_button = 2131362499;
    public static int expanded_menu = 2131362504;
    public static int fastscroll = 2131362518;
    public static int forever = 2131362540;
    public static int fragment_container_view_tag = 2131362543;
    public static int group_divider = 2131362570;
    public static int home = 2131362595;
    public static int icon = 2131362643;
    public static int icon_group = 2131362646;
    public static int image = 2131362661;
    public static int imageView_arrow = 2131362664;
    public static int image_flag = 2131362665;
    public static int img_clear_query = 2131362686;
    public static int img_dismiss = 2131362688;
    public static int info = 2131362768;
    public static int italic = 2131362782;
    public static int item_touch_helper_previous_elevation = 2131362783;
    /**
     * line1 at 2131363047 follows item_touch_helper_previous_elevation at 2131362783, a jump of
     * 264 and the largest step before unchecked.
     */
    public static int line1 = 2131363047;
    public static int line3 = 2131363048;
    public static int linear_flag_border = 2131363052;
    public static int linear_flag_holder = 2131363053;
    public static int listMode = 2131363059;
    public static int list_item = 2131363060;
    public static int message = 2131363161;
    public static int multiply = 2131363218;
    public static int none = 2131363255;
    public static int normal = 2131363256;
    public static int notification_background = 2131363258;
    public static int notification_main_column = 2131363260;
    public static int notification_main_column_container = 2131363261;
    public static int off = 2131363267;
    public static int on = 2131363271;
    public static int parentPanel = 2131363319;
    public static int preferenceDivider = 2131363376;
    public static int progress_circular = 2131363398;
    public static int progress_horizontal = 2131363399;
    public static int radio = 2131363414;
    public static int recycler_countryDialog = 2131363429;
    public static int right_icon = 2131363457;
    public static int right_side = 2131363458;
    public static int rlClickConsumer = 2131363460;
    public static int rl_query_holder = 2131363464;
    public static int rl_title = 2131363465;
    public static int screen = 2131363488;
    public static int scrollIndicatorDown = 2131363490;
    public static int scrollIndicatorUp = 2131363491;
    public static int scrollView = 2131363492;
    public static int search_badge = 2131363495;
    public static int search_bar = 2131363496;
    public static int search_button = 2131363497;
    public static int search_close_btn = 2131363498;
    public static int search_edit_frame = 2131363499;
    public static int search_go_btn = 2131363500;
    public static int search_mag_icon = 2131363502;
    public static int search_plate = 2131363503;
    public static int search_src_text = 2131363504;
    public static int search_voice_btn = 2131363505;
    public static int select_dialog_listview = 2131363510;
    public static int shortcut = 2131363532;
    public static int spacer = 2131363551;
    public static int special_effects_controller_view_tag = 2131363557;
    public static int split_action_bar = 2131363567;
    public static int src_atop = 2131363581;
    public static int src_in = 2131363582;
    public static int src_over = 2131363583;
    public static int submenuarrow = 2131363599;
    public static int submit_area = 2131363600;
    public static int tabMode = 2131363617;
    /**
     * The 13 tag_ names climb by one from 2131363638 to 2131363651, except for a single skipped
     * value before tag_state_description at 2131363647.
     */
    public static int tag_accessibility_actions = 2131363638;
    public static int tag_accessibility_clickable_spans = 2131363639;
    public static int tag_accessibility_heading = 2131363640;
    public static int tag_accessibility_pane_title = 2131363641;
    public static int tag_on_apply_window_listener = 2131363642;
    public static int tag_on_receive_content_listener = 2131363643;
    public static int tag_on_receive_content_mime_types = 2131363644;
    public static int tag_screen_reader_focusable = 2131363645;
    public static int tag_state_description = 2131363647;
    public static int tag_transition_group = 2131363648;
    public static int tag_unhandled_key_event_manager = 2131363649;
    public static int tag_unhandled_key_listeners = 2131363650;
    public static int tag_window_insets_animation_callback = 2131363651;
    /**
     * text2 precedes textSpacerNoButtons because the digit 2 sorts before upper-case S.
     */
    public static int text = 2131363674;
    public static int text2 = 2131363675;
    public static int textSpacerNoButtons = 2131363680;
    public static int textSpacerNoTitle = 2131363681;
    public static int textView_code = 2131363685;
    public static int textView_countryName = 2131363686;
    public static int textView_noresult = 2131363687;
    public static int textView_selectedCountry = 2131363688;
    public static int textView_title = 2131363689;
    public static int time = 2131363713;
    /**
     * title, titleDividerNoCustom and title_template follow ASCII order, in which upper-case D
     * sorts before the underscore.
     */
    public static int title = 2131363718;
    public static int titleDividerNoCustom = 2131363720;
    public static int title_template = 2131363725;
    public static int topPanel = 2131363734;
    /**
     * unchecked at 2131364065 is 331 above topPanel at 2131363734, the largest step between
     * neighbours in the table.
     */
    public static int unchecked = 2131364065;
    public static int uniform = 2131364068;
    public static int up = 2131364071;
    public static int view_tree_lifecycle_owner = 2131364156;
    public static int view_tree_saved_state_registry_owner = 2131364158;
    public static int view_tree_view_model_store_owner = 2131364159;
    public static int visible_removing_fragment_view_tag = 2131364164;
    /**
     * wrap_content ends the table with its largest value, 2131364213, which is 49 above
     * visible_removing_fragment_view_tag.
     */
    public static int wrap_content = 2131364213;
}
