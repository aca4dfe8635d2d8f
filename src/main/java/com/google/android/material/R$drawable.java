/*
 * Holds one public static final int per drawable name, as a flat table that other code reads by
 * field name to get a fixed number for that drawable. It has no methods and no instance state, and
 * nothing here needs to be set up or called in any order before a field is read. The names fall
 * into prefix groups (abc_, btn_, design_, ic_, m3_, material_, mtrl_, notification_, tooltip_),
 * listed alphabetically, and the numbers rise steadily down the list.
 */
package com.google.android.material;

/**
 * Every field is a constant variable in the Java sense, since it is static, final, of type int and
 * set from a literal. So javac copies the value into any class that reads it, and code compiled
 * against an old value keeps that old number until it is recompiled. For the same reason these
 * fields can serve as case labels in a switch statement.
 */
public final class R$drawable {
    /**
     * The first few values are consecutive. This one is 2131230882 and the next is 2131230883.
     * Each later value in this group adds 1, up to 2131230960 at abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230882;
    public static final int abc_action_bar_item_background_material = 2131230883;
    public static final int abc_btn_borderless_material = 2131230884;
    public static final int abc_btn_check_material = 2131230885;
    /**
     * The plain abc_btn_check_material and this _anim name are two separate constants, 2131230885
     * and 2131230886. Code that wants the animated form must name this field, because nothing here
     * maps one onto the other.
     */
    public static final int abc_btn_check_material_anim = 2131230886;
    /**
     * The _000 and _015 suffixes are part of each name as it stands. The two fields are simply
     * adjacent values (2131230887, 2131230888), and no frame count can be computed from them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230887;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230888;
    public static final int abc_btn_colored_material = 2131230889;
    public static final int abc_btn_default_mtrl_shape = 2131230890;
    public static final int abc_btn_radio_material = 2131230891;
    public static final int abc_btn_radio_material_anim = 2131230892;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230893;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230894;
    /**
     * The switch-to-on pair uses five-digit suffixes (_00001, _00012), unlike the three-digit
     * check and radio pairs above. Each is still a single int, 2131230895 and 2131230896.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230895;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230896;
    public static final int abc_cab_background_internal_bg = 2131230897;
    public static final int abc_cab_background_top_material = 2131230898;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230899;
    public static final int abc_control_background_material = 2131230900;
    public static final int abc_dialog_material_background = 2131230901;
    public static final int abc_edit_text_material = 2131230902;
    public static final int abc_ic_ab_back_material = 2131230903;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230904;
    public static final int abc_ic_clear_material = 2131230905;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230906;
    public static final int abc_ic_go_search_api_material = 2131230907;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230908;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230909;
    public static final int abc_ic_menu_overflow_material = 2131230910;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230911;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230912;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230913;
    public static final int abc_ic_search_api_material = 2131230914;
    public static final int abc_ic_voice_search_api_material = 2131230915;
    /**
     * Several names come in dark/light pairs that differ only in suffix. Each pair gets two
     * adjacent values, here 2131230916 and 2131230917.
     */
    public static final int abc_item_background_holo_dark = 2131230916;
    public static final int abc_item_background_holo_light = 2131230917;
    public static final int abc_list_divider_material = 2131230918;
    public static final int abc_list_divider_mtrl_alpha = 2131230919;
    public static final int abc_list_focused_holo = 2131230920;
    public static final int abc_list_longpressed_holo = 2131230921;
    public static final int abc_list_pressed_holo_dark = 2131230922;
    public static final int abc_list_pressed_holo_light = 2131230923;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230924;
    public static final int abc_list_selector_background_transition_holo_light = 2131230925;
    public static final int abc_list_selector_disabled_holo_dark = 2131230926;
    public static final int abc_list_selector_disabled_holo_light = 2131230927;
    public static final int abc_list_selector_holo_dark = 2131230928;
    public static final int abc_list_selector_holo_light = 2131230929;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230930;
    public static final int abc_popup_background_mtrl_mult = 2131230931;
    public static final int abc_ratingbar_indicator_material = 2131230932;
    public static final int abc_ratingbar_material = 2131230933;
    public static final int abc_ratingbar_small_material = 2131230934;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230935;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230936;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230937;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230938;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230939;
    public static final int abc_seekbar_thumb_material = 2131230940;
    public static final int abc_seekbar_tick_mark_material = 2131230941;
    public static final int abc_seekbar_track_material = 2131230942;
    public static final int abc_spinner_mtrl_am_alpha = 2131230943;
    public static final int abc_spinner_textfield_background_material = 2131230944;
    public static final int abc_star_black_48dp = 2131230945;
    public static final int abc_star_half_black_48dp = 2131230946;
    public static final int abc_switch_thumb_material = 2131230947;
    public static final int abc_switch_track_mtrl_alpha = 2131230948;
    public static final int abc_tab_indicator_material = 2131230949;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230950;
    public static final int abc_text_cursor_material = 2131230951;
    public static final int abc_text_select_handle_left_mtrl = 2131230952;
    public static final int abc_text_select_handle_middle_mtrl = 2131230953;
    public static final int abc_text_select_handle_right_mtrl = 2131230954;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230955;
    public static final int abc_textfield_default_mtrl_alpha = 2131230956;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230957;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230958;
    public static final int abc_textfield_search_material = 2131230959;
    /**
     * Values are not contiguous across the whole table. This field is 2131230960, yet the next one
     * below is 2131230969, not 2131230961. Never derive one ID by adding an offset to another;
     * always read the named field.
     */
    public static final int abc_vector_test = 2131230960;
    /**
     * avd_hide_password and avd_show_password differ from m3_avd_hide_password and
     * m3_avd_show_password further down (2131231284, 2131231285). Choosing between them means
     * choosing a different field, not transforming a value.
     */
    public static final int avd_hide_password = 2131230969;
    public static final int avd_show_password = 2131230970;
    /**
     * The checkbox names cover both resting states and both transitions between them, giving four
     * fields. The value jumps from 2131230989 to 2131230991 before the radio group starts.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230986;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230987;
    public static final int btn_checkbox_unchecked_mtrl = 2131230988;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230989;
    public static final int btn_radio_off_mtrl = 2131230991;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230992;
    public static final int btn_radio_on_mtrl = 2131230993;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230994;
    /**
     * The design_ group runs from 2131231049 to 2131231053. design_ic_visibility and
     * design_ic_visibility_off are distinct adjacent values.
     */
    public static final int design_fab_background = 2131231049;
    public static final int design_ic_visibility = 2131231050;
    public static final int design_ic_visibility_off = 2131231051;
    public static final int design_password_eye = 2131231052;
    public static final int design_snackbar_background = 2131231053;
    public static final int ic_arrow_back_black_24 = 2131231086;
    /**
     * Each call icon has a _low twin, giving three pairs from 2131231102 to 2131231107. The plain
     * and _low names are separate constants, so picking one is always a choice of field.
     */
    public static final int ic_call_answer = 2131231102;
    public static final int ic_call_answer_low = 2131231103;
    public static final int ic_call_answer_video = 2131231104;
    public static final int ic_call_answer_video_low = 2131231105;
    public static final int ic_call_decline = 2131231106;
    public static final int ic_call_decline_low = 2131231107;
    public static final int ic_clear_black_24 = 2131231123;
    public static final int ic_clock_black_24dp = 2131231124;
    public static final int ic_keyboard_black_24dp = 2131231159;
    /**
     * The ic_m3_ chip names and the ic_mtrl_ chip names below are parallel but unrelated numbers.
     * For example, ic_m3_chip_close is 2131231171 and ic_mtrl_chip_close_circle is 2131231191.
     */
    public static final int ic_m3_chip_check = 2131231169;
    public static final int ic_m3_chip_checked_circle = 2131231170;
    public static final int ic_m3_chip_close = 2131231171;
    public static final int ic_mtrl_checked_circle = 2131231188;
    public static final int ic_mtrl_chip_checked_black = 2131231189;
    public static final int ic_mtrl_chip_checked_circle = 2131231190;
    public static final int ic_mtrl_chip_close_circle = 2131231191;
    public static final int ic_search_black_24 = 2131231242;
    public static final int indeterminate_static = 2131231275;
    /**
     * The m3_ group is contiguous, from 2131231284 through 2131231294, covering the password eye,
     * ripples and tab backgrounds and indicators.
     */
    public static final int m3_avd_hide_password = 2131231284;
    public static final int m3_avd_show_password = 2131231285;
    /**
     * m3_bottom_sheet_drag_handle (2131231286) and mtrl_bottomsheet_drag_handle (2131231311) are
     * spelled differently and carry different values.
     */
    public static final int m3_bottom_sheet_drag_handle = 2131231286;
    public static final int m3_password_eye = 2131231287;
    public static final int m3_popupmenu_background_overlay = 2131231288;
    public static final int m3_radiobutton_ripple = 2131231289;
    public static final int m3_selection_control_ripple = 2131231290;
    public static final int m3_tabs_background = 2131231291;
    public static final int m3_tabs_line_indicator = 2131231292;
    public static final int m3_tabs_rounded_line_indicator = 2131231293;
    public static final int m3_tabs_transparent_background = 2131231294;
    /**
     * The material_ group is contiguous, from 2131231301 to 2131231310. Its arrow names include
     * both left/right and previous/next forms as separate fields.
     */
    public static final int material_cursor_drawable = 2131231301;
    public static final int material_ic_calendar_black_24dp = 2131231302;
    public static final int material_ic_clear_black_24dp = 2131231303;
    public static final int material_ic_edit_black_24dp = 2131231304;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231305;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231306;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231307;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231308;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231309;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231310;
    public static final int mtrl_bottomsheet_drag_handle = 2131231311;
    /**
     * The checkbox icon transition names cover every ordered pair of the three states checked,
     * unchecked and indeterminate. That gives six from_to fields, running from 2131231315 to
     * 2131231320, around the plain button and icon names.
     */
    public static final int mtrl_checkbox_button = 2131231312;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231313;
    public static final int mtrl_checkbox_button_icon = 2131231314;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231315;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231316;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231317;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231318;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231319;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231320;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231321;
    public static final int mtrl_dialog_background = 2131231322;
    public static final int mtrl_dropdown_arrow = 2131231323;
    public static final int mtrl_ic_arrow_drop_down = 2131231324;
    public static final int mtrl_ic_arrow_drop_up = 2131231325;
    public static final int mtrl_ic_cancel = 2131231326;
    public static final int mtrl_ic_check_mark = 2131231327;
    public static final int mtrl_ic_checkbox_checked = 2131231328;
    public static final int mtrl_ic_checkbox_unchecked = 2131231329;
    public static final int mtrl_ic_error = 2131231330;
    public static final int mtrl_ic_indeterminate = 2131231331;
    public static final int mtrl_navigation_bar_item_background = 2131231332;
    public static final int mtrl_popupmenu_background = 2131231333;
    public static final int mtrl_popupmenu_background_overlay = 2131231334;
    /**
     * The switch thumb names follow the same pattern with checked, pressed and unchecked. There
     * are four single-state fields and six ordered from_to pairs, ten in all, from 2131231335 to
     * 2131231344.
     */
    public static final int mtrl_switch_thumb = 2131231335;
    public static final int mtrl_switch_thumb_checked = 2131231336;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231337;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231338;
    public static final int mtrl_switch_thumb_pressed = 2131231339;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231340;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231341;
    public static final int mtrl_switch_thumb_unchecked = 2131231342;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231343;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231344;
    /**
     * The track and its decoration are separate constants right after the thumb group, 2131231345
     * and 2131231346. The value then skips from 2131231347 to 2131231349 at navigation_empty_icon.
     */
    public static final int mtrl_switch_track = 2131231345;
    public static final int mtrl_switch_track_decoration = 2131231346;
    public static final int mtrl_tabs_default_indicator = 2131231347;
    public static final int navigation_empty_icon = 2131231349;
    /**
     * The notification_ group is contiguous, from 2131231350 to 2131231361. The bg names split
     * into normal and low, each with its own _pressed variant, so background lookups must pick
     * both the level and the pressed form by field name.
     */
    public static final int notification_action_background = 2131231350;
    public static final int notification_bg = 2131231351;
    public static final int notification_bg_low = 2131231352;
    public static final int notification_bg_low_normal = 2131231353;
    public static final int notification_bg_low_pressed = 2131231354;
    public static final int notification_bg_normal = 2131231355;
    public static final int notification_bg_normal_pressed = 2131231356;
    public static final int notification_icon_background = 2131231357;
    public static final int notification_oversize_large_icon_bg = 2131231358;
    public static final int notification_template_icon_bg = 2131231359;
    public static final int notification_template_icon_low_bg = 2131231360;
    public static final int notification_tile_bg = 2131231361;
    public static final int notify_panel_notification_icon_bg = 2131231362;
    /**
     * After notify_panel_notification_icon_bg (2131231362) the values jump to 2131231419 here.
     * This again shows that position in the list does not fix the number.
     */
    public static final int test_level_drawable = 2131231419;
    /**
     * The table ends with a dark/light tooltip pair, 2131231420 and 2131231421, which are the two
     * largest values in the class.
     */
    public static final int tooltip_frame_dark = 2131231420;
    public static final int tooltip_frame_light = 2131231421;
}
