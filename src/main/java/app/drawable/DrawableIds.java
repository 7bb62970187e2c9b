/*
 * Holds a table of named int values, one public static field per name, with no methods and no
 * logic of its own. Other code reads a value by its field name, for example
 * DrawableIds.flag_spain, and gets back an opaque number to pass wherever a drawable identifier is
 * expected. The values strictly increase from the first field to the last, so no two fields share
 * a number, and they follow the alphabetical order of the names. They form several runs of
 * consecutive numbers with jumps between the runs. No field is final, so a value read at one point
 * can differ from one read later if something assigns to it in between.
 */
package app.drawable;

/**
 * The class is abstract and declares only static fields, so it is never instantiated and is used
 * purely as a namespace. Because the fields are not final, they are not compile-time constants.
 * They cannot appear as case labels in a switch, and other classes read them at run time rather
 * than having the numbers copied in when compiled. Any code can overwrite one, and every later
 * read anywhere in the program then sees the new value, so assigning to these fields changes
 * lookups program-wide.
 */
public abstract class DrawableIds {

	/**
	 * The first run covers the abc_ names, from 2131230780 here to 2131230858 at abc_vector_test.
	 * That is 79 consecutive values for 79 fields, each exactly one greater than the field above
	 * it.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230780;

	public static int abc_action_bar_item_background_material = 2131230781;

	public static int abc_btn_borderless_material = 2131230782;

	public static int abc_btn_check_material = 2131230783;

	public static int abc_btn_check_material_anim = 2131230784;

	public static int abc_btn_check_to_on_mtrl_000 = 2131230785;

	public static int abc_btn_check_to_on_mtrl_015 = 2131230786;

	public static int abc_btn_colored_material = 2131230787;

	public static int abc_btn_default_mtrl_shape = 2131230788;

	public static int abc_btn_radio_material = 2131230789;

	public static int abc_btn_radio_material_anim = 2131230790;

	public static int abc_btn_radio_to_on_mtrl_000 = 2131230791;

	public static int abc_btn_radio_to_on_mtrl_015 = 2131230792;

	/**
	 * The numeric suffixes here and in the neighbouring names are part of the names and carry no
	 * arithmetic meaning in this code. The field values still step by one in declaration order,
	 * regardless of those suffixes.
	 */
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230793;

	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230794;

	public static int abc_cab_background_internal_bg = 2131230795;

	public static int abc_cab_background_top_material = 2131230796;

	public static int abc_cab_background_top_mtrl_alpha = 2131230797;

	public static int abc_control_background_material = 2131230798;

	public static int abc_dialog_material_background = 2131230799;

	public static int abc_edit_text_material = 2131230800;

	public static int abc_ic_ab_back_material = 2131230801;

	public static int abc_ic_arrow_drop_right_black_24dp = 2131230802;

	public static int abc_ic_clear_material = 2131230803;

	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230804;

	public static int abc_ic_go_search_api_material = 2131230805;

	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230806;

	public static int abc_ic_menu_cut_mtrl_alpha = 2131230807;

	public static int abc_ic_menu_overflow_material = 2131230808;

	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230809;

	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230810;

	public static int abc_ic_menu_share_mtrl_alpha = 2131230811;

	public static int abc_ic_search_api_material = 2131230812;

	public static int abc_ic_voice_search_api_material = 2131230813;

	public static int abc_item_background_holo_dark = 2131230814;

	public static int abc_item_background_holo_light = 2131230815;

	public static int abc_list_divider_material = 2131230816;

	public static int abc_list_divider_mtrl_alpha = 2131230817;

	public static int abc_list_focused_holo = 2131230818;

	public static int abc_list_longpressed_holo = 2131230819;

	public static int abc_list_pressed_holo_dark = 2131230820;

	public static int abc_list_pressed_holo_light = 2131230821;

	public static int abc_list_selector_background_transition_holo_dark = 2131230822;

	public static int abc_list_selector_background_transition_holo_light = 2131230823;

