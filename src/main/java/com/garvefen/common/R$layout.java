/*
 * Holds int constants that name layout resources by fixed numeric ID, with no state, no methods
 * and no instances. Each field is a static final int set from a literal, so every one is a
 * compile-time constant that javac copies into any class that reads it. Names are declared in
 * ASCII order, with names that start with an underscore first, and the values rise strictly in
 * that same order, so no two constants share a value. The class is final and its only constructor
 * is private.
 */
package com.garvefen.common;

/**
 * Because each value is inlined into callers at compile time, editing a number here changes
 * nothing in classes already compiled against it until they are rebuilt too; those classes keep
 * the old number. The same property lets any of these names serve as a case label in a switch, and
 * because all 402 values differ, such a switch never fails with duplicate labels.
 */
public final class R$layout {
  /**
   * The smallest value in the class. 2131558404 is 0x7F0D0004, and every constant here shares the
   * upper sixteen bits 0x7F0D, so only the low sixteen bits tell them apart; they run from 4 here
   * up to 716 at zxl_capture. All values are positive and far below Integer.MAX_VALUE
   * (2147483647), so none is zero and subtracting one from another cannot overflow.
   */
  public static final int _ktx_activity_camera = 2131558404;

  /**
   * Values in this run step by one: 2131558404, 2131558405, 2131558406 and 2131558407 for the four
   * entries starting _ktx_activity_. That spacing holds only within some runs, so code must refer
   * to a constant by its name rather than add an offset to a neighbouring value.
   */
  public static final int _ktx_activity_player = 2131558405;

  public static final int _ktx_activity_titlebar = 2131558406;

  public static final int _ktx_activity_web = 2131558407;

  public static final int _ktx_adapter_image_uploader = 2131558408;

  public static final int _ktx_share_popup = 2131558409;

  public static final int _ktx_super_layout = 2131558410;

  /**
   * _ktx_titlebar (2131558411), _ktx_activity_titlebar (2131558406) and activity_titlebar
   * (2131558570) are three distinct constants; putting one in place of another still compiles but
   * yields a different ID.
   */
  public static final int _ktx_titlebar = 2131558411;

  public static final int _loading_layout_empty = 2131558412;

  public static final int _loading_layout_error = 2131558413;

  public static final int _loading_layout_loading = 2131558414;

  /**
   * First break in the sequence: _loading_layout_loading is 2131558414 and this is 2131558418, a
   * step of 4 instead of 1. Adding 1 to 2131558414 gives 2131558415, which matches no constant in
   * this class.
   */
  public static final int _xpopup_adapter_text = 2131558418;

  public static final int _xpopup_adapter_text_match = 2131558419;

  public static final int _xpopup_attach_impl_list = 2131558420;

  public static final int _xpopup_attach_popup_view = 2131558421;

  public static final int _xpopup_bottom_impl_list = 2131558422;

  public static final int _xpopup_bottom_popup_view = 2131558423;

  public static final int _xpopup_bubble_attach_popup_view = 2131558424;

  public static final int _xpopup_center_impl_confirm = 2131558425;

  public static final int _xpopup_center_impl_list = 2131558426;

  public static final int _xpopup_center_impl_loading = 2131558427;

  public static final int _xpopup_center_popup_view = 2131558428;

  public static final int _xpopup_divider = 2131558429;

  public static final int _xpopup_drawer_popup_view = 2131558430;

  public static final int _xpopup_fullscreen_popup_view = 2131558431;

  public static final int _xpopup_image_viewer_popup_view = 2131558432;

  public static final int _xpopup_partshadow_popup_view = 2131558433;

  public static final int _xpopup_position_popup_view = 2131558434;

  /**
   * Names that start with an underscore come before abc_ because '_' (0x5F) sorts before every
   * lowercase letter (0x61 and up) in ASCII. The values follow the same order, so
   * _xpopup_position_popup_view at 2131558434 is below abc_action_bar_title_item at 2131558437.
   */
  public static final int abc_action_bar_title_item = 2131558437;

  public static final int abc_action_bar_up_container = 2131558438;

