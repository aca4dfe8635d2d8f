/*
 * Gives each drawable name a fixed int identifier, held as public static final int fields in one
 * holder class with no methods and no mutable state. Callers read a field by name and pass the
 * number to whatever API takes a drawable identifier. The class does no lookup of its own, and
 * reading a field has no side effect, so the order of reads never matters. Every field is
 * initialized from a literal, which makes it a constant variable: the Java compiler copies its
 * value into each class that reads it, so a changed number here reaches callers only once they are
 * recompiled. Fields are listed in alphabetical order of name, and their values rise in the same
 * order, though not always one step at a time.
 */
package com.evdatec.designsystem;

/**
 * Final and made only of static constants, the class is used through its fields alone. Nothing in
 * it needs an instance or any setup before a field is read.
 */
public final class R$drawable {
  /**
   * The values in this opening run rise by exactly one per field. The 79 fields from here to
   * abc_vector_test cover 0x7f0800a2 through 0x7f0800f0, because 0xa2 plus 78 steps is 0xf0. As a
   * compile-time constant, this field can also serve as a case label in a switch statement, which
   * a value computed at run time could not.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800a2;

  public static final int abc_action_bar_item_background_material = 0x7f0800a3;

  public static final int abc_btn_borderless_material = 0x7f0800a4;

  public static final int abc_btn_check_material = 0x7f0800a5;

  /**
   * Names ending in _anim, _000 or _015 are separate fields with their own numbers: 0x7f0800a6,
   * 0x7f0800a7 and 0x7f0800a8 in this group. Nothing in the class ties one to another, so code
   * that needs a matching pair has to name both fields itself.
   */
  public static final int abc_btn_check_material_anim = 0x7f0800a6;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800a7;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800a8;

  public static final int abc_btn_colored_material = 0x7f0800a9;

  public static final int abc_btn_default_mtrl_shape = 0x7f0800aa;

  public static final int abc_btn_radio_material = 0x7f0800ab;

  public static final int abc_btn_radio_material_anim = 0x7f0800ac;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800ad;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800ae;

  /**
   * Digit suffixes such as _00001 and _00012 are just part of the identifier and play no role in
   * the value. The run stays unbroken across the low byte's rollover, from 0x7f0800af here to
   * 0x7f0800b0 on the next field.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800af;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800b0;

  public static final int abc_cab_background_internal_bg = 0x7f0800b1;

  public static final int abc_cab_background_top_material = 0x7f0800b2;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800b3;

  public static final int abc_control_background_material = 0x7f0800b4;

  public static final int abc_dialog_material_background = 0x7f0800b5;

  public static final int abc_edit_text_material = 0x7f0800b6;

  public static final int abc_ic_ab_back_material = 0x7f0800b7;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800b8;

  public static final int abc_ic_clear_material = 0x7f0800b9;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800ba;

  public static final int abc_ic_go_search_api_material = 0x7f0800bb;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800bc;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800bd;

  public static final int abc_ic_menu_overflow_material = 0x7f0800be;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800bf;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800c0;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800c1;

  public static final int abc_ic_search_api_material = 0x7f0800c2;

  public static final int abc_ic_voice_search_api_material = 0x7f0800c3;

  public static final int abc_item_background_holo_dark = 0x7f0800c4;

  public static final int abc_item_background_holo_light = 0x7f0800c5;

  public static final int abc_list_divider_material = 0x7f0800c6;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800c7;

  public static final int abc_list_focused_holo = 0x7f0800c8;

  public static final int abc_list_longpressed_holo = 0x7f0800c9;

  public static final int abc_list_pressed_holo_dark = 0x7f0800ca;

  public static final int abc_list_pressed_holo_light = 0x7f0800cb;

  /**
   * A read of this field compiles to the literal 0x7f0800cc in the calling class. Renaming the
   * field therefore breaks only source that names it. Renumbering it leaves callers that were
   * compiled earlier still holding 0x7f0800cc.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800cc;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800cd;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800ce;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800cf;

  public static final int abc_list_selector_holo_dark = 0x7f0800d0;

  public static final int abc_list_selector_holo_light = 0x7f0800d1;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800d2;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800d3;

  public static final int abc_ratingbar_indicator_material = 0x7f0800d4;

  public static final int abc_ratingbar_material = 0x7f0800d5;

  public static final int abc_ratingbar_small_material = 0x7f0800d6;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800d7;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800d8;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800d9;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800da;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800db;

  public static final int abc_seekbar_thumb_material = 0x7f0800dc;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800dd;

  public static final int abc_seekbar_track_material = 0x7f0800de;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800df;

  public static final int abc_spinner_textfield_background_material = 0x7f0800e0;

  public static final int abc_star_black_48dp = 0x7f0800e1;

  public static final int abc_star_half_black_48dp = 0x7f0800e2;

  public static final int abc_switch_thumb_material = 0x7f0800e3;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800e4;

  public static final int abc_tab_indicator_material = 0x7f0800e5;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800e6;

  public static final int abc_text_cursor_material = 0x7f0800e7;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800e8;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800e9;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800ea;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800eb;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ec;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ed;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ee;

  public static final int abc_textfield_search_material = 0x7f0800ef;

  /**
   * This is the last field of the unbroken opening run. The next value is 0x7f0800f2, so no field
   * here is 0x7f0800f1. A loop that steps from one identifier to the next by adding one would
   * reach a number this class does not name.
   */
  public static final int abc_vector_test = 0x7f0800f0;

