/*
 * Declares 1216 constants, each a public static final int, whose values rise strictly in
 * declaration order from 2132017152 on the first to 2132018419 on the last, so no two share a
 * value. Names are arranged in ASCII order: upper-case letters come before the underscore, and the
 * underscore comes before lower-case letters. The values follow that same order. There are no
 * methods and no mutable state, and other code only reads these numbers. Because each initializer
 * is a constant expression, the Java compiler copies a value into any class that names it instead
 * of loading it from here at run time.
 */
package com.evdatec.localstorage;

/**
 * The class is final and declares nothing besides the constants, so it cannot be extended and
 * carries no behaviour. Because each field is a constant variable, a reference such as R$string.ok
 * compiles to the literal 2132018015 inside the referring class. If a value here changes, only
 * classes recompiled afterwards see the new number; older compiled code keeps the former number
 * without any error. Between 2132017152 and 2132018419 lie 1268 possible values: 1216 are taken
 * here and 52 are held by no constant.
 */
public final class R$string {
    /**
     * Begins a run of 59 constants, RESPONSE_100 to RESPONSE_158, with no break in names or
     * values, so within the run RESPONSE_n equals 2132017152 + (n - 100). For RESPONSE_137 that
     * gives 2132017152 + 37 = 2132017189, as declared below. The formula holds only for n from 100
     * to 158: n = 159 would yield 2132017211, which belongs to abc_action_bar_home_description.
     * Any lookup that turns a number n into one of these constants by arithmetic must therefore
     * check the bounds before trusting the result.
     */
    public static final int RESPONSE_100 = 2132017152;
    public static final int RESPONSE_101 = 2132017153;
    public static final int RESPONSE_102 = 2132017154;
    public static final int RESPONSE_103 = 2132017155;
    public static final int RESPONSE_104 = 2132017156;
    public static final int RESPONSE_105 = 2132017157;
    public static final int RESPONSE_106 = 2132017158;
    public static final int RESPONSE_107 = 2132017159;
    public static final int RESPONSE_108 = 2132017160;
    public static final int RESPONSE_109 = 2132017161;
    public static final int RESPONSE_110 = 2132017162;
    public static final int RESPONSE_111 = 2132017163;
    public static final int RESPONSE_112 = 2132017164;
    public static final int RESPONSE_113 = 2132017165;
    public static final int RESPONSE_114 = 2132017166;
    /**
     * All 59 RESPONSE values are distinct constant expressions, so every one of them may appear as
     * a case label in a single switch without a duplicate-label error. A switch dispatches on the
     * number alone, so naming RESPONSE_115 and writing the literal 2132017167 select the same
     * case.
     */
    public static final int RESPONSE_115 = 2132017167;
    public static final int RESPONSE_116 = 2132017168;
    public static final int RESPONSE_117 = 2132017169;
    public static final int RESPONSE_118 = 2132017170;
    public static final int RESPONSE_119 = 2132017171;
    public static final int RESPONSE_120 = 2132017172;
    public static final int RESPONSE_121 = 2132017173;
    public static final int RESPONSE_122 = 2132017174;
    public static final int RESPONSE_123 = 2132017175;
    public static final int RESPONSE_124 = 2132017176;
    public static final int RESPONSE_125 = 2132017177;
    public static final int RESPONSE_126 = 2132017178;
    public static final int RESPONSE_127 = 2132017179;
    public static final int RESPONSE_128 = 2132017180;
    public static final int RESPONSE_129 = 2132017181;
    public static final int RESPONSE_130 = 2132017182;
    public static final int RESPONSE_131 = 2132017183;
    public static final int RESPONSE_132 = 2132017184;
    public static final int RESPONSE_133 = 2132017185;
    public static final int RESPONSE_134 = 2132017186;
    public static final int RESPONSE_135 = 2132017187;
    public static final int RESPONSE_136 = 2132017188;
    public static final int RESPONSE_137 = 2132017189;
    public static final int RESPONSE_138 = 2132017190;
    public static final int RESPONSE_139 = 2132017191;
    public static final int RESPONSE_140 = 2132017192;
    public static final int RESPONSE_141 = 2132017193;
    public static final int RESPONSE_142 = 2132017194;
    public static final int RESPONSE_143 = 2132017195;
    public static final int RESPONSE_144 = 2132017196;
    public static final int RESPONSE_145 = 2132017197;
    public static final int RESPONSE_146 = 2132017198;
    public static final int RESPONSE_147 = 2132017199;
    public static final int RESPONSE_148 = 2132017200;
    public static final int RESPONSE_149 = 2132017201;
    public static final int RESPONSE_150 = 2132017202;
    public static final int RESPONSE_151 = 2132017203;
    public static final int RESPONSE_152 = 2132017204;
    public static final int RESPONSE_153 = 2132017205;
    public static final int RESPONSE_154 = 2132017206;
    public static final int RESPONSE_155 = 2132017207;
    public static final int RESPONSE_156 = 2132017208;
    public static final int RESPONSE_157 = 2132017209;
    /**
     * RESPONSE_158 closes the run at offset 58, with value 2132017210. Because 'R' (0x52) ranks
     * below every lower-case letter in ASCII, all RESPONSE_ names precede the rest of the table,
     * which is why this run carries the smallest values. The next constant,
     * abc_action_bar_home_description, continues at 2132017211 with no value skipped.
     */
    public static final int RESPONSE_158 = 2132017210;
    /**
     * Starts 27 abc_ constants that fill 2132017211 to 2132017237 with no hole, so a constant's
     * position within the group is its value minus 2132017211; abc_search_hint, with 2132017229,
     * is position 18. Inside the group, abc_action_mode_done precedes
     * abc_activity_chooser_view_see_all because "actio" ranks below "activ".
     */
    public static final int abc_action_bar_home_description = 2132017211;
    public static final int abc_action_bar_up_description = 2132017212;
    public static final int abc_action_menu_overflow_description = 2132017213;
    public static final int abc_action_mode_done = 2132017214;
    public static final int abc_activity_chooser_view_see_all = 2132017215;
    /**
     * This name follows abc_activity_chooser_view_see_all even though the two differ mainly in
     * underscores. After the shared "activity", the underscore (0x5F) ranks below 'c' (0x63), so
     * the underscored name takes the smaller value: 2132017215 against 2132017216.
     */
    public static final int abc_activitychooserview_choose_application = 2132017216;
    public static final int abc_capital_off = 2132017217;
    public static final int abc_capital_on = 2132017218;
    public static final int abc_menu_alt_shortcut_label = 2132017219;
    public static final int abc_menu_ctrl_shortcut_label = 2132017220;
    public static final int abc_menu_delete_shortcut_label = 2132017221;
    public static final int abc_menu_enter_shortcut_label = 2132017222;
    public static final int abc_menu_function_shortcut_label = 2132017223;
    public static final int abc_menu_meta_shortcut_label = 2132017224;
    public static final int abc_menu_shift_shortcut_label = 2132017225;
    public static final int abc_menu_space_shortcut_label = 2132017226;
    public static final int abc_menu_sym_shortcut_label = 2132017227;
    public static final int abc_prepend_shortcut_label = 2132017228;
    public static final int abc_search_hint = 2132017229;
    public static final int abc_searchview_description_clear = 2132017230;
    public static final int abc_searchview_description_query = 2132017231;
    public static final int abc_searchview_description_search = 2132017232;
    public static final int abc_searchview_description_submit = 2132017233;
    public static final int abc_searchview_description_voice = 2132017234;
    public static final int abc_shareactionprovider_share_with = 2132017235;
    public static final int abc_shareactionprovider_share_with_application = 2132017236;
    public static final int abc_toolbar_collapse_description = 2132017237;
    /**
     * Opens eleven access_ constants that fill 2132017238 to 2132017248 without a hole. The five
     * access_option_ names come before the six access_options_ names because the underscore ranks
     * below 's' in ASCII.
     */
    public static final int access_option_access_card_description = 2132017238;
    public static final int access_option_access_card_title = 2132017239;
    public static final int access_option_digital_pass_description = 2132017240;
    public static final int access_option_digital_pass_selection_title = 2132017241;
    public static final int access_option_digital_pass_title = 2132017242;
    public static final int access_options_button_add_new_address = 2132017243;
    public static final int access_options_button_continue = 2132017244;
    public static final int access_options_header_text_choose = 2132017245;
    public static final int access_options_header_text_plural = 2132017246;
    public static final int access_options_header_text_single = 2132017247;
    public static final int access_options_toolbar_title = 2132017248;
    /**
     * Values jump here from 2132017248 to 2132017250, so no constant holds 2132017249; this is the
     * first of the 52 such holes. Counting by subtraction overstates across a hole: from
     * access_option_access_card_description at 2132017238 to this constant, last minus first plus
     * one gives 13, but only 12 constants lie between them inclusive. Code that walks ids by
     * adding one cannot assume that every step lands on a declared constant.
     */
    public static final int account_activation_check_email = 2132017250;
    /**
     * The account_ group begins with the constant above and holds 65 constants, running from
     * 2132017250 to account_verification_verify_your_email_address at 2132017314 with no further
     * hole. Position within the group is therefore the value minus 2132017250:
     * account_preferences, the 21st constant of the group, has 2132017270, which is position 20.
     */
    public static final int account_activation_link_sent = 2132017251;
    public static final int account_app_version = 2132017252;
    public static final int account_button_sign_in = 2132017253;
    public static final int account_button_sign_out = 2132017254;
    public static final int account_cards = 2132017255;
    public static final int account_cards_empty = 2132017256;
    public static final int account_cards_expiration_date = 2132017257;
    /**
     * A name that is a prefix of another sorts first. So account_cards_expiration_date takes
     * 2132017257, and account_cards_expiration_date_format, which extends it, takes 2132017258. To
     * keep values rising with name order, any new constant has to respect both this prefix rule
     * and ASCII order.
     */
    public static final int account_cards_expiration_date_format = 2132017258;
    public static final int account_cards_expiration_month_hint = 2132017259;
    public static final int account_cards_expiration_month_title = 2132017260;
    public static final int account_cards_expiration_year_hint = 2132017261;
    public static final int account_cards_expiration_year_title = 2132017262;
    public static final int account_cards_saved = 2132017263;
    public static final int account_cards_update_dashboard_warning_message = 2132017264;
    public static final int account_country = 2132017265;
    public static final int account_country_select = 2132017266;
    public static final int account_delete_title = 2132017267;
    public static final int account_logout_confirmation = 2132017268;
    public static final int account_pass_set_as_home = 2132017269;
    public static final int account_preferences = 2132017270;
    public static final int account_preferences_fingerprint = 2132017271;
    public static final int account_preferences_fingerprint_error_disable = 2132017272;
    public static final int account_preferences_fingerprint_error_enable = 2132017273;
    public static final int account_preferences_notifications = 2132017274;
    public static final int account_profile = 2132017275;
    public static final int account_profile_address_info = 2132017276;
    public static final int account_profile_button_save = 2132017277;
    public static final int account_profile_reset_password = 2132017278;
    public static final int account_profile_updated = 2132017279;
    public static final int account_promotions = 2132017280;
    public static final int account_promotions_balance = 2132017281;
    public static final int account_promotions_copy_code = 2132017282;
    public static final int account_promotions_expiry_date = 2132017283;
    public static final int account_promotions_locations_title = 2132017284;
    public static final int account_promotions_original_value = 2132017285;
    public static final int account_promotions_promo_code = 2132017286;
    public static final int account_promotions_promocode_copied = 2132017287;
    public static final int account_promotions_spent = 2132017288;
    public static final int account_promotions_valid_at_all_locations = 2132017289;
    public static final int account_promotions_valid_at_multiple_locations = 2132017290;
    /**
     * account_qr_code, at 2132017291, precedes its six extensions, which occupy 2132017292 to
     * 2132017297. Within those, account_qr_code_disabled at 2132017295 precedes
     * account_qr_code_disabled_desc at 2132017296 by the prefix rule.
     */
    public static final int account_qr_code = 2132017291;
    public static final int account_qr_code_add_card = 2132017292;
    public static final int account_qr_code_close = 2132017293;
    public static final int account_qr_code_desc = 2132017294;
    public static final int account_qr_code_disabled = 2132017295;
    public static final int account_qr_code_disabled_desc = 2132017296;
    public static final int account_qr_code_info_title = 2132017297;
    public static final int account_reset_password_button = 2132017298;
    public static final int account_reset_password_description = 2132017299;
    public static final int account_reset_password_header = 2132017300;
    public static final int account_reset_password_success = 2132017301;
    public static final int account_reset_password_title = 2132017302;
    public static final int account_settings_website = 2132017303;
    public static final int account_state_select = 2132017304;
    public static final int account_update_vehicle_details_warning = 2132017305;
    public static final int account_vehicles = 2132017306;
    public static final int account_vehicles_empty = 2132017307;
    public static final int account_vehicles_make = 2132017308;
    public static final int account_vehicles_saved = 2132017309;
    public static final int account_vehicles_saved_error = 2132017310;
    public static final int account_verification_login = 2132017311;
    public static final int account_verification_message = 2132017312;
    public static final int account_verification_title = 2132017313;
    public static final int account_verification_verify_your_email_address = 2132017314;
    /**
     * add_to_google_wallet_button precedes every address_ name because, after the shared "add",
     * the underscore of "add_to" ranks below the 'r' of "address". It sits at 2132017315, one past
     * the last account_ value, and the 22 address_ constants then fill 2132017316 to 2132017337
     * without a hole.
     */
    public static final int add_to_google_wallet_button = 2132017315;
    public static final int address_billing_add = 2132017316;
    public static final int address_city = 2132017317;
    public static final int address_country = 2132017318;
    public static final int address_delivery = 2132017319;
    public static final int address_delivery_add = 2132017320;
    public static final int address_district = 2132017321;
    /**
     * address_error at 2132017322 precedes its eight extensions, 2132017323 to 2132017330, by the
     * prefix rule. The pair address_error_zip_code and address_error_zip_code_incorrect repeats
     * that rule at 2132017329 and 2132017330.
     */
    public static final int address_error = 2132017322;
    public static final int address_error_city = 2132017323;
    public static final int address_error_country = 2132017324;
    public static final int address_error_district = 2132017325;
    public static final int address_error_state = 2132017326;
    public static final int address_error_street = 2132017327;
    public static final int address_error_street_nr = 2132017328;
    public static final int address_error_zip_code = 2132017329;
    public static final int address_error_zip_code_incorrect = 2132017330;
    public static final int address_line_1 = 2132017331;
    public static final int address_line_2 = 2132017332;
    public static final int address_same = 2132017333;
    public static final int address_state = 2132017334;
    public static final int address_street = 2132017335;
    public static final int address_street_number = 2132017336;
    public static final int address_zip_code = 2132017337;
    /**
     * Two values, 2132017338 and 2132017339, are held by no constant, so this constant sits at
     * 2132017340, three above address_zip_code. app_notification_channel_car_park precedes
     * appbar_scrolling_view_behavior because the underscore after "app" ranks below 'b'; they take
     * 2132017340 and 2132017341.
     */
    public static final int app_notification_channel_car_park = 2132017340;
    public static final int appbar_scrolling_view_behavior = 2132017341;
    /**
     * Eleven ask_rating_ constants fill 2132017342 to 2132017352. Each base name comes before its
     * _negative and _positive forms by the prefix rule, and _negative comes before _positive since
     * 'n' ranks below 'p'. So ask_rating_do_you_like, ask_rating_do_you_like_negative and
     * ask_rating_do_you_like_positive take 2132017342, 2132017343 and 2132017344.
     */
    public static final int ask_rating_do_you_like = 2132017342;
    public static final int ask_rating_do_you_like_negative = 2132017343;
    public static final int ask_rating_do_you_like_positive = 2132017344;
    public static final int ask_rating_feedback = 2132017345;
    public static final int ask_rating_feedback_negative = 2132017346;
    public static final int ask_rating_feedback_positive = 2132017347;
    public static final int ask_rating_feedback_select = 2132017348;
    public static final int ask_rating_feedback_subject = 2132017349;
    public static final int ask_rating_give_rating = 2132017350;
    public static final int ask_rating_give_rating_negative = 2132017351;
    public static final int ask_rating_give_rating_positive = 2132017352;
    /**
     * The three assign_parker_ constants take 2132017353 to 2132017355. "assign" follows
     * "ask_rating" because at the third letter 's' outranks 'k'.
     */
    public static final int assign_parker_allocated_vehicles = 2132017353;
    public static final int assign_parker_cancel = 2132017354;
    public static final int assign_parker_email = 2132017355;
    /**
     * The widest hole in the table lies just before this constant: the ten values 2132017356
     * through 2132017365 belong to no constant, so belgium sits at 2132017366, eleven above
     * assign_parker_email. Offsets computed across this point differ by ten from a count of
     * constants.
     */
    public static final int belgium = 2132017366;
    public static final int boleto_add = 2132017367;
    public static final int boleto_edit = 2132017368;
    public static final int boleto_info_cnpj = 2132017369;
    public static final int boleto_info_title = 2132017370;
    /**
     * bottom_sheet_behavior, at 2132017371, precedes the five bottomsheet_ names at 2132017372 to
     * 2132017376 because, after "bottom", the underscore ranks below 's'. The two spellings are
     * distinct names, and neither stands for the other.
     */
    public static final int bottom_sheet_behavior = 2132017371;
    public static final int bottomsheet_action_collapse = 2132017372;
    public static final int bottomsheet_action_expand = 2132017373;
    public static final int bottomsheet_action_expand_halfway = 2132017374;
    public static final int bottomsheet_drag_handle_clicked = 2132017375;
    public static final int bottomsheet_drag_handle_content_description = 2132017376;
    /**
     * The 27 br_state_ constants fill 2132017377 to 2132017403 with no hole, so value minus
     * 2132017377 gives a constant's alphabetical position; br_state_sao_paulo, at 2132017401, is
     * position 24. The standalone brazil follows all of them at 2132017404 because, in "br_", the
     * underscore ranks below the 'a' of "bra".
     */
    public static final int br_state_acre = 2132017377;
    public static final int br_state_alagoas = 2132017378;
    public static final int br_state_amapa = 2132017379;
    public static final int br_state_amazonas = 2132017380;
    public static final int br_state_bahia = 2132017381;
    public static final int br_state_ceara = 2132017382;
    public static final int br_state_distrito_federal = 2132017383;
    public static final int br_state_espirito_santo = 2132017384;
    public static final int br_state_goias = 2132017385;
    public static final int br_state_maranhao = 2132017386;
    public static final int br_state_mato_grosso = 2132017387;
    public static final int br_state_mato_grossodo_sul = 2132017388;
    public static final int br_state_minas_gerais = 2132017389;
    public static final int br_state_para = 2132017390;
    public static final int br_state_paraiba = 2132017391;
    public static final int br_state_parana = 2132017392;
    public static final int br_state_pernambuco = 2132017393;
    public static final int br_state_piaui = 2132017394;
    public static final int br_state_rio_de_janeiro = 2132017395;
    public static final int br_state_rio_grande_do_norte = 2132017396;
    public static final int br_state_rio_grande_do_sul = 2132017397;
    public static final int br_state_rondonia = 2132017398;
    public static final int br_state_roraima = 2132017399;
    public static final int br_state_santa_catarina = 2132017400;
    public static final int br_state_sao_paulo = 2132017401;
    public static final int br_state_sergipe = 2132017402;
    public static final int br_state_tocantins = 2132017403;
    public static final int brazil = 2132017404;
    /**
     * 2132017405 is held by no constant, so the seven call_notification_ constants start at
     * 2132017406. They end at 2132017412, and canada follows at 2132017413.
     */
    public static final int call_notification_answer_action = 2132017406;
    public static final int call_notification_answer_video_action = 2132017407;
    public static final int call_notification_decline_action = 2132017408;
    public static final int call_notification_hang_up_action = 2132017409;
    public static final int call_notification_incoming_text = 2132017410;
    public static final int call_notification_ongoing_text = 2132017411;
    public static final int call_notification_screening_text = 2132017412;
    public static final int canada = 2132017413;
    /**
     * canada, at 2132017413, comes before these 13 canada_state_ constants (2132017414 to
     * 2132017426) by the prefix rule. Subtracting 2132017414 from any of them gives its position;
     * canada_state_ontario, at 2132017422, is position 8.
     */
    public static final int canada_state_alberta = 2132017414;
    public static final int canada_state_british_columbia = 2132017415;
    public static final int canada_state_manitoba = 2132017416;
    public static final int canada_state_new_brunswick = 2132017417;
    public static final int canada_state_newfoundland_labrador = 2132017418;
    public static final int canada_state_northwest_territories = 2132017419;
    public static final int canada_state_nova_scotia = 2132017420;
    public static final int canada_state_nunavut = 2132017421;
    public static final int canada_state_ontario = 2132017422;
    public static final int canada_state_prince_edward_island = 2132017423;
    public static final int canada_state_quebec = 2132017424;
    public static final int canada_state_saskatchewan = 2132017425;
    public static final int canada_state_yukon = 2132017426;
    /**
     * Opens 50 car_park_ constants spanning 2132017427 to 2132017476 without a hole. Because the
     * group is contiguous, the test value >= 2132017427 && value <= 2132017476 matches exactly
     * these 50. Those bounds are plain numbers, though, so the test stops matching the group as
     * soon as its values shift.
     */
    public static final int car_park_alert_booking_not_available_online = 2132017427;
    public static final int car_park_alert_opngo_enabled_location = 2132017428;
    /**
     * car_park_availability_title comes before its four suffixed forms by the prefix rule. Those
     * forms then follow spelling order at 2132017430 to 2132017433: _available before _average
     * because "ava" ranks below "ave", then _full and _limited.
     */
    public static final int car_park_availability_title = 2132017429;
    public static final int car_park_availability_title_available = 2132017430;
    public static final int car_park_availability_title_average = 2132017431;
    public static final int car_park_availability_title_full = 2132017432;
    public static final int car_park_availability_title_limited = 2132017433;
    public static final int car_park_button_back = 2132017434;
    public static final int car_park_description_title = 2132017435;
    public static final int car_park_drive_in_rate_title = 2132017436;
    public static final int car_park_error_fetching_details_failed = 2132017437;
    public static final int car_park_external_season_ticket = 2132017438;
    public static final int car_park_external_season_ticket_info = 2132017439;
    public static final int car_park_info_available_spaces = 2132017440;
    /**
     * car_park_info_open_24_7 precedes car_park_info_opening_hours because, after "open", the
     * underscore ranks below 'i'. The two take 2132017441 and 2132017442.
     */
    public static final int car_park_info_open_24_7 = 2132017441;
    public static final int car_park_info_opening_hours = 2132017442;
    public static final int car_park_info_price_from = 2132017443;
    public static final int car_park_info_site_status_amber = 2132017444;
    public static final int car_park_info_site_status_green = 2132017445;
    public static final int car_park_info_site_status_red = 2132017446;
    public static final int car_park_parking_info_height = 2132017447;
    public static final int car_park_parking_info_motorcycle = 2132017448;
    public static final int car_park_parking_info_mscp = 2132017449;
    public static final int car_park_parking_info_on_surface = 2132017450;
    public static final int car_park_parking_info_spaces = 2132017451;
    public static final int car_park_parking_info_title = 2132017452;
    public static final int car_park_parking_info_underground = 2132017453;
    public static final int car_park_parking_info_women_only = 2132017454;
    public static final int car_park_payment_method_american_express = 2132017455;
    public static final int car_park_payment_method_cash = 2132017456;
    public static final int car_park_payment_method_debit = 2132017457;
    public static final int car_park_payment_method_master_card = 2132017458;
    public static final int car_park_payment_method_phone = 2132017459;
    public static final int car_park_payment_method_visa = 2132017460;
    /**
     * Every car_park_payment_method_ name precedes car_park_payment_methods because, after
     * "method", the underscore ranks below 's'. Hence the visa entry takes 2132017460 and this
     * constant takes 2132017461.
     */
    public static final int car_park_payment_methods = 2132017461;
    public static final int car_park_service_bicycle_rental = 2132017462;
    public static final int car_park_service_car_rental = 2132017463;
    public static final int car_park_service_car_service = 2132017464;
    public static final int car_park_service_car_wash = 2132017465;
    public static final int car_park_service_disabled_accessibility = 2132017466;
    public static final int car_park_service_electric_charging = 2132017467;
    public static final int car_park_service_electric_plugin = 2132017468;
    public static final int car_park_service_family = 2132017469;
    public static final int car_park_service_jump_start_battery = 2132017470;
    public static final int car_park_service_title = 2132017471;
    public static final int car_park_service_toilets = 2132017472;
    public static final int car_park_service_tyre_inflation = 2132017473;
    public static final int car_park_service_umbrellas = 2132017474;
    public static final int car_park_service_valet = 2132017475;
    public static final int car_park_title = 2132017476;
    /**
     * 2132017477 is held by no constant, so character_counter_content_description takes
     * 2132017478. The three character_counter_ constants end at 2132017480, and
     * clear_text_end_icon_content_description follows at 2132017481.
     */
    public static final int character_counter_content_description = 2132017478;
    public static final int character_counter_overflowed_content_description = 2132017479;
    public static final int character_counter_pattern = 2132017480;
    public static final int clear_text_end_icon_content_description = 2132017481;
    /**
     * 2132017482 is held by no constant, so the 15 common_google_play_services_ constants occupy
     * 2132017483 to 2132017497. They are followed without a hole by common_open_on_phone and the
     * two common_signin_ names, up to 2132017500.
     */
    public static final int common_google_play_services_enable_button = 2132017483;
    public static final int common_google_play_services_enable_text = 2132017484;
    public static final int common_google_play_services_enable_title = 2132017485;
    public static final int common_google_play_services_install_button = 2132017486;
    public static final int common_google_play_services_install_text = 2132017487;
    public static final int common_google_play_services_install_title = 2132017488;
    public static final int common_google_play_services_notification_channel_name = 2132017489;
    public static final int common_google_play_services_notification_ticker = 2132017490;
    public static final int common_google_play_services_unknown_issue = 2132017491;
    public static final int common_google_play_services_unsupported_text = 2132017492;
    public static final int common_google_play_services_update_button = 2132017493;
    public static final int common_google_play_services_update_text = 2132017494;
    public static final int common_google_play_services_update_title = 2132017495;
    public static final int common_google_play_services_updating_text = 2132017496;
    public static final int common_google_play_services_wear_update_text = 2132017497;
    public static final int common_open_on_phone = 2132017498;
    public static final int common_signin_button_text = 2132017499;
    public static final int common_signin_button_text_long = 2132017500;
    /**
     * Another single hole: 2132017501 belongs to no constant. From here, 37 credit_card_ constants
     * fill 2132017502 to 2132017538; for example, credit_card_number_last_4 is position 32, at
     * 2132017534.
     */
    public static final int credit_card = 2132017502;
    public static final int credit_card_add = 2132017503;
    public static final int credit_card_add_card = 2132017504;
    public static final int credit_card_add_title = 2132017505;
    public static final int credit_card_choose_card = 2132017506;
    public static final int credit_card_cvc_explanation = 2132017507;
    public static final int credit_card_cvc_explanation_cvc = 2132017508;
    public static final int credit_card_cvc_explanation_general = 2132017509;
    public static final int credit_card_default = 2132017510;
    public static final int credit_card_email_address = 2132017511;
    public static final int credit_card_error_add_later = 2132017512;
    public static final int credit_card_error_address_empty = 2132017513;
    public static final int credit_card_error_cvc = 2132017514;
    public static final int credit_card_error_cvv_empty = 2132017515;
    public static final int credit_card_error_cvv_wrong = 2132017516;
    public static final int credit_card_error_email_empty = 2132017517;
    public static final int credit_card_error_email_invalid = 2132017518;
    public static final int credit_card_error_expire_date = 2132017519;
    public static final int credit_card_error_expire_month = 2132017520;
    public static final int credit_card_error_expire_year = 2132017521;
    public static final int credit_card_error_name_empty = 2132017522;
    public static final int credit_card_error_number_empty = 2132017523;
    public static final int credit_card_error_number_not_valid = 2132017524;
    public static final int credit_card_error_postal_code_empty = 2132017525;
    public static final int credit_card_error_zipcode_empty = 2132017526;
    /**
     * credit_card_expiration_date precedes credit_card_expiry_date because "expira" ranks below
     * "expiry"; they take 2132017527 and 2132017528.
     */
    public static final int credit_card_expiration_date = 2132017527;
    public static final int credit_card_expiry_date = 2132017528;
    public static final int credit_card_holder_name = 2132017529;
    public static final int credit_card_name_on_card = 2132017530;
    public static final int credit_card_number = 2132017531;
    public static final int credit_card_number_format = 2132017532;
    public static final int credit_card_number_full = 2132017533;
    public static final int credit_card_number_last_4 = 2132017534;
    public static final int credit_card_security_code = 2132017535;
    public static final int credit_card_set_as_default = 2132017536;
    public static final int credit_card_street_address = 2132017537;
    public static final int credit_card_zipcode = 2132017538;
    /**
     * dateTime_pattern_12h and dateTime_pattern_24h, at 2132017539 and 2132017540, come before
     * date_change_caution_dialog_cancel because upper-case 'T' (0x54) ranks below the underscore
     * (0x5F) in ASCII. Here letter case, not spelling, decides the order.
     */
    public static final int dateTime_pattern_12h = 2132017539;
    public static final int dateTime_pattern_24h = 2132017540;
    public static final int date_change_caution_dialog_cancel = 2132017541;
    public static final int date_change_caution_dialog_description = 2132017542;
    public static final int date_change_caution_dialog_proceed = 2132017543;
    public static final int date_change_caution_dialog_title = 2132017544;
    public static final int date_pattern = 2132017545;
    public static final int debug_menu_debug_settings = 2132017546;
    public static final int debug_menu_feature_flags = 2132017547;
    public static final int debug_menu_title = 2132017548;
    /**
     * The values 2132017549, 2132017550 and 2132017551 belong to no constant. The eleven delivery_
     * constants therefore run from 2132017552 to 2132017562, three values later than
     * debug_menu_title plus one would suggest.
     */
    public static final int delivery_address_view_read_less = 2132017552;
    public static final int delivery_address_view_see_more_details = 2132017553;
    public static final int delivery_address_view_you_need_to_set_an_address = 2132017554;
    public static final int delivery_dialog_add_address = 2132017555;
    public static final int delivery_dialog_cancel = 2132017556;
    public static final int delivery_dialog_price = 2132017557;
    public static final int delivery_dialog_ship_to_a_different_address = 2132017558;
    public static final int delivery_dialog_title = 2132017559;
    public static final int delivery_type_express = 2132017560;
    public static final int delivery_type_pick_up = 2132017561;
    public static final int delivery_type_standard = 2132017562;
    /**
     * desc_qr_code_image, dest_title and device_size take 2132017563, 2132017564 and 2132017565.
     * The first two are decided at the fourth letter ('c' below 't') and the last two at the third
     * ('s' below 'v').
     */
    public static final int desc_qr_code_image = 2132017563;
    public static final int dest_title = 2132017564;
    public static final int device_size = 2132017565;
    public static final int dialog_ongoing_session_check_in_out = 2132017566;
    public static final int dialog_ongoing_session_end_session = 2132017567;
    public static final int dialog_ongoing_session_starting_date = 2132017568;
    public static final int dialog_ongoing_session_title = 2132017569;
    /**
     * 2132017570 is held by no constant, so error_a11y_label takes 2132017571, one past
     * dialog_ongoing_session_title plus the hole.
     */
    public static final int error_a11y_label = 2132017571;
    public static final int error_icon_content_description = 2132017572;
    /**
     * exposed_dropdown_menu_content_description, at 2132017573, is followed directly by the two
     * fab_ constants at 2132017574 and 2132017575. Then 2132017576 is held by no constant.
     */
    public static final int exposed_dropdown_menu_content_description = 2132017573;
    public static final int fab_transformation_scrim_behavior = 2132017574;
    public static final int fab_transformation_sheet_behavior = 2132017575;
    /**
     * Because 2132017576 is held by no constant, the three fingerprint_dialog_ constants take
     * 2132017577 to 2132017579.
     */
    public static final int fingerprint_dialog_confirm_title = 2132017577;
    public static final int fingerprint_dialog_enable_description = 2132017578;
    public static final int fingerprint_dialog_enable_title = 2132017579;
    /**
     * Six values, 2132017580 to 2132017585, are held by no constant, so fingerprint_login_enabled
     * sits at 2132017586, seven above fingerprint_dialog_enable_title, even though the two are
     * adjacent in name order. Code that expects these five fingerprint_ constants to be
     * consecutive would misjudge this span. _enabled precedes _not_enabled because 'e' ranks below
     * 'n'.
     */
    public static final int fingerprint_login_enabled = 2132017586;
    public static final int fingerprint_login_not_enabled = 2132017587;
    /**
     * Six more values, 2132017588 to 2132017593, are held by no constant before france at
     * 2132017594. Then 2132017595 is skipped before general_no_thanks at 2132017596.
     */
    public static final int france = 2132017594;
    public static final int general_no_thanks = 2132017596;
    /**
     * Opens the generic_ names: 49 constants spread over 2132017597 to 2132017646 with one hole.
     * The first 20, generic_button_accept to generic_button_yes_remove, are contiguous at
     * 2132017597 to 2132017616, so generic_button_ok, at position 12, has 2132017609.
     */
    public static final int generic_button_accept = 2132017597;
    public static final int generic_button_add = 2132017598;
    public static final int generic_button_add_later = 2132017599;
    public static final int generic_button_allow = 2132017600;
    public static final int generic_button_apply = 2132017601;
    public static final int generic_button_cancel = 2132017602;
    public static final int generic_button_clear = 2132017603;
    public static final int generic_button_close = 2132017604;
    public static final int generic_button_confirm = 2132017605;
    public static final int generic_button_delete = 2132017606;
    public static final int generic_button_keep = 2132017607;
    public static final int generic_button_next = 2132017608;
    public static final int generic_button_ok = 2132017609;
    public static final int generic_button_read_less = 2132017610;
    public static final int generic_button_read_more = 2132017611;
    public static final int generic_button_retry = 2132017612;
    public static final int generic_button_save = 2132017613;
    public static final int generic_button_select = 2132017614;
    public static final int generic_button_submit = 2132017615;
    public static final int generic_button_yes_remove = 2132017616;
    public static final int generic_date_select = 2132017617;
    /**
     * The seven generic_day_*_abbrev names are sorted by spelling, not by weekday: friday comes
     * first at 2132017618 and wednesday last at 2132017624. Their values therefore do not give day
     * order by subtraction.
     */
    public static final int generic_day_friday_abbrev = 2132017618;
    public static final int generic_day_monday_abbrev = 2132017619;
    public static final int generic_day_saturday_abbrev = 2132017620;
    public static final int generic_day_sunday_abbrev = 2132017621;
    public static final int generic_day_thursday_abbrev = 2132017622;
    public static final int generic_day_tuesday_abbrev = 2132017623;
    public static final int generic_day_wednesday_abbrev = 2132017624;
    public static final int generic_dialog_no = 2132017625;
    public static final int generic_dialog_yes = 2132017626;
    public static final int generic_error = 2132017627;
    public static final int generic_error_no_network_connection = 2132017628;
    public static final int generic_error_no_parking_type = 2132017629;
    public static final int generic_error_try_again = 2132017630;
    /**
     * 2132017631 belongs to no constant, so generic_time_end takes 2132017632, directly after
     * generic_error_try_again at 2132017630. generic_time_end precedes generic_time_start since
     * 'e' ranks below 's'.
     */
    public static final int generic_time_end = 2132017632;
    public static final int generic_time_start = 2132017633;
    public static final int generic_type_book_in_advance = 2132017634;
    public static final int generic_type_event_parking = 2132017635;
    public static final int generic_type_late_pay = 2132017636;
    public static final int generic_type_park_now = 2132017637;
    public static final int generic_type_park_now_most_popular = 2132017638;
    public static final int generic_type_pay_as_you_go = 2132017639;
    public static final int generic_type_prepaid_card = 2132017640;
    public static final int generic_type_season_ticket = 2132017641;
    /**
     * The five generic_user_ constants take 2132017642 to 2132017646. confirm_email precedes
     * cpf_number because "co" ranks below "cp", and email, password and phone_number follow in
     * letter order.
     */
    public static final int generic_user_confirm_email = 2132017642;
    public static final int generic_user_cpf_number = 2132017643;
    public static final int generic_user_email = 2132017644;
    public static final int generic_user_password = 2132017645;
    public static final int generic_user_phone_number = 2132017646;
    /**
     * Seven values, 2132017647 to 2132017653, are held by no constant, so
     * hide_bottom_view_on_scroll_behavior sits at 2132017654, eight above
     * generic_user_phone_number.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132017654;
    public static final int home_page_one_time_parking = 2132017655;
    public static final int home_page_park_again = 2132017656;
    public static final int home_page_search_location_hint = 2132017657;
    public static final int home_page_subscription = 2132017658;
    /**
     * Five values, 2132017659 to 2132017663, are held by no constant before
     * icon_content_description at 2132017664. From here, values stay contiguous through 152
     * constants, up to menu_scan_ticket at 2132017815.
     */
    public static final int icon_content_description = 2132017664;
    /**
     * info_add, info_inbound_flight and info_outbound_flight take 2132017665 to 2132017667. Letter
     * order 'a', 'i', 'o' decides them after the shared "info_".
     */
    public static final int info_add = 2132017665;
    public static final int info_inbound_flight = 2132017666;
    public static final int info_outbound_flight = 2132017667;
    public static final int installation_cancelled = 2132017668;
    public static final int installation_failed = 2132017669;
    public static final int installing_module = 2132017670;
    /**
     * The 37 instant_ constants fill 2132017671 to 2132017707 with no hole. instant_email,
     * instant_email_add and instant_email_enter show the prefix rule followed by plain letter
     * order, taking 2132017675, 2132017676 and 2132017677.
     */
    public static final int instant_add_credit_card = 2132017671;
    public static final int instant_add_validation = 2132017672;
    public static final int instant_card_holder_name = 2132017673;
    public static final int instant_default_page_message = 2132017674;
    public static final int instant_email = 2132017675;
    public static final int instant_email_add = 2132017676;
    public static final int instant_email_enter = 2132017677;
    public static final int instant_fetch_location_error = 2132017678;
    public static final int instant_first_name = 2132017679;
    public static final int instant_first_name_empty = 2132017680;
    public static final int instant_get_my_exit_qr = 2132017681;
    public static final int instant_get_ready_to_leave = 2132017682;
    public static final int instant_invalid_ticket_error = 2132017683;
    public static final int instant_invalid_validation_ticket_error = 2132017684;
    public static final int instant_last_name = 2132017685;
    public static final int instant_last_name_empty = 2132017686;
    public static final int instant_my_purchase_or = 2132017687;
    public static final int instant_my_purchase_time_message = 2132017688;
    public static final int instant_my_purchase_title = 2132017689;
    public static final int instant_not_ready_to_exit_yet = 2132017690;
    public static final int instant_parking_fee = 2132017691;
    public static final int instant_payment_success_download_app = 2132017692;
    /**
     * instant_payment_success_message_1 to _3 are consecutive, so for n from 1 to 3 the value is
     * 2132017692 + n; with n = 2 that gives 2132017694. Digits compare as characters in ASCII, so
     * a suffix _10 would rank between _1 and _2, and numeric and ASCII order can disagree.
     */
    public static final int instant_payment_success_message_1 = 2132017693;
    public static final int instant_payment_success_message_2 = 2132017694;
    public static final int instant_payment_success_message_3 = 2132017695;
    public static final int instant_ready_pay_and_exit = 2132017696;
    public static final int instant_scan_your_ticket = 2132017697;
    public static final int instant_scan_your_validation = 2132017698;
    public static final int instant_selected_vehicle = 2132017699;
    public static final int instant_service_fee = 2132017700;
    public static final int instant_starting_time_placeholder = 2132017701;
    public static final int instant_success_download_app = 2132017702;
    public static final int instant_success_message = 2132017703;
    public static final int instant_use_credit_card = 2132017704;
    public static final int instant_vehicle_add = 2132017705;
    public static final int instant_vehicle_licence_plate = 2132017706;
    public static final int instant_vehicle_licence_plate_explanation = 2132017707;
    public static final int item_view_role_description = 2132017708;
    public static final int language = 2132017709;
    /**
     * The nine laz_account_pass_ constants fill 2132017710 to 2132017718. The
     * laz_account_pass_listitem_ names precede laz_account_pass_listitems_title because the
     * underscore ranks below 's', the same rule that orders access_option_ before access_options_.
     */
    public static final int laz_account_pass_add_card_dialog_message = 2132017710;
    public static final int laz_account_pass_add_card_dialog_title = 2132017711;
    public static final int laz_account_pass_listitem_payasyougo_title = 2132017712;
    public static final int laz_account_pass_listitem_payasyougo_toggle_text = 2132017713;
    public static final int laz_account_pass_listitem_subscription_description = 2132017714;
    public static final int laz_account_pass_listitem_subscription_title = 2132017715;
    public static final int laz_account_pass_listitems_title = 2132017716;
    public static final int laz_account_pass_pay_as_you_go_not_enabled_message = 2132017717;
    public static final int laz_account_pass_set_as_home_toggle_text = 2132017718;
    public static final int list_item_expand_collapse = 2132017719;
    /**
     * The eleven login_ constants fill 2132017720 to 2132017730. login_fingerprint precedes
     * login_fingerprint_error and login_fingerprint_subtitle by the prefix rule, and 'e' below 's'
     * orders that pair.
     */
    public static final int login_contact_us = 2132017720;
    public static final int login_create_account = 2132017721;
    public static final int login_error_failed = 2132017722;
    public static final int login_error_input_empty = 2132017723;
    public static final int login_fingerprint = 2132017724;
    public static final int login_fingerprint_error = 2132017725;
    public static final int login_fingerprint_subtitle = 2132017726;
    public static final int login_forgot_password = 2132017727;
    public static final int login_need_help = 2132017728;
    public static final int login_title = 2132017729;
    public static final int login_to_see_account = 2132017730;
    public static final int luxembourg = 2132017731;
    /**
     * The 16 m3_ constants, 2132017732 to 2132017747, precede every map_ name because the digit
     * '3' (0x33) ranks below every letter. m3_sys_motion_easing_emphasized comes before its
     * _accelerate, _decelerate and _path_data forms by the prefix rule.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132017732;
    public static final int m3_ref_typeface_brand_medium = 2132017733;
    public static final int m3_ref_typeface_brand_regular = 2132017734;
    public static final int m3_ref_typeface_plain_medium = 2132017735;
    public static final int m3_ref_typeface_plain_regular = 2132017736;
    public static final int m3_sys_motion_easing_emphasized = 2132017737;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017738;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017739;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132017740;
    public static final int m3_sys_motion_easing_legacy = 2132017741;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132017742;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132017743;
    public static final int m3_sys_motion_easing_linear = 2132017744;
    public static final int m3_sys_motion_easing_standard = 2132017745;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132017746;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132017747;
    /**
     * Forty map_ constants fill 2132017748 to 2132017787 without a hole, so a value v belongs to
     * one of them exactly when v minus 2132017748 lies between 0 and 39. For example,
     * map_search_by_event is position 30, at 2132017778.
     */
    public static final int map_booking_available = 2132017748;
    public static final int map_booking_external_season_ticket = 2132017749;
    public static final int map_booking_not_available = 2132017750;
    public static final int map_booking_opngo = 2132017751;
    public static final int map_booking_ticket_not_available = 2132017752;
    public static final int map_dialog_discard = 2132017753;
    public static final int map_dialog_go_to_settings = 2132017754;
    public static final int map_error_allow_location = 2132017755;
    public static final int map_error_gps_not_enabled = 2132017756;
    public static final int map_error_no_location = 2132017757;
    public static final int map_error_not_connected_to_google_api_client = 2132017758;
    public static final int map_filter_car_wash = 2132017759;
    public static final int map_filter_disabled_accessibility = 2132017760;
    public static final int map_filter_electric_charging = 2132017761;
    public static final int map_filter_garage = 2132017762;
    public static final int map_filter_online_booking = 2132017763;
    public static final int map_filter_open_24_7 = 2132017764;
    public static final int map_filter_pay_as_you_go = 2132017765;
    public static final int map_filter_results = 2132017766;
    public static final int map_filter_results_selected = 2132017767;
    public static final int map_filter_surface = 2132017768;
    public static final int map_filter_title = 2132017769;
    public static final int map_filter_wc = 2132017770;
    public static final int map_item_availability_label = 2132017771;
    public static final int map_item_availability_value = 2132017772;
    public static final int map_no_favourites = 2132017773;
    public static final int map_no_gps_reception_searching = 2132017774;
    public static final int map_no_matches = 2132017775;
    public static final int map_no_nearby_car_parks = 2132017776;
    public static final int map_no_nearby_events = 2132017777;
    public static final int map_search_by_event = 2132017778;
    public static final int map_search_by_event_hint = 2132017779;
    public static final int map_search_by_location = 2132017780;
    public static final int map_search_by_location_hint = 2132017781;
    public static final int map_section_car_parks = 2132017782;
    public static final int map_section_favourites = 2132017783;
    public static final int map_section_nearby_car_parks = 2132017784;
    public static final int map_section_nearby_events = 2132017785;
    public static final int map_section_recent = 2132017786;
    public static final int map_section_street = 2132017787;
    /**
     * The 22 material_ constants take 2132017788 to 2132017809. material_hour_24h_suffix precedes
     * material_hour_selection because the digit '2' ranks below 's', and material_hour_suffix
     * comes after both.
     */
    public static final int material_clock_display_divider = 2132017788;
    public static final int material_clock_toggle_content_description = 2132017789;
    public static final int material_hour_24h_suffix = 2132017790;
    public static final int material_hour_selection = 2132017791;
    public static final int material_hour_suffix = 2132017792;
    public static final int material_minute_selection = 2132017793;
    public static final int material_minute_suffix = 2132017794;
    public static final int material_motion_easing_accelerated = 2132017795;
    public static final int material_motion_easing_decelerated = 2132017796;
    public static final int material_motion_easing_emphasized = 2132017797;
    public static final int material_motion_easing_linear = 2132017798;
    public static final int material_motion_easing_standard = 2132017799;
    public static final int material_slider_range_end = 2132017800;
    public static final int material_slider_range_start = 2132017801;
    public static final int material_slider_value = 2132017802;
    public static final int material_timepicker_am = 2132017803;
    public static final int material_timepicker_clock_mode_description = 2132017804;
    public static final int material_timepicker_hour = 2132017805;
    public static final int material_timepicker_minute = 2132017806;
    public static final int material_timepicker_pm = 2132017807;
    public static final int material_timepicker_select_time = 2132017808;
    public static final int material_timepicker_text_input_mode_description = 2132017809;
    public static final int menu_account = 2132017810;
    public static final int menu_home = 2132017811;
    public static final int menu_more = 2132017812;
    public static final int menu_my_activity = 2132017813;
    public static final int menu_my_qr = 2132017814;
    public static final int menu_scan_ticket = 2132017815;
    /**
     * 2132017816 and 2132017817 are held by no constant, so more_contact_us sits at 2132017818,
     * three above menu_scan_ticket. The eleven more_ constants run to 2132017828, and
     * most_popular_product_ follows because, after "mo", 'r' ranks below 's'.
     */
    public static final int more_contact_us = 2132017818;
    public static final int more_country = 2132017819;
    public static final int more_delete_account = 2132017820;
    public static final int more_description = 2132017821;
    public static final int more_faq = 2132017822;
    public static final int more_go_to_website = 2132017823;
    public static final int more_newsletter = 2132017824;
    public static final int more_opngo = 2132017825;
    public static final int more_pay_a_fine = 2132017826;
    public static final int more_season_ticket_go = 2132017827;
    public static final int more_title = 2132017828;
    public static final int most_popular_product_select_duration = 2132017829;
    public static final int most_popular_product_title = 2132017830;
    public static final int most_popular_product_valid_until = 2132017831;
    /**
     * The 62 mtrl_ constants fill 2132017832 to 2132017893 without a hole. They precede every my_
     * name because, at the second letter, 't' ranks below 'y'. mtrl_picker_a11y_next_month is
     * position 15, at 2132017847.
     */
    public static final int mtrl_badge_numberless_content_description = 2132017832;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132017833;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017834;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017835;
    public static final int mtrl_checkbox_button_icon_path_name = 2132017836;
    public static final int mtrl_checkbox_button_path_checked = 2132017837;
    public static final int mtrl_checkbox_button_path_group_name = 2132017838;
    public static final int mtrl_checkbox_button_path_name = 2132017839;
    public static final int mtrl_checkbox_button_path_unchecked = 2132017840;
    public static final int mtrl_checkbox_state_description_checked = 2132017841;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132017842;
    public static final int mtrl_checkbox_state_description_unchecked = 2132017843;
    public static final int mtrl_chip_close_icon_content_description = 2132017844;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132017845;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132017846;
    public static final int mtrl_picker_a11y_next_month = 2132017847;
    public static final int mtrl_picker_a11y_prev_month = 2132017848;
    public static final int mtrl_picker_announce_current_range_selection = 2132017849;
    public static final int mtrl_picker_announce_current_selection = 2132017850;
    public static final int mtrl_picker_announce_current_selection_none = 2132017851;
    public static final int mtrl_picker_cancel = 2132017852;
    public static final int mtrl_picker_confirm = 2132017853;
    public static final int mtrl_picker_date_header_selected = 2132017854;
    public static final int mtrl_picker_date_header_title = 2132017855;
    public static final int mtrl_picker_date_header_unselected = 2132017856;
    public static final int mtrl_picker_day_of_week_column_header = 2132017857;
    public static final int mtrl_picker_end_date_description = 2132017858;
    public static final int mtrl_picker_invalid_format = 2132017859;
    public static final int mtrl_picker_invalid_format_example = 2132017860;
    public static final int mtrl_picker_invalid_format_use = 2132017861;
    public static final int mtrl_picker_invalid_range = 2132017862;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132017863;
    public static final int mtrl_picker_navigate_to_year_description = 2132017864;
    public static final int mtrl_picker_out_of_range = 2132017865;
    public static final int mtrl_picker_range_header_only_end_selected = 2132017866;
    public static final int mtrl_picker_range_header_only_start_selected = 2132017867;
    public static final int mtrl_picker_range_header_selected = 2132017868;
    public static final int mtrl_picker_range_header_title = 2132017869;
    public static final int mtrl_picker_range_header_unselected = 2132017870;
    public static final int mtrl_picker_save = 2132017871;
    public static final int mtrl_picker_start_date_description = 2132017872;
    public static final int mtrl_picker_text_input_date_hint = 2132017873;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017874;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017875;
    public static final int mtrl_picker_text_input_day_abbr = 2132017876;
    public static final int mtrl_picker_text_input_month_abbr = 2132017877;
    public static final int mtrl_picker_text_input_year_abbr = 2132017878;
    public static final int mtrl_picker_today_description = 2132017879;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017880;
    public static final int mtrl_picker_toggle_to_day_selection = 2132017881;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017882;
    public static final int mtrl_picker_toggle_to_year_selection = 2132017883;
    public static final int mtrl_switch_thumb_group_name = 2132017884;
    public static final int mtrl_switch_thumb_path_checked = 2132017885;
    public static final int mtrl_switch_thumb_path_morphing = 2132017886;
    public static final int mtrl_switch_thumb_path_name = 2132017887;
    public static final int mtrl_switch_thumb_path_pressed = 2132017888;
    public static final int mtrl_switch_thumb_path_unchecked = 2132017889;
    public static final int mtrl_switch_track_decoration_path = 2132017890;
    public static final int mtrl_switch_track_path = 2132017891;
    public static final int mtrl_timepicker_cancel = 2132017892;
    public static final int mtrl_timepicker_confirm = 2132017893;
    /**
     * The my_activity_ names span 2132017894 to 2132017957: 63 constants over 64 values, because
     * 2132017913 belongs to none of them. Before that hole, position equals value minus
     * 2132017894; after it, value minus 2132017895. For example, my_activity_tab_active at
     * 2132017955 is position 60.
     */
    public static final int my_activity_action_cancel = 2132017894;
    public static final int my_activity_action_edit = 2132017895;
    public static final int my_activity_action_more = 2132017896;
    public static final int my_activity_action_parking_pass = 2132017897;
    public static final int my_activity_action_promo_code = 2132017898;
    public static final int my_activity_action_receipt = 2132017899;
    public static final int my_activity_auto_renew_activate = 2132017900;
    public static final int my_activity_auto_renew_activated = 2132017901;
    public static final int my_activity_auto_renew_deactivate = 2132017902;
    public static final int my_activity_blocked_body = 2132017903;
    public static final int my_activity_blocked_button = 2132017904;
    public static final int my_activity_blocked_header = 2132017905;
    public static final int my_activity_cancel_cannot = 2132017906;
    public static final int my_activity_cancel_dialog = 2132017907;
    public static final int my_activity_cancel_dialog_cancellation_fee = 2132017908;
    public static final int my_activity_cancel_dialog_title = 2132017909;
    public static final int my_activity_cancel_refund = 2132017910;
    public static final int my_activity_cancel_reservation = 2132017911;
    public static final int my_activity_cancel_reservation_status = 2132017912;
    /**
     * The single hole at 2132017913 falls here, between my_activity_cancel_reservation_status at
     * 2132017912 and this constant at 2132017914.
     */
    public static final int my_activity_extend_calculating_price = 2132017914;
    public static final int my_activity_extend_card_last_4 = 2132017915;
    public static final int my_activity_extend_completed_message = 2132017916;
    public static final int my_activity_extend_completed_title = 2132017917;
    public static final int my_activity_extend_current_session = 2132017918;
    public static final int my_activity_extend_error_no_rates = 2132017919;
    public static final int my_activity_extend_error_payment = 2132017920;
    public static final int my_activity_extend_label = 2132017921;
    public static final int my_activity_extend_pay_difference = 2132017922;
    public static final int my_activity_extend_title = 2132017923;
    public static final int my_activity_extend_to = 2132017924;
    public static final int my_activity_extend_total_pay = 2132017925;
    public static final int my_activity_list_header_ongoing = 2132017926;
    public static final int my_activity_list_header_past_orders = 2132017927;
    public static final int my_activity_list_header_upcoming = 2132017928;
    public static final int my_activity_list_item_from = 2132017929;
    public static final int my_activity_list_item_promo_code_applied = 2132017930;
    public static final int my_activity_list_item_promo_code_applied_formatted = 2132017931;
    public static final int my_activity_list_item_to = 2132017932;
    public static final int my_activity_list_no_reservations = 2132017933;
    public static final int my_activity_one_time_parking = 2132017934;
    public static final int my_activity_promo_code_scanner_header = 2132017935;
    public static final int my_activity_promo_code_scanner_input_field_header = 2132017936;
    public static final int my_activity_promo_code_scanner_missing_permissions = 2132017937;
    public static final int my_activity_promo_code_scanner_title = 2132017938;
    /**
     * my_activity_subscription_list_item_balance (2132017939) and
     * my_activity_subscription_multi_product (2132017940) precede my_activity_subscriptions
     * (2132017941) because, after "subscription", the underscore ranks below 's'.
     */
    public static final int my_activity_subscription_list_item_balance = 2132017939;
    public static final int my_activity_subscription_multi_product = 2132017940;
    public static final int my_activity_subscriptions = 2132017941;
    public static final int my_activity_subscriptions_assign_parker = 2132017942;
    public static final int my_activity_subscriptions_contact_support = 2132017943;
    public static final int my_activity_subscriptions_delete_from_wait_list = 2132017944;
    public static final int my_activity_subscriptions_manage_subscription = 2132017945;
    public static final int my_activity_subscriptions_parker_deactivated = 2132017946;
    public static final int my_activity_subscriptions_parker_disabled = 2132017947;
    public static final int my_activity_subscriptions_pay = 2132017948;
    public static final int my_activity_subscriptions_payment_method_credit_card = 2132017949;
    public static final int my_activity_subscriptions_payment_method_pad = 2132017950;
    public static final int my_activity_subscriptions_view_invoices = 2132017951;
    public static final int my_activity_subscriptions_wait_list_created_by = 2132017952;
    public static final int my_activity_subscriptions_wait_list_state_available = 2132017953;
    public static final int my_activity_subscriptions_wait_list_state_not_available = 2132017954;
    public static final int my_activity_tab_active = 2132017955;
    public static final int my_activity_tab_history = 2132017956;
    public static final int my_activity_tab_waiting_list = 2132017957;
    /**
     * my_promocodes_title, at 2132017958, precedes the 53 my_purchase_ constants (2132017959 to
     * 2132018011) because "pr" ranks below "pu".
     */
    public static final int my_promocodes_title = 2132017958;
    public static final int my_purchase_additional_service = 2132017959;
    public static final int my_purchase_by_duration_choice = 2132017960;
    public static final int my_purchase_by_duration_choice_description = 2132017961;
    public static final int my_purchase_close_dialog_description = 2132017962;
    public static final int my_purchase_close_dialog_leave = 2132017963;
    public static final int my_purchase_close_dialog_stay = 2132017964;
    public static final int my_purchase_close_dialog_title = 2132017965;
    public static final int my_purchase_duration = 2132017966;
    public static final int my_purchase_error_auth_credit_card = 2132017967;
    public static final int my_purchase_error_request_timed_out = 2132017968;
    public static final int my_purchase_error_transaction_not_completed = 2132017969;
    /**
     * The three my_purchase_inbound_flight_number_ names take 2132017970 to 2132017972.
     * dialog_hint and dialog_title come before error_too_short because 'd' ranks below 'e'.
     */
    public static final int my_purchase_inbound_flight_number_dialog_hint = 2132017970;
    public static final int my_purchase_inbound_flight_number_dialog_title = 2132017971;
    public static final int my_purchase_inbound_flight_number_error_too_short = 2132017972;
    public static final int my_purchase_location = 2132017973;
    public static final int my_purchase_options = 2132017974;
    public static final int my_purchase_outbound_flight_number_dialog_hint = 2132017975;
    public static final int my_purchase_outbound_flight_number_dialog_title = 2132017976;
    public static final int my_purchase_outbound_flight_number_error_too_short = 2132017977;
    public static final int my_purchase_park_until_choice = 2132017978;
    public static final int my_purchase_park_until_choice_description = 2132017979;
    public static final int my_purchase_price_breakdown = 2132017980;
    public static final int my_purchase_promotions_add_promocode_field = 2132017981;
    public static final int my_purchase_promotions_add_promocode_header = 2132017982;
    public static final int my_purchase_promotions_add_promotions = 2132017983;
    public static final int my_purchase_promotions_balance_header = 2132017984;
    public static final int my_purchase_promotions_discount_text = 2132017985;
    public static final int my_purchase_promotions_do_you_have_promotions = 2132017986;
    public static final int my_purchase_promotions_empty_promotions_list = 2132017987;
    public static final int my_purchase_promotions_generic_discount = 2132017988;
    public static final int my_purchase_promotions_generic_error = 2132017989;
    public static final int my_purchase_promotions_registered_code_header = 2132017990;
    public static final int my_purchase_promotions_unauthorized_clickable = 2132017991;
    public static final int my_purchase_promotions_unauthorized_text = 2132017992;
    public static final int my_purchase_restriction_title = 2132017993;
    public static final int my_purchase_select_parking = 2132017994;
    public static final int my_purchase_selected_payment_card = 2132017995;
    public static final int my_purchase_selected_payment_method = 2132017996;
    public static final int my_purchase_selected_vehicle = 2132017997;
    public static final int my_purchase_selected_vehicle_button = 2132017998;
    public static final int my_purchase_selected_vehicle_empty = 2132017999;
    public static final int my_purchase_selected_vehicle_title = 2132018000;
    public static final int my_purchase_slider_confirm = 2132018001;
    public static final int my_purchase_slider_loading = 2132018002;
    public static final int my_purchase_slider_success = 2132018003;
    /**
     * my_purchase_slider_swipe, _swipe_inactive, _swipe_inactive_zero_payment and
     * _swipe_zero_payment take 2132018004 to 2132018007. The prefix rule places each shorter name
     * first, and 'i' below 'z' places the inactive forms before the zero_payment form.
     */
    public static final int my_purchase_slider_swipe = 2132018004;
    public static final int my_purchase_slider_swipe_inactive = 2132018005;
    public static final int my_purchase_slider_swipe_inactive_zero_payment = 2132018006;
    public static final int my_purchase_slider_swipe_zero_payment = 2132018007;
    public static final int my_purchase_title = 2132018008;
    public static final int my_purchase_total_price = 2132018009;
    public static final int my_purchase_total_price_empty = 2132018010;
    public static final int my_purchase_total_price_text = 2132018011;
    public static final int nav_app_bar_navigate_up_description = 2132018012;
    public static final int nav_app_bar_open_drawer_description = 2132018013;
    public static final int newsletter_url_canada = 2132018014;
    /**
     * ok, at 2132018015, precedes every onboarding_ name because 'k' ranks below 'n'. The 33
     * onboarding_ constants then fill 2132018016 to 2132018048 without a hole.
     */
    public static final int ok = 2132018015;
    public static final int onboarding_book_in_advance_title_1 = 2132018016;
    public static final int onboarding_book_in_advance_title_2 = 2132018017;
    public static final int onboarding_button_continue = 2132018018;
    public static final int onboarding_country_choose = 2132018019;
    public static final int onboarding_country_select = 2132018020;
    public static final int onboarding_country_select_message = 2132018021;
    public static final int onboarding_country_select_title = 2132018022;
    public static final int onboarding_instant_payment_title_1 = 2132018023;
    public static final int onboarding_instant_payment_title_2 = 2132018024;
    public static final int onboarding_login = 2132018025;
    public static final int onboarding_login_text = 2132018026;
    public static final int onboarding_login_title = 2132018027;
    /**
     * onboarding_parking_chooser_title_1 and _2 are consecutive at 2132018028 and 2132018029, so
     * _n equals 2132018027 + n, for n of 1 or 2 only.
     */
    public static final int onboarding_parking_chooser_title_1 = 2132018028;
    public static final int onboarding_parking_chooser_title_2 = 2132018029;
    public static final int onboarding_product_services_title_1 = 2132018030;
    public static final int onboarding_product_services_title_2 = 2132018031;
    public static final int onboarding_promo_events_body = 2132018032;
    public static final int onboarding_promo_events_title = 2132018033;
    public static final int onboarding_promo_fingerprint_body = 2132018034;
    public static final int onboarding_promo_fingerprint_title = 2132018035;
    public static final int onboarding_promo_park_again_body = 2132018036;
    public static final int onboarding_promo_park_again_title = 2132018037;
    public static final int onboarding_promo_park_now_body = 2132018038;
    public static final int onboarding_promo_park_now_title = 2132018039;
    public static final int onboarding_promo_scan_ticket = 2132018040;
    public static final int onboarding_promo_scan_ticket_title = 2132018041;
    public static final int onboarding_promo_select_parking_body = 2132018042;
    public static final int onboarding_promo_select_parking_title = 2132018043;
    public static final int onboarding_promo_title = 2132018044;
    public static final int onboarding_promo_txt = 2132018045;
    public static final int onboarding_sign_up = 2132018046;
    public static final int onboarding_skip = 2132018047;
    public static final int onboarding_welcome_txt = 2132018048;
    /**
     * Sixteen ongoing_ constants fill 2132018049 to 2132018064. The ongoing_parking_ names precede
     * the ongoing_session_ names, which precede the ongoing_standard_ names, since 'p' ranks below
     * 's' and "se" below "st".
     */
    public static final int ongoing_parking_session_time_days_placeholder = 2132018049;
    public static final int ongoing_parking_session_time_hours_placeholder = 2132018050;
    public static final int ongoing_parking_session_time_minutes_placeholder = 2132018051;
    public static final int ongoing_parking_session_time_placeholder = 2132018052;
    public static final int ongoing_parking_session_time_with_days_placeholder = 2132018053;
    public static final int ongoing_parking_session_title = 2132018054;
    public static final int ongoing_session_overview_ok = 2132018055;
    public static final int ongoing_session_overview_subtitle = 2132018056;
    public static final int ongoing_session_overview_title = 2132018057;
    public static final int ongoing_standard_parking_session_time_placeholder = 2132018058;
    public static final int ongoing_standard_parking_session_time_with_days_placeholder = 2132018059;
    public static final int ongoing_standard_session_add_validation = 2132018060;
    public static final int ongoing_standard_session_current_cost = 2132018061;
    public static final int ongoing_standard_session_extend = 2132018062;
    public static final int ongoing_standard_session_parking_time_remaining = 2132018063;
    public static final int ongoing_standard_session_remaining_time = 2132018064;
    /**
     * password_toggle_content_description, at 2132018065, precedes the four path_password_ names
     * at 2132018066 to 2132018069 because "pas" ranks below "pat". payment_choose_payment then
     * follows at 2132018070, since 't' ranks below 'y'.
     */
    public static final int password_toggle_content_description = 2132018065;
    public static final int path_password_eye = 2132018066;
    public static final int path_password_eye_mask_strike_through = 2132018067;
    public static final int path_password_eye_mask_visible = 2132018068;
    public static final int path_password_strike_through = 2132018069;
    public static final int payment_choose_payment = 2132018070;
    /**
     * Thirteen pin_legend_ constants fill 2132018071 to 2132018083. pin_legend_title is position
     * 8, at 2132018079, after the location_, non_bookable_ and other names that rank below 't'.
     */
    public static final int pin_legend_bookable_description = 2132018071;
    public static final int pin_legend_bookable_title = 2132018072;
    public static final int pin_legend_location_description = 2132018073;
    public static final int pin_legend_location_title = 2132018074;
    public static final int pin_legend_non_bookable_description = 2132018075;
    public static final int pin_legend_non_bookable_title = 2132018076;
    public static final int pin_legend_opngo_description = 2132018077;
    public static final int pin_legend_opngo_title = 2132018078;
    public static final int pin_legend_title = 2132018079;
    public static final int pin_legend_westpark_description = 2132018080;
    public static final int pin_legend_westpark_non_bookable_description = 2132018081;
    public static final int pin_legend_westpark_non_bookable_title = 2132018082;
    public static final int pin_legend_westpark_title = 2132018083;
    /**
     * Fourteen pix_purchase_ constants fill 2132018084 to 2132018097. Within them,
     * pix_purchase_message_1 to _4 are consecutive, so message_n equals 2132018089 + n for n from
     * 1 to 4; message_3 gives 2132018092.
     */
    public static final int pix_purchase_code_has_expired = 2132018084;
    public static final int pix_purchase_copy_code_button_text = 2132018085;
    public static final int pix_purchase_dialog_confirm_payment_message = 2132018086;
    public static final int pix_purchase_dialog_confirm_payment_title = 2132018087;
    public static final int pix_purchase_dialog_go_back_message = 2132018088;
    public static final int pix_purchase_dialog_go_back_title = 2132018089;
    public static final int pix_purchase_message_1 = 2132018090;
    public static final int pix_purchase_message_2 = 2132018091;
    public static final int pix_purchase_message_3 = 2132018092;
    public static final int pix_purchase_message_4 = 2132018093;
    public static final int pix_purchase_snackbar_code_copied_label = 2132018094;
    public static final int pix_purchase_time_left = 2132018095;
    public static final int pix_purchase_title = 2132018096;
    public static final int pix_purchase_toolbar_text = 2132018097;
    /**
     * The eight places_ constants take 2132018098 to 2132018105, ordered by spelling after the
     * shared prefix.
     */
    public static final int places_autocomplete_clear_button = 2132018098;
    public static final int places_autocomplete_label = 2132018099;
    public static final int places_autocomplete_no_results_for_query = 2132018100;
    public static final int places_autocomplete_search_hint = 2132018101;
    public static final int places_cancel = 2132018102;
    public static final int places_powered_by_google = 2132018103;
    public static final int places_search_error = 2132018104;
    public static final int places_try_again = 2132018105;
    /**
     * Thirty-one product_preview_ constants fill 2132018106 to 2132018136. Each _add variant
     * directly follows its base name by the prefix rule; for example,
     * product_preview_address_billing is at 2132018108 and product_preview_address_billing_add at
     * 2132018109.
     */
    public static final int product_preview_address_access_option = 2132018106;
    public static final int product_preview_address_access_option_add = 2132018107;
    public static final int product_preview_address_billing = 2132018108;
    public static final int product_preview_address_billing_add = 2132018109;
    public static final int product_preview_address_delivery = 2132018110;
    public static final int product_preview_address_delivery_add = 2132018111;
    public static final int product_preview_address_payment_method = 2132018112;
    public static final int product_preview_address_payment_method_add = 2132018113;
    public static final int product_preview_description_view_price_breakdown = 2132018114;
    public static final int product_preview_description_view_price_with_dollar = 2132018115;
    public static final int product_preview_description_view_prorata_price_desc = 2132018116;
    public static final int product_preview_description_view_prorata_price_description = 2132018117;
    public static final int product_preview_description_view_prorata_price_label = 2132018118;
    public static final int product_preview_description_view_prorata_price_title = 2132018119;
    public static final int product_preview_description_view_shipping_label = 2132018120;
    public static final int product_preview_description_view_this_month_price = 2132018121;
    public static final int product_preview_description_view_total_monthly_subscription = 2132018122;
    public static final int product_preview_description_view_total_to_pay_description = 2132018123;
    public static final int product_preview_location = 2132018124;
    public static final int product_preview_product_name = 2132018125;
    public static final int product_preview_product_name_add = 2132018126;
    public static final int product_preview_start_date = 2132018127;
    public static final int product_preview_terms_and_conditions_accepted = 2132018128;
    public static final int product_preview_terms_and_conditions_empty_hint = 2132018129;
    public static final int product_preview_terms_and_conditions_label = 2132018130;
    public static final int product_preview_terms_conditions_action = 2132018131;
    public static final int product_preview_terms_conditions_label = 2132018132;
    public static final int product_preview_terms_conditions_title = 2132018133;
    public static final int product_preview_toolbar_title = 2132018134;
    public static final int product_preview_vehicles_add = 2132018135;
    public static final int product_preview_vehicles_name = 2132018136;
    /**
     * progress sits between product_preview_ and promo_code_ because "prod" ranks below "prog",
     * which ranks below "prom".
     */
    public static final int progress = 2132018137;
    /**
     * The last hole lies just before this constant: 2132018138 belongs to no constant. From
     * promo_code_added at 2132018139 to the final constant at 2132018419, 281 constants occupy 281
     * consecutive values. In that stretch, a value's distance from 2132018139 equals the number of
     * constants declared before it.
     */
    public static final int promo_code_added = 2132018139;
    public static final int promo_code_applied = 2132018140;
    public static final int promo_code_discount = 2132018141;
    public static final int promo_code_error_auto_renew = 2132018142;
    public static final int promo_code_error_expired = 2132018143;
    public static final int promo_code_error_not_found = 2132018144;
    public static final int promo_code_error_usage_exceeded = 2132018145;
    public static final int promo_code_hint = 2132018146;
    public static final int promo_code_question_to_user = 2132018147;
    /**
     * redeem_promo_code_validation_applied and redeem_promo_code_validation_applied_value take
     * 2132018148 and 2132018149, the shorter name first by the prefix rule.
     */
    public static final int redeem_promo_code_validation_applied = 2132018148;
    public static final int redeem_promo_code_validation_applied_value = 2132018149;
    public static final int retry = 2132018150;
    /**
     * Eight scan_ticket_ constants fill 2132018151 to 2132018158. scan_ticket_manual_active
     * precedes scan_ticket_manual_inactive because 'a' ranks below 'i'.
     */
    public static final int scan_ticket_button_apply = 2132018151;
    public static final int scan_ticket_enable_camera = 2132018152;
    public static final int scan_ticket_error_end_session = 2132018153;
    public static final int scan_ticket_error_no_permission = 2132018154;
    public static final int scan_ticket_instruction_description = 2132018155;
    public static final int scan_ticket_manual_active = 2132018156;
    public static final int scan_ticket_manual_inactive = 2132018157;
    public static final int scan_ticket_rescan_qr_message = 2132018158;
    /**
     * search_menu_title (2132018159), searchbar_scrolling_view_behavior (2132018160) and the two
     * searchview_ names (2132018161, 2132018162) follow from the underscore ranking below 'b', and
     * 'b' below 'v', after the shared "search".
     */
    public static final int search_menu_title = 2132018159;
    public static final int searchbar_scrolling_view_behavior = 2132018160;
    public static final int searchview_clear_text_content_description = 2132018161;
    public static final int searchview_navigation_content_description = 2132018162;
    /**
     * The four season_ticket_system_url_ constants take 2132018163 to 2132018166. "season" follows
     * "searchview" because at the fourth letter 's' outranks 'r'.
     */
    public static final int season_ticket_system_url_belgium = 2132018163;
    public static final int season_ticket_system_url_brazil = 2132018164;
    public static final int season_ticket_system_url_canada = 2132018165;
    public static final int season_ticket_system_url_lazgo = 2132018166;
    /**
     * Thirteen select_duration_ constants (2132018167 to 2132018179) precede nine select_product_
     * constants (2132018180 to 2132018188) because 'd' ranks below 'p'.
     */
    public static final int select_duration_calculating = 2132018167;
    public static final int select_duration_date_start_title = 2132018168;
    public static final int select_duration_latepay_accepted = 2132018169;
    public static final int select_duration_latepay_content_description = 2132018170;
    public static final int select_duration_latepay_description = 2132018171;
    public static final int select_duration_no_location = 2132018172;
    public static final int select_duration_no_times = 2132018173;
    public static final int select_duration_time_adjusted_title = 2132018174;
    public static final int select_duration_time_adjusted_working_hours = 2132018175;
    public static final int select_duration_time_increased_for_free = 2132018176;
    public static final int select_duration_time_increased_title = 2132018177;
    public static final int select_duration_times_are_local = 2132018178;
    public static final int select_duration_title = 2132018179;
    public static final int select_product_additional_benefits_title = 2132018180;
    public static final int select_product_auto_renew = 2132018181;
    public static final int select_product_event = 2132018182;
    public static final int select_product_event_empty = 2132018183;
    public static final int select_product_no_rates = 2132018184;
    public static final int select_product_title = 2132018185;
    public static final int select_product_waiting_list_added = 2132018186;
    public static final int select_product_waiting_list_dialog = 2132018187;
    public static final int select_product_waiting_list_log_in = 2132018188;
    public static final int side_sheet_accessibility_pane_title = 2132018189;
    public static final int side_sheet_behavior = 2132018190;
    /**
     * Sixteen sign_in_missing_account_info_ constants fill 2132018191 to 2132018206. They precede
     * all sign_up_ names because 'i' ranks below 'u'.
     */
    public static final int sign_in_missing_account_info_cnpj_field_title = 2132018191;
    public static final int sign_in_missing_account_info_cnpj_hint = 2132018192;
    public static final int sign_in_missing_account_info_cnpj_number_empty = 2132018193;
    public static final int sign_in_missing_account_info_cnpj_number_invalid = 2132018194;
    public static final int sign_in_missing_account_info_cpf_field_title = 2132018195;
    public static final int sign_in_missing_account_info_cpf_hint = 2132018196;
    public static final int sign_in_missing_account_info_cpf_number_empty = 2132018197;
    public static final int sign_in_missing_account_info_cpf_number_invalid = 2132018198;
    /**
     * The document_type_ trio takes 2132018199 to 2132018201: cnpj before cpf because "cn" ranks
     * below "cp", and both before title.
     */
    public static final int sign_in_missing_account_info_document_type_cnpj = 2132018199;
    public static final int sign_in_missing_account_info_document_type_cpf = 2132018200;
    public static final int sign_in_missing_account_info_document_type_title = 2132018201;
    public static final int sign_in_missing_account_info_message = 2132018202;
    public static final int sign_in_missing_account_info_phone_field_title = 2132018203;
    public static final int sign_in_missing_account_info_phone_hint = 2132018204;
    public static final int sign_in_missing_account_info_phone_number_empty = 2132018205;
    public static final int sign_in_missing_account_info_title = 2132018206;
    /**
     * Thirty-six sign_up_ constants fill 2132018207 to 2132018242. The three
     * sign_up_account_created_ names (continue_to_app, successful, title) follow the
     * account_activation_ name in letter order.
     */
    public static final int sign_up_account_activation_title = 2132018207;
    public static final int sign_up_account_created_continue_to_app = 2132018208;
    public static final int sign_up_account_created_successful = 2132018209;
    public static final int sign_up_account_created_title = 2132018210;
    public static final int sign_up_business_button_proceed = 2132018211;
    public static final int sign_up_business_link_label = 2132018212;
    public static final int sign_up_business_mode_button = 2132018213;
    public static final int sign_up_button_add_more_info = 2132018214;
    public static final int sign_up_error_cpf_number_empty = 2132018215;
    public static final int sign_up_error_cpf_number_invalid = 2132018216;
    public static final int sign_up_error_email_empty = 2132018217;
    public static final int sign_up_error_email_exists = 2132018218;
    public static final int sign_up_error_email_invalid = 2132018219;
    public static final int sign_up_error_emails_not_match = 2132018220;
    public static final int sign_up_error_first_name = 2132018221;
    /**
     * sign_up_error_input_length_exceeded_10 and _20 compare character by character, '1' before
     * '2', and take 2132018222 and 2132018223.
     */
    public static final int sign_up_error_input_length_exceeded_10 = 2132018222;
    public static final int sign_up_error_input_length_exceeded_20 = 2132018223;
    public static final int sign_up_error_last_name = 2132018224;
    public static final int sign_up_error_password = 2132018225;
    public static final int sign_up_error_phone_number_empty = 2132018226;
    public static final int sign_up_error_terms_and_conditions = 2132018227;
    public static final int sign_up_extra_privacy_policy = 2132018228;
    public static final int sign_up_extra_terms_of_service = 2132018229;
    public static final int sign_up_first_name = 2132018230;
    public static final int sign_up_individual_mode_button = 2132018231;
    public static final int sign_up_last_name = 2132018232;
    public static final int sign_up_leave_dialog_message = 2132018233;
    public static final int sign_up_leave_dialog_title = 2132018234;
    public static final int sign_up_nif_field = 2132018235;
    public static final int sign_up_nif_not_valid = 2132018236;
    public static final int sign_up_nif_required = 2132018237;
    public static final int sign_up_password_explanation = 2132018238;
    /**
     * sign_up_terms_and_conditions takes 2132018239, and its _2 and _3 forms follow by the prefix
     * rule at 2132018240 and 2132018241. For n of 2 or 3, the value equals 2132018237 + n.
     */
    public static final int sign_up_terms_and_conditions = 2132018239;
    public static final int sign_up_terms_and_conditions_2 = 2132018240;
    public static final int sign_up_terms_and_conditions_3 = 2132018241;
    public static final int sign_up_title = 2132018242;
    public static final int spain = 2132018243;
    public static final int status_bar_notification_info_overflow = 2132018244;
    /**
     * Forty-six subscription_ constants fill 2132018245 to 2132018290 without a hole. Twenty of
     * them, the subscription_invoices_ names, sit contiguously at 2132018246 to 2132018265.
     */
    public static final int subscription_calendar_adjusted_message = 2132018245;
    public static final int subscription_invoices_amount = 2132018246;
    public static final int subscription_invoices_amount_placeholder = 2132018247;
    public static final int subscription_invoices_download = 2132018248;
    public static final int subscription_invoices_due_balance = 2132018249;
    public static final int subscription_invoices_due_date = 2132018250;
    public static final int subscription_invoices_error_loading_balance = 2132018251;
    public static final int subscription_invoices_error_loading_invoices = 2132018252;
    public static final int subscription_invoices_error_no_permission = 2132018253;
    public static final int subscription_invoices_invoice = 2132018254;
    public static final int subscription_invoices_invoice_name_placeholder = 2132018255;
    public static final int subscription_invoices_invoices = 2132018256;
    public static final int subscription_invoices_location = 2132018257;
    public static final int subscription_invoices_payment_method = 2132018258;
    public static final int subscription_invoices_permission_request = 2132018259;
    public static final int subscription_invoices_permission_request_rationale = 2132018260;
    public static final int subscription_invoices_start_date = 2132018261;
    public static final int subscription_invoices_status = 2132018262;
    public static final int subscription_invoices_status_paid = 2132018263;
    public static final int subscription_invoices_subscription = 2132018264;
    public static final int subscription_invoices_total = 2132018265;
    public static final int subscription_map_add_to_waiting_list = 2132018266;
    public static final int subscription_map_buy_subcription = 2132018267;
    public static final int subscription_map_buy_subcription_from = 2132018268;
    public static final int subscription_map_cancel = 2132018269;
    public static final int subscription_map_no_products_close = 2132018270;
    public static final int subscription_map_price = 2132018271;
    public static final int subscription_map_search_hint = 2132018272;
    /**
     * subscription_price_breakdown_taxes takes 2132018273, and its _gst, _hst, _pst, _qst and
     * _trans_link forms follow at 2132018274 to 2132018278, ordered by their first differing
     * letter.
     */
    public static final int subscription_price_breakdown_taxes = 2132018273;
    public static final int subscription_price_breakdown_taxes_gst = 2132018274;
    public static final int subscription_price_breakdown_taxes_hst = 2132018275;
    public static final int subscription_price_breakdown_taxes_pst = 2132018276;
    public static final int subscription_price_breakdown_taxes_qst = 2132018277;
    public static final int subscription_price_breakdown_taxes_trans_link = 2132018278;
    /**
     * Ten subscription_products_ constants fill 2132018279 to 2132018288.
     * subscription_products_add_to_wait_list precedes its _dialog form by the prefix rule.
     */
    public static final int subscription_products_add_to_wait_list = 2132018279;
    public static final int subscription_products_add_to_wait_list_dialog = 2132018280;
    public static final int subscription_products_date = 2132018281;
    public static final int subscription_products_no_products_available = 2132018282;
    public static final int subscription_products_special_rates_added = 2132018283;
    public static final int subscription_products_special_rates_applied = 2132018284;
    public static final int subscription_products_special_rates_hint = 2132018285;
    public static final int subscription_products_special_rates_title = 2132018286;
    public static final int subscription_products_title = 2132018287;
    public static final int subscription_products_wait_list_attention_message = 2132018288;
    public static final int subscription_waiting_list_dialog_message = 2132018289;
    public static final int subscription_waiting_list_dialog_title = 2132018290;
    /**
     * Ten thank_you_ constants take 2132018291 to 2132018300, each name in ASCII order after the
     * shared prefix.
     */
    public static final int thank_you_description = 2132018291;
    public static final int thank_you_no_wallet_app_error = 2132018292;
    public static final int thank_you_open_pass = 2132018293;
    public static final int thank_you_ppc_description = 2132018294;
    public static final int thank_you_ppc_main = 2132018295;
    public static final int thank_you_purchases_history = 2132018296;
    public static final int thank_you_subsription_description = 2132018297;
    public static final int thank_you_subsription_title = 2132018298;
    public static final int thank_you_ticket_additional_info_description = 2132018299;
    public static final int thank_you_ticket_description = 2132018300;
    /**
     * Ten ticket_payment_ constants (2132018301 to 2132018310) precede the four ticketless_
     * constants (2132018311 to 2132018314) because, after "ticket", the underscore ranks below
     * 'l'.
     */
    public static final int ticket_payment_duration_day = 2132018301;
    public static final int ticket_payment_duration_hour = 2132018302;
    public static final int ticket_payment_duration_minute = 2132018303;
    public static final int ticket_payment_location_empty = 2132018304;
    public static final int ticket_payment_number = 2132018305;
    public static final int ticket_payment_parking_duration = 2132018306;
    public static final int ticket_payment_parking_start_time = 2132018307;
    public static final int ticket_payment_promo_code = 2132018308;
    public static final int ticket_payment_promo_code_error_message = 2132018309;
    public static final int ticket_payment_title = 2132018310;
    public static final int ticketless_entry_success_message = 2132018311;
    public static final int ticketless_entry_success_title = 2132018312;
    public static final int ticketless_exit_success_message = 2132018313;
    public static final int ticketless_exit_success_title = 2132018314;
    /**
     * time_pattern_12h and time_pattern_24h take 2132018315 and 2132018316. The two title_instant_
     * names follow at 2132018317 and 2132018318 because "tim" ranks below "tit".
     */
    public static final int time_pattern_12h = 2132018315;
    public static final int time_pattern_24h = 2132018316;
    public static final int title_instant_parking_endtime_canada = 2132018317;
    public static final int title_instant_parking_lazgo = 2132018318;
    /**
     * united_kingdom and united_states (2132018319, 2132018320) come before eighteen
     * update_parker_ constants (2132018321 to 2132018338), which come before four upsell_
     * constants (2132018339 to 2132018342), since "uni" ranks below "upd", which ranks below
     * "ups".
     */
    public static final int united_kingdom = 2132018319;
    public static final int united_states = 2132018320;
    public static final int update_parker_allocated_vehicles = 2132018321;
    public static final int update_parker_assign_title = 2132018322;
    public static final int update_parker_cancel = 2132018323;
    public static final int update_parker_delete_parker = 2132018324;
    public static final int update_parker_email = 2132018325;
    public static final int update_parker_error_email = 2132018326;
    /**
     * The four update_parker_error_ names take 2132018326 to 2132018329. email precedes
     * empty_vehicles because "ema" ranks below "emp".
     */
    public static final int update_parker_error_empty_vehicles = 2132018327;
    public static final int update_parker_error_first_name = 2132018328;
    public static final int update_parker_error_last_name = 2132018329;
    public static final int update_parker_first_name = 2132018330;
    public static final int update_parker_last_name = 2132018331;
    public static final int update_parker_my_details = 2132018332;
    public static final int update_parker_parker = 2132018333;
    public static final int update_parker_remove_parker_message = 2132018334;
    public static final int update_parker_remove_parker_title = 2132018335;
    public static final int update_parker_save = 2132018336;
    public static final int update_parker_self_service = 2132018337;
    public static final int update_parker_update_title = 2132018338;
    public static final int upsell_additional_benefits_title = 2132018339;
    public static final int upsell_products_price_placeholder = 2132018340;
    public static final int upsell_products_title = 2132018341;
    public static final int upsell_subtitle_placeholder = 2132018342;
    /**
     * The 51 us_state_ constants fill 2132018343 to 2132018393 with no hole, and follow the
     * upsell_ names because 'p' ranks below 's'. Position is value minus 2132018343;
     * us_state_texas, for example, is position 43, at 2132018386.
     */
    public static final int us_state_alabama = 2132018343;
    public static final int us_state_alaska = 2132018344;
    public static final int us_state_arizona = 2132018345;
    public static final int us_state_arkansas = 2132018346;
    public static final int us_state_california = 2132018347;
    public static final int us_state_colorado = 2132018348;
    public static final int us_state_connecticut = 2132018349;
    public static final int us_state_delaware = 2132018350;
    public static final int us_state_district_of_columbia = 2132018351;
    public static final int us_state_florida = 2132018352;
    public static final int us_state_georgia = 2132018353;
    public static final int us_state_hawaii = 2132018354;
    public static final int us_state_idaho = 2132018355;
    public static final int us_state_illinois = 2132018356;
    public static final int us_state_indiana = 2132018357;
    public static final int us_state_iowa = 2132018358;
    public static final int us_state_kansas = 2132018359;
    public static final int us_state_kentucky = 2132018360;
    public static final int us_state_louisiana = 2132018361;
    public static final int us_state_maine = 2132018362;
    public static final int us_state_maryland = 2132018363;
    public static final int us_state_massachusetts = 2132018364;
    public static final int us_state_michigan = 2132018365;
    public static final int us_state_minnesota = 2132018366;
    public static final int us_state_mississippi = 2132018367;
    public static final int us_state_missouri = 2132018368;
    public static final int us_state_montana = 2132018369;
    public static final int us_state_nebraska = 2132018370;
    public static final int us_state_nevada = 2132018371;
    public static final int us_state_new_hampshire = 2132018372;
    public static final int us_state_new_jersey = 2132018373;
    public static final int us_state_new_mexico = 2132018374;
    public static final int us_state_new_york = 2132018375;
    public static final int us_state_north_carolina = 2132018376;
    public static final int us_state_north_dakota = 2132018377;
    public static final int us_state_ohio = 2132018378;
    public static final int us_state_oklahoma = 2132018379;
    public static final int us_state_oregon = 2132018380;
    public static final int us_state_pennsylvania = 2132018381;
    public static final int us_state_rhode_island = 2132018382;
    public static final int us_state_south_carolina = 2132018383;
    public static final int us_state_south_dakota = 2132018384;
    public static final int us_state_tennessee = 2132018385;
    public static final int us_state_texas = 2132018386;
    public static final int us_state_utah = 2132018387;
    public static final int us_state_vermont = 2132018388;
    public static final int us_state_virginia = 2132018389;
    public static final int us_state_washington = 2132018390;
    public static final int us_state_west_virginia = 2132018391;
    public static final int us_state_wiskonsin = 2132018392;
    public static final int us_state_wyoming = 2132018393;
    /**
     * vehicle, at 2132018394, precedes its thirteen vehicle_ extensions (2132018395 to 2132018407)
     * by the prefix rule. The same rule puts vehicle_licence_plate before
     * vehicle_licence_plate_explanation, and vehicle_make before vehicle_make_explanation.
     */
    public static final int vehicle = 2132018394;
    public static final int vehicle_add = 2132018395;
    public static final int vehicle_choose_vehicle = 2132018396;
    public static final int vehicle_color = 2132018397;
    public static final int vehicle_error_colour = 2132018398;
    public static final int vehicle_error_licence_plate = 2132018399;
    public static final int vehicle_error_make = 2132018400;
    public static final int vehicle_error_model = 2132018401;
    public static final int vehicle_licence_plate = 2132018402;
    public static final int vehicle_licence_plate_explanation = 2132018403;
    public static final int vehicle_make = 2132018404;
    public static final int vehicle_make_explanation = 2132018405;
    public static final int vehicle_model = 2132018406;
    public static final int vehicle_multiple = 2132018407;
    /**
     * The twelve waiting_list_ constants fill 2132018408 to 2132018419 and close the table.
     */
    public static final int waiting_list_added_header = 2132018408;
    public static final int waiting_list_buy_description = 2132018409;
    public static final int waiting_list_buy_title = 2132018410;
    public static final int waiting_list_buy_until = 2132018411;
    public static final int waiting_list_empty = 2132018412;
    public static final int waiting_list_expires = 2132018413;
    public static final int waiting_list_header = 2132018414;
    public static final int waiting_list_joined_on = 2132018415;
    public static final int waiting_list_message = 2132018416;
    public static final int waiting_list_remove_button = 2132018417;
    public static final int waiting_list_remove_dialog = 2132018418;
    /**
     * The last and largest value, 2132018419, lies 15465228 below Integer.MAX_VALUE (2147483647).
     * Any two constants here differ by at most 1267, so subtracting one from another never
     * overflows. Adding any two of them always overflows, since even the smallest sum, 4264034304,
     * exceeds the int range; this value doubled is 4264036838, which wraps to -30930458.
     */
    public static final int waiting_list_see_all = 2132018419;
}