  public static final int abc_action_menu_item_layout = 2131558439;

  public static final int abc_action_menu_layout = 2131558440;

  public static final int abc_action_mode_bar = 2131558441;

  public static final int abc_action_mode_close_item_material = 2131558442;

  public static final int abc_activity_chooser_view = 2131558443;

  public static final int abc_activity_chooser_view_list_item = 2131558444;

  public static final int abc_alert_dialog_button_bar_material = 2131558445;

  public static final int abc_alert_dialog_material = 2131558446;

  public static final int abc_alert_dialog_title_material = 2131558447;

  public static final int abc_cascading_menu_item_layout = 2131558448;

  public static final int abc_dialog_title_material = 2131558449;

  public static final int abc_expanded_menu_layout = 2131558450;

  public static final int abc_list_menu_item_checkbox = 2131558451;

  public static final int abc_list_menu_item_icon = 2131558452;

  public static final int abc_list_menu_item_layout = 2131558453;

  public static final int abc_list_menu_item_radio = 2131558454;

  public static final int abc_popup_menu_header_item_layout = 2131558455;

  public static final int abc_popup_menu_item_layout = 2131558456;

  public static final int abc_screen_content_include = 2131558457;

  public static final int abc_screen_simple = 2131558458;

  public static final int abc_screen_simple_overlay_action_mode = 2131558459;

  public static final int abc_screen_toolbar = 2131558460;

  public static final int abc_search_dropdown_item_icons_2line = 2131558461;

  public static final int abc_search_view = 2131558462;

  public static final int abc_select_dialog_material = 2131558463;

  public static final int abc_tooltip = 2131558464;

  public static final int activity_agent_web = 2131558469;

  public static final int activity_agreement = 2131558470;

  public static final int activity_article_detail = 2131558473;

  public static final int activity_article_save = 2131558474;

  /**
   * activity_camera (2131558481) is separate from _ktx_activity_camera (2131558404). The same
   * holds for activity_player against _ktx_activity_player and activity_web against
   * _ktx_activity_web: each pair has two different values.
   */
  public static final int activity_camera = 2131558481;

  public static final int activity_chat = 2131558482;

  public static final int activity_chat_remarks = 2131558483;

  public static final int activity_chat_user_info = 2131558484;

  public static final int activity_class_publish_notice = 2131558487;

  public static final int activity_class_publish_plan = 2131558488;

  public static final int activity_class_send_group_msg = 2131558489;

  public static final int activity_class_send_group_msg_choose = 2131558490;

  public static final int activity_class_sign_in = 2131558491;

  public static final int activity_class_students_info = 2131558492;

  public static final int activity_common_expressions_pop = 2131558493;

  public static final int activity_common_word = 2131558495;

  public static final int activity_connected_account_given = 2131558498;

  public static final int activity_doctor_detail = 2131558499;

  /**
   * A suffixed name is a separate constant, not a variant of the same one: activity_doctor_detail
   * is 2131558499 and activity_doctor_detail_2 is 2131558500. The shorter name comes first because
   * a string sorts before any longer string that begins with it.
   */
  public static final int activity_doctor_detail_2 = 2131558500;

  public static final int activity_drafts = 2131558501;

  public static final int activity_edit_common_word = 2131558502;

  public static final int activity_endisable_service = 2131558503;

  public static final int activity_fdt = 2131558504;

  public static final int activity_frag_container = 2131558506;

  public static final int activity_img_sel = 2131558514;

  public static final int activity_member_health = 2131558523;

  public static final int activity_member_invalid = 2131558524;

  public static final int activity_pdf_viewer = 2131558537;

  public static final int activity_player = 2131558538;

  public static final int activity_report = 2131558548;

  public static final int activity_search_article = 2131558555;

  public static final int activity_select_at_doctor = 2131558556;

  public static final int activity_service_update = 2131558559;

  public static final int activity_summary = 2131558565;

  public static final int activity_summary_detail = 2131558566;

  public static final int activity_summary_msg = 2131558567;

  public static final int activity_text = 2131558569;

  public static final int activity_titlebar = 2131558570;