  /**
   * From here on the values still rise in name order, but with occasional gaps, so the distance
   * between neighbouring fields is not fixed. Any stored or compared identifier should come from a
   * field read, not from an offset added to another field.
   */
  public static final int account_item_background_selector = 0x7f0800f2;

  public static final int add_to_google_wallet_badge = 0x7f0800f3;

  public static final int add_to_google_wallet_button = 0x7f0800f4;

  /**
   * This value jumps from 0x7f0800f4 on the previous field to 0x7f0800f7, so 0x7f0800f5 and
   * 0x7f0800f6 belong to no field.
   */
  public static final int android_phone = 0x7f0800f7;

  public static final int autofill_inline_suggestion_chip_background = 0x7f0800f8;

  public static final int avd_hide_password = 0x7f0800f9;

  public static final int avd_show_password = 0x7f0800fa;

  public static final int background_home = 0x7f0800fb;

  /**
   * This is another skip of two. background_home is 0x7f0800fb and this field is 0x7f0800fe, so
   * 0x7f0800fc and 0x7f0800fd are unused here.
   */
  public static final int bg_parking_flow = 0x7f0800fe;

  public static final int bg_parking_flow_radio_group = 0x7f0800ff;

  public static final int bg_parking_flow_selected = 0x7f080100;

  public static final int bg_parking_widget_subitem = 0x7f080101;

  public static final int bg_primary_light_rectangle_small_corners = 0x7f080102;

  public static final int bg_rounded_corners_white_rectangle = 0x7f080103;

  public static final int bg_rounded_primary_stroke_rectangle = 0x7f080104;

  public static final int bg_secondary_rounded_rectangle = 0x7f080105;

  public static final int bg_thanks = 0x7f080106;

  public static final int bg_white_rectangle_radius_corners_8dp = 0x7f080107;

  public static final int biometric_button_background = 0x7f080108;

  public static final int bottom_shadow = 0x7f080109;

  public static final int btn_checkbox_checked_mtrl = 0x7f08010a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08010c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08010d;

  /**
   * The previous field ends at 0x7f08010d and this one is 0x7f08010f, skipping 0x7f08010e. The
   * _animation fields and the plain ones around them are just separate numbers; nothing in this
   * class links a still drawable to its animated form.
   */
  public static final int btn_radio_off_mtrl = 0x7f08010f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080110;

  public static final int btn_radio_on_mtrl = 0x7f080111;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080112;

  public static final int bullet_point_drawable = 0x7f080113;

  public static final int button_select_date_selector = 0x7f080114;

  public static final int buy_with_googlepay_button_content = 0x7f080115;

  public static final int calendar_day_selected_first = 0x7f080116;

  public static final int calendar_day_selected_last = 0x7f080117;

  public static final int calendar_day_selected_single_circle = 0x7f080118;

  public static final int calendar_day_today_circle = 0x7f080119;

  public static final int car_park_marker_available = 0x7f08011a;

  public static final int car_park_marker_not_available = 0x7f08011b;

  public static final int car_park_marker_opngo = 0x7f08011c;

  public static final int car_park_marker_westpark = 0x7f08011d;

  public static final int car_park_marker_westpark_unavailable = 0x7f08011e;

  public static final int car_park_section_background = 0x7f08011f;

  public static final int car_park_site_status_amber = 0x7f080120;

  public static final int car_park_site_status_green = 0x7f080121;

  public static final int car_park_site_status_red = 0x7f080122;

