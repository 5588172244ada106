package android.support.v7.e;

/**
 * Holder of two nested classes of int constants. No two fields in this file share a value, and the
 * two nested classes use separate numeric ranges: drawable starts at 2131165184 and string at
 * 2131558400. A new field must not reuse a value already listed, or two names would stand for the
 * same id.
 */
public final class R {

    /**
     * Each class lists names in sorted order, with values rising in the same order. Keep that
     * pairing when adding an entry, so the neighbours of a name are also the neighbours of its
     * value.
     */
    public static final class drawable {
        /**
         * Fields given a value in their declaration are compile-time constants. Java copies them
         * into any class that reads them when that class is compiled. Changing a number here does
         * not reach a caller already compiled against the old one; the caller must be recompiled.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
        public static final int abc_action_bar_item_background_material = 2131165185;
        public static final int abc_btn_borderless_material = 2131165186;
        public static final int abc_btn_check_material = 2131165187;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
        public static final int abc_btn_colored_material = 2131165190;
        public static final int abc_btn_default_mtrl_shape = 2131165191;
        public static final int abc_btn_radio_material = 2131165192;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
        public static final int abc_cab_background_internal_bg = 2131165197;
        public static final int abc_cab_background_top_material = 2131165198;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
        public static final int abc_control_background_material = 2131165200;
        public static final int abc_dialog_material_background = 2131165201;
        public static final int abc_edit_text_material = 2131165202;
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
        public static final int abc_ic_star_black_16dp = 2131165215;
        public static final int abc_ic_star_black_36dp = 2131165216;
        public static final int abc_ic_star_black_48dp = 2131165217;
        public static final int abc_ic_star_half_black_16dp = 2131165218;
        public static final int abc_ic_star_half_black_36dp = 2131165219;
        public static final int abc_ic_star_half_black_48dp = 2131165220;
        public static final int abc_ic_voice_search_api_material = 2131165221;
        public static final int abc_item_background_holo_dark = 2131165222;
        public static final int abc_item_background_holo_light = 2131165223;
        public static final int abc_list_divider_mtrl_alpha = 2131165224;
        public static final int abc_list_focused_holo = 2131165225;
        public static final int abc_list_longpressed_holo = 2131165226;
        public static final int abc_list_pressed_holo_dark = 2131165227;
        public static final int abc_list_pressed_holo_light = 2131165228;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165229;
        public static final int abc_list_selector_background_transition_holo_light = 2131165230;
        public static final int abc_list_selector_disabled_holo_dark = 2131165231;
        public static final int abc_list_selector_disabled_holo_light = 2131165232;
        public static final int abc_list_selector_holo_dark = 2131165233;
        public static final int abc_list_selector_holo_light = 2131165234;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165235;
        public static final int abc_popup_background_mtrl_mult = 2131165236;
        public static final int abc_ratingbar_indicator_material = 2131165237;
        public static final int abc_ratingbar_material = 2131165238;
        public static final int abc_ratingbar_small_material = 2131165239;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165240;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165241;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165242;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165243;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165244;
        public static final int abc_seekbar_thumb_material = 2131165245;
        public static final int abc_seekbar_tick_mark_material = 2131165246;
        public static final int abc_seekbar_track_material = 2131165247;
        public static final int abc_spinner_mtrl_am_alpha = 2131165248;
        public static final int abc_spinner_textfield_background_material = 2131165249;
        public static final int abc_switch_thumb_material = 2131165250;
        public static final int abc_switch_track_mtrl_alpha = 2131165251;
        public static final int abc_tab_indicator_material = 2131165252;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165253;
        public static final int abc_text_cursor_material = 2131165254;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165255;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165256;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165257;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165258;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165259;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165260;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165261;
        public static final int abc_textfield_default_mtrl_alpha = 2131165262;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165263;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165264;
        public static final int abc_textfield_search_material = 2131165265;
        /**
         * Values are not contiguous across the whole class. The next entry jumps from 2131165266
         * to 2131165409, so an id must never be computed as an offset from an unrelated neighbour.
         */
        public static final int abc_vector_test = 2131165266;
        public static final int ic_audiotrack_dark = 2131165409;
        public static final int ic_audiotrack_light = 2131165410;
        public static final int ic_dialog_close_dark = 2131165413;
        public static final int ic_dialog_close_light = 2131165414;
        /**
         * The sixteen frames 00 to 15 hold consecutive values 2131165418 to 2131165433, one per
         * step. The expand series starts right after, at 2131165434.
         */
        public static final int ic_group_collapse_00 = 2131165418;
        public static final int ic_group_collapse_01 = 2131165419;
        public static final int ic_group_collapse_02 = 2131165420;
        public static final int ic_group_collapse_03 = 2131165421;
        public static final int ic_group_collapse_04 = 2131165422;
        public static final int ic_group_collapse_05 = 2131165423;
        public static final int ic_group_collapse_06 = 2131165424;
        public static final int ic_group_collapse_07 = 2131165425;
        public static final int ic_group_collapse_08 = 2131165426;
        public static final int ic_group_collapse_09 = 2131165427;
        public static final int ic_group_collapse_10 = 2131165428;
        public static final int ic_group_collapse_11 = 2131165429;
        public static final int ic_group_collapse_12 = 2131165430;
        public static final int ic_group_collapse_13 = 2131165431;
        public static final int ic_group_collapse_14 = 2131165432;
        public static final int ic_group_collapse_15 = 2131165433;
        /**
         * Sixteen frames, 00 to 15, consecutive from 2131165434 to 2131165449. Inserting a name
         * inside the run would break the one-per-step spacing.
         */
        public static final int ic_group_expand_00 = 2131165434;
        public static final int ic_group_expand_01 = 2131165435;
        public static final int ic_group_expand_02 = 2131165436;
        public static final int ic_group_expand_03 = 2131165437;
        public static final int ic_group_expand_04 = 2131165438;
        public static final int ic_group_expand_05 = 2131165439;
        public static final int ic_group_expand_06 = 2131165440;
        public static final int ic_group_expand_07 = 2131165441;
        public static final int ic_group_expand_08 = 2131165442;
        public static final int ic_group_expand_09 = 2131165443;
        public static final int ic_group_expand_10 = 2131165444;
        public static final int ic_group_expand_11 = 2131165445;
        public static final int ic_group_expand_12 = 2131165446;
        public static final int ic_group_expand_13 = 2131165447;
        public static final int ic_group_expand_14 = 2131165448;
        public static final int ic_group_expand_15 = 2131165449;
        public static final int ic_media_pause_dark = 2131165451;
        public static final int ic_media_pause_light = 2131165452;
        public static final int ic_media_play_dark = 2131165453;
        public static final int ic_media_play_light = 2131165454;
        public static final int ic_media_stop_dark = 2131165455;
        public static final int ic_media_stop_light = 2131165456;
        /**
         * Frames 00 to 30 alternate dark and light, so each frame uses two values. Worked numbers:
         * 31 frames times 2 gives 62 ids, from 2131165457 up to 2131165518 for 30_light. Frame n
         * dark is 2131165457 + 2n, and light is one more.
         */
        public static final int ic_mr_button_connected_00_dark = 2131165457;
        public static final int ic_mr_button_connected_00_light = 2131165458;
        public static final int ic_mr_button_connected_01_dark = 2131165459;
        public static final int ic_mr_button_connected_01_light = 2131165460;
        public static final int ic_mr_button_connected_02_dark = 2131165461;
        public static final int ic_mr_button_connected_02_light = 2131165462;
        public static final int ic_mr_button_connected_03_dark = 2131165463;
        public static final int ic_mr_button_connected_03_light = 2131165464;
        public static final int ic_mr_button_connected_04_dark = 2131165465;
        public static final int ic_mr_button_connected_04_light = 2131165466;
        public static final int ic_mr_button_connected_05_dark = 2131165467;
        public static final int ic_mr_button_connected_05_light = 2131165468;
        public static final int ic_mr_button_connected_06_dark = 2131165469;
        public static final int ic_mr_button_connected_06_light = 2131165470;
        public static final int ic_mr_button_connected_07_dark = 2131165471;
        public static final int ic_mr_button_connected_07_light = 2131165472;
        public static final int ic_mr_button_connected_08_dark = 2131165473;
        public static final int ic_mr_button_connected_08_light = 2131165474;
        public static final int ic_mr_button_connected_09_dark = 2131165475;
        public static final int ic_mr_button_connected_09_light = 2131165476;
        public static final int ic_mr_button_connected_10_dark = 2131165477;
        public static final int ic_mr_button_connected_10_light = 2131165478;
        public static final int ic_mr_button_connected_11_dark = 2131165479;
        public static final int ic_mr_button_connected_11_light = 2131165480;
        public static final int ic_mr_button_connected_12_dark = 2131165481;
        public static final int ic_mr_button_connected_12_light = 2131165482;
        public static final int ic_mr_button_connected_13_dark = 2131165483;
        public static final int ic_mr_button_connected_13_light = 2131165484;
        public static final int ic_mr_button_connected_14_dark = 2131165485;
        public static final int ic_mr_button_connected_14_light = 2131165486;
        public static final int ic_mr_button_connected_15_dark = 2131165487;
        public static final int ic_mr_button_connected_15_light = 2131165488;
        public static final int ic_mr_button_connected_16_dark = 2131165489;
        public static final int ic_mr_button_connected_16_light = 2131165490;
        public static final int ic_mr_button_connected_17_dark = 2131165491;
        public static final int ic_mr_button_connected_17_light = 2131165492;
        public static final int ic_mr_button_connected_18_dark = 2131165493;
        public static final int ic_mr_button_connected_18_light = 2131165494;
        public static final int ic_mr_button_connected_19_dark = 2131165495;
        public static final int ic_mr_button_connected_19_light = 2131165496;
        public static final int ic_mr_button_connected_20_dark = 2131165497;
        public static final int ic_mr_button_connected_20_light = 2131165498;
        public static final int ic_mr_button_connected_21_dark = 2131165499;
        public static final int ic_mr_button_connected_21_light = 2131165500;
        public static final int ic_mr_button_connected_22_dark = 2131165501;
        public static final int ic_mr_button_connected_22_light = 2131165502;
        public static final int ic_mr_button_connected_23_dark = 2131165503;
        public static final int ic_mr_button_connected_23_light = 2131165504;
        public static final int ic_mr_button_connected_24_dark = 2131165505;
        public static final int ic_mr_button_connected_24_light = 2131165506;
        public static final int ic_mr_button_connected_25_dark = 2131165507;
        public static final int ic_mr_button_connected_25_light = 2131165508;
        public static final int ic_mr_button_connected_26_dark = 2131165509;
        public static final int ic_mr_button_connected_26_light = 2131165510;
        public static final int ic_mr_button_connected_27_dark = 2131165511;
        public static final int ic_mr_button_connected_27_light = 2131165512;
        public static final int ic_mr_button_connected_28_dark = 2131165513;
        public static final int ic_mr_button_connected_28_light = 2131165514;
        public static final int ic_mr_button_connected_29_dark = 2131165515;
        public static final int ic_mr_button_connected_29_light = 2131165516;
        public static final int ic_mr_button_connected_30_dark = 2131165517;
        public static final int ic_mr_button_connected_30_light = 2131165518;
        /**
         * Same interleaving as the connected series. It begins at 2131165519, one past
         * connected_30_light, and ends at 2131165580 for 30_light: 31 frames, two ids each.
         */
        public static final int ic_mr_button_connecting_00_dark = 2131165519;
        public static final int ic_mr_button_connecting_00_light = 2131165520;
        public static final int ic_mr_button_connecting_01_dark = 2131165521;
        public static final int ic_mr_button_connecting_01_light = 2131165522;
        public static final int ic_mr_button_connecting_02_dark = 2131165523;
        public static final int ic_mr_button_connecting_02_light = 2131165524;
        public static final int ic_mr_button_connecting_03_dark = 2131165525;
        public static final int ic_mr_button_connecting_03_light = 2131165526;
        public static final int ic_mr_button_connecting_04_dark = 2131165527;
        public static final int ic_mr_button_connecting_04_light = 2131165528;
        public static final int ic_mr_button_connecting_05_dark = 2131165529;
        public static final int ic_mr_button_connecting_05_light = 2131165530;
        public static final int ic_mr_button_connecting_06_dark = 2131165531;
        public static final int ic_mr_button_connecting_06_light = 2131165532;
        public static final int ic_mr_button_connecting_07_dark = 2131165533;
        public static final int ic_mr_button_connecting_07_light = 2131165534;
        public static final int ic_mr_button_connecting_08_dark = 2131165535;
        public static final int ic_mr_button_connecting_08_light = 2131165536;
        public static final int ic_mr_button_connecting_09_dark = 2131165537;
        public static final int ic_mr_button_connecting_09_light = 2131165538;
        public static final int ic_mr_button_connecting_10_dark = 2131165539;
        public static final int ic_mr_button_connecting_10_light = 2131165540;
        public static final int ic_mr_button_connecting_11_dark = 2131165541;
        public static final int ic_mr_button_connecting_11_light = 2131165542;
        public static final int ic_mr_button_connecting_12_dark = 2131165543;
        public static final int ic_mr_button_connecting_12_light = 2131165544;
        public static final int ic_mr_button_connecting_13_dark = 2131165545;
        public static final int ic_mr_button_connecting_13_light = 2131165546;
        public static final int ic_mr_button_connecting_14_dark = 2131165547;
        public static final int ic_mr_button_connecting_14_light = 2131165548;
        public static final int ic_mr_button_connecting_15_dark = 2131165549;
        public static final int ic_mr_button_connecting_15_light = 2131165550;
        public static final int ic_mr_button_connecting_16_dark = 2131165551;
        public static final int ic_mr_button_connecting_16_light = 2131165552;
        public static final int ic_mr_button_connecting_17_dark = 2131165553;
        public static final int ic_mr_button_connecting_17_light = 2131165554;
        public static final int ic_mr_button_connecting_18_dark = 2131165555;
        public static final int ic_mr_button_connecting_18_light = 2131165556;
        public static final int ic_mr_button_connecting_19_dark = 2131165557;
        public static final int ic_mr_button_connecting_19_light = 2131165558;
        public static final int ic_mr_button_connecting_20_dark = 2131165559;
        public static final int ic_mr_button_connecting_20_light = 2131165560;
        public static final int ic_mr_button_connecting_21_dark = 2131165561;
        public static final int ic_mr_button_connecting_21_light = 2131165562;
        public static final int ic_mr_button_connecting_22_dark = 2131165563;
        public static final int ic_mr_button_connecting_22_light = 2131165564;
        public static final int ic_mr_button_connecting_23_dark = 2131165565;
        public static final int ic_mr_button_connecting_23_light = 2131165566;
        public static final int ic_mr_button_connecting_24_dark = 2131165567;
        public static final int ic_mr_button_connecting_24_light = 2131165568;
        public static final int ic_mr_button_connecting_25_dark = 2131165569;
        public static final int ic_mr_button_connecting_25_light = 2131165570;
        public static final int ic_mr_button_connecting_26_dark = 2131165571;
        public static final int ic_mr_button_connecting_26_light = 2131165572;
        public static final int ic_mr_button_connecting_27_dark = 2131165573;
        public static final int ic_mr_button_connecting_27_light = 2131165574;
        public static final int ic_mr_button_connecting_28_dark = 2131165575;
        public static final int ic_mr_button_connecting_28_light = 2131165576;
        public static final int ic_mr_button_connecting_29_dark = 2131165577;
        public static final int ic_mr_button_connecting_29_light = 2131165578;
        public static final int ic_mr_button_connecting_30_dark = 2131165579;
        public static final int ic_mr_button_connecting_30_light = 2131165580;
        public static final int ic_mr_button_disabled_dark = 2131165581;
        public static final int ic_mr_button_disabled_light = 2131165582;
        public static final int ic_mr_button_disconnected_dark = 2131165583;
        public static final int ic_mr_button_disconnected_light = 2131165584;
        public static final int ic_mr_button_grey = 2131165585;
        /**
         * Sorting is by plain character order. "speaker_dark" comes before "speaker_group_dark"
         * because 'd' precedes 'g', and "speaker_group_light" comes before "speaker_light" for the
         * same reason. The values follow that order: 2131165597 to 2131165600.
         */
        public static final int ic_vol_type_speaker_dark = 2131165597;
        public static final int ic_vol_type_speaker_group_dark = 2131165598;
        public static final int ic_vol_type_speaker_group_light = 2131165599;
        public static final int ic_vol_type_speaker_light = 2131165600;
        public static final int ic_vol_type_tv_dark = 2131165601;
        public static final int ic_vol_type_tv_light = 2131165602;
        public static final int mr_button_connected_dark = 2131165606;
        public static final int mr_button_connected_light = 2131165607;
        public static final int mr_button_connecting_dark = 2131165608;
        public static final int mr_button_connecting_light = 2131165609;
        public static final int mr_button_dark = 2131165610;
        public static final int mr_button_light = 2131165611;
        public static final int mr_dialog_close_dark = 2131165612;
        public static final int mr_dialog_close_light = 2131165613;
        public static final int mr_dialog_material_background_dark = 2131165614;
        public static final int mr_dialog_material_background_light = 2131165615;
        /**
         * Unlike its neighbours, this field is blank final and set only in the static block below.
         * It is therefore not a compile-time constant: readers fetch it at run time, reading it
         * triggers initialization of drawable, and it cannot be used as a switch case label or
         * annotation value.
         */
        public static final int mr_group_collapse;
        /**
         * Same rule as mr_group_collapse: blank final, assigned once in the static block, read at
         * run time rather than copied into callers.
         */
        public static final int mr_group_expand;
        public static final int mr_media_pause_dark = 2131165618;
        public static final int mr_media_pause_light = 2131165619;
        public static final int mr_media_play_dark = 2131165620;
        public static final int mr_media_play_light = 2131165621;
        public static final int mr_media_stop_dark = 2131165622;
        public static final int mr_media_stop_light = 2131165623;
        public static final int mr_vol_type_audiotrack_dark = 2131165624;
        public static final int mr_vol_type_audiotrack_light = 2131165625;
        public static final int notification_action_background = 2131165626;
        public static final int notification_bg = 2131165627;
        public static final int notification_bg_low = 2131165628;
        public static final int notification_bg_low_normal = 2131165629;
        public static final int notification_bg_low_pressed = 2131165630;
        public static final int notification_bg_normal = 2131165631;
        public static final int notification_bg_normal_pressed = 2131165632;
        public static final int notification_icon_background = 2131165633;
        public static final int notification_template_icon_bg = 2131165634;
        public static final int notification_template_icon_low_bg = 2131165635;
        public static final int notification_tile_bg = 2131165636;
        public static final int notify_panel_notification_icon_bg = 2131165637;
        /**
         * Another jump in values, from 2131165637 to 2131165695. Neighbouring names in this list
         * are not guaranteed to be one apart.
         */
        public static final int tooltip_frame_dark = 2131165695;
        public static final int tooltip_frame_light = 2131165696;