  public static final int activity_upload_confirm = 2131558571;

  public static final int activity_upload_file = 2131558572;

  public static final int activity_web = 2131558580;

  public static final int activity_web_new = 2131558582;

  public static final int adapter_article_list = 2131558588;

  public static final int adapter_article_list_del = 2131558589;

  public static final int adapter_chat = 2131558594;

  public static final int adapter_chat_doctors = 2131558595;

  public static final int adapter_chat_left = 2131558596;

  public static final int adapter_chat_menu = 2131558597;

  public static final int adapter_chat_right = 2131558598;

  public static final int adapter_class_send_group_msg_choose = 2131558600;

  public static final int adapter_class_send_msg = 2131558601;

  public static final int adapter_class_sign_in = 2131558602;

  public static final int adapter_class_sign_in_history_img = 2131558603;

  public static final int adapter_common_word = 2131558604;

  public static final int adapter_connected_account_given_service = 2131558606;

  public static final int adapter_customer_tag = 2131558607;

  public static final int adapter_docment = 2131558608;

  public static final int adapter_docment_ii = 2131558609;

  public static final int adapter_emoji = 2131558610;

  /**
   * adapter_fdt, adapter_fdt2 and adapter_fdt3 hold 2131558613, 2131558614 and 2131558615. The
   * bare name sorts first because it is a prefix of the other two, and '2' sorts before '3'.
   */
  public static final int adapter_fdt = 2131558613;

  public static final int adapter_fdt2 = 2131558614;

  public static final int adapter_fdt3 = 2131558615;

  public static final int adapter_friend_list = 2131558616;

  public static final int adapter_friend_session_list = 2131558617;

  public static final int adapter_member_filter_tag = 2131558618;

  public static final int adapter_member_item = 2131558619;

  public static final int adapter_member_profit = 2131558620;

  public static final int adapter_report = 2131558628;

  public static final int adapter_report_ii_layer_i = 2131558629;

  public static final int adapter_report_ii_layer_ii = 2131558630;

  public static final int adapter_report_ii_layer_iii = 2131558631;

  public static final int adapter_report_ii_layer_iii_imgs = 2131558632;

  public static final int adapter_select_doctor = 2131558634;

  public static final int adapter_summary_history = 2131558638;

  public static final int agentweb_error_page = 2131558641;

  public static final int ask_history = 2131558652;

  public static final int base_title_bar_fragment = 2131558655;

  public static final int browse_file_item = 2131558657;

  public static final int brvah_quick_view_load_more = 2131558658;

  public static final int camera_view = 2131558660;

  public static final int cbk_dialog_pick_time = 2131558666;

  public static final int cbk_wheel_default_inner_text = 2131558667;

  public static final int cbk_wheel_picker = 2131558668;

  /**
   * converation_top and conversation_fragment hold 2131558673 and 2131558674; converation sorts
   * first because 'a' comes before 's' at the first place the two differ. Code must use each name
   * exactly as written, since inserting an s into converation_top gives a name that does not exist
   * in this class and will not compile.
   */
  public static final int converation_top = 2131558673;

  public static final int conversation_fragment = 2131558674;

  public static final int custom_dialog = 2131558675;

  public static final int custom_view_pager = 2131558676;

  public static final int cx_main_launch_icon = 2131558677;

  public static final int design_bottom_navigation_item = 2131558678;

  public static final int design_bottom_sheet_dialog = 2131558679;

  public static final int design_layout_snackbar = 2131558680;

  public static final int design_layout_snackbar_include = 2131558681;

  public static final int design_layout_tab_icon = 2131558682;

  public static final int design_layout_tab_text = 2131558683;

  public static final int design_menu_item_action_area = 2131558684;

  public static final int design_navigation_item = 2131558685;

  public static final int design_navigation_item_header = 2131558686;

  public static final int design_navigation_item_separator = 2131558687;

  public static final int design_navigation_item_subheader = 2131558688;

  public static final int design_navigation_menu = 2131558689;

  public static final int design_navigation_menu_item = 2131558690;

  public static final int design_text_input_end_icon = 2131558691;