  /**
   * car_park_site_status_red is 0x7f080122 and this field is 0x7f080124, with 0x7f080123 skipped.
   * Fields that share a prefix, such as the three car_park_site_status ones just above, are plain
   * neighbours. The class offers no array or map that picks among them from a status value, so
   * that choice is made by whoever reads them.
   */
  public static final int colored_border_button_selector = 0x7f080124;

  public static final int colored_button_background = 0x7f080125;

  public static final int colored_button_primary_selector = 0x7f080126;

  public static final int colored_button_primary_selector_disabled = 0x7f080127;

  public static final int colored_button_selector = 0x7f080128;

  public static final int colored_button_selector_disabled = 0x7f080129;

  public static final int colored_primary_button_background = 0x7f08012a;

  public static final int common_full_open_on_phone = 0x7f08012b;

  public static final int common_google_signin_btn_icon_dark = 0x7f08012c;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08012d;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08012e;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08012f;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080130;

  public static final int common_google_signin_btn_icon_light = 0x7f080131;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080132;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080133;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080134;

  public static final int common_google_signin_btn_text_dark = 0x7f080135;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080136;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080137;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080138;

  public static final int common_google_signin_btn_text_disabled = 0x7f080139;

  public static final int common_google_signin_btn_text_light = 0x7f08013a;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08013b;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08013c;

  /**
   * The 19 fields with the common_ prefix, from common_full_open_on_phone to this one, hold
   * consecutive values from 0x7f08012b to 0x7f08013d. 0x13d minus 0x12b is 0x12, or 18 steps.
   */
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08013d;

  public static final int credit_card_type_amex = 0x7f08013e;

  public static final int credit_card_type_amex_square = 0x7f08013f;

  public static final int credit_card_type_dinersclub_square = 0x7f080140;

  public static final int credit_card_type_discover = 0x7f080141;

  public static final int credit_card_type_discover_square = 0x7f080142;

  public static final int credit_card_type_elo_square = 0x7f080143;

  public static final int credit_card_type_hipercard_square = 0x7f080144;

  public static final int credit_card_type_mastercard = 0x7f080145;

  public static final int credit_card_type_mastercard_square = 0x7f080146;

  public static final int credit_card_type_visa = 0x7f080147;

  /**
   * The eleven credit_card_type fields run from 0x7f08013e to 0x7f080148 with no gap: 0x148 minus
   * 0x13e is 10 steps. Some names come both with and without _square, and others only with it. A
   * reference to a variant name that no field declares fails at compile time rather than yielding
   * a value at run time.
   */
  public static final int credit_card_type_visa_square = 0x7f080148;

  public static final int design_fab_background = 0x7f080149;

  public static final int design_ic_visibility = 0x7f08014a;

  public static final int design_ic_visibility_off = 0x7f08014b;

  public static final int design_password_eye = 0x7f08014c;

  public static final int design_snackbar_background = 0x7f08014d;

  public static final int dialog_background = 0x7f08014e;

  public static final int dot_big = 0x7f08014f;

  public static final int dot_small = 0x7f080150;

  public static final int drawable_onboarding_pager_dot_active = 0x7f080151;

  public static final int drawable_onboarding_pager_dot_inactive = 0x7f080152;

  public static final int duration_picker_background = 0x7f080153;

  public static final int duration_picker_fill = 0x7f080154;

  public static final int edittext_field_error = 0x7f080155;

  public static final int edittext_field_error_focused = 0x7f080156;

  public static final int edittext_field_focused = 0x7f080157;

  public static final int edittext_field_normal = 0x7f080158;

  /**
   * The numbering jumps from 0x7f080158 on edittext_field_normal to 0x7f08015b here, so two values
   * are skipped. Because the flag fields are int constants, callers can compare them with == or
   * branch on them in a switch.
   */
  public static final int flag_ca = 0x7f08015b;

  public static final int flag_uk = 0x7f08015c;

  public static final int flag_us = 0x7f08015d;

  public static final int googleg_disabled_color_18 = 0x7f08015e;

  public static final int googleg_standard_color_18 = 0x7f08015f;

  public static final int googlepay_button_background = 0x7f080160;

  public static final int googlepay_button_background_image = 0x7f080161;

  public static final int googlepay_button_no_shadow_background = 0x7f080162;

  public static final int googlepay_button_no_shadow_background_image = 0x7f080163;

  public static final int googlepay_button_overlay = 0x7f080164;

  /**
   * The previous field is 0x7f080164 and this one is 0x7f080167, so 0x7f080165 and 0x7f080166 name
   * no field.
   */
  public static final int grey_border_button_selector = 0x7f080167;