        static {
            // The value 2131165616 fills the slot between mr_dialog_material_background_light
            // (2131165615) and mr_media_pause_dark (2131165618). This keeps the rising sequence
            // intact even though the value is assigned here.
            mr_group_collapse = 2131165616;
            // 2131165617 is the next slot after mr_group_collapse. Every blank final field must be
            // assigned exactly once before the block ends, or the class does not compile.
            mr_group_expand = 2131165617;
        }
    }

    /**
     * Second group of int constants. It follows the same layout as drawable: names sorted, values
     * rising, a few fields left blank and assigned in the static block.
     */
    public static final class string {
        /**
         * The entries run consecutively from 2131558400 to 2131558428
         * (abc_toolbar_collapse_description). Then the values jump to 2131558529.
         */
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_up_description = 2131558401;
        public static final int abc_action_menu_overflow_description = 2131558402;
        public static final int abc_action_mode_done = 2131558403;
        public static final int abc_activity_chooser_view_see_all = 2131558404;
        public static final int abc_activitychooserview_choose_application = 2131558405;
        public static final int abc_capital_off = 2131558406;
        public static final int abc_capital_on = 2131558407;
        public static final int abc_font_family_body_1_material = 2131558408;
        public static final int abc_font_family_body_2_material = 2131558409;
        public static final int abc_font_family_button_material = 2131558410;
        public static final int abc_font_family_caption_material = 2131558411;
        public static final int abc_font_family_display_1_material = 2131558412;
        public static final int abc_font_family_display_2_material = 2131558413;
        public static final int abc_font_family_display_3_material = 2131558414;
        public static final int abc_font_family_display_4_material = 2131558415;
        public static final int abc_font_family_headline_material = 2131558416;
        public static final int abc_font_family_menu_material = 2131558417;
        public static final int abc_font_family_subhead_material = 2131558418;
        public static final int abc_font_family_title_material = 2131558419;
        public static final int abc_search_hint = 2131558420;
        public static final int abc_searchview_description_clear = 2131558421;
        public static final int abc_searchview_description_query = 2131558422;
        public static final int abc_searchview_description_search = 2131558423;
        public static final int abc_searchview_description_submit = 2131558424;
        public static final int abc_searchview_description_voice = 2131558425;
        public static final int abc_shareactionprovider_share_with = 2131558426;
        public static final int abc_shareactionprovider_share_with_application = 2131558427;
        public static final int abc_toolbar_collapse_description = 2131558428;
        /**
         * Start of a consecutive run from 2131558529 to 2131558549. Two slots inside it,
         * 2131558538 and 2131558540, are taken by the blank finals assigned below.
         */
        public static final int mr_button_content_description = 2131558529;
        public static final int mr_cast_button_connected = 2131558530;
        public static final int mr_cast_button_connecting = 2131558531;
        public static final int mr_cast_button_disconnected = 2131558532;
        public static final int mr_chooser_searching = 2131558533;
        public static final int mr_chooser_title = 2131558534;
        public static final int mr_controller_album_art = 2131558535;
        public static final int mr_controller_casting_screen = 2131558536;
        public static final int mr_controller_close_description = 2131558537;
        /**
         * Blank final set in the static block, so it is not a compile-time constant. Callers read
         * it at run time, and it cannot serve as a case label.
         */
        public static final int mr_controller_collapse_group;
        public static final int mr_controller_disconnect = 2131558539;
        /**
         * Blank final like mr_controller_collapse_group. Its slot, 2131558540, falls between
         * mr_controller_disconnect (2131558539) and mr_controller_no_info_available (2131558541).
         */
        public static final int mr_controller_expand_group;
        public static final int mr_controller_no_info_available = 2131558541;
        public static final int mr_controller_no_media_selected = 2131558542;
        public static final int mr_controller_pause = 2131558543;
        public static final int mr_controller_play = 2131558544;
        public static final int mr_controller_stop = 2131558545;
        public static final int mr_controller_stop_casting = 2131558546;
        public static final int mr_controller_volume_slider = 2131558547;
        /**
         * Blank final assigned in the static block. It takes 2131558548, directly after
         * mr_controller_volume_slider (2131558547).
         */
        public static final int mr_system_route_name;
        /**
         * Blank final assigned in the static block. It takes 2131558549, the last value before the
         * jump to search_menu_title (2131558583).
         */
        public static final int mr_user_route_category_name;
        public static final int search_menu_title = 2131558583;
        public static final int status_bar_notification_info_overflow = 2131558591;

        static {
            // Assignments fill the gaps left in the rising sequence: 2131558538 sits between
            // 2131558537 and 2131558539. The block runs once, at class initialization, before any
            // of these four fields can be read.
            mr_controller_collapse_group = 2131558538;
            mr_controller_expand_group = 2131558540;
            // These two close the run at 2131558548 and 2131558549. After them the values jump to
            // 2131558583 and then 2131558591.
            mr_system_route_name = 2131558548;
            mr_user_route_category_name = 2131558549;
        }
    }
}