  public static final int design_text_input_start_icon = 2131558692;

  public static final int dialog_article_audio_list = 2131558694;

  public static final int dialog_confirm = 2131558700;

  public static final int dialog_confirm_img = 2131558702;

  public static final int dialog_confirm_thr = 2131558703;

  public static final int dialog_confirm_two = 2131558704;

  public static final int dialog_confirm_type7 = 2131558705;

  public static final int dialog_confirm_v3 = 2131558706;

  public static final int dialog_first = 2131558711;

  public static final int dialog_footer_style_1 = 2131558712;

  public static final int dialog_footer_style_2 = 2131558713;

  public static final int dialog_footer_style_3 = 2131558714;

  public static final int dialog_header_style_1 = 2131558716;

  public static final int dialog_header_style_2 = 2131558717;

  public static final int dialog_header_style_3 = 2131558718;

  public static final int dialog_header_style_default = 2131558719;

  public static final int dialog_paste = 2131558723;

  public static final int dialog_welcome = 2131558739;

  public static final int empty_file_list_file_picker = 2131558740;

  /**
   * The ten exo_ constants fill every integer from 2131558742 to 2131558751, right after
   * empty_file_list_file_picker at 2131558740. The single skipped value, 2131558741, matches no
   * constant here.
   */
  public static final int exo_list_divider = 2131558742;

  public static final int exo_player_control_view = 2131558743;

  public static final int exo_player_view = 2131558744;

  public static final int exo_styled_embedded_transport_controls = 2131558745;

  public static final int exo_styled_player_control_view = 2131558746;

  public static final int exo_styled_player_view = 2131558747;

  public static final int exo_styled_settings_list = 2131558748;

  public static final int exo_styled_settings_list_item = 2131558749;

  public static final int exo_styled_sub_settings_list_item = 2131558750;

  public static final int exo_track_selection_dialog = 2131558751;

  public static final int frag_camera_img = 2131558755;

  public static final int frag_emoji = 2131558756;

  public static final int fragment_common_word = 2131558764;

  public static final int fragment_docment = 2131558766;

  public static final int fragment_drafts = 2131558768;

  public static final int fragment_fdt = 2131558771;

  public static final int fragment_friend_conversation_list = 2131558772;

  public static final int fragment_friend_list = 2131558773;

  public static final int fragment_guide_img = 2131558774;

  public static final int fragment_img_sel = 2131558780;

  public static final int fragment_room_member = 2131558793;

  /**
   * Largest single jump in the class: fragment_room_member is 2131558793 and hwpush_trans_activity
   * is 2131558836, a step of 43.
   */
  public static final int hwpush_trans_activity = 2131558836;

  public static final int include_pickerview_topbar = 2131558837;

  public static final int input_method_extract_view = 2131558838;

  public static final int item_article_theme = 2131558843;

  public static final int item_audio_list = 2131558844;

  public static final int item_class_data = 2131558845;

  public static final int item_class_notice = 2131558846;

  public static final int item_class_sign_in_history = 2131558847;

  public static final int item_department_left = 2131558849;

  public static final int item_department_right = 2131558850;

  public static final int item_doctor_artile = 2131558851;

  public static final int item_flex_theme = 2131558852;

  public static final int item_img_sel = 2131558854;

  public static final int item_img_sel_folder = 2131558855;

  public static final int item_img_sel_take_photo = 2131558856;

  public static final int item_list_file_picker = 2131558857;

  public static final int item_nav_file_picker = 2131558859;

  public static final int item_pager_img_sel = 2131558860;

  public static final int item_single_choise_list_file_picker = 2131558863;

  public static final int item_theme = 2131558868;

  public static final int item_upload_file = 2131558871;

  public static final int item_upload_file_category = 2131558872;

  public static final int layout_article = 2131558874;

  public static final int layout_basepickerview = 2131558875;

  public static final int layout_class_plan = 2131558876;

  public static final int layout_common_list = 2131558877;

  public static final int layout_common_refresh_list = 2131558878;

  public static final int layout_no_commonword = 2131558880;

  public static final int layout_no_data = 2131558881;