  public static final int home_page_logo_white = 0x7f080168;

  /**
   * The ic_ fields start here at 0x7f080169. The 150 of them up to ic_qr_code, at 0x7f0801fe, rise
   * by one per field: 0x1fe minus 0x169 is 0x95, or 149 steps.
   */
  public static final int ic_account_item_background = 0x7f080169;

  public static final int ic_add = 0x7f08016a;

  public static final int ic_address = 0x7f08016b;

  public static final int ic_american_express = 0x7f08016c;

  public static final int ic_arrow = 0x7f08016d;

  public static final int ic_arrow_back_black_24 = 0x7f08016e;

  public static final int ic_arrow_down = 0x7f08016f;

  public static final int ic_arrow_right_white = 0x7f080170;

  public static final int ic_auto_renew = 0x7f080171;

  public static final int ic_autorenew_activate = 0x7f080172;

  public static final int ic_availability = 0x7f080173;

  public static final int ic_available_map_marker = 0x7f080174;

  public static final int ic_background = 0x7f080175;

  public static final int ic_barcode = 0x7f080176;

  public static final int ic_battery = 0x7f080177;

  public static final int ic_best_deal_flag = 0x7f080178;

  public static final int ic_bicycle = 0x7f080179;

  public static final int ic_billable_map_marker = 0x7f08017a;

  public static final int ic_book_in_advance = 0x7f08017b;

  public static final int ic_calendar = 0x7f08017c;

  /**
   * Enabled and disabled looks are separate fields, 0x7f08017c on ic_calendar and 0x7f08017d here.
   * This class holds no state and never chooses between them; the caller decides which number to
   * pass.
   */
  public static final int ic_calendar_disabled = 0x7f08017d;

  public static final int ic_call_answer = 0x7f08017e;

  public static final int ic_call_answer_low = 0x7f08017f;

  public static final int ic_call_answer_video = 0x7f080180;

  public static final int ic_call_answer_video_low = 0x7f080181;

  public static final int ic_call_decline = 0x7f080182;

  public static final int ic_call_decline_low = 0x7f080183;

  public static final int ic_cancel_booking = 0x7f080184;

  public static final int ic_car_big = 0x7f080185;

  public static final int ic_car_park_service = 0x7f080186;

  public static final int ic_car_rental = 0x7f080187;

  public static final int ic_car_service = 0x7f080188;

  public static final int ic_car_small = 0x7f080189;

  public static final int ic_car_wash = 0x7f08018a;

  public static final int ic_card_big = 0x7f08018b;

  public static final int ic_card_small = 0x7f08018c;

  public static final int ic_cards = 0x7f08018d;

  public static final int ic_check = 0x7f08018e;

  public static final int ic_check_calendar = 0x7f08018f;

  public static final int ic_check_calendar_disabled = 0x7f080190;

  public static final int ic_check_promo = 0x7f080191;

  public static final int ic_clear = 0x7f080192;

  public static final int ic_clear_black_24 = 0x7f080193;

  public static final int ic_clock_black_24dp = 0x7f080194;

  public static final int ic_close = 0x7f080195;

  public static final int ic_contact = 0x7f080196;

  public static final int ic_copy = 0x7f080197;

  public static final int ic_credit_card = 0x7f080198;

  public static final int ic_date = 0x7f080199;

  public static final int ic_deactivate = 0x7f08019a;

  public static final int ic_delete = 0x7f08019b;

  public static final int ic_delivery_address = 0x7f08019c;

  public static final int ic_departure = 0x7f08019d;

  public static final int ic_document = 0x7f08019e;

  public static final int ic_download = 0x7f08019f;

  public static final int ic_duration_mask = 0x7f0801a0;

  public static final int ic_edit = 0x7f0801a1;

  public static final int ic_email = 0x7f0801a2;

  public static final int ic_email_addr = 0x7f0801a3;

  public static final int ic_email_mask = 0x7f0801a4;

  public static final int ic_error = 0x7f0801a5;

  public static final int ic_error_small = 0x7f0801a6;

  public static final int ic_event = 0x7f0801a7;

  public static final int ic_event_ticket = 0x7f0801a8;

  public static final int ic_extended = 0x7f0801a9;

  public static final int ic_external = 0x7f0801aa;

  public static final int ic_f_a_q = 0x7f0801ab;

  public static final int ic_favorite_active = 0x7f0801ac;

  public static final int ic_favorite_inactive = 0x7f0801ad;

  public static final int ic_filters = 0x7f0801ae;

  public static final int ic_fingerprint_white = 0x7f0801af;

