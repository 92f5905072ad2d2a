/*
 * Gives each Android layout resource a fixed int ID, so code that inflates or sets a layout refers
 * to it through a named constant rather than a bare number. The class holds no logic: every member
 * except the private constructor is a public static final int with a literal initializer. Such
 * fields are compile-time constants, so javac copies their values into each class that reads them,
 * and a changed value reaches a caller only after that caller is recompiled. Values ascend down
 * the list in the same order as the names sort, and no two fields share a value.
 */
package com.garvefen.basic_unit;

public final class R$layout {
  /**
   * Neighbouring fields do not always hold neighbouring values: 2131558409 falls between this
   * value and the next, yet no field in this class holds it, so deriving one layout ID by adding
   * an offset to another is not sound.
   */
  public static final int _ktx_adapter_image_uploader = 2131558408;

  public static final int _ktx_super_layout = 2131558410;

  public static final int _ktx_titlebar = 2131558411;

  /**
   * The three loading-state layouts take 2131558412, 2131558413 and 2131558414 in a row; because
   * they are plain ints, any of them compiles wherever an int is accepted, so the Java compiler
   * will not catch one passed to a call that expects a different resource kind.
   */
  public static final int _loading_layout_empty = 2131558412;

  public static final int _loading_layout_error = 2131558413;

  public static final int _loading_layout_loading = 2131558414;

  /**
   * From here to _xpopup_position_popup_view the values run from 2131558418 to 2131558434 with no
   * hole, seventeen fields for seventeen values.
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
   * After skipping two values past 2131558434, the next unbroken run covers 2131558437 to
   * 2131558464, twenty-eight fields ending at abc_tooltip.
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

  /**
   * After abc_tooltip at 2131558464 the list jumps by 50 to 2131558514, then by 127 to 2131558641
   * on the next field, so the spacing between fields carries no meaning a caller can rely on.
   */
  public static final int activity_img_sel = 2131558514;

  public static final int agentweb_error_page = 2131558641;

  public static final int brvah_quick_view_load_more = 2131558658;

  public static final int camera_view = 2131558660;

  public static final int cbk_dialog_pick_time = 2131558666;

  public static final int cbk_wheel_default_inner_text = 2131558667;

  public static final int cbk_wheel_picker = 2131558668;

  public static final int custom_dialog = 2131558675;

  /**
   * The fields from here to design_text_input_start_icon fill 2131558678 through 2131558692,
   * fifteen in a row with no gap.
   */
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

  public static final int empty_file_list_file_picker = 2131558740;

  public static final int fragment_img_sel = 2131558780;

  public static final int include_pickerview_topbar = 2131558837;

  public static final int input_method_extract_view = 2131558838;

  /**
   * The item_ fields are not contiguous: 2131558857 is followed by 2131558859, and 2131558860 by
   * 2131558863, so gaps of one value and of two values sit inside this group.
   */
  public static final int item_img_sel = 2131558854;

  public static final int item_img_sel_folder = 2131558855;

  public static final int item_img_sel_take_photo = 2131558856;

  public static final int item_list_file_picker = 2131558857;

  public static final int item_nav_file_picker = 2131558859;

  public static final int item_pager_img_sel = 2131558860;

  public static final int item_single_choise_list_file_picker = 2131558863;

  public static final int layout_basepickerview = 2131558875;

  /**
   * The six tab layouts take 2131558884 through 2131558889, and main_activity_for_file_picker plus
   * the material_ group carry the same run on to 2131558904 without a break.
   */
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

  /**
   * The mtrl_ entries resume at 2131558909 after a gap of four values and run unbroken to
   * 2131558937, twenty-nine fields.
   */
  public static final int mtrl_alert_dialog = 2131558909;

  public static final int mtrl_alert_dialog_actions = 2131558910;

  public static final int mtrl_alert_dialog_title = 2131558911;

  public static final int mtrl_alert_select_dialog_item = 2131558912;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558913;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558914;

  public static final int mtrl_calendar_day = 2131558915;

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

  /**
   * Fifteen notification_ layouts occupy 2131558941 through 2131558955 without a gap.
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

  public static final int popup_notification_msg = 2131558970;

  /**
   * From ps_activity_container through qmui_group_list_section_layout the values run unbroken from
   * 2131558981 to 2131559006, twenty-six fields.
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

  public static final int select_dialog_item_material = 2131559033;

  public static final int select_dialog_multichoice_material = 2131559034;

  public static final int select_dialog_singlechoice_material = 2131559035;

  public static final int srl_classics_footer = 2131559058;

  public static final int srl_classics_header = 2131559059;

  public static final int support_simple_spinner_dropdown_item = 2131559060;

  /**
   * Another unbroken run starts here: the test_, text_view_ and ucrop_ fields take 2131559062
   * through 2131559085, twenty-four values.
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

  public static final int utils_toast_view = 2131559090;

  /**
   * zxl_capture holds the largest layout value, 2131559116, so every layout ID here lies between
   * 2131558408 and 2131559116, below the menu, mipmap, plurals and raw values in the neighbouring
   * classes.
   */
  public static final int zxl_capture = 2131559116;

  /**
   * Private, so no code outside the class can create an instance; with the class final, the
   * constants are used only as static fields such as R$layout.abc_tooltip.
   */
  private R$layout() {
  }
}