  public static final int layout_refresh = 2131558883;

  public static final int layout_tab = 2131558884;

  public static final int layout_tab_bottom = 2131558885;

  public static final int layout_tab_left = 2131558886;

  public static final int layout_tab_right = 2131558887;

  public static final int layout_tab_segment = 2131558888;

  public static final int layout_tab_top = 2131558889;

  public static final int main_activity_for_file_picker = 2131558890;

  public static final int material_chip_input_combo = 2131558891;

  public static final int material_clock_display = 2131558892;

  public static final int material_clock_display_divider = 2131558893;

  public static final int material_clock_period_toggle = 2131558894;

  public static final int material_clock_period_toggle_land = 2131558895;

  public static final int material_clockface_textview = 2131558896;

  public static final int material_clockface_view = 2131558897;

  public static final int material_radial_view_group = 2131558898;

  public static final int material_textinput_timepicker = 2131558899;

  public static final int material_time_chip = 2131558900;

  public static final int material_time_input = 2131558901;

  public static final int material_timepicker = 2131558902;

  public static final int material_timepicker_dialog = 2131558903;

  public static final int material_timepicker_textinput_display = 2131558904;

  public static final int meet_history_item = 2131558905;

  /**
   * From mtrl_alert_dialog (2131558909) to mtrl_picker_text_input_date_range (2131558937), the 29
   * mtrl_ constants fill every integer in between, and new_chat_activity continues at 2131558938.
   * Contiguity like this is a property of the listed numbers only, and code should not rely on it
   * when adding offsets.
   */
  public static final int mtrl_alert_dialog = 2131558909;

  public static final int mtrl_alert_dialog_actions = 2131558910;

  public static final int mtrl_alert_dialog_title = 2131558911;

  public static final int mtrl_alert_select_dialog_item = 2131558912;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558913;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558914;

  public static final int mtrl_calendar_day = 2131558915;

  /**
   * mtrl_calendar_day_of_week (2131558916) comes before mtrl_calendar_days_of_week (2131558917)
   * because '_' sorts before 's'. The two names differ by a single character yet hold different
   * IDs.
   */
  public static final int mtrl_calendar_day_of_week = 2131558916;

  public static final int mtrl_calendar_days_of_week = 2131558917;

  public static final int mtrl_calendar_horizontal = 2131558918;

  public static final int mtrl_calendar_month = 2131558919;

  public static final int mtrl_calendar_month_labeled = 2131558920;

  public static final int mtrl_calendar_month_navigation = 2131558921;

  public static final int mtrl_calendar_months = 2131558922;

  public static final int mtrl_calendar_vertical = 2131558923;

  public static final int mtrl_calendar_year = 2131558924;

  public static final int mtrl_layout_snackbar = 2131558925;

  public static final int mtrl_layout_snackbar_include = 2131558926;

  public static final int mtrl_navigation_rail_item = 2131558927;

  public static final int mtrl_picker_actions = 2131558928;

  public static final int mtrl_picker_dialog = 2131558929;

  public static final int mtrl_picker_fullscreen = 2131558930;

  public static final int mtrl_picker_header_dialog = 2131558931;

  public static final int mtrl_picker_header_fullscreen = 2131558932;

  public static final int mtrl_picker_header_selection_text = 2131558933;

  public static final int mtrl_picker_header_title_text = 2131558934;

  public static final int mtrl_picker_header_toggle = 2131558935;

  public static final int mtrl_picker_text_input_date = 2131558936;

  public static final int mtrl_picker_text_input_date_range = 2131558937;

  public static final int new_chat_activity = 2131558938;

  /**
   * The 15 notification_ constants run without a break from 2131558941 to 2131558955, after which
   * pickerview_options jumps to 2131558959.
   */
  public static final int notification_action = 2131558941;

  public static final int notification_action_tombstone = 2131558942;

  public static final int notification_media_action = 2131558943;

  public static final int notification_media_cancel_action = 2131558944;

  public static final int notification_template_big_media = 2131558945;

  public static final int notification_template_big_media_custom = 2131558946;

  public static final int notification_template_big_media_narrow = 2131558947;