  public static final int ic_flashlight_disabled = 0x7f0801b0;

  public static final int ic_flashlight_off = 0x7f0801b1;

  public static final int ic_flashlight_on = 0x7f0801b2;

  public static final int ic_handycap = 0x7f0801b3;

  public static final int ic_indigo_statusbar = 0x7f0801b4;

  public static final int ic_info = 0x7f0801b5;

  public static final int ic_info_small = 0x7f0801b6;

  public static final int ic_keyboard_black_24dp = 0x7f0801b7;

  public static final int ic_landing = 0x7f0801b8;

  public static final int ic_latepay = 0x7f0801b9;

  public static final int ic_list_duration = 0x7f0801ba;

  public static final int ic_list_map_handle = 0x7f0801bb;

  public static final int ic_list_product = 0x7f0801bc;

  public static final int ic_location = 0x7f0801bd;

  public static final int ic_location_small = 0x7f0801be;

  public static final int ic_location_white = 0x7f0801bf;

  public static final int ic_lock = 0x7f0801c0;

  public static final int ic_m3_chip_check = 0x7f0801c1;

  public static final int ic_m3_chip_checked_circle = 0x7f0801c2;

  public static final int ic_m3_chip_close = 0x7f0801c3;

  public static final int ic_mail = 0x7f0801c4;

  public static final int ic_mail_small = 0x7f0801c5;

  public static final int ic_map_location_marker = 0x7f0801c6;

  public static final int ic_mastercard = 0x7f0801c7;

  public static final int ic_megaphone = 0x7f0801c8;

  public static final int ic_member_plan = 0x7f0801c9;

  public static final int ic_menu_account_white_24dp = 0x7f0801ca;

  public static final int ic_menu_activity_white_24dp = 0x7f0801cb;

  public static final int ic_menu_home = 0x7f0801cc;

  public static final int ic_menu_home_white_24dp = 0x7f0801cd;

  public static final int ic_menu_more = 0x7f0801ce;

  public static final int ic_menu_more_white_24dp = 0x7f0801cf;

  public static final int ic_menu_my_activity = 0x7f0801d0;

  public static final int ic_menu_my_qr = 0x7f0801d1;

  public static final int ic_menu_profile = 0x7f0801d2;

  public static final int ic_menu_scan_ticket = 0x7f0801d3;

  public static final int ic_mtrl_checked_circle = 0x7f0801d4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801d5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801d6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801d7;

  public static final int ic_my_activity = 0x7f0801d8;

  public static final int ic_my_profile = 0x7f0801d9;

  public static final int ic_my_promotions = 0x7f0801da;

  public static final int ic_my_promotions_bg = 0x7f0801db;

  public static final int ic_my_signout = 0x7f0801dc;

  public static final int ic_newsletter = 0x7f0801dd;

  public static final int ic_next_park_again = 0x7f0801de;

  public static final int ic_opening_hours = 0x7f0801df;

  public static final int ic_opngo = 0x7f0801e0;

  public static final int ic_opngo_logo = 0x7f0801e1;

  public static final int ic_opngo_map_marker = 0x7f0801e2;

  public static final int ic_parent_enfant = 0x7f0801e3;

  public static final int ic_park_now = 0x7f0801e4;

  public static final int ic_park_now_background = 0x7f0801e5;

  public static final int ic_park_now_mask = 0x7f0801e6;

  public static final int ic_park_search = 0x7f0801e7;

  public static final int ic_parking_actions = 0x7f0801e8;

  public static final int ic_parking_pass = 0x7f0801e9;

  public static final int ic_parking_receipt = 0x7f0801ea;

  public static final int ic_password = 0x7f0801eb;

  public static final int ic_password_visibility = 0x7f0801ec;

  public static final int ic_payfine = 0x7f0801ed;

  public static final int ic_payment_mask = 0x7f0801ee;

  public static final int ic_payment_method_app = 0x7f0801ef;

  public static final int ic_payment_method_boleto = 0x7f0801f0;

  public static final int ic_payment_method_cash = 0x7f0801f1;

  public static final int ic_payment_method_debit = 0x7f0801f2;

  public static final int ic_payment_method_gpay = 0x7f0801f3;

  public static final int ic_payment_method_pix = 0x7f0801f4;

  public static final int ic_person = 0x7f0801f5;

  public static final int ic_person_disabled = 0x7f0801f6;

  public static final int ic_phone = 0x7f0801f7;

  public static final int ic_pin_event = 0x7f0801f8;