	public static int abc_list_selector_disabled_holo_dark = 2131230824;

	public static int abc_list_selector_disabled_holo_light = 2131230825;

	public static int abc_list_selector_holo_dark = 2131230826;

	public static int abc_list_selector_holo_light = 2131230827;

	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230828;

	public static int abc_popup_background_mtrl_mult = 2131230829;

	public static int abc_ratingbar_indicator_material = 2131230830;

	public static int abc_ratingbar_material = 2131230831;

	public static int abc_ratingbar_small_material = 2131230832;

	public static int abc_scrubber_control_off_mtrl_alpha = 2131230833;

	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230834;

	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230835;

	public static int abc_scrubber_primary_mtrl_alpha = 2131230836;

	public static int abc_scrubber_track_mtrl_alpha = 2131230837;

	public static int abc_seekbar_thumb_material = 2131230838;

	public static int abc_seekbar_tick_mark_material = 2131230839;

	public static int abc_seekbar_track_material = 2131230840;

	public static int abc_spinner_mtrl_am_alpha = 2131230841;

	public static int abc_spinner_textfield_background_material = 2131230842;

	public static int abc_star_black_48dp = 2131230843;

	public static int abc_star_half_black_48dp = 2131230844;

	public static int abc_switch_thumb_material = 2131230845;

	public static int abc_switch_track_mtrl_alpha = 2131230846;

	public static int abc_tab_indicator_material = 2131230847;

	public static int abc_tab_indicator_mtrl_alpha = 2131230848;

	public static int abc_text_cursor_material = 2131230849;

	public static int abc_text_select_handle_left_mtrl = 2131230850;

	public static int abc_text_select_handle_middle_mtrl = 2131230851;

	public static int abc_text_select_handle_right_mtrl = 2131230852;

	public static int abc_textfield_activated_mtrl_alpha = 2131230853;

	public static int abc_textfield_default_mtrl_alpha = 2131230854;

	public static int abc_textfield_search_activated_mtrl_alpha = 2131230855;

	public static int abc_textfield_search_default_mtrl_alpha = 2131230856;

	public static int abc_textfield_search_material = 2131230857;

	/**
	 * This is the last and largest value of the abc_ run. The next field,
	 * btn_checkbox_checked_mtrl, jumps to 2131230909, so code that assumes consecutive numbering
	 * across the whole class would be wrong at this boundary.
	 */
	public static int abc_vector_test = 2131230858;

	/**
	 * This starts a run of four consecutive values, 2131230909 through 2131230912, ending at
	 * btn_checkbox_unchecked_to_checked_mtrl_animation. The jump from the run above is 2131230909
	 * minus 2131230858, which is 51.
	 */
	public static int btn_checkbox_checked_mtrl = 2131230909;

	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230910;

	public static int btn_checkbox_unchecked_mtrl = 2131230911;

	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230912;

	/**
	 * The btn_radio_ names continue at 2131230914 rather than 2131230913, so the radio run does
	 * not follow straight on from the checkbox run. Its four values run from 2131230914 to
	 * 2131230917.
	 */
	public static int btn_radio_off_mtrl = 2131230914;

	public static int btn_radio_off_to_on_mtrl_animation = 2131230915;

	public static int btn_radio_on_mtrl = 2131230916;

	public static int btn_radio_on_to_off_mtrl_animation = 2131230917;

	/**
	 * This field stands alone, with no neighbour one value away. It sits 39 above
	 * btn_radio_on_to_off_mtrl_animation (2131230956 minus 2131230917).
	 */
	public static int ccp_ic_arrow_drop_down = 2131230956;

	/**
	 * The name contains a double underscore and must be referenced exactly as written. This value
	 * is 91 above ccp_ic_arrow_drop_down and starts a two-value run that ends at
	 * fastscroll__default_handle.
	 */
	public static int fastscroll__default_bubble = 2131231047;

	public static int fastscroll__default_handle = 2131231048;

