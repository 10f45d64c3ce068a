/*
 * Holds a flat table of named int constants, each a fixed ID number, so that code elsewhere can
 * refer to a value by name instead of by number. There are no methods and no instance state. The
 * only run-time work is class initialization, where a static block assigns two blank final fields.
 * Every other field is a compile-time constant, which the Java compiler copies into each class
 * that reads it, so an edited value reaches callers only after they are recompiled. The numbers
 * rise in the same order as the names sort, by one within each run, with a few gaps between runs,
 * so no two constants share a value.
 */
package selrolia.com.gnsshelper;

/**
 * The class is final, so the table cannot be extended by subclassing. Every field is static, so
 * callers read values as DrawableIds2.name without an instance.
 */
public final class DrawableIds2 {
    /**
     * This lowest value, 2131165184, starts a run that climbs by exactly one per entry, so an
     * entry's position gives its value: abc_btn_check_material, three entries down, is 2131165187.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    /**
     * The _000 and _015 suffixes differ by fifteen, yet the two constants take the neighbouring
     * values 2131165188 and 2131165189. Suffix digits are part of the name only and play no part
     * in the numbering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
    public static final int abc_btn_colored_material = 2131165190;
    public static final int abc_btn_default_mtrl_shape = 2131165191;
    public static final int abc_btn_radio_material = 2131165192;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
    /**
     * The same holds here: _00001 and _00012 sit at 2131165195 and 2131165196, one apart, and the
     * digits in the suffixes are not reflected in the values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
    public static final int abc_cab_background_internal_bg = 2131165197;
    public static final int abc_cab_background_top_material = 2131165198;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
    public static final int abc_control_background_material = 2131165200;
    public static final int abc_dialog_material_background = 2131165201;
    public static final int abc_edit_text_material = 2131165202;
    /**
     * The abc_ic_ entries from here to abc_ic_voice_search_api_material fill 2131165203 through
     * 2131165221, nineteen values with none skipped.
     */
    public static final int abc_ic_ab_back_material = 2131165203;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
    public static final int abc_ic_clear_material = 2131165205;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
    public static final int abc_ic_go_search_api_material = 2131165207;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
    public static final int abc_ic_menu_overflow_material = 2131165210;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
    public static final int abc_ic_search_api_material = 2131165214;
    /**
     * Ordering is by name, not by size. The three full-star sizes come first (2131165215 to
     * 2131165217) because "black" sorts before "half", and the three half-star sizes follow
     * (2131165218 to 2131165220).
     */
    public static final int abc_ic_star_black_16dp = 2131165215;
    public static final int abc_ic_star_black_36dp = 2131165216;
    public static final int abc_ic_star_black_48dp = 2131165217;
    public static final int abc_ic_star_half_black_16dp = 2131165218;
    public static final int abc_ic_star_half_black_36dp = 2131165219;
    public static final int abc_ic_star_half_black_48dp = 2131165220;
    public static final int abc_ic_voice_search_api_material = 2131165221;
    /**
     * Where a name exists with both _dark and _light endings, _dark sorts first and takes the
     * lower value, so each pair differs by one, as in 2131165222 and 2131165223 here.
     */
    public static final int abc_item_background_holo_dark = 2131165222;
    public static final int abc_item_background_holo_light = 2131165223;
    public static final int abc_list_divider_material = 2131165224;
    public static final int abc_list_divider_mtrl_alpha = 2131165225;
    public static final int abc_list_focused_holo = 2131165226;
    public static final int abc_list_longpressed_holo = 2131165227;
    public static final int abc_list_pressed_holo_dark = 2131165228;
    public static final int abc_list_pressed_holo_light = 2131165229;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
    public static final int abc_list_selector_background_transition_holo_light = 2131165231;
    public static final int abc_list_selector_disabled_holo_dark = 2131165232;
    public static final int abc_list_selector_disabled_holo_light = 2131165233;
    public static final int abc_list_selector_holo_dark = 2131165234;
    public static final int abc_list_selector_holo_light = 2131165235;
    /**
     * This value directly follows abc_list_selector_holo_light at 2131165236, because no name
     * sorts between "abc_list_" and "abc_menu_" in this table.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
    public static final int abc_popup_background_mtrl_mult = 2131165237;
    public static final int abc_ratingbar_indicator_material = 2131165238;
    public static final int abc_ratingbar_material = 2131165239;
    public static final int abc_ratingbar_small_material = 2131165240;
    /**
     * Within the scrubber group, "control_off" sorts before "control_to_pressed" ('o' before 't').
     * The _000 and _005 variants therefore land at 2131165242 and 2131165243, and the primary and
     * track entries end the group at 2131165245.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
    public static final int abc_seekbar_thumb_material = 2131165246;
    public static final int abc_seekbar_tick_mark_material = 2131165247;
    public static final int abc_seekbar_track_material = 2131165248;
    /**
     * Spinner, switch and tab entries continue the same unbroken count, from 2131165249 to
     * 2131165254.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131165249;
    public static final int abc_spinner_textfield_background_material = 2131165250;
    public static final int abc_switch_thumb_material = 2131165251;
    public static final int abc_switch_track_mtrl_alpha = 2131165252;
    public static final int abc_tab_indicator_material = 2131165253;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
    public static final int abc_text_cursor_material = 2131165255;
    /**
     * Six handle constants, left, middle and right, each with _dark then _light, take 2131165256
     * through 2131165261 in that name order.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
    /**
     * "abc_text_select" sorts before "abc_textfield" because '_' is below 'f' in character order,
     * which is why the textfield entries begin only after the handles, at 2131165262.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
    public static final int abc_textfield_default_mtrl_alpha = 2131165263;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_material = 2131165266;
    /**
     * This entry closes the first run at 2131165267, which is 2131165184 plus 83, so the run holds
     * 84 constants.
     */
    public static final int abc_vector_test = 2131165267;
    /**
     * A gap sits before this value. 2131165365 is 98 above 2131165267, so the 97 numbers between
     * them belong to no constant in this class. The second run, climbing by one per entry, goes
     * from here to ic_mr_button_grey.
     */
    public static final int ic_audiotrack_dark = 2131165365;
    public static final int ic_audiotrack_light = 2131165366;
    public static final int ic_dialog_close_dark = 2131165367;
    public static final int ic_dialog_close_light = 2131165368;
    /**
     * These sixteen collapse frames, _00 to _15, span 2131165369 to 2131165384. A frame's value is
     * 2131165369 plus its index, so _07 is 2131165376.
     */
    public static final int ic_group_collapse_00 = 2131165369;
    public static final int ic_group_collapse_01 = 2131165370;
    public static final int ic_group_collapse_02 = 2131165371;
    public static final int ic_group_collapse_03 = 2131165372;
    public static final int ic_group_collapse_04 = 2131165373;
    public static final int ic_group_collapse_05 = 2131165374;
    public static final int ic_group_collapse_06 = 2131165375;
    public static final int ic_group_collapse_07 = 2131165376;
    public static final int ic_group_collapse_08 = 2131165377;
    public static final int ic_group_collapse_09 = 2131165378;
    public static final int ic_group_collapse_10 = 2131165379;
    public static final int ic_group_collapse_11 = 2131165380;
    public static final int ic_group_collapse_12 = 2131165381;
    public static final int ic_group_collapse_13 = 2131165382;
    public static final int ic_group_collapse_14 = 2131165383;
    public static final int ic_group_collapse_15 = 2131165384;
    /**
     * The expand frames follow straight after the collapse frames, with base 2131165385. For
     * example, _12 is 2131165385 plus 12, or 2131165397, and _15 ends the set at 2131165400.
     */
    public static final int ic_group_expand_00 = 2131165385;
    public static final int ic_group_expand_01 = 2131165386;
    public static final int ic_group_expand_02 = 2131165387;
    public static final int ic_group_expand_03 = 2131165388;
    public static final int ic_group_expand_04 = 2131165389;
    public static final int ic_group_expand_05 = 2131165390;
    public static final int ic_group_expand_06 = 2131165391;
    public static final int ic_group_expand_07 = 2131165392;
    public static final int ic_group_expand_08 = 2131165393;
    public static final int ic_group_expand_09 = 2131165394;
    public static final int ic_group_expand_10 = 2131165395;
    public static final int ic_group_expand_11 = 2131165396;
    public static final int ic_group_expand_12 = 2131165397;
    public static final int ic_group_expand_13 = 2131165398;
    public static final int ic_group_expand_14 = 2131165399;
    public static final int ic_group_expand_15 = 2131165400;
    /**
     * The pause, play and stop constants sort in that name order and take 2131165401 through
     * 2131165406, each _dark one below its _light twin.
     */
    public static final int ic_media_pause_dark = 2131165401;
    public static final int ic_media_pause_light = 2131165402;
    public static final int ic_media_play_dark = 2131165403;
    public static final int ic_media_play_light = 2131165404;
    public static final int ic_media_stop_dark = 2131165405;
    public static final int ic_media_stop_light = 2131165406;
    /**
     * Indices 00 to 30, each with _dark then _light, give 62 constants from 2131165407 to
     * 2131165468. The _dark value is 2131165407 plus twice the index, and _light is one more:
     * index 10 gives 2131165427 and 2131165428.
     */
    public static final int ic_mr_button_connected_00_dark = 2131165407;
    public static final int ic_mr_button_connected_00_light = 2131165408;
    public static final int ic_mr_button_connected_01_dark = 2131165409;
    public static final int ic_mr_button_connected_01_light = 2131165410;
    public static final int ic_mr_button_connected_02_dark = 2131165411;
    public static final int ic_mr_button_connected_02_light = 2131165412;
    public static final int ic_mr_button_connected_03_dark = 2131165413;
    public static final int ic_mr_button_connected_03_light = 2131165414;
    public static final int ic_mr_button_connected_04_dark = 2131165415;
    public static final int ic_mr_button_connected_04_light = 2131165416;
    public static final int ic_mr_button_connected_05_dark = 2131165417;
    public static final int ic_mr_button_connected_05_light = 2131165418;
    public static final int ic_mr_button_connected_06_dark = 2131165419;
    public static final int ic_mr_button_connected_06_light = 2131165420;
    public static final int ic_mr_button_connected_07_dark = 2131165421;
    public static final int ic_mr_button_connected_07_light = 2131165422;
    public static final int ic_mr_button_connected_08_dark = 2131165423;
    public static final int ic_mr_button_connected_08_light = 2131165424;
    public static final int ic_mr_button_connected_09_dark = 2131165425;
    public static final int ic_mr_button_connected_09_light = 2131165426;
    public static final int ic_mr_button_connected_10_dark = 2131165427;
    public static final int ic_mr_button_connected_10_light = 2131165428;
    public static final int ic_mr_button_connected_11_dark = 2131165429;
    public static final int ic_mr_button_connected_11_light = 2131165430;
    public static final int ic_mr_button_connected_12_dark = 2131165431;
    public static final int ic_mr_button_connected_12_light = 2131165432;
    public static final int ic_mr_button_connected_13_dark = 2131165433;
    public static final int ic_mr_button_connected_13_light = 2131165434;
    public static final int ic_mr_button_connected_14_dark = 2131165435;
    public static final int ic_mr_button_connected_14_light = 2131165436;
    public static final int ic_mr_button_connected_15_dark = 2131165437;
    public static final int ic_mr_button_connected_15_light = 2131165438;
    public static final int ic_mr_button_connected_16_dark = 2131165439;
    public static final int ic_mr_button_connected_16_light = 2131165440;
    public static final int ic_mr_button_connected_17_dark = 2131165441;
    public static final int ic_mr_button_connected_17_light = 2131165442;
    public static final int ic_mr_button_connected_18_dark = 2131165443;
    public static final int ic_mr_button_connected_18_light = 2131165444;
    public static final int ic_mr_button_connected_19_dark = 2131165445;
    public static final int ic_mr_button_connected_19_light = 2131165446;
    public static final int ic_mr_button_connected_20_dark = 2131165447;
    public static final int ic_mr_button_connected_20_light = 2131165448;
    public static final int ic_mr_button_connected_21_dark = 2131165449;
    public static final int ic_mr_button_connected_21_light = 2131165450;
    public static final int ic_mr_button_connected_22_dark = 2131165451;
    public static final int ic_mr_button_connected_22_light = 2131165452;
    public static final int ic_mr_button_connected_23_dark = 2131165453;
    public static final int ic_mr_button_connected_23_light = 2131165454;
    public static final int ic_mr_button_connected_24_dark = 2131165455;
    public static final int ic_mr_button_connected_24_light = 2131165456;
    public static final int ic_mr_button_connected_25_dark = 2131165457;
    public static final int ic_mr_button_connected_25_light = 2131165458;
    public static final int ic_mr_button_connected_26_dark = 2131165459;
    public static final int ic_mr_button_connected_26_light = 2131165460;
    public static final int ic_mr_button_connected_27_dark = 2131165461;
    public static final int ic_mr_button_connected_27_light = 2131165462;
    public static final int ic_mr_button_connected_28_dark = 2131165463;
    public static final int ic_mr_button_connected_28_light = 2131165464;
    public static final int ic_mr_button_connected_29_dark = 2131165465;
    public static final int ic_mr_button_connected_29_light = 2131165466;
    public static final int ic_mr_button_connected_30_dark = 2131165467;
    public static final int ic_mr_button_connected_30_light = 2131165468;
    /**
     * "connecting" sorts after "connected" ('i' after 'e'), so this block starts where the last
     * one ended, with base 2131165469. Index 25 gives 2131165469 plus 50, or 2131165519, with
     * _light at 2131165520.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131165469;
    public static final int ic_mr_button_connecting_00_light = 2131165470;
    public static final int ic_mr_button_connecting_01_dark = 2131165471;
    public static final int ic_mr_button_connecting_01_light = 2131165472;
    public static final int ic_mr_button_connecting_02_dark = 2131165473;
    public static final int ic_mr_button_connecting_02_light = 2131165474;
    public static final int ic_mr_button_connecting_03_dark = 2131165475;
    public static final int ic_mr_button_connecting_03_light = 2131165476;
    public static final int ic_mr_button_connecting_04_dark = 2131165477;
    public static final int ic_mr_button_connecting_04_light = 2131165478;
    public static final int ic_mr_button_connecting_05_dark = 2131165479;
    public static final int ic_mr_button_connecting_05_light = 2131165480;
    public static final int ic_mr_button_connecting_06_dark = 2131165481;
    public static final int ic_mr_button_connecting_06_light = 2131165482;
    public static final int ic_mr_button_connecting_07_dark = 2131165483;
    public static final int ic_mr_button_connecting_07_light = 2131165484;
    public static final int ic_mr_button_connecting_08_dark = 2131165485;
    public static final int ic_mr_button_connecting_08_light = 2131165486;
    public static final int ic_mr_button_connecting_09_dark = 2131165487;
    public static final int ic_mr_button_connecting_09_light = 2131165488;
    public static final int ic_mr_button_connecting_10_dark = 2131165489;
    public static final int ic_mr_button_connecting_10_light = 2131165490;
    public static final int ic_mr_button_connecting_11_dark = 2131165491;
    public static final int ic_mr_button_connecting_11_light = 2131165492;
    public static final int ic_mr_button_connecting_12_dark = 2131165493;
    public static final int ic_mr_button_connecting_12_light = 2131165494;
    public static final int ic_mr_button_connecting_13_dark = 2131165495;
    public static final int ic_mr_button_connecting_13_light = 2131165496;
    public static final int ic_mr_button_connecting_14_dark = 2131165497;
    public static final int ic_mr_button_connecting_14_light = 2131165498;
    public static final int ic_mr_button_connecting_15_dark = 2131165499;
    public static final int ic_mr_button_connecting_15_light = 2131165500;
    public static final int ic_mr_button_connecting_16_dark = 2131165501;
    public static final int ic_mr_button_connecting_16_light = 2131165502;
    public static final int ic_mr_button_connecting_17_dark = 2131165503;
    public static final int ic_mr_button_connecting_17_light = 2131165504;
    public static final int ic_mr_button_connecting_18_dark = 2131165505;
    public static final int ic_mr_button_connecting_18_light = 2131165506;
    public static final int ic_mr_button_connecting_19_dark = 2131165507;
    public static final int ic_mr_button_connecting_19_light = 2131165508;
    public static final int ic_mr_button_connecting_20_dark = 2131165509;
    public static final int ic_mr_button_connecting_20_light = 2131165510;
    public static final int ic_mr_button_connecting_21_dark = 2131165511;
    public static final int ic_mr_button_connecting_21_light = 2131165512;
    public static final int ic_mr_button_connecting_22_dark = 2131165513;
    public static final int ic_mr_button_connecting_22_light = 2131165514;
    public static final int ic_mr_button_connecting_23_dark = 2131165515;
    public static final int ic_mr_button_connecting_23_light = 2131165516;
    public static final int ic_mr_button_connecting_24_dark = 2131165517;
    public static final int ic_mr_button_connecting_24_light = 2131165518;
    public static final int ic_mr_button_connecting_25_dark = 2131165519;
    public static final int ic_mr_button_connecting_25_light = 2131165520;
    public static final int ic_mr_button_connecting_26_dark = 2131165521;
    public static final int ic_mr_button_connecting_26_light = 2131165522;
    public static final int ic_mr_button_connecting_27_dark = 2131165523;
    public static final int ic_mr_button_connecting_27_light = 2131165524;
    public static final int ic_mr_button_connecting_28_dark = 2131165525;
    public static final int ic_mr_button_connecting_28_light = 2131165526;
    public static final int ic_mr_button_connecting_29_dark = 2131165527;
    public static final int ic_mr_button_connecting_29_light = 2131165528;
    public static final int ic_mr_button_connecting_30_dark = 2131165529;
    public static final int ic_mr_button_connecting_30_light = 2131165530;
    /**
     * The disabled and disconnected pairs take 2131165531 to 2131165534, since "disa" sorts before
     * "disc".
     */
    public static final int ic_mr_button_disabled_dark = 2131165531;
    public static final int ic_mr_button_disabled_light = 2131165532;
    public static final int ic_mr_button_disconnected_dark = 2131165533;
    public static final int ic_mr_button_disconnected_light = 2131165534;
    /**
     * This entry has no _dark/_light pair and ends the second run at 2131165535. That is
     * 2131165365 plus 170, so the run holds 171 constants.
     */
    public static final int ic_mr_button_grey = 2131165535;
    /**
     * Four numbers, 2131165536 to 2131165539, are skipped before this value. The speaker_group_
     * pair falls between speaker_dark and speaker_light here purely because of name order.
     */
    public static final int ic_vol_type_speaker_dark = 2131165540;
    public static final int ic_vol_type_speaker_group_dark = 2131165541;
    public static final int ic_vol_type_speaker_group_light = 2131165542;
    public static final int ic_vol_type_speaker_light = 2131165543;
    public static final int ic_vol_type_tv_dark = 2131165544;
    public static final int ic_vol_type_tv_light = 2131165545;
    /**
     * One number, 2131165546, is skipped before this value. The run then resumes, one per entry.
     */
    public static final int mr_button_connected_dark = 2131165547;
    public static final int mr_button_connected_light = 2131165548;
    public static final int mr_button_connecting_dark = 2131165549;
    public static final int mr_button_connecting_light = 2131165550;
    /**
     * These values, 2131165551 and 2131165552, come after the connecting pair because
     * "mr_button_connecting" sorts before "mr_button_dark".
     */
    public static final int mr_button_dark = 2131165551;
    public static final int mr_button_light = 2131165552;
    public static final int mr_dialog_close_dark = 2131165553;
    public static final int mr_dialog_close_light = 2131165554;
    public static final int mr_dialog_material_background_dark = 2131165555;
    public static final int mr_dialog_material_background_light = 2131165556;
    /**
     * This field is a blank final: it gets no initializer here and is assigned exactly once in the
     * static block. It is not a constant variable, so the compiler does not copy its value into
     * callers. Reads happen at run time and trigger class initialization, and the field cannot be
     * used as a switch case label. Its value, 2131165557, fills the slot between 2131165556 above
     * and 2131165559 below.
     */
    public static final int mr_group_collapse;
    /**
     * Like the field above, this blank final is read at run time rather than inlined. Its value,
     * 2131165558, is one above mr_group_collapse, matching the name order.
     */
    public static final int mr_group_expand;
    /**
     * The run continues unbroken from 2131165559 here to 2131165578 at
     * notify_panel_notification_icon_bg, 20 constants in all.
     */
    public static final int mr_media_pause_dark = 2131165559;
    public static final int mr_media_pause_light = 2131165560;
    public static final int mr_media_play_dark = 2131165561;
    public static final int mr_media_play_light = 2131165562;
    public static final int mr_media_stop_dark = 2131165563;
    public static final int mr_media_stop_light = 2131165564;
    public static final int mr_vol_type_audiotrack_dark = 2131165565;
    public static final int mr_vol_type_audiotrack_light = 2131165566;
    /**
     * "notification_bg" sorts before its own longer forms, such as notification_bg_low, so the
     * shorter name takes the lower value, 2131165568.
     */
    public static final int notification_action_background = 2131165567;
    public static final int notification_bg = 2131165568;
    public static final int notification_bg_low = 2131165569;
    public static final int notification_bg_low_normal = 2131165570;
    public static final int notification_bg_low_pressed = 2131165571;
    public static final int notification_bg_normal = 2131165572;
    public static final int notification_bg_normal_pressed = 2131165573;
    public static final int notification_icon_background = 2131165574;
    public static final int notification_template_icon_bg = 2131165575;
    public static final int notification_template_icon_low_bg = 2131165576;
    public static final int notification_tile_bg = 2131165577;
    /**
     * "notify" sorts after "notification" because 'y' is above 'i'. This entry therefore ends the
     * run at 2131165578.
     */
    public static final int notify_panel_notification_icon_bg = 2131165578;
    /**
     * 62 numbers, from 2131165579 to 2131165640, are skipped before this value. The tooltip pair
     * holds the two highest values, 2131165641 and 2131165642, well below Integer.MAX_VALUE
     * (2147483647), so every value fits in an int.
     */
    public static final int tooltip_frame_dark = 2131165641;
    public static final int tooltip_frame_light = 2131165642;

    static {
        // The static block runs once during class initialization, after the literal-initialized
        // constants have their values. This is the only place the two values are set, so a change
        // belongs here and not on the declarations. Java rejects the class at compile time if
        // either field is left unassigned or assigned twice.
        mr_group_collapse = 2131165557;
        // 2131165558 is one above mr_group_collapse, keeping the whole sequence free of repeats.
        mr_group_expand = 2131165558;
    }
}