  public static final int ic_pin_indigo = 0x7f0801f9;

  public static final int ic_preferences = 0x7f0801fa;

  public static final int ic_prepaid_card = 0x7f0801fb;

  public static final int ic_profile_big = 0x7f0801fc;

  public static final int ic_promocode = 0x7f0801fd;

  public static final int ic_qr_code = 0x7f0801fe;

  /**
   * ic_qr_code is 0x7f0801fe and this field is 0x7f080200, so 0x7f0801ff is skipped. From here,
   * the 42 ic_ fields up to the last ic_ one climb by one per field again, since 0x200 plus 41 is
   * 0x229.
   */
  public static final int ic_qr_mask = 0x7f080200;

  public static final int ic_rate_plan = 0x7f080201;

  public static final int ic_rate_plan_disabled = 0x7f080202;

  public static final int ic_rb_logo = 0x7f080203;

  public static final int ic_rebrand_logo = 0x7f080204;

  public static final int ic_recharge = 0x7f080205;

  public static final int ic_refund = 0x7f080206;

  public static final int ic_remove = 0x7f080207;

  public static final int ic_scan_ticket_qr = 0x7f080208;

  public static final int ic_scan_ticket_time = 0x7f080209;

  public static final int ic_search_black_24 = 0x7f08020a;

  public static final int ic_season_ticket_copy = 0x7f08020b;

  public static final int ic_seasonal = 0x7f08020c;

  public static final int ic_signup_car = 0x7f08020d;

  public static final int ic_signup_cc = 0x7f08020e;

  public static final int ic_signup_ellipse = 0x7f08020f;

  public static final int ic_signup_ellipse_filled = 0x7f080210;

  public static final int ic_signup_user = 0x7f080211;

  public static final int ic_station_electric = 0x7f080212;

  public static final int ic_subtract = 0x7f080213;

  public static final int ic_support = 0x7f080214;

  public static final int ic_terms_of_service = 0x7f080215;

  public static final int ic_thanks = 0x7f080216;

  public static final int ic_ticket = 0x7f080217;

  public static final int ic_time = 0x7f080218;

  public static final int ic_time_large = 0x7f080219;

  public static final int ic_time_small = 0x7f08021a;

  public static final int ic_toilets = 0x7f08021b;

  public static final int ic_trash = 0x7f08021c;

  public static final int ic_triangle = 0x7f08021d;

  public static final int ic_umbrella = 0x7f08021e;

  public static final int ic_unavailable_map_marker = 0x7f08021f;

  public static final int ic_until = 0x7f080220;

  public static final int ic_valet = 0x7f080221;

  public static final int ic_vehicle = 0x7f080222;

  public static final int ic_vehicle_small = 0x7f080223;

  public static final int ic_visa = 0x7f080224;

  public static final int ic_warning = 0x7f080225;

  public static final int ic_warning_big = 0x7f080226;

  public static final int ic_website = 0x7f080227;

  public static final int ic_westpark_available_map_marker = 0x7f080228;

  public static final int ic_westpark_unavailable_map_marker = 0x7f080229;

  /**
   * After the last ic_ field at 0x7f080229, this value is 0x7f08022b, skipping one number. From
   * here to parking_widget_subitem_selector, 104 fields run without a gap, from 0x22b to 0x292,
   * which is 103 steps.
   */
  public static final int indeterminate_static = 0x7f08022b;

  public static final int indigo_progress = 0x7f08022c;

  public static final int indigo_switch_background = 0x7f08022d;

  public static final int indigo_switch_background_selected = 0x7f08022e;

  public static final int indigo_switch_cornered_background = 0x7f08022f;

  public static final int indigo_switch_cornered_background_selected = 0x7f080230;

  public static final int launcher_logo = 0x7f080231;

  public static final int list_divider_account = 0x7f080232;

  public static final int list_divider_car_parks = 0x7f080233;

  /**
   * The eleven m3_ fields span 0x7f080234 to 0x7f08023e, ten steps of one each. They sit between
   * the list_divider and map_ fields because the order is purely alphabetical by name.
   */
  public static final int m3_avd_hide_password = 0x7f080234;

  public static final int m3_avd_show_password = 0x7f080235;

  public static final int m3_bottom_sheet_drag_handle = 0x7f080236;

  public static final int m3_password_eye = 0x7f080237;

  public static final int m3_popupmenu_background_overlay = 0x7f080238;

  public static final int m3_radiobutton_ripple = 0x7f080239;

  public static final int m3_selection_control_ripple = 0x7f08023a;