	/**
	 * This starts the longest run: 247 consecutive values from 2131231049 here to 2131231295 at
	 * flag_zimbabwe, one per flag_ field in alphabetical order. Within the run, a field's offset
	 * from this one equals its position among the flag_ fields. For example, flag_zimbabwe minus
	 * flag_afghanistan is 2131231295 minus 2131231049, which is 246, the index of the last of 247
	 * entries. That only holds while no field is reassigned.
	 */
	public static int flag_afghanistan = 2131231049;

	/**
	 * This value is one greater than flag_afghanistan, since the flag_ names are numbered in plain
	 * alphabetical order of the full field name.
	 */
	public static int flag_aland = 2131231050;

	public static int flag_albania = 2131231051;

	public static int flag_algeria = 2131231052;

	public static int flag_american_samoa = 2131231053;

	public static int flag_andorra = 2131231054;

	public static int flag_angola = 2131231055;

	public static int flag_anguilla = 2131231056;

	public static int flag_antarctica = 2131231057;

	public static int flag_antigua_and_barbuda = 2131231058;

	public static int flag_argentina = 2131231059;

	public static int flag_armenia = 2131231060;

	public static int flag_aruba = 2131231061;

	public static int flag_australia = 2131231062;

	public static int flag_austria = 2131231063;

	public static int flag_azerbaijan = 2131231064;

	public static int flag_bahamas = 2131231065;

	public static int flag_bahrain = 2131231066;

	public static int flag_bangladesh = 2131231067;

	public static int flag_barbados = 2131231068;

	public static int flag_belarus = 2131231069;

	public static int flag_belgium = 2131231070;

	public static int flag_belize = 2131231071;

	public static int flag_benin = 2131231072;

	public static int flag_bermuda = 2131231073;

	public static int flag_bhutan = 2131231074;

	public static int flag_bolivia = 2131231075;

	public static int flag_bosnia = 2131231076;

	public static int flag_botswana = 2131231077;

	public static int flag_brazil = 2131231078;

	public static int flag_british_indian_ocean_territory = 2131231079;

	public static int flag_british_virgin_islands = 2131231080;

	public static int flag_brunei = 2131231081;

	public static int flag_bulgaria = 2131231082;

	public static int flag_burkina_faso = 2131231083;

	public static int flag_burundi = 2131231084;

	public static int flag_cambodia = 2131231085;

	public static int flag_cameroon = 2131231086;

	public static int flag_canada = 2131231087;

	public static int flag_cape_verde = 2131231088;

	public static int flag_cayman_islands = 2131231089;

	public static int flag_central_african_republic = 2131231090;

	public static int flag_chad = 2131231091;

	public static int flag_chile = 2131231092;

	public static int flag_china = 2131231093;

	public static int flag_christmas_island = 2131231094;

	public static int flag_cocos = 2131231095;

	public static int flag_colombia = 2131231096;

	public static int flag_comoros = 2131231097;

	public static int flag_cook_islands = 2131231098;

	public static int flag_costa_rica = 2131231099;

	public static int flag_cote_divoire = 2131231100;

	public static int flag_croatia = 2131231101;

	public static int flag_cuba = 2131231102;

	public static int flag_curacao = 2131231103;

	public static int flag_cyprus = 2131231104;

	public static int flag_czech_republic = 2131231105;

	public static int flag_democratic_republic_of_the_congo = 2131231106;

	public static int flag_denmark = 2131231107;

	public static int flag_djibouti = 2131231108;

	public static int flag_dominica = 2131231109;

	public static int flag_dominican_republic = 2131231110;

	public static int flag_ecuador = 2131231111;

	public static int flag_egypt = 2131231112;

	public static int flag_el_salvador = 2131231113;

	public static int flag_equatorial_guinea = 2131231114;

	public static int flag_eritrea = 2131231115;

	public static int flag_estonia = 2131231116;

	public static int flag_ethiopia = 2131231117;

	public static int flag_falkland_islands = 2131231118;