  public static final int notification_template_big_media_narrow_custom = 2131558948;

  public static final int notification_template_custom_big = 2131558949;

  public static final int notification_template_icon_group = 2131558950;

  public static final int notification_template_lines_media = 2131558951;

  public static final int notification_template_media = 2131558952;

  public static final int notification_template_media_custom = 2131558953;

  public static final int notification_template_part_chronometer = 2131558954;

  public static final int notification_template_part_time = 2131558955;

  public static final int pickerview_options = 2131558959;

  public static final int pickerview_time = 2131558960;

  public static final int popup_calendar = 2131558963;

  public static final int popup_common_word = 2131558964;

  public static final int popup_confirm = 2131558965;

  public static final int popup_drafts = 2131558966;

  public static final int popup_img = 2131558967;

  public static final int popup_member_filter = 2131558968;

  public static final int popup_member_profit = 2131558969;

  public static final int popup_notification_msg = 2131558970;

  public static final int popup_share = 2131558971;

  public static final int popup_share_wx = 2131558972;

  public static final int popup_update = 2131558973;

  /**
   * The 22 ps_ constants cover 2131558981 through 2131559002 without a break, and the four qmui_
   * entries continue straight on from 2131559003 to 2131559006.
   */
  public static final int ps_activity_container = 2131558981;

  public static final int ps_album_folder_item = 2131558982;

  public static final int ps_alert_dialog = 2131558983;

  public static final int ps_bottom_nav_bar = 2131558984;

  public static final int ps_common_dialog = 2131558985;

  public static final int ps_complete_selected_layout = 2131558986;

  public static final int ps_custom_preview_image = 2131558987;

  public static final int ps_dialog_camera_selected = 2131558988;

  public static final int ps_empty = 2131558989;

  public static final int ps_fragment_preview = 2131558990;

  public static final int ps_fragment_selector = 2131558991;

  public static final int ps_item_grid_audio = 2131558992;

  public static final int ps_item_grid_camera = 2131558993;

  public static final int ps_item_grid_image = 2131558994;

  public static final int ps_item_grid_video = 2131558995;

  public static final int ps_preview_audio = 2131558996;

  public static final int ps_preview_gallery_item = 2131558997;

  public static final int ps_preview_image = 2131558998;

  public static final int ps_preview_video = 2131558999;

  public static final int ps_remind_dialog = 2131559000;

  public static final int ps_title_bar = 2131559001;

  public static final int ps_window_folder = 2131559002;

  public static final int qmui_bottom_sheet_dialog = 2131559003;

  public static final int qmui_common_list_item = 2131559004;

  public static final int qmui_empty_view = 2131559005;

  public static final int qmui_group_list_section_layout = 2131559006;

  public static final int rc_ext_emoji_grid_view = 2131559008;

  public static final int rc_ext_emoji_item = 2131559009;

  public static final int rc_ext_emoji_pager = 2131559010;

  public static final int rc_ext_emoticon_tab_container = 2131559011;

  public static final int rc_ext_emoticon_tab_item = 2131559012;

  public static final int rc_ext_indicator = 2131559013;

  public static final int rc_ext_plugin_grid_view = 2131559014;

  public static final int rc_ext_plugin_item = 2131559015;

  public static final int rc_ext_plugin_pager = 2131559016;

  public static final int rc_extension_board = 2131559017;

  public static final int rc_extension_input_panel = 2131559018;

  public static final int rc_more_input_panel = 2131559019;

  public static final int room_doctor_item = 2131559028;

  public static final int room_meet_item = 2131559029;

  public static final int room_member_item = 2131559030;

  public static final int room_user_adapter_docment = 2131559031;

  public static final int select_dialog_item_material = 2131559033;

  public static final int select_dialog_multichoice_material = 2131559034;

  public static final int select_dialog_singlechoice_material = 2131559035;

  /**
   * show_from_wx at 2131559055 follows select_dialog_singlechoice_material at 2131559035, a jump
   * of 20. Only the jump of 43 before hwpush_trans_activity is larger.
   */
  public static final int show_from_wx = 2131559055;