  public static final int m3_tabs_background = 0x7f08023b;

  public static final int m3_tabs_line_indicator = 0x7f08023c;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08023d;

  public static final int m3_tabs_transparent_background = 0x7f08023e;

  public static final int map_cluster_indigo = 0x7f08023f;

  public static final int map_cluster_opngo = 0x7f080240;

  public static final int map_info_button_opngo_background = 0x7f080241;

  public static final int map_info_window_background = 0x7f080242;

  public static final int map_search_edittext_background = 0x7f080243;

  public static final int map_search_location_pin = 0x7f080244;

  public static final int material_cursor_drawable = 0x7f080245;

  public static final int material_ic_calendar_black_24dp = 0x7f080246;

  public static final int material_ic_clear_black_24dp = 0x7f080247;

  public static final int material_ic_edit_black_24dp = 0x7f080248;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080249;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08024a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08024b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08024c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08024d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08024e;

  /**
   * The 37 fields with the mtrl_ prefix run from 0x7f08024f to 0x7f080273 (0x24 or 36 steps). They
   * follow straight on from the material_ fields, which end at 0x7f08024e.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08024f;

  public static final int mtrl_checkbox_button = 0x7f080250;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080251;

  public static final int mtrl_checkbox_button_icon = 0x7f080252;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080253;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080254;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080255;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080256;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080257;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080258;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080259;

  public static final int mtrl_dialog_background = 0x7f08025a;

  public static final int mtrl_dropdown_arrow = 0x7f08025b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08025c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08025d;

  public static final int mtrl_ic_cancel = 0x7f08025e;

  public static final int mtrl_ic_check_mark = 0x7f08025f;

  public static final int mtrl_ic_checkbox_checked = 0x7f080260;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080261;

  public static final int mtrl_ic_error = 0x7f080262;

  public static final int mtrl_ic_indeterminate = 0x7f080263;

  public static final int mtrl_navigation_bar_item_background = 0x7f080264;

  public static final int mtrl_popupmenu_background = 0x7f080265;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080266;

  public static final int mtrl_switch_thumb = 0x7f080267;

  public static final int mtrl_switch_thumb_checked = 0x7f080268;

  /**
   * Word order inside a name gives a different field with a different value.
   * mtrl_switch_thumb_checked_pressed is 0x7f080269, while mtrl_switch_thumb_pressed_checked, four
   * fields below, is 0x7f08026c, so swapping the words changes the number passed on.
   */
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080269;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08026a;

  public static final int mtrl_switch_thumb_pressed = 0x7f08026b;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f08026c;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08026d;

  public static final int mtrl_switch_thumb_unchecked = 0x7f08026e;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08026f;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080270;

  public static final int mtrl_switch_track = 0x7f080271;

  public static final int mtrl_switch_track_decoration = 0x7f080272;

  public static final int mtrl_tabs_default_indicator = 0x7f080273;

  public static final int my_activity_list_button_selector = 0x7f080274;

  public static final int navigation_empty_icon = 0x7f080275;

  public static final int notification_action_background = 0x7f080276;

  public static final int notification_bg = 0x7f080277;

  public static final int notification_bg_low = 0x7f080278;

  public static final int notification_bg_low_normal = 0x7f080279;

  public static final int notification_bg_low_pressed = 0x7f08027a;

  public static final int notification_bg_normal = 0x7f08027b;

  public static final int notification_bg_normal_pressed = 0x7f08027c;

  public static final int notification_icon_background = 0x7f08027d;

  public static final int notification_oversize_large_icon_bg = 0x7f08027e;

  public static final int notification_template_icon_bg = 0x7f08027f;

  public static final int notification_template_icon_low_bg = 0x7f080280;

  public static final int notification_tile_bg = 0x7f080281;

  public static final int notify_panel_notification_icon_bg = 0x7f080282;

  public static final int onb_location_globe = 0x7f080283;

  public static final int onboarding_book_in_advance = 0x7f080284;

  public static final int onboarding_instant_payment = 0x7f080285;

  public static final int onboarding_parking_chooser = 0x7f080286;

  public static final int onboarding_product_services = 0x7f080287;

  public static final int outline_button_background = 0x7f080288;

  public static final int outline_button_background_rounded_selected = 0x7f080289;

  public static final int outline_button_background_selected = 0x7f08028a;

  public static final int outline_light_button_background = 0x7f08028b;

  public static final int outline_primary_button_background = 0x7f08028c;

  public static final int park_now_button_selector = 0x7f08028d;

  public static final int park_now_button_upd_selector = 0x7f08028e;