	public static int flag_faroe_islands = 2131231119;

	public static int flag_fiji = 2131231120;

	public static int flag_finland = 2131231121;

	public static int flag_france = 2131231122;

	public static int flag_french_polynesia = 2131231123;

	public static int flag_gabon = 2131231124;

	public static int flag_gambia = 2131231125;

	public static int flag_georgia = 2131231126;

	public static int flag_germany = 2131231127;

	public static int flag_ghana = 2131231128;

	public static int flag_gibraltar = 2131231129;

	public static int flag_greece = 2131231130;

	public static int flag_greenland = 2131231131;

	public static int flag_grenada = 2131231132;

	public static int flag_guadeloupe = 2131231133;

	public static int flag_guam = 2131231134;

	public static int flag_guatemala = 2131231135;

	public static int flag_guernsey = 2131231136;

	public static int flag_guinea = 2131231137;

	public static int flag_guinea_bissau = 2131231138;

	public static int flag_guyana = 2131231139;

	public static int flag_guyane = 2131231140;

	public static int flag_haiti = 2131231141;

	public static int flag_honduras = 2131231142;

	public static int flag_hong_kong = 2131231143;

	public static int flag_hungary = 2131231144;

	public static int flag_iceland = 2131231145;

	public static int flag_india = 2131231146;

	public static int flag_indonesia = 2131231147;

	public static int flag_iran = 2131231148;

	public static int flag_iraq = 2131231149;

	/**
	 * flag_iraq and flag_iraq_new are separate fields with adjacent values, 2131231149 and
	 * 2131231150. Callers choose between them by name, and comparing values tells them apart.
	 */
	public static int flag_iraq_new = 2131231150;

	public static int flag_ireland = 2131231151;

	/**
	 * The name is used exactly as written. Its place between flag_ireland and flag_israel, and
	 * therefore its value, follows from sorting that spelling.
	 */
	public static int flag_isleof_man = 2131231152;

	public static int flag_israel = 2131231153;

	public static int flag_italy = 2131231154;

	public static int flag_jamaica = 2131231155;

	public static int flag_japan = 2131231156;

	public static int flag_jersey = 2131231157;

	public static int flag_jordan = 2131231158;

	public static int flag_kazakhstan = 2131231159;

	public static int flag_kenya = 2131231160;

	public static int flag_kiribati = 2131231161;

	public static int flag_kosovo = 2131231162;

	public static int flag_kuwait = 2131231163;

	public static int flag_kyrgyzstan = 2131231164;

	public static int flag_laos = 2131231165;

	public static int flag_latvia = 2131231166;

	public static int flag_lebanon = 2131231167;

	public static int flag_lesotho = 2131231168;

	public static int flag_liberia = 2131231169;

	public static int flag_libya = 2131231170;

	public static int flag_liechtenstein = 2131231171;

	public static int flag_lithuania = 2131231172;

	public static int flag_luxembourg = 2131231173;

	public static int flag_macao = 2131231174;

	public static int flag_macedonia = 2131231175;

	public static int flag_madagascar = 2131231176;

	public static int flag_malawi = 2131231177;

	public static int flag_malaysia = 2131231178;

	public static int flag_maldives = 2131231179;

	public static int flag_mali = 2131231180;

	public static int flag_malta = 2131231181;

	public static int flag_marshall_islands = 2131231182;

	public static int flag_martinique = 2131231183;

	public static int flag_mauritania = 2131231184;

	public static int flag_mauritius = 2131231185;

	public static int flag_mexico = 2131231186;

	public static int flag_micronesia = 2131231187;

	public static int flag_moldova = 2131231188;

	public static int flag_monaco = 2131231189;

	public static int flag_mongolia = 2131231190;

	public static int flag_montserrat = 2131231191;

	public static int flag_morocco = 2131231192;

	public static int flag_mozambique = 2131231193;

	public static int flag_myanmar = 2131231194;

	public static int flag_namibia = 2131231195;