  public static final int socialize_share_menu_item = 2131559056;

  public static final int srl_classics_footer = 2131559058;

  public static final int srl_classics_header = 2131559059;

  public static final int support_simple_spinner_dropdown_item = 2131559060;

  /**
   * From test_action_chip the values run without a break through the test_ names to 2131559071,
   * then through text_view_ (2131559072 to 2131559076), ucrop_ (2131559077 to 2131559085) and
   * umeng_ (2131559086 and 2131559087). The numbers therefore do not mark where one name prefix
   * ends and the next begins.
   */
  public static final int test_action_chip = 2131559062;

  public static final int test_chip_zero_corner_radius = 2131559063;

  public static final int test_design_checkbox = 2131559064;

  public static final int test_design_radiobutton = 2131559065;

  public static final int test_navigation_bar_item_layout = 2131559066;

  public static final int test_reflow_chipgroup = 2131559067;

  public static final int test_toolbar = 2131559068;

  public static final int test_toolbar_custom_background = 2131559069;

  public static final int test_toolbar_elevation = 2131559070;

  public static final int test_toolbar_surface = 2131559071;

  /**
   * Five text_view_ names are ordered by single characters: text_view_with_theme_line_height comes
   * before text_view_without_line_height because '_' (0x5F) is below 'o' (0x6F), so 2131559075
   * comes before 2131559076.
   */
  public static final int text_view_with_line_height_from_appearance = 2131559072;

  public static final int text_view_with_line_height_from_layout = 2131559073;

  public static final int text_view_with_line_height_from_style = 2131559074;

  public static final int text_view_with_theme_line_height = 2131559075;

  public static final int text_view_without_line_height = 2131559076;

  public static final int ucrop_activity_multiple = 2131559077;

  public static final int ucrop_activity_photobox = 2131559078;

  public static final int ucrop_aspect_ratio = 2131559079;

  public static final int ucrop_controls = 2131559080;

  public static final int ucrop_fragment_photobox = 2131559081;

  public static final int ucrop_gallery_adapter_item = 2131559082;

  public static final int ucrop_layout_rotate_wheel = 2131559083;

  public static final int ucrop_layout_scale_wheel = 2131559084;

  public static final int ucrop_view = 2131559085;

  public static final int umeng_socialize_oauth_dialog = 2131559086;

  public static final int umeng_socialize_share = 2131559087;

  /**
   * utils_toast_view at 2131559090 ends that run with a step of 3 from umeng_socialize_share at
   * 2131559087.
   */
  public static final int utils_toast_view = 2131559090;

  public static final int video_brightness = 2131559091;

  public static final int video_layout_ad = 2131559092;

  public static final int video_layout_custom = 2131559093;

  public static final int video_layout_normal = 2131559094;

  public static final int video_layout_sample_ad = 2131559096;

  public static final int video_layout_standard = 2131559097;

  public static final int video_progress_dialog = 2131559098;

  public static final int video_volume_dialog = 2131559100;

  public static final int view_voice = 2131559101;

  /**
   * wheel_picker_date (2131559106) comes before wheel_picker_datime (2131559107) because 'e' sorts
   * before 'i' at the first place the two names differ.
   */
  public static final int wheel_picker_date = 2131559106;

  public static final int wheel_picker_datime = 2131559107;

  public static final int wheel_picker_linkage = 2131559108;

  public static final int wheel_picker_number = 2131559109;

  public static final int wheel_picker_option = 2131559110;

  public static final int wheel_picker_time = 2131559111;

  public static final int window_audio = 2131559112;

  /**
   * The largest value, 2131559116, or 0x7F0D02CC. The span from the first constant is 712, so the
   * range holds 713 integers, yet only 402 constants exist. That leaves 311 values in the range
   * that match no name here, so a number from the range cannot be assumed to be one of these
   * constants.
   */
  public static final int zxl_capture = 2131559116;

  /**
   * The private, empty constructor means no code outside the class can create an instance with
   * new. The class serves only as a holder for its static fields, and nothing needs to be set up
   * before reading them.
   */
  private R$layout() {}
}