  public static final int parking_product_button_selector = 0x7f08028f;

  public static final int parking_widget_background = 0x7f080290;

  public static final int parking_widget_subitem_background = 0x7f080291;

  public static final int parking_widget_subitem_selector = 0x7f080292;

  /**
   * photo_event is 0x7f080297 and the field before it is 0x7f080292. This leaves the widest skip
   * in the class: the four numbers 0x7f080293 to 0x7f080296 belong to no field.
   */
  public static final int photo_event = 0x7f080297;

  public static final int photo_fingerprint = 0x7f080298;

  public static final int photo_get_started = 0x7f080299;

  public static final int photo_park_again = 0x7f08029a;

  public static final int photo_park_now = 0x7f08029b;

  public static final int photo_scan_ticket = 0x7f08029c;

  public static final int photo_select_parking = 0x7f08029d;

  public static final int photo_welcome = 0x7f08029e;

  public static final int places_autocomplete_toolbar_shadow = 0x7f08029f;

  public static final int places_powered_by_google_dark = 0x7f0802a0;

  public static final int places_powered_by_google_light = 0x7f0802a1;

  public static final int purchase_item_background = 0x7f0802a2;

  public static final int purchase_slider_active_circle_left = 0x7f0802a3;

  public static final int purchase_slider_active_circle_right = 0x7f0802a4;

  public static final int purchase_slider_inactive_background_left = 0x7f0802a5;

  public static final int purchase_slider_inactive_background_right = 0x7f0802a6;

  public static final int purchase_slider_inactive_circle_left = 0x7f0802a7;

  public static final int purchase_slider_inactive_circle_right = 0x7f0802a8;

  /**
   * The four quantum_ fields take 0x7f0802a9 through 0x7f0802ac in a row. Each number stays unique
   * across the whole class, so any of them can be told apart from the others by value alone.
   */
  public static final int quantum_ic_arrow_back_grey600_24 = 0x7f0802a9;

  public static final int quantum_ic_clear_grey600_24 = 0x7f0802aa;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f0802ab;

  public static final int quantum_ic_search_grey600_24 = 0x7f0802ac;

  public static final int recyclerview_divider = 0x7f0802ad;

  public static final int ripple_bg_white_rectangle_radius_corners_8dp = 0x7f0802ae;

  /**
   * ripple_bg_white_rectangle_radius_corners_8dp is 0x7f0802ae and this field is 0x7f0802b0, so
   * 0x7f0802af is skipped. From here to the end, the values rise by one per field again.
   */
  public static final int scan_ticket_background = 0x7f0802b0;

  public static final int selector_ic_calendar = 0x7f0802b1;

  public static final int selector_ic_calendar_check = 0x7f0802b2;

  public static final int selector_ic_person = 0x7f0802b3;

  public static final int selector_ic_rate_plan = 0x7f0802b4;

  public static final int selector_parking_flow = 0x7f0802b5;

  public static final int shape_rect_round_8dp = 0x7f0802b6;

  public static final int shape_top_shadow = 0x7f0802b7;

  public static final int subscription_map_info_window_background = 0x7f0802b8;

  public static final int switch_cornered_selector = 0x7f0802b9;

  public static final int switch_rounded_selector = 0x7f0802ba;

  public static final int test_level_drawable = 0x7f0802bb;

  /**
   * The dark and light frames are neighbours at 0x7f0802bc and 0x7f0802bd. Nothing in the class
   * chooses between them, so the caller has to select the variant itself.
   */
  public static final int tooltip_frame_dark = 0x7f0802bc;

  public static final int tooltip_frame_light = 0x7f0802bd;

  public static final int transparent_button_selector = 0x7f0802be;

  public static final int white_background_selector = 0x7f0802bf;

  public static final int white_border_button_background = 0x7f0802c0;

  public static final int white_border_button_background_selected = 0x7f0802c1;

  public static final int white_border_button_selector = 0x7f0802c2;

  /**
   * This is the last and highest value, 0x7f0802c3. From the first field's 0x7f0800a2 the range
   * covers 0x221 plus one, or 546 numbers, while the class declares 528 fields. The 18 numbers
   * left over are exactly the skips at 0xf1, 0xf5 to 0xf6, 0xfc to 0xfd, 0x10e, 0x123, 0x159 to
   * 0x15a, 0x165 to 0x166, 0x1ff, 0x22a, 0x293 to 0x296 and 0x2af.
   */
  public static final int white_border_rounded_small_button_background = 0x7f0802c3;
}