	public static int flag_nauru = 2131231196;

	public static int flag_nepal = 2131231197;

	public static int flag_netherlands = 2131231198;

	public static int flag_netherlands_antilles = 2131231199;

	public static int flag_new_caledonia = 2131231200;

	public static int flag_new_zealand = 2131231201;

	public static int flag_nicaragua = 2131231202;

	public static int flag_niger = 2131231203;

	public static int flag_nigeria = 2131231204;

	public static int flag_niue = 2131231205;

	public static int flag_norfolk_island = 2131231206;

	public static int flag_north_korea = 2131231207;

	public static int flag_northern_mariana_islands = 2131231208;

	public static int flag_norway = 2131231209;

	/**
	 * This name sorts after flag_norway because of its of_ prefix, not near flag_mongolia. Anyone
	 * locating fields by the text after flag_ must use the name as written.
	 */
	public static int flag_of_montenegro = 2131231210;

	public static int flag_oman = 2131231211;

	public static int flag_pakistan = 2131231212;

	public static int flag_palau = 2131231213;

	public static int flag_palestine = 2131231214;

	public static int flag_panama = 2131231215;

	public static int flag_papua_new_guinea = 2131231216;

	public static int flag_paraguay = 2131231217;

	public static int flag_peru = 2131231218;

	public static int flag_philippines = 2131231219;

	public static int flag_pitcairn_islands = 2131231220;

	public static int flag_poland = 2131231221;

	public static int flag_portugal = 2131231222;

	public static int flag_puerto_rico = 2131231223;

	public static int flag_qatar = 2131231224;

	public static int flag_republic_of_the_congo = 2131231225;

	public static int flag_romania = 2131231226;

	public static int flag_russian_federation = 2131231227;

	public static int flag_rwanda = 2131231228;

	public static int flag_saint_barthelemy = 2131231229;

	public static int flag_saint_helena = 2131231230;

	public static int flag_saint_kitts_and_nevis = 2131231231;

	public static int flag_saint_lucia = 2131231232;

	public static int flag_saint_martin = 2131231233;

	public static int flag_saint_pierre = 2131231234;

	public static int flag_saint_vicent_and_the_grenadines = 2131231235;

	public static int flag_samoa = 2131231236;

	public static int flag_san_marino = 2131231237;

	public static int flag_sao_tome_and_principe = 2131231238;

	public static int flag_saudi_arabia = 2131231239;

	public static int flag_senegal = 2131231240;

	public static int flag_serbia = 2131231241;

	/**
	 * This field and flag_serbia are distinct, with consecutive values 2131231242 and 2131231241.
	 * Neither value stands in for the other.
	 */
	public static int flag_serbia_and_montenegro = 2131231242;

	public static int flag_seychelles = 2131231243;

	public static int flag_sierra_leone = 2131231244;

	public static int flag_singapore = 2131231245;

	public static int flag_sint_maarten = 2131231246;

	public static int flag_slovakia = 2131231247;

	public static int flag_slovenia = 2131231248;

	public static int flag_soloman_islands = 2131231249;

	public static int flag_somalia = 2131231250;

	public static int flag_south_africa = 2131231251;

	public static int flag_south_georgia = 2131231252;

	public static int flag_south_korea = 2131231253;

	public static int flag_south_sudan = 2131231254;

	/**
	 * This field lies inside the consecutive flag_ run like every other flag_ name. A range test
	 * between flag_afghanistan and flag_zimbabwe therefore includes this value as well.
	 */
	public static int flag_soviet_union = 2131231255;

	public static int flag_spain = 2131231256;

	public static int flag_sri_lanka = 2131231257;

	public static int flag_sudan = 2131231258;

	public static int flag_suriname = 2131231259;

	public static int flag_swaziland = 2131231260;

	public static int flag_sweden = 2131231261;

	public static int flag_switzerland = 2131231262;

	public static int flag_syria = 2131231263;

	public static int flag_taiwan = 2131231264;

	public static int flag_tajikistan = 2131231265;

	public static int flag_tanzania = 2131231266;

	public static int flag_thailand = 2131231267;

	public static int flag_tibet = 2131231268;

	public static int flag_timor_leste = 2131231269;

	public static int flag_togo = 2131231270;

	public static int flag_tokelau = 2131231271;

	public static int flag_tonga = 2131231272;

	/**
	 * flag_transparent sits inside the flag_ run at 2131231273, between flag_tonga and
	 * flag_trinidad_and_tobago. Any loop or range check over the run's values visits it along with
	 * the other entries.
	 */
	public static int flag_transparent = 2131231273;

	public static int flag_trinidad_and_tobago = 2131231274;

	public static int flag_tunisia = 2131231275;

	public static int flag_turkey = 2131231276;

	public static int flag_turkmenistan = 2131231277;

	public static int flag_turks_and_caicos_islands = 2131231278;

	public static int flag_tuvalu = 2131231279;

	public static int flag_uae = 2131231280;

	public static int flag_uganda = 2131231281;

	public static int flag_ukraine = 2131231282;

	public static int flag_united_kingdom = 2131231283;

	public static int flag_united_states_of_america = 2131231284;

	public static int flag_uruguay = 2131231285;

	public static int flag_us_virgin_islands = 2131231286;

	public static int flag_uzbekistan = 2131231287;

	public static int flag_vanuatu = 2131231288;

	public static int flag_vatican_city = 2131231289;

	public static int flag_venezuela = 2131231290;

	public static int flag_vietnam = 2131231291;

	public static int flag_wallis_and_futuna = 2131231292;

	public static int flag_yemen = 2131231293;

	public static int flag_zambia = 2131231294;

	/**
	 * This is the last and largest flag_ value. The next field, ic_backspace_black_24dp, is 29
	 * higher (2131231324 minus 2131231295), so the run ends here.
	 */
	public static int flag_zimbabwe = 2131231295;

	/**
	 * This field and the one below are not adjacent. ic_clear_black_24dp is 13 higher, at
	 * 2131231337.
	 */
	public static int ic_backspace_black_24dp = 2131231324;

	public static int ic_clear_black_24dp = 2131231337;

	/**
	 * After a jump of 155 from ic_clear_black_24dp, this starts a run of eight consecutive values,
	 * 2131231492 to 2131231499, ending at notification_icon_background.
	 */
	public static int notification_action_background = 2131231492;

	public static int notification_bg = 2131231493;

	public static int notification_bg_low = 2131231494;

	public static int notification_bg_low_normal = 2131231495;

	public static int notification_bg_low_pressed = 2131231496;

	/**
	 * notification_bg_normal and notification_bg_normal_pressed are adjacent, at 2131231497 and
	 * 2131231498. Like every pair here, they are distinct, so code switching between the two
	 * states must read both fields.
	 */
	public static int notification_bg_normal = 2131231497;

	public static int notification_bg_normal_pressed = 2131231498;

	public static int notification_icon_background = 2131231499;

	/**
	 * The value 2131231500 belongs to no field here, so this run of four consecutive values starts
	 * at 2131231501 and ends at 2131231504, at notify_panel_notification_icon_bg.
	 */
	public static int notification_template_icon_bg = 2131231501;

	public static int notification_template_icon_low_bg = 2131231502;

	public static int notification_tile_bg = 2131231503;

	public static int notify_panel_notification_icon_bg = 2131231504;

	/**
	 * After a jump of 103 (2131231607 minus 2131231504), the final run holds two values.
	 * tooltip_frame_dark is 2131231607 and tooltip_frame_light is one higher.
	 */
	public static int tooltip_frame_dark = 2131231607;

	/**
	 * This is the largest value in the class, 2131231608, since the values strictly increase from
	 * top to bottom. Because the field is not final, the number read here at run time is whatever
	 * was last assigned.
	 */
	public static int tooltip_frame_light = 2131231608;
}
