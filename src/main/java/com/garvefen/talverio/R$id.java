/*
 * Holds named int constants in a single class that cannot be instantiated, for other code to read
 * as R$id.<name>. Most fields are declared with a literal, which makes them compile-time
 * constants. javac copies their numbers into every class that reads them. The rest are blank
 * finals that get their numbers in the static block, so readers fetch them from this class at run
 * time, and the first such read makes the JVM initialize the class. Along the list, values rise
 * with the names in character-code order: uppercase first, then underscore, then lowercase. For
 * example, UP is 2131361833, _ll_temp is 2131361834 and accelerate is 2131361836. The six fields
 * declared after zoom hold values from the uppercase range near the top.
 */
package com.garvefen.talverio;

/**
 * Final, and its only constructor is private, so the class can be neither subclassed nor
 * instantiated from outside. Every member is a static int. A class that reads a
 * literal-initialized field such as ALT gets 2131361792 built into its own bytecode at compile
 * time. It keeps that number until it is itself recompiled, even if the literal here changes.
 */
public final class R$id {
  public static final int ALT = 2131361792;
  
  public static final int BLOCK = 2131361793;
  
  public static final int BOTH = 2131361794;
  
  /**
   * A separate field from the lowercase bottom (2131361962). Java names are case-sensitive, so
   * BOTTOM and bottom compile as two fields with two values, and code that names the wrong one
   * still compiles.
   */
  public static final int BOTTOM = 2131361795;
  
  public static final int BOTTOM_END = 2131361796;
  
  public static final int BOTTOM_START = 2131361797;
  
  public static final int BaseQuickAdapter_databinding_support = 2131361798;
  
  public static final int BaseQuickAdapter_dragging_support = 2131361799;
  
  public static final int BaseQuickAdapter_swiping_support = 2131361800;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131361801;
  
  public static final int CTRL = 2131361802;
  
  /**
   * Distinct from down, which holds 2131362206; the two names differ only in case and share no
   * value.
   */
  public static final int DOWN = 2131361803;
  
  public static final int FUNCTION = 2131361804;
  
  public static final int FixedBehind = 2131361805;
  
  public static final int FixedFront = 2131361806;
  
  /**
   * LEFT holds 2131361811 while left holds 2131362651. As with the other uppercase and lowercase
   * pairs, swapping them compiles without error.
   */
  public static final int LEFT = 2131361811;
  
  public static final int META = 2131361812;
  
  public static final int MatchLayout = 2131361813;
  
  /**
   * NONE (2131361814) and none (2131362909) are independent constants. A comparison against one
   * never matches the other.
   */
  public static final int NONE = 2131361814;
  
  /**
   * The next value up, 2131361816, belongs to NO_DEBUG, which is declared at the end of the class.
   * NORMAL sorts before NO_DEBUG because 'R' (82) comes before '_' (95) in character codes, and
   * the values follow that order.
   */
  public static final int NORMAL = 2131361815;
  
  /**
   * The values just below this one, 2131361817 to 2131361819, go to N_monthCalendar,
   * N_weekCalendar and RIGHT, which are declared after zoom. The lowercase select is a different
   * field holding 2131363235.
   */
  public static final int SELECT = 2131361821;
  
  public static final int SHIFT = 2131361822;
  
  /**
   * SHOW_ALL (2131361823) and SHOW_PATH (2131361824) come just before this 2131361825 in value
   * order, right after SHIFT's 2131361822, though both are declared at the end of the class.
   */
  public static final int SHOW_PROGRESS = 2131361825;
  
  public static final int SYM = 2131361826;
  
  /**
   * Follows SYM (2131361826) because 'Y' (89) sorts before 'c' (99). The lowercase scale is a
   * separate field at 2131363214.
   */
  public static final int Scale = 2131361827;
  
  /**
   * Uppercase TOP is 2131361828; lowercase top is 2131363420. Neither is derived from the other.
   */
  public static final int TOP = 2131361828;
  
  public static final int TOP_END = 2131361829;
  
  public static final int TOP_START = 2131361830;
  
  public static final int TRIANGLE = 2131361831;
  
  /**
   * Comes one after TRIANGLE (2131361831) because 'R' (82) sorts before 'r' (114). Lowercase
   * triangle is a separate field at 2131363443.
   */
  public static final int Translate = 2131361832;
  
  /**
   * UP (2131361833) ends the uppercase run. The lowercase up is 2131363956.
   */
  public static final int UP = 2131361833;
  
  /**
   * A leading underscore sorts between uppercase and lowercase letters, so this 2131361834 falls
   * after UP's 2131361833 and before accelerate's 2131361836.
   */
  public static final int _ll_temp = 2131361834;
  
  public static final int accelerate = 2131361836;
  
  public static final int accessibility_action_clickable_span = 2131361837;
  
  /**
   * The numbered custom-action fields follow the text order of their names, not their numeric
   * suffixes. _0 is 2131361838, _1 is 2131361839 and _10 is 2131361840, so _0 plus 2 gives _10's
   * value, not _2's.
   */
  public static final int accessibility_custom_action_0 = 2131361838;
  
  public static final int accessibility_custom_action_1 = 2131361839;
  
  /**
   * Sits directly after _1 (2131361839 + 1) because "10" sorts before "2" as text. The
   * ten-to-nineteen run fills 2131361840 to 2131361849 before _2 appears.
   */
  public static final int accessibility_custom_action_10 = 2131361840;
  
  public static final int accessibility_custom_action_11 = 2131361841;
  
  public static final int accessibility_custom_action_12 = 2131361842;
  
  public static final int accessibility_custom_action_13 = 2131361843;
  
  public static final int accessibility_custom_action_14 = 2131361844;
  
  public static final int accessibility_custom_action_15 = 2131361845;
  
  public static final int accessibility_custom_action_16 = 2131361846;
  
  public static final int accessibility_custom_action_17 = 2131361847;
  
  public static final int accessibility_custom_action_18 = 2131361848;
  
  public static final int accessibility_custom_action_19 = 2131361849;
  
  /**
   * _2 lands at 2131361850, right after _19's 2131361849 and before _20's 2131361851. A loop that
   * builds these values from an index and a base would not reach it in order.
   */
  public static final int accessibility_custom_action_2 = 2131361850;
  
  public static final int accessibility_custom_action_20 = 2131361851;
  
  public static final int accessibility_custom_action_21 = 2131361852;
  
  public static final int accessibility_custom_action_22 = 2131361853;
  
  public static final int accessibility_custom_action_23 = 2131361854;
  
  public static final int accessibility_custom_action_24 = 2131361855;
  
  public static final int accessibility_custom_action_25 = 2131361856;
  
  public static final int accessibility_custom_action_26 = 2131361857;
  
  public static final int accessibility_custom_action_27 = 2131361858;
  
  public static final int accessibility_custom_action_28 = 2131361859;
  
  public static final int accessibility_custom_action_29 = 2131361860;
  
  public static final int accessibility_custom_action_3 = 2131361861;
  
  public static final int accessibility_custom_action_30 = 2131361862;
  
  public static final int accessibility_custom_action_31 = 2131361863;
  
  /**
   * _4 is 2131361864, immediately after _31's 2131361863. The single-digit suffixes _4 to _9 then
   * take the six values up to 2131361869.
   */
  public static final int accessibility_custom_action_4 = 2131361864;
  
  public static final int accessibility_custom_action_5 = 2131361865;
  
  public static final int accessibility_custom_action_6 = 2131361866;
  
  public static final int accessibility_custom_action_7 = 2131361867;
  
  public static final int accessibility_custom_action_8 = 2131361868;
  
  public static final int accessibility_custom_action_9 = 2131361869;
  
  /**
   * action0 (2131361871) sorts before actionDown (2131361872) because the digit '0' (48) comes
   * before 'D' (68).
   */
  public static final int action0 = 2131361871;
  
  public static final int actionDown = 2131361872;
  
  public static final int actionDownUp = 2131361873;
  
  public static final int actionUp = 2131361874;
  
  /**
   * Follows actionUp (2131361874) because 'U' (85) sorts before '_' (95). The action_ names then
   * run upward from 2131361875.
   */
  public static final int action_bar = 2131361875;
  
  public static final int action_bar_activity_content = 2131361876;
  
  public static final int action_bar_container = 2131361877;
  
  public static final int action_bar_root = 2131361878;
  
  public static final int action_bar_spinner = 2131361879;
  
  public static final int action_bar_subtitle = 2131361880;
  
  public static final int action_bar_title = 2131361881;
  
  public static final int action_container = 2131361882;
  
  public static final int action_context_bar = 2131361883;
  
  public static final int action_divider = 2131361884;
  
  public static final int action_image = 2131361885;
  
  public static final int action_menu_divider = 2131361886;
  
  public static final int action_menu_presenter = 2131361887;
  
  public static final int action_mode_bar = 2131361888;
  
  public static final int action_mode_bar_stub = 2131361889;
  
  public static final int action_mode_close_button = 2131361890;
  
  public static final int action_text = 2131361891;
  
  public static final int actions = 2131361892;
  
  public static final int activity_chooser_view_content = 2131361893;
  
  public static final int ad_full_id = 2131361894;
  
  public static final int ad_small_id = 2131361895;
  
  public static final int ad_time = 2131361896;
  
  public static final int add = 2131361897;
  
  public static final int agentweb_webview_id = 2131361898;
  
  public static final int alertTitle = 2131361899;
  
  public static final int aligned = 2131361900;
  
  public static final int all = 2131361901;
  
  public static final int allStates = 2131361902;
  
  public static final int always = 2131361903;
  
  public static final int animateToEnd = 2131361904;
  
  public static final int animateToStart = 2131361905;
  
  public static final int antiClockwise = 2131361906;
  
  public static final int anticipate = 2131361907;
  
  public static final int app_video_brightness = 2131361909;
  
  public static final int app_video_brightness_box = 2131361910;
  
  public static final int app_video_brightness_icon = 2131361911;
  
  public static final int arc = 2131361927;
  
  public static final int asConfigured = 2131361930;
  
  public static final int async = 2131361931;
  
  public static final int attachPopupContainer = 2131361932;
  
  public static final int auto = 2131361937;
  
  public static final int autoComplete = 2131361938;
  
  public static final int autoCompleteToEnd = 2131361939;
  
  public static final int autoCompleteToStart = 2131361940;
  
  public static final int back = 2131361942;
  
  public static final int back_tiny = 2131361943;
  
  public static final int banner_data_key = 2131361945;
  
  public static final int banner_pos_key = 2131361947;
  
  public static final int barrier = 2131361950;
  
  public static final int baseline = 2131361951;
  
  public static final int beginning = 2131361953;
  
  public static final int bestChoice = 2131361954;
  
  public static final int bgaqrcode_camera_preview = 2131361955;
  
  public static final int blocking = 2131361956;
  
  public static final int bodyView = 2131361960;
  
  /**
   * Blank final, so it takes 2131361961 from the static block at class initialization rather than
   * at compile time. The value falls between bodyView's 2131361960 and bottom's 2131361962,
   * keeping the run unbroken.
   */
  public static final int body_parent;
  
  public static final int bottom = 2131361962;
  
  public static final int bottomPopupContainer = 2131361964;
  
  /**
   * Takes 2131361965 in the static block, above bottomPopupContainer's 2131361964 and below
   * bottom_left's 2131361967. As a blank final it is not a constant expression, so it cannot be a
   * switch case label.
   */
  public static final int bottom_bg_body;
  
  public static final int bottom_left = 2131361967;
  
  public static final int bottom_line = 2131361968;
  
  public static final int bottom_nar_bar = 2131361969;
  
  public static final int bottom_progressbar = 2131361970;
  
  public static final int bottom_right = 2131361971;
  
  public static final int bottom_sheet = 2131361972;
  
  public static final int bounce = 2131361973;
  
  public static final int btnAlbumSelected = 2131361978;
  
  /**
   * Set to 2131361983 in the static block. It is distinct from btn_cancel (2131362057), tvCancel
   * (2131363462), tv_cancel (2131363729) and cancel (2131362077). All five compile wherever an int
   * is accepted, so the caller must choose the right one.
   */
  public static final int btnCancel;
  
  public static final int btnCheck = 2131361986;
  
  /**
   * Gets 2131361988 when the class initializes. btnCloseVideo takes 2131361989 and btnConfirm
   * takes 2131361990, matching the order of their names.
   */
  public static final int btnCloseMic;
  
  /**
   * Takes 2131361989 from the static block, one above btnCloseMic, because 'M' (77) sorts before
   * 'V' (86).
   */
  public static final int btnCloseVideo;
  
  /**
   * Its static-block value is 2131361990. It is a different field from tvConfirm (2131363479),
   * tv_confirm (2131363746) and confirm_button (2131362129).
   */
  public static final int btnConfirm;
  
  /**
   * Receives 2131361998 at class initialization. A reader compiled against this class loads the
   * field at run time, so a new number in the static block reaches that reader without recompiling
   * it.
   */
  public static final int btnEnterRoom;
  
  public static final int btnOk = 2131362014;
  
  /**
   * Takes 2131362016, two above btnOk's 2131362014, from the static block. btnOpenVideo follows at
   * 2131362017.
   */
  public static final int btnOpenMic;
  
  /**
   * Assigned 2131362017. If another class reads it before R$id is initialized, the whole static
   * block runs first.
   */
  public static final int btnOpenVideo;
  
  /**
   * Takes 2131362028 in the static block. Because it is not a constant variable, it cannot appear
   * as an annotation element value either.
   */
  public static final int btnPreState;
  
  /**
   * Set to 2131362044, one below btnSubmit's literal 2131362045, so blank-final and literal fields
   * share a single ascending sequence.
   */
  public static final int btnStatus;
  
  public static final int btnSubmit = 2131362045;
  
  public static final int btnVoice = 2131362049;
  
  public static final int btn_cancel = 2131362057;
  
  public static final int btn_commit = 2131362058;
  
  public static final int btn_confirm_file_picker = 2131362061;
  
  public static final int btn_go_back_file_picker = 2131362063;
  
  public static final int btn_retry = 2131362068;
  
  public static final int btn_selected_all_file_picker = 2131362069;
  
  public static final int bubbleContainer = 2131362073;
  
  public static final int buttonPanel = 2131362074;
  
  public static final int callMeasure = 2131362076;
  
  public static final int cancel = 2131362077;
  
  public static final int cancel_action = 2131362078;
  
  public static final int cancel_button = 2131362079;
  
  public static final int capture_layout = 2131362080;
  
  public static final int carryVelocity = 2131362089;
  
  public static final int cb_list_file_picker = 2131362090;
  
  public static final int cb_original = 2131362091;
  
  public static final int center = 2131362092;
  
  public static final int centerPopupContainer = 2131362093;
  
  public static final int center_horizontal = 2131362094;
  
  public static final int center_vertical = 2131362095;
  
  public static final int chain = 2131362096;
  
  public static final int chain2 = 2131362097;
  
  public static final int chat_body = 2131362099;
  
  public static final int check_view = 2131362102;
  
  public static final int checkbox = 2131362103;
  
  public static final int checked = 2131362104;
  
  public static final int chevron = 2131362105;
  
  public static final int chip = 2131362107;
  
  /**
   * chip1, chip2 and chip3 hold 2131362108, 2131362109 and 2131362110. chip (2131362107) sits just
   * below them and chip_group (2131362111) just above.
   */
  public static final int chip1 = 2131362108;
  
  public static final int chip2 = 2131362109;
  
  public static final int chip3 = 2131362110;
  
  public static final int chip_group = 2131362111;
  
  public static final int chronometer = 2131362112;
  
  public static final int circle_center = 2131362113;
  
  public static final int cl_file_browser_file_picker = 2131362114;
  
  public static final int clear_text = 2131362115;
  
  public static final int clip_horizontal = 2131362116;
  
  public static final int clip_vertical = 2131362117;
  
  public static final int clockwise = 2131362118;
  
  /**
   * Gets 2131362119 from the static block, just after clockwise (2131362118). closeRoom and
   * closest take the next two values.
   */
  public static final int close;
  
  /**
   * Takes 2131362120, between close and closest, because 'R' (82) sorts before 's' (115).
   */
  public static final int closeRoom;
  
  public static final int closest = 2131362121;
  
  public static final int collapseActionView = 2131362123;
  
  public static final int column = 2131362124;
  
  public static final int column_reverse = 2131362125;
  
  public static final int confirm_button = 2131362129;
  
  public static final int constraint = 2131362130;
  
  public static final int container = 2131362134;
  
  /**
   * Assigned 2131362135, between container (2131362134) and contentPanel (2131362137). content_1
   * (2131362138) and content_container (2131362139) are separate fields.
   */
  public static final int content;
  
  public static final int contentPanel = 2131362137;
  
  public static final int content_1 = 2131362138;
  
  public static final int content_container = 2131362139;
  
  public static final int contiguous = 2131362140;
  
  public static final int continuousVelocity = 2131362141;
  
  public static final int controls_shadow = 2131362142;
  
  public static final int controls_wrapper = 2131362143;
  
  public static final int conversation_top = 2131362144;
  
  public static final int coordinator = 2131362145;
  
  public static final int cos = 2131362146;
  
  public static final int countDown = 2131362147;
  
  public static final int counterclockwise = 2131362148;
  
  public static final int current = 2131362153;
  
  public static final int currentState = 2131362154;
  
  public static final int custom = 2131362155;
  
  public static final int customPanel = 2131362156;
  
  public static final int cut = 2131362157;
  
  public static final int cvSummary = 2131362158;
  
  public static final int dataBinding = 2131362160;
  
  public static final int date_picker_actions = 2131362161;
  
  public static final int day = 2131362162;
  
  public static final int decelerate = 2131362163;
  
  public static final int decelerateAndComplete = 2131362164;
  
  public static final int decode = 2131362165;
  
  public static final int decode_failed = 2131362166;
  
  public static final int decode_succeeded = 2131362167;
  
  public static final int decor_content_parent = 2131362168;
  
  public static final int defaultStrategy = 2131362169;
  
  public static final int default_activity_button = 2131362170;
  
  public static final int deltaRelative = 2131362171;
  
  public static final int design_bottom_sheet = 2131362173;
  
  public static final int design_menu_item_action_area = 2131362174;
  
  public static final int design_menu_item_action_area_stub = 2131362175;
  
  public static final int design_menu_item_text = 2131362176;
  
  public static final int design_navigation_view = 2131362177;
  
  /**
   * Set in the static block to 2131362178, right after design_navigation_view's 2131362177. This
   * follows from "desi" sorting before "dest".
   */
  public static final int destory_room;
  
  /**
   * Takes 2131362184, one below dialog_button's 2131362185, since "bo" followed by 'd' (100) sorts
   * before "bo" followed by 't' (116).
   */
  public static final int dialog_body;
  
  public static final int dialog_button = 2131362185;
  
  public static final int dialog_for_view = 2131362187;
  
  public static final int dialog_modal_cancel = 2131362188;
  
  public static final int dialog_modal_ok = 2131362189;
  
  public static final int dialog_modal_title = 2131362190;
  
  public static final int dialog_sub_title = 2131362191;
  
  public static final int dialog_title = 2131362192;
  
  public static final int dialog_top_view = 2131362193;
  
  public static final int disableHome = 2131362196;
  
  public static final int disjoint = 2131362201;
  
  public static final int disposable = 2131362202;
  
  /**
   * Gets 2131362203 at class initialization. dividerEmpty takes the next value, 2131362204, and
   * doctorBody the one after that.
   */
  public static final int divider;
  
  /**
   * Takes 2131362204 from the static block, between divider and doctorBody (2131362205).
   */
  public static final int dividerEmpty;
  
  public static final int doctorBody = 2131362205;
  
  public static final int down = 2131362206;
  
  public static final int dragAnticlockwise = 2131362207;
  
  public static final int dragClockwise = 2131362208;
  
  public static final int dragDown = 2131362209;
  
  public static final int dragEnd = 2131362210;
  
  public static final int dragLeft = 2131362211;
  
  public static final int dragRight = 2131362212;
  
  public static final int dragStart = 2131362213;
  
  public static final int dragUp = 2131362214;
  
  public static final int drawerContentContainer = 2131362215;
  
  public static final int drawerLayout = 2131362216;
  
  public static final int dropdown_menu = 2131362217;
  
  public static final int duration_image_tip = 2131362218;
  
  public static final int duration_progressbar = 2131362219;
  
  public static final int easeIn = 2131362222;
  
  public static final int easeInOut = 2131362223;
  
  public static final int easeOut = 2131362224;
  
  public static final int east = 2131362225;
  
  public static final int edit_btn = 2131362226;
  
  public static final int edit_query = 2131362227;
  
  public static final int elastic = 2131362230;
  
  public static final int empty_image = 2131362233;
  
  public static final int empty_text = 2131362234;
  
  /**
   * Takes 2131362235, between empty_text (2131362234) and empty_view_button (2131362236), so the
   * empty_view_ fields with literals start right after it.
   */
  public static final int empty_view;
  
  public static final int empty_view_button = 2131362236;
  
  public static final int empty_view_detail = 2131362237;
  
  public static final int empty_view_loading = 2131362238;
  
  public static final int empty_view_title = 2131362239;
  
  public static final int enable_service_text = 2131362240;
  
  public static final int end = 2131362241;
  
  public static final int endToStart = 2131362242;
  
  public static final int end_padder = 2131362243;
  
  public static final int error_image = 2131362246;
  
  public static final int error_text = 2131362247;
  
  public static final int etChat = 2131362248;
  
  public static final int etContent = 2131362249;
  
  public static final int etKeyWord = 2131362256;
  
  public static final int etTitle = 2131362262;
  
  public static final int etWord = 2131362263;
  
  public static final int et_consultative_num = 2131362265;
  
  public static final int et_content = 2131362266;
  
  public static final int et_input = 2131362267;
  
  public static final int et_remarks = 2131362272;
  
  public static final int et_search = 2131362273;
  
  public static final int et_service_num = 2131362274;
  
  public static final int et_total_score_num = 2131362275;
  
  /**
   * Set to 2131362278 in the static block, after et_total_score_num's 2131362275 and before
   * exo_ad_overlay's 2131362280.
   */
  public static final int exitRoom;
  
  public static final int exo_ad_overlay = 2131362280;
  
  public static final int exo_artwork = 2131362281;
  
  public static final int exo_basic_controls = 2131362282;
  
  public static final int exo_bottom_bar = 2131362283;
  
  public static final int exo_buffering = 2131362284;
  
  public static final int exo_center_view = 2131362285;
  
  public static final int exo_center_view_background = 2131362286;
  
  public static final int exo_check = 2131362287;
  
  public static final int exo_content_frame = 2131362288;
  
  public static final int exo_controller = 2131362289;
  
  public static final int exo_controller_placeholder = 2131362290;
  
  public static final int exo_duration = 2131362291;
  
  public static final int exo_embedded_transport_controls = 2131362292;
  
  public static final int exo_error_message = 2131362293;
  
  public static final int exo_extra_controls = 2131362294;
  
  public static final int exo_extra_controls_scroll_view = 2131362295;
  
  public static final int exo_ffwd = 2131362296;
  
  public static final int exo_ffwd_with_amount = 2131362297;
  
  public static final int exo_fullscreen = 2131362298;
  
  public static final int exo_icon = 2131362299;
  
  public static final int exo_main_text = 2131362300;
  
  public static final int exo_minimal_controls = 2131362301;
  
  public static final int exo_next = 2131362302;
  
  public static final int exo_overflow_hide = 2131362303;
  
  public static final int exo_overflow_show = 2131362304;
  
  public static final int exo_overlay = 2131362305;
  
  public static final int exo_pause = 2131362306;
  
  public static final int exo_play = 2131362307;
  
  public static final int exo_play_pause = 2131362308;
  
  public static final int exo_position = 2131362309;
  
  public static final int exo_prev = 2131362310;
  
  public static final int exo_progress = 2131362311;
  
  public static final int exo_progress_placeholder = 2131362312;
  
  public static final int exo_repeat_toggle = 2131362313;
  
  public static final int exo_rew = 2131362314;
  
  public static final int exo_rew_with_amount = 2131362315;
  
  public static final int exo_settings = 2131362316;
  
  public static final int exo_settings_listview = 2131362317;
  
  public static final int exo_shuffle = 2131362318;
  
  public static final int exo_shutter = 2131362319;
  
  public static final int exo_sub_text = 2131362320;
  
  public static final int exo_subtitle = 2131362321;
  
  public static final int exo_subtitles = 2131362322;
  
  public static final int exo_text = 2131362323;
  
  public static final int exo_time = 2131362324;
  
  public static final int exo_track_selection_view = 2131362325;
  
  public static final int exo_vr = 2131362326;
  
  public static final int expand_activities_button = 2131362327;
  
  public static final int expanded_menu = 2131362328;
  
  public static final int fade = 2131362329;
  
  public static final int fakeTitleBar = 2131362330;
  
  /**
   * Gets 2131362333 when the class initializes, above fakeTitleBar's 2131362330 and below fill's
   * 2131362336.
   */
  public static final int fileVp;
  
  public static final int fill = 2131362336;
  
  public static final int fill_horizontal = 2131362337;
  
  public static final int fill_vertical = 2131362338;
  
  public static final int filled = 2131362339;
  
  public static final int first_image = 2131362340;
  
  public static final int fit = 2131362341;
  
  public static final int fixed = 2131362343;
  
  public static final int fixed_height = 2131362344;
  
  public static final int fixed_width = 2131362345;
  
  public static final int flAgent = 2131362346;
  
  public static final int flBody = 2131362347;
  
  public static final int flFull = 2131362348;
  
  public static final int flLeft = 2131362349;
  
  public static final int flMenu = 2131362350;
  
  public static final int flRight = 2131362351;
  
  public static final int flex_end = 2131362353;
  
  public static final int flex_start = 2131362354;
  
  public static final int flip = 2131362355;
  
  public static final int float_card_service = 2131362356;
  
  public static final int float_contentview_id = 2131362357;
  
  public static final int floating = 2131362359;
  
  public static final int fmImageList = 2131362360;
  
  public static final int folder_list = 2131362361;
  
  public static final int forever = 2131362363;
  
  public static final int fouce_view = 2131362364;
  
  public static final int fragment_container = 2131362365;
  
  public static final int fragment_container_view_tag = 2131362366;
  
  public static final int frost = 2131362367;
  
  public static final int fullPopupContainer = 2131362368;
  
  public static final int full_id = 2131362369;
  
  public static final int fullscreen = 2131362370;
  
  public static final int ghost_view = 2131362371;
  
  public static final int ghost_view_holder = 2131362372;
  
  public static final int glide_custom_view_target_tag = 2131362373;
  
  public static final int gone = 2131362374;
  
  public static final int grid = 2131362377;
  
  public static final int group_divider = 2131362379;
  
  public static final int group_list_item_accessoryView = 2131362380;
  
  public static final int group_list_item_detailTextView = 2131362381;
  
  public static final int group_list_item_imageView = 2131362382;
  
  public static final int group_list_item_textView = 2131362383;
  
  public static final int group_list_item_tips_dot = 2131362384;
  
  public static final int group_list_item_tips_new = 2131362385;
  
  public static final int group_list_section_header_textView = 2131362386;
  
  public static final int guideline = 2131362390;
  
  public static final int half = 2131362391;
  
  public static final int header_title = 2131362395;
  
  public static final int home = 2131362404;
  
  public static final int homeAsUp = 2131362405;
  
  public static final int honorRequest = 2131362410;
  
  public static final int horizontal = 2131362411;
  
  public static final int horizontal_only = 2131362412;
  
  public static final int hour = 2131362413;
  
  /**
   * The four hour_ variants take 2131362414 to 2131362417. "12" sorts before "24" and "has" before
   * "no", which fixes which name gets each value.
   */
  public static final int hour_12_has_second = 2131362414;
  
  public static final int hour_12_no_second = 2131362415;
  
  public static final int hour_24_has_second = 2131362416;
  
  public static final int hour_24_no_second = 2131362417;
  
  public static final int icLeftVoice = 2131362418;
  
  public static final int icRightVoice = 2131362419;
  
  public static final int icon = 2131362420;
  
  public static final int icon_group = 2131362421;
  
  public static final int ifRoom = 2131362422;
  
  public static final int ignore = 2131362423;
  
  public static final int ignoreRequest = 2131362424;
  
  /**
   * Takes 2131362425 in the static block, the first value after ignoreRequest (2131362424).
   */
  public static final int imAction;
  
  /**
   * Assigned 2131362445. The next name in order, imProThumb, is a literal constant at 2131362452.
   */
  public static final int imMic;
  
  public static final int imProThumb = 2131362452;
  
  /**
   * Takes 2131362484 from the static block. It is a different field from im_user (2131362497) and
   * imProThumb's literal; the underscore form sorts later because '_' (95) follows 'U' (85).
   */
  public static final int imUser;
  
  /**
   * Set to 2131362486, two above imUser. Like the other blank finals, code that reads it forces
   * R$id's static block to have run.
   */
  public static final int imVideo;
  
  /**
   * Takes 2131362490 in the static block, opening the underscore-prefixed im_ names after
   * imVideo's 2131362486.
   */
  public static final int im_local_user;
  
  /**
   * Assigned 2131362492. It is unrelated in value to ll_room_intro_bg (2131362760), even though
   * the two names share a suffix.
   */
  public static final int im_room_intro_bg;
  
  /**
   * Gets 2131362497, directly below image's literal 2131362498.
   */
  public static final int im_user;
  
  public static final int image = 2131362498;
  
  public static final int image_flash = 2131362499;
  
  public static final int image_photo = 2131362500;
  
  public static final int image_switch = 2131362501;
  
  public static final int image_view_crop = 2131362502;
  
  public static final int image_view_logo = 2131362503;
  
  public static final int image_view_state_aspect_ratio = 2131362504;
  
  public static final int image_view_state_rotate = 2131362505;
  
  public static final int image_view_state_scale = 2131362506;
  
  public static final int img_big = 2131362524;
  
  /**
   * Takes 2131362525, between img_big (2131362524) and immediateStop (2131362526).
   */
  public static final int img_file;
  
  public static final int immediateStop = 2131362526;
  
  public static final int included = 2131362527;
  
  public static final int incompressible = 2131362528;
  
  public static final int index_layout = 2131362529;
  
  public static final int indicator = 2131362530;
  
  public static final int info = 2131362531;
  
  public static final int inputExtractAccessories = 2131362532;
  
  public static final int inputExtractAction = 2131362533;
  
  public static final int input_panel_add_btn = 2131362534;
  
  public static final int input_panel_add_or_send = 2131362535;
  
  public static final int input_panel_emoji_btn = 2131362536;
  
  public static final int input_panel_send_btn = 2131362537;
  
  public static final int input_panel_voice_toggle = 2131362538;
  
  public static final int invisible = 2131362541;
  
  public static final int inward = 2131362543;
  
  public static final int italic = 2131362544;
  
  /**
   * Assigned 2131362550 in the static block, above italic's 2131362544 and below
   * item_list_file_picker's 2131362551.
   */
  public static final int item_body;
  
  public static final int item_list_file_picker = 2131362551;
  
  public static final int item_nav_file_picker = 2131362552;
  
  public static final int item_touch_helper_previous_elevation = 2131362555;
  
  public static final int ivAdd = 2131362556;
  
  public static final int ivAvatar = 2131362557;
  
  public static final int ivBack = 2131362558;
  
  public static final int ivClose = 2131362559;
  
  public static final int ivDel = 2131362560;
  
  public static final int ivEdit = 2131362561;
  
  public static final int ivEditor = 2131362562;
  
  public static final int ivEmoji = 2131362563;
  
  public static final int ivFail = 2131362564;
  
  public static final int ivFolder = 2131362565;
  
  public static final int ivHead = 2131362566;
  
  public static final int ivHeadImg = 2131362567;
  
  public static final int ivImage = 2131362568;
  
  public static final int ivImg = 2131362569;
  
  public static final int ivLeft = 2131362570;
  
  public static final int ivLeftAvatar = 2131362571;
  
  public static final int ivLeftImage = 2131362572;
  
  public static final int ivLeftPlay = 2131362573;
  
  public static final int ivMore = 2131362574;
  
  public static final int ivNoDataIcon = 2131362575;
  
  public static final int ivPhotoCheaked = 2131362576;
  
  public static final int ivPicture = 2131362577;
  
  public static final int ivPlay = 2131362578;
  
  public static final int ivRight = 2131362579;
  
  /**
   * ivRightImage, ivRightImage2 and ivRightImage3 hold 2131362581, 2131362582 and 2131362583. This
   * run matches its suffixes, unlike the accessibility_custom_action fields.
   */
  public static final int ivRightAvatar = 2131362580;
  
  public static final int ivRightImage = 2131362581;
  
  public static final int ivRightImage2 = 2131362582;
  
  public static final int ivRightImage3 = 2131362583;
  
  public static final int ivRightPlay = 2131362584;
  
  public static final int ivSelect = 2131362585;
  
  public static final int ivTakePhoto = 2131362586;
  
  public static final int ivThemeBgImg = 2131362587;
  
  public static final int ivThemeImg = 2131362588;
  
  public static final int ivTorch = 2131362589;
  
  public static final int ivVoice = 2131362590;
  
  public static final int iv_agree = 2131362591;
  
  public static final int iv_back = 2131362592;
  
  public static final int iv_block_msg = 2131362595;
  
  public static final int iv_bot = 2131362596;
  
  public static final int iv_bottom_head = 2131362597;
  
  public static final int iv_choose = 2131362603;
  
  public static final int iv_close = 2131362604;
  
  public static final int iv_empty_img = 2131362606;
  
  public static final int iv_file = 2131362608;
  
  public static final int iv_icon_list_file_picker = 2131362610;
  
  public static final int iv_image = 2131362611;
  
  public static final int iv_img = 2131362612;
  
  public static final int iv_img_article = 2131362613;
  
  public static final int iv_name = 2131362616;
  
  public static final int iv_not_prompt = 2131362617;
  
  public static final int iv_photo = 2131362618;
  
  public static final int iv_play_back = 2131362619;
  
  public static final int iv_play_fast = 2131362620;
  
  public static final int iv_play_video = 2131362621;
  
  public static final int iv_remarks = 2131362623;
  
  public static final int iv_search = 2131362624;
  
  public static final int iv_share_pyq = 2131362627;
  
  public static final int iv_share_wx = 2131362628;
  
  public static final int iv_tab_icon = 2131362630;
  
  public static final int iv_uploading = 2131362632;
  
  public static final int iv_user_head_img = 2131362633;
  
  public static final int jCameraView = 2131362638;
  
  public static final int jumpToEnd = 2131362639;
  
  public static final int jumpToStart = 2131362640;
  
  public static final int jump_ad = 2131362641;
  
  /**
   * Takes 2131362642, between jump_ad (2131362641) and labeled (2131362643). It is a blank final,
   * so a switch over these values cannot list it as a case.
   */
  public static final int key;
  
  public static final int labeled = 2131362643;
  
  public static final int launch_product_query = 2131362644;
  
  public static final int layout = 2131362645;
  
  public static final int layout_aspect_ratio = 2131362646;
  
  public static final int layout_bottom = 2131362647;
  
  public static final int layout_rotate_wheel = 2131362648;
  
  public static final int layout_scale_wheel = 2131362649;
  
  public static final int layout_top = 2131362650;
  
  public static final int left = 2131362651;
  
  public static final int leftToRight = 2131362654;
  
  public static final int left_center = 2131362656;
  
  public static final int line = 2131362658;
  
  /**
   * line3 is line1 plus one (2131362660 = 2131362659 + 1) even though the suffixes differ by two,
   * so a suffix cannot be turned into an offset here.
   */
  public static final int line1 = 2131362659;
  
  public static final int line3 = 2131362660;
  
  public static final int linear = 2131362661;
  
  public static final int listMode = 2131362662;
  
  public static final int list_item = 2131362663;
  
  public static final int llBottom = 2131362664;
  
  public static final int llContent = 2131362668;
  
  public static final int llContentAudio = 2131362669;
  
  public static final int llContentDoctor = 2131362670;
  
  public static final int llContentTopTheme = 2131362672;
  
  /**
   * Takes 2131362677 in the static block, after llContentTopTheme's 2131362672 and before llLeft's
   * 2131362679.
   */
  public static final int llHostSet;
  
  public static final int llLeft = 2131362679;
  
  public static final int llLeftContent = 2131362680;
  
  public static final int llLeftFile = 2131362681;
  
  public static final int llLive = 2131362682;
  
  public static final int llMenu = 2131362684;
  
  /**
   * Assigned 2131362685, one above llMenu's literal 2131362684.
   */
  public static final int llMicSet;
  
  /**
   * Gets 2131362690, one below llNoData's 2131362691, when the class initializes.
   */
  public static final int llMove;
  
  public static final int llNoData = 2131362691;
  
  public static final int llRightContent = 2131362698;
  
  public static final int llRightFile = 2131362699;
  
  public static final int llSummary = 2131362708;
  
  public static final int llTags = 2131362709;
  
  public static final int llTop = 2131362710;
  
  public static final int llTopLive = 2131362711;
  
  public static final int llTopTime = 2131362712;
  
  public static final int llUser = 2131362714;
  
  /**
   * Takes 2131362716, after llUser (2131362714) and before ll_all (2131362717). Camel-case ll
   * names end here because uppercase letters sort before '_'.
   */
  public static final int llVideoSet;
  
  public static final int ll_all = 2131362717;
  
  public static final int ll_bottom_user = 2131362721;
  
  public static final int ll_chat_all = 2131362722;
  
  public static final int ll_class_bottom = 2131362723;
  
  public static final int ll_class_sign_in = 2131362724;
  
  public static final int ll_class_top = 2131362725;
  
  public static final int ll_class_uploading = 2131362726;
  
  public static final int ll_department = 2131362727;
  
  public static final int ll_department_list = 2131362728;
  
  public static final int ll_empty = 2131362729;
  
  /**
   * Assigned 2131362735 in the static block, between ll_empty (2131362729) and ll_left_notice
   * (2131362738).
   */
  public static final int ll_hy;
  
  public static final int ll_left_notice = 2131362738;
  
  /**
   * Takes 2131362739, one below ll_location's 2131362740.
   */
  public static final int ll_local_user_info;
  
  public static final int ll_location = 2131362740;
  
  public static final int ll_location_list = 2131362741;
  
  public static final int ll_not_prompt = 2131362745;
  
  public static final int ll_play_menu = 2131362751;
  
  /**
   * Gets 2131362754. It shares no value with qk_fl (2131362985) or tvqkKey (2131363928), despite
   * the common name fragment.
   */
  public static final int ll_qk;
  
  public static final int ll_remarks = 2131362755;
  
  public static final int ll_right_notice = 2131362757;
  
  /**
   * Takes 2131362759. It is a separate field from room_duration (2131363133); the two values are
   * far apart.
   */
  public static final int ll_room_duration;
  
  /**
   * Assigned 2131362760, just below ll_room_time's literal 2131362761. Its value differs from
   * im_room_intro_bg's 2131362492.
   */
  public static final int ll_room_intro_bg;
  
  public static final int ll_room_time = 2131362761;
  
  public static final int ll_room_title = 2131362762;
  
  public static final int ll_sel_agree = 2131362763;
  
  /**
   * Takes 2131362765, between ll_sel_agree (2131362763) and ll_student_plan (2131362767).
   * room_service_name is a different field at 2131363136.
   */
  public static final int ll_service_name;
  
  public static final int ll_student_plan = 2131362767;
  
  public static final int ll_tap = 2131362768;
  
  public static final int ll_team_name = 2131362770;
  
  public static final int ll_title = 2131362771;
  
  public static final int ll_title_list = 2131362772;
  
  public static final int ll_tool_bar_file_picker = 2131362774;
  
  public static final int ll_top = 2131362775;
  
  public static final int ll_type = 2131362776;
  
  /**
   * Gets 2131362784 from the static block. It sorts before llbottom because '_' (95) comes before
   * 'b' (98).
   */
  public static final int ll_zk;
  
  /**
   * Takes 2131362790, one below loadProgress (2131362791). It is a different field from llBottom
   * (2131362664), whose name differs only in the case of one letter.
   */
  public static final int llbottom;
  
  public static final int loadProgress = 2131362791;
  
  public static final int load_more_load_complete_view = 2131362792;
  
  public static final int load_more_load_end_view = 2131362793;
  
  public static final int load_more_load_fail_view = 2131362794;
  
  public static final int load_more_loading_view = 2131362795;
  
  public static final int loading = 2131362796;
  
  public static final int loading_progress = 2131362798;
  
  public static final int loading_text = 2131362799;
  
  public static final int loadview = 2131362800;
  
  /**
   * Assigned 2131362801, one above loadview's 2131362800. local_preview follows at 2131362802.
   */
  public static final int local_body;
  
  /**
   * Takes 2131362802 in the static block. It is distinct from preview (2131362961) and
   * video_preview (2131363974).
   */
  public static final int local_preview;
  
  public static final int lock_screen = 2131362803;
  
  public static final int mRoot = 2131362816;
  
  public static final int magical = 2131362822;
  
  public static final int mainframe_error_container_id = 2131362823;
  
  public static final int mainframe_error_viewsub_id = 2131362824;
  
  public static final int masked = 2131362825;
  
  public static final int match_constraint = 2131362826;
  
  public static final int match_parent = 2131362827;
  
  public static final int material_clock_display = 2131362828;
  
  public static final int material_clock_face = 2131362829;
  
  public static final int material_clock_hand = 2131362830;
  
  public static final int material_clock_period_am_button = 2131362831;
  
  public static final int material_clock_period_pm_button = 2131362832;
  
  public static final int material_clock_period_toggle = 2131362833;
  
  public static final int material_hour_text_input = 2131362834;
  
  public static final int material_hour_tv = 2131362835;
  
  public static final int material_label = 2131362836;
  
  public static final int material_minute_text_input = 2131362837;
  
  public static final int material_minute_tv = 2131362838;
  
  public static final int material_textinput_timepicker = 2131362839;
  
  public static final int material_timepicker_cancel_button = 2131362840;
  
  public static final int material_timepicker_container = 2131362841;
  
  public static final int material_timepicker_edit_text = 2131362842;
  
  public static final int material_timepicker_mode_button = 2131362843;
  
  public static final int material_timepicker_ok_button = 2131362844;
  
  public static final int material_timepicker_view = 2131362845;
  
  public static final int material_value_index = 2131362846;
  
  public static final int media_actions = 2131362847;
  
  /**
   * Gets 2131362848, after media_actions (2131362847). meetSr follows at 2131362849.
   */
  public static final int meetRv;
  
  /**
   * Assigned 2131362849, one below memberRefresh's 2131362850, since "ee" sorts before "em".
   */
  public static final int meetSr;
  
  public static final int memberRefresh = 2131362850;
  
  public static final int menu_crop = 2131362851;
  
  public static final int menu_loader = 2131362852;
  
  public static final int message = 2131362853;
  
  public static final int middle = 2131362854;
  
  public static final int min = 2131362855;
  
  public static final int mini = 2131362856;
  
  public static final int mini_content_protection = 2131362857;
  
  public static final int minute = 2131362858;
  
  public static final int monday = 2131362859;
  
  public static final int month = 2131362860;
  
  public static final int monthCalendar = 2131362861;
  
  public static final int month_day = 2131362863;
  
  public static final int month_grid = 2131362864;
  
  public static final int month_navigation_bar = 2131362865;
  
  public static final int month_navigation_fragment_toggle = 2131362866;
  
  public static final int month_navigation_next = 2131362867;
  
  public static final int month_navigation_previous = 2131362868;
  
  public static final int month_title = 2131362869;
  
  public static final int motion_base = 2131362870;
  
  public static final int mtrl_anchor_parent = 2131362871;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362872;
  
  public static final int mtrl_calendar_days_of_week = 2131362873;
  
  public static final int mtrl_calendar_frame = 2131362874;
  
  public static final int mtrl_calendar_main_pane = 2131362875;
  
  public static final int mtrl_calendar_months = 2131362876;
  
  public static final int mtrl_calendar_selection_frame = 2131362877;
  
  public static final int mtrl_calendar_text_input_frame = 2131362878;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362879;
  
  public static final int mtrl_card_checked_layer_id = 2131362880;
  
  public static final int mtrl_child_content_container = 2131362881;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362882;
  
  public static final int mtrl_motion_snapshot_view = 2131362883;
  
  public static final int mtrl_picker_fullscreen = 2131362884;
  
  public static final int mtrl_picker_header = 2131362885;
  
  public static final int mtrl_picker_header_selection_text = 2131362886;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362887;
  
  public static final int mtrl_picker_header_toggle = 2131362888;
  
  public static final int mtrl_picker_text_input_date = 2131362889;
  
  public static final int mtrl_picker_text_input_range_end = 2131362890;
  
  public static final int mtrl_picker_text_input_range_start = 2131362891;
  
  public static final int mtrl_picker_title_text = 2131362892;
  
  public static final int mtrl_view_tag_bottom_padding = 2131362893;
  
  public static final int multiply = 2131362894;
  
  public static final int music_seek_bar = 2131362895;
  
  public static final int name = 2131362896;
  
  public static final int navigation_bar_item_icon_view = 2131362897;
  
  public static final int navigation_bar_item_labels_group = 2131362898;
  
  public static final int navigation_bar_item_large_label_view = 2131362899;
  
  public static final int navigation_bar_item_small_label_view = 2131362900;
  
  public static final int navigation_header_container = 2131362901;
  
  public static final int never = 2131362903;
  
  public static final int neverCompleteToEnd = 2131362904;
  
  public static final int neverCompleteToStart = 2131362905;
  
  public static final int noState = 2131362907;
  
  public static final int nonExistent = 2131362908;
  
  public static final int none = 2131362909;
  
  public static final int normal = 2131362910;
  
  public static final int north = 2131362911;
  
  public static final int notification_background = 2131362912;
  
  public static final int notification_main_column = 2131362913;
  
  public static final int notification_main_column_container = 2131362914;
  
  public static final int nowrap = 2131362915;
  
  public static final int off = 2131362916;
  
  public static final int on = 2131362918;
  
  public static final int onAttachStateChangeListener = 2131362919;
  
  public static final int onDateChanged = 2131362920;
  
  /**
   * options1 to options3 take 2131362924 to 2131362926. optionspicker comes next at 2131362927
   * because 'p' sorts after the digits.
   */
  public static final int options1 = 2131362924;
  
  public static final int options2 = 2131362925;
  
  public static final int options3 = 2131362926;
  
  public static final int optionspicker = 2131362927;
  
  public static final int outline = 2131362930;
  
  public static final int outmost_container = 2131362931;
  
  public static final int outward = 2131362932;
  
  public static final int overshoot = 2131362933;
  
  public static final int packed = 2131362934;
  
  public static final int pager = 2131362935;
  
  public static final int parallax = 2131362936;
  
  public static final int parent = 2131362937;
  
  public static final int parentPanel = 2131362938;
  
  public static final int parentRelative = 2131362939;
  
  public static final int parent_matrix = 2131362941;
  
  public static final int password_toggle = 2131362942;
  
  public static final int path = 2131362943;
  
  public static final int pathRelative = 2131362944;
  
  public static final int pb_update = 2131362945;
  
  /**
   * Takes 2131362946, between pb_update (2131362945) and percent (2131362948).
   */
  public static final int pdfView;
  
  public static final int percent = 2131362948;
  
  public static final int photoViewContainer = 2131362950;
  
  public static final int pin = 2131362951;
  
  public static final int placeholderView = 2131362952;
  
  public static final int position = 2131362954;
  
  public static final int positionPopupContainer = 2131362955;
  
  public static final int postLayout = 2131362956;
  
  public static final int press_to_speech_btn = 2131362960;
  
  /**
   * Set to 2131362961, after press_to_speech_btn (2131362960) and before preview_image
   * (2131362962).
   */
  public static final int preview;
  
  public static final int preview_image = 2131362962;
  
  public static final int preview_layout = 2131362963;
  
  public static final int progress = 2131362965;
  
  public static final int progress_bar_parent = 2131362966;
  
  public static final int progress_circular = 2131362967;
  
  public static final int progress_horizontal = 2131362968;
  
  public static final int ps_complete_select = 2131362969;
  
  public static final int ps_iv_arrow = 2131362970;
  
  public static final int ps_iv_delete = 2131362971;
  
  public static final int ps_iv_left_back = 2131362972;
  
  public static final int ps_rl_album_bg = 2131362973;
  
  public static final int ps_rl_album_click = 2131362974;
  
  public static final int ps_tv_cancel = 2131362975;
  
  public static final int ps_tv_complete = 2131362976;
  
  public static final int ps_tv_editor = 2131362977;
  
  public static final int ps_tv_photo = 2131362978;
  
  public static final int ps_tv_preview = 2131362979;
  
  public static final int ps_tv_select_num = 2131362980;
  
  public static final int ps_tv_selected = 2131362981;
  
  public static final int ps_tv_selected_word = 2131362982;
  
  public static final int ps_tv_title = 2131362983;
  
  public static final int ps_tv_video = 2131362984;
  
  /**
   * Takes 2131362985, the value right after ps_tv_video's 2131362984, because 'q' follows 'p'.
   */
  public static final int qk_fl;
  
  public static final int qmui_activity_fragment_container_id = 2131362986;
  
  public static final int qmui_activity_root_id = 2131362987;
  
  public static final int qmui_arch_reused_layout = 2131362988;
  
  public static final int qmui_arch_swipe_layout_in_back = 2131362989;
  
  public static final int qmui_arch_swipe_offset_helper = 2131362990;
  
  public static final int qmui_bottom_sheet_cancel = 2131362992;
  
  public static final int qmui_bottom_sheet_title = 2131362993;
  
  public static final int qmui_click_debounce_action = 2131362994;
  
  public static final int qmui_click_timestamp = 2131362995;
  
  public static final int qmui_dialog_content_id = 2131362996;
  
  public static final int qmui_dialog_edit_input = 2131362997;
  
  public static final int qmui_dialog_edit_right_icon = 2131362998;
  
  public static final int qmui_dialog_layout = 2131362999;
  
  public static final int qmui_dialog_operator_layout_id = 2131363000;
  
  public static final int qmui_dialog_root_layout = 2131363001;
  
  public static final int qmui_dialog_title_id = 2131363002;
  
  public static final int qmui_nav_fragment_container_id = 2131363004;
  
  public static final int qmui_popup_close_btn_id = 2131363005;
  
  public static final int qmui_skin_adapter = 2131363006;
  
  public static final int qmui_skin_apply_listener = 2131363007;
  
  public static final int qmui_skin_current = 2131363008;
  
  public static final int qmui_skin_default_attr_provider = 2131363009;
  
  public static final int qmui_skin_ignore_apply = 2131363010;
  
  public static final int qmui_skin_intercept_dispatch = 2131363011;
  
  public static final int qmui_skin_skip_for_maker = 2131363012;
  
  public static final int qmui_skin_value = 2131363013;
  
  public static final int qmui_tab_segment_item_id = 2131363014;
  
  public static final int qmui_tip_content_id = 2131363015;
  
  public static final int qmui_topbar_item_left_back = 2131363016;
  
  public static final int qmui_view_can_not_cache_tag = 2131363017;
  
  public static final int qmui_view_offset_helper = 2131363018;
  
  public static final int quit = 2131363019;
  
  public static final int radio = 2131363020;
  
  public static final int rb_list_file_picker = 2131363023;
  
  public static final int rc_emoticon_tab_add = 2131363025;
  
  public static final int rc_emoticon_tab_iv = 2131363026;
  
  public static final int rc_emoticon_tab_setting = 2131363027;
  
  public static final int rc_emotion_scroll_tab = 2131363028;
  
  public static final int rc_emotion_tab_bar = 2131363029;
  
  public static final int rc_ext_board_container = 2131363030;
  
  public static final int rc_ext_emoji_item = 2131363031;
  
  public static final int rc_ext_input_container = 2131363032;
  
  public static final int rc_ext_plugin_icon = 2131363033;
  
  public static final int rc_ext_plugin_title = 2131363034;
  
  public static final int rc_indicator = 2131363035;
  
  public static final int rc_view_pager = 2131363036;
  
  public static final int rectangles = 2131363045;
  
  public static final int recycler = 2131363046;
  
  /**
   * Assigned 2131363047, between recycler (2131363046) and recycler_gallery (2131363048). 'V' (86)
   * sorts before '_' (95), so recyclerView comes first.
   */
  public static final int recyclerView;
  
  public static final int recycler_gallery = 2131363048;
  
  public static final int refresh = 2131363049;
  
  public static final int restart_preview = 2131363057;
  
  public static final int retry_button = 2131363059;
  
  public static final int return_scan_result = 2131363060;
  
  public static final int reverseSawtooth = 2131363062;
  
  public static final int right = 2131363064;
  
  public static final int rightToLeft = 2131363067;
  
  public static final int right_icon = 2131363069;
  
  public static final int right_img = 2131363070;
  
  public static final int right_side = 2131363071;
  
  public static final int rlBottom = 2131363072;
  
  public static final int rlItem = 2131363075;
  
  public static final int rlNoData = 2131363077;
  
  public static final int rlProject = 2131363078;
  
  public static final int rlTitleBar = 2131363081;
  
  public static final int rlTop = 2131363082;
  
  public static final int rl_add = 2131363084;
  
  public static final int rl_all = 2131363085;
  
  public static final int rl_block = 2131363087;
  
  public static final int rl_class_data = 2131363092;
  
  public static final int rl_class_notice = 2131363093;
  
  public static final int rl_class_plan = 2131363094;
  
  public static final int rl_consultative = 2131363095;
  
  public static final int rl_empty = 2131363098;
  
  public static final int rl_instructions = 2131363102;
  
  public static final int rl_name = 2131363109;
  
  public static final int rl_no_data = 2131363110;
  
  public static final int rl_remarks = 2131363116;
  
  public static final int rl_service = 2131363118;
  
  public static final int rl_title_bar = 2131363121;
  
  public static final int rl_total_score = 2131363123;
  
  /**
   * Gets 2131363128. roomTimeKey, declared with a literal, holds 2131363129 between this field and
   * roomTimeVal.
   */
  public static final int roomTime;
  
  public static final int roomTimeKey = 2131363129;
  
  /**
   * Takes 2131363130. It is a blank final next to the literal constant roomTimeKey (2131363129),
   * so only this one is read at run time.
   */
  public static final int roomTimeVal;
  
  /**
   * Assigned 2131363131, after roomTimeVal, because 'T','i','t' sorts after 'T','i','m'.
   */
  public static final int roomTitVal;
  
  /**
   * Takes 2131363132, the first of the underscore room_ fields. They run in consecutive values up
   * to room_user_head.
   */
  public static final int room_botoom_view;
  
  /**
   * Set to 2131363133. It is a different field from ll_room_duration (2131362759).
   */
  public static final int room_duration;
  
  /**
   * Takes 2131363134. room_host_user follows at 2131363135 because "he" sorts before "us".
   */
  public static final int room_host_head;
  
  /**
   * Assigned 2131363135 in the static block.
   */
  public static final int room_host_user;
  
  /**
   * Gets 2131363136. It shares no value with ll_service_name (2131362765).
   */
  public static final int room_service_name;
  
  /**
   * Takes 2131363137, one above room_service_name.
   */
  public static final int room_service_user;
  
  /**
   * Assigned 2131363138. It is separate from roomTime (2131363128); the two names differ by an
   * underscore and a letter's case.
   */
  public static final int room_time;
  
  /**
   * Takes 2131363139, between room_time and room_top_view, since "time" < "titl" < "top" in
   * character order.
   */
  public static final int room_title;
  
  /**
   * Gets 2131363140 when the class initializes.
   */
  public static final int room_top_view;
  
  /**
   * Takes 2131363141, the last blank final in the room_ block. The literal room_user_info follows
   * at 2131363142.
   */
  public static final int room_user_head;
  
  public static final int room_user_info = 2131363142;
  
  public static final int root = 2131363143;
  
  public static final int rootView = 2131363144;
  
  public static final int rootViewBg = 2131363145;
  
  /**
   * Assigned 2131363146. It is distinct from root (2131363143), rootView (2131363144) and
   * rootViewBg (2131363145).
   */
  public static final int root_view;
  
  public static final int rotate_scroll_wheel = 2131363147;
  
  public static final int round_group = 2131363148;
  
  public static final int rounded = 2131363149;
  
  public static final int row = 2131363150;
  
  public static final int row_index_key = 2131363151;
  
  public static final int row_reverse = 2131363152;
  
  public static final int rtv_msg_tip = 2131363153;
  
  public static final int rvArticleList = 2131363154;
  
  /**
   * Takes 2131363155, between rvArticleList (2131363154) and rvCards (2131363156).
   */
  public static final int rvBrowseFile;
  
  public static final int rvCards = 2131363156;
  
  public static final int rvCommonWord = 2131363157;
  
  public static final int rvData = 2131363158;
  
  /**
   * Gets 2131363159. It is not rvDoctors, which is a literal constant at 2131363161.
   */
  public static final int rvDoc;
  
  public static final int rvDoctors = 2131363161;
  
  public static final int rvEmoji = 2131363162;
  
  public static final int rvFtd = 2131363164;
  
  public static final int rvImageList = 2131363165;
  
  public static final int rvItems = 2131363166;
  
  public static final int rvMenus = 2131363167;
  
  public static final int rvPeoples = 2131363169;
  
  /**
   * Assigned 2131363170, between rvPeoples (2131363169) and rvProfits (2131363171).
   */
  public static final int rvPreView;
  
  public static final int rvProfits = 2131363171;
  
  public static final int rvReport = 2131363172;
  
  public static final int rvSummaryMsg = 2131363174;
  
  public static final int rvTags = 2131363175;
  
  public static final int rvTheme = 2131363176;
  
  public static final int rvThemeList = 2131363177;
  
  public static final int rvTopTheme = 2131363178;
  
  public static final int rvWord = 2131363179;
  
  public static final int rv_article = 2131363181;
  
  public static final int rv_department_left = 2131363185;
  
  public static final int rv_department_rght = 2131363186;
  
  public static final int rv_file = 2131363187;
  
  public static final int rv_img = 2131363189;
  
  public static final int rv_list = 2131363190;
  
  public static final int rv_list_file_picker = 2131363192;
  
  public static final int rv_location_left = 2131363195;
  
  public static final int rv_location_rght = 2131363196;
  
  public static final int rv_nav_file_picker = 2131363198;
  
  public static final int rv_service = 2131363203;
  
  public static final int rv_title = 2131363206;
  
  public static final int rv_topbar = 2131363207;
  
  public static final int rv_type = 2131363208;
  
  public static final int rv_upload_file_category = 2131363209;
  
  public static final int save_non_transition_alpha = 2131363210;
  
  public static final int save_overlay_view = 2131363211;
  
  public static final int sawtooth = 2131363212;
  
  public static final int scale = 2131363214;
  
  public static final int scale_scroll_wheel = 2131363215;
  
  public static final int screen = 2131363216;
  
  public static final int scrollIndicatorDown = 2131363218;
  
  public static final int scrollIndicatorUp = 2131363219;
  
  public static final int scrollView = 2131363220;
  
  public static final int scrollable = 2131363221;
  
  public static final int search_badge = 2131363222;
  
  public static final int search_bar = 2131363223;
  
  public static final int search_button = 2131363224;
  
  public static final int search_close_btn = 2131363225;
  
  public static final int search_edit_frame = 2131363226;
  
  public static final int search_go_btn = 2131363227;
  
  public static final int search_mag_icon = 2131363228;
  
  public static final int search_plate = 2131363229;
  
  public static final int search_src_text = 2131363230;
  
  public static final int search_voice_btn = 2131363231;
  
  public static final int second = 2131363232;
  
  public static final int select = 2131363235;
  
  public static final int select_click_area = 2131363237;
  
  public static final int select_dialog_listview = 2131363238;
  
  public static final int selected = 2131363239;
  
  public static final int selection_type = 2131363240;
  
  public static final int sharedValueSet = 2131363251;
  
  public static final int sharedValueUnset = 2131363252;
  
  public static final int shortcut = 2131363256;
  
  public static final int showCustom = 2131363257;
  
  public static final int showHome = 2131363258;
  
  public static final int showTitle = 2131363259;
  
  public static final int sin = 2131363260;
  
  public static final int skipped = 2131363262;
  
  public static final int sl_clear = 2131363271;
  
  public static final int sl_dnd = 2131363272;
  
  public static final int sl_gender = 2131363274;
  
  public static final int sl_phone = 2131363275;
  
  public static final int sl_remarks = 2131363276;
  
  public static final int slide = 2131363283;
  
  public static final int small_close = 2131363284;
  
  public static final int small_id = 2131363285;
  
  public static final int smartRefresh = 2131363286;
  
  public static final int snackbar_action = 2131363287;
  
  public static final int snackbar_text = 2131363288;
  
  public static final int socialize_image_view = 2131363291;
  
  public static final int socialize_text_view = 2131363292;
  
  public static final int south = 2131363294;
  
  public static final int space_around = 2131363295;
  
  public static final int space_between = 2131363296;
  
  public static final int space_evenly = 2131363297;
  
  public static final int spacer = 2131363298;
  
  public static final int special_effects_controller_view_tag = 2131363299;
  
  public static final int spherical_gl_surface_view = 2131363300;
  
  public static final int spline = 2131363301;
  
  public static final int split_action_bar = 2131363302;
  
  public static final int spread = 2131363303;
  
  public static final int spread_inside = 2131363304;
  
  public static final int spring = 2131363305;
  
  public static final int square = 2131363306;
  
  public static final int src_atop = 2131363307;
  
  public static final int src_in = 2131363308;
  
  public static final int src_over = 2131363309;
  
  public static final int srl_classics_arrow = 2131363310;
  
  public static final int srl_classics_center = 2131363311;
  
  public static final int srl_classics_progress = 2131363312;
  
  public static final int srl_classics_title = 2131363313;
  
  public static final int srl_classics_update = 2131363314;
  
  public static final int srl_refresh = 2131363315;
  
  public static final int standard = 2131363316;
  
  public static final int start = 2131363317;
  
  public static final int startHorizontal = 2131363318;
  
  public static final int startToEnd = 2131363319;
  
  public static final int startVertical = 2131363320;
  
  public static final int state_aspect_ratio = 2131363321;
  
  public static final int state_rotate = 2131363322;
  
  public static final int state_scale = 2131363323;
  
  public static final int staticLayout = 2131363324;
  
  public static final int staticPostLayout = 2131363325;
  
  public static final int status_bar_latest_event_content = 2131363326;
  
  public static final int stop = 2131363328;
  
  public static final int stretch = 2131363329;
  
  public static final int submenuarrow = 2131363332;
  
  public static final int submit_area = 2131363333;
  
  public static final int sunday = 2131363336;
  
  public static final int superLayout = 2131363337;
  
  public static final int support_container = 2131363340;
  
  public static final int sure = 2131363341;
  
  public static final int surfaceView = 2131363342;
  
  public static final int surface_container = 2131363343;
  
  public static final int surface_view = 2131363344;
  
  public static final int sv_ftd = 2131363346;
  
  public static final int swipe_refresh_layout = 2131363347;
  
  /**
   * Takes 2131363348, between swipe_refresh_layout (2131363347) and switcher (2131363349), since
   * "swi" < "swit" and '_' < 'c'.
   */
  public static final int switch_out_audio;
  
  public static final int switcher = 2131363349;
  
  public static final int tabCustom = 2131363351;
  
  public static final int tabDefault = 2131363352;
  
  public static final int tabMode = 2131363353;
  
  /**
   * Set to 2131363354, one above tabMode's 2131363353 because 'M' (77) sorts before 'O' (79).
   */
  public static final int tabOne;
  
  /**
   * Takes 2131363355. 'T' (84) sorts after 'O', so tabTwo follows tabOne.
   */
  public static final int tabTwo;
  
  /**
   * Gets 2131363356. A lowercase 'l' follows every uppercase letter, so tablayout comes after the
   * camel-case tab names.
   */
  public static final int tablayout;
  
  public static final int tag_accessibility_actions = 2131363357;
  
  public static final int tag_accessibility_clickable_spans = 2131363358;
  
  public static final int tag_accessibility_heading = 2131363359;
  
  public static final int tag_accessibility_pane_title = 2131363360;
  
  public static final int tag_first = 2131363361;
  
  public static final int tag_on_apply_window_listener = 2131363362;
  
  public static final int tag_on_receive_content_listener = 2131363363;
  
  public static final int tag_on_receive_content_mime_types = 2131363364;
  
  public static final int tag_screen_reader_focusable = 2131363365;
  
  public static final int tag_state_description = 2131363366;
  
  public static final int tag_transition_group = 2131363367;
  
  public static final int tag_unhandled_key_event_manager = 2131363368;
  
  public static final int tag_unhandled_key_listeners = 2131363369;
  
  public static final int tag_window_insets_animation_callback = 2131363370;
  
  /**
   * temp, temp1 and temp2 take 2131363372, 2131363373 and 2131363374. The bare name sorts first
   * because it is a prefix of the other two.
   */
  public static final int temp = 2131363372;
  
  public static final int temp1 = 2131363373;
  
  public static final int temp2 = 2131363374;
  
  public static final int test_checkbox_android_button_tint = 2131363375;
  
  public static final int test_checkbox_app_button_tint = 2131363376;
  
  public static final int test_radiobutton_android_button_tint = 2131363377;
  
  public static final int test_radiobutton_app_button_tint = 2131363378;
  
  public static final int text = 2131363379;
  
  public static final int text2 = 2131363380;
  
  public static final int textSpacerNoButtons = 2131363382;
  
  public static final int textSpacerNoTitle = 2131363383;
  
  public static final int textWatcher = 2131363387;
  
  public static final int text_input_end_icon = 2131363388;
  
  public static final int text_input_error_icon = 2131363389;
  
  public static final int text_input_start_icon = 2131363390;
  
  public static final int text_view_crop = 2131363391;
  
  public static final int text_view_rotate = 2131363392;
  
  public static final int text_view_scale = 2131363393;
  
  public static final int textinput_counter = 2131363394;
  
  public static final int textinput_error = 2131363395;
  
  public static final int textinput_helper_text = 2131363396;
  
  public static final int textinput_placeholder = 2131363397;
  
  public static final int textinput_prefix_text = 2131363398;
  
  public static final int textinput_suffix_text = 2131363399;
  
  public static final int texture_view = 2131363400;
  
  public static final int thumb = 2131363402;
  
  public static final int time = 2131363404;
  
  public static final int timepicker = 2131363405;
  
  /**
   * Assigned 2131363406, one above timepicker's 2131363405. titleBar takes 2131363407.
   */
  public static final int title;
  
  /**
   * Takes 2131363407. It is separate from title_bar (2131363412), rlTitleBar (2131363081) and
   * rl_title_bar (2131363121).
   */
  public static final int titleBar;
  
  public static final int titleDivider = 2131363410;
  
  public static final int titleDividerNoCustom = 2131363411;
  
  /**
   * Set to 2131363412, one below title_bar_line's literal 2131363413. It is a different field from
   * titleBar.
   */
  public static final int title_bar;
  
  public static final int title_bar_line = 2131363413;
  
  public static final int title_template = 2131363416;
  
  public static final int toolbar = 2131363418;
  
  public static final int toolbar_title = 2131363419;
  
  public static final int top = 2131363420;
  
  public static final int topPanel = 2131363425;
  
  public static final int top_left = 2131363429;
  
  public static final int top_line = 2131363430;
  
  public static final int top_right = 2131363431;
  
  public static final int top_status_bar = 2131363432;
  
  public static final int total = 2131363433;
  
  public static final int touch_outside = 2131363435;
  
  public static final int transition_current_scene = 2131363438;
  
  public static final int transition_layout_save = 2131363439;
  
  public static final int transition_position = 2131363440;
  
  public static final int transition_scene_layoutid_cache = 2131363441;
  
  public static final int transition_transform = 2131363442;
  
  public static final int triangle = 2131363443;
  
  /**
   * Takes 2131363444, after triangle (2131363443) and before tvAdd (2131363445), because 'c' sorts
   * before 'd'.
   */
  public static final int tvAction;
  
  public static final int tvAdd = 2131363445;
  
  public static final int tvCamera = 2131363461;
  
  /**
   * Assigned 2131363462, between tvCamera (2131363461) and tvCardName (2131363466).
   */
  public static final int tvCancel;
  
  public static final int tvCardName = 2131363466;
  
  public static final int tvCenterText = 2131363468;
  
  public static final int tvCheck = 2131363470;
  
  public static final int tvClose = 2131363475;
  
  /**
   * Gets 2131363479, after tvClose (2131363475) and before tvContent (2131363481).
   */
  public static final int tvConfirm;
  
  public static final int tvContent = 2131363481;
  
  public static final int tvCurrMonth = 2131363482;
  
  public static final int tvDate = 2131363484;
  
  public static final int tvDeclare = 2131363485;
  
  public static final int tvDesc = 2131363486;
  
  public static final int tvDoctorSub = 2131363491;
  
  public static final int tvDoctorSuggest = 2131363492;
  
  public static final int tvDuration = 2131363493;
  
  /**
   * Takes 2131363494, between tvDuration (2131363493) and tvEdit (2131363495).
   */
  public static final int tvDurationKey;
  
  public static final int tvEdit = 2131363495;
  
  /**
   * Assigned 2131363500. tvEstTimeHour takes 2131363501 because 'D' (68) sorts before 'H' (72).
   */
  public static final int tvEstTimeDay;
  
  /**
   * Gets 2131363501, one below tvFile's literal 2131363502.
   */
  public static final int tvEstTimeHour;
  
  public static final int tvFile = 2131363502;
  
  public static final int tvFirstName = 2131363505;
  
  public static final int tvFolderName = 2131363507;
  
  public static final int tvHint = 2131363512;
  
  public static final int tvHintText = 2131363513;
  
  public static final int tvHospital = 2131363514;
  
  public static final int tvImageNum = 2131363516;
  
  public static final int tvIndex = 2131363517;
  
  public static final int tvIntro = 2131363527;
  
  public static final int tvItem = 2131363533;
  
  public static final int tvItemTime = 2131363535;
  
  public static final int tvLeft = 2131363542;
  
  public static final int tvLeftContent = 2131363543;
  
  public static final int tvLeftDuration = 2131363544;
  
  public static final int tvLeftFileName = 2131363545;
  
  public static final int tvLeftName = 2131363546;
  
  public static final int tvLeftSubText = 2131363549;
  
  public static final int tvLeftText = 2131363550;
  
  public static final int tvLeftVideoDuration = 2131363551;
  
  public static final int tvLoading = 2131363555;
  
  /**
   * Takes 2131363560, after tvLoading (2131363555). tvMoveTip follows at 2131363566, since "Mi"
   * sorts before "Mo".
   */
  public static final int tvMic;
  
  /**
   * Assigned 2131363566, directly below tvMsg's 2131363567.
   */
  public static final int tvMoveTip;
  
  public static final int tvMsg = 2131363567;
  
  public static final int tvName = 2131363573;
  
  public static final int tvNoDataText = 2131363576;
  
  public static final int tvNum = 2131363580;
  
  public static final int tvPart = 2131363584;
  
  public static final int tvProBuyTime = 2131363590;
  
  public static final int tvProChatTime = 2131363591;
  
  public static final int tvProTitle = 2131363593;
  
  public static final int tvQQ = 2131363596;
  
  public static final int tvRecall = 2131363601;
  
  /**
   * Takes 2131363608, between tvRecall (2131363601) and tvRest (2131363610).
   */
  public static final int tvRemove;
  
  public static final int tvRest = 2131363610;
  
  public static final int tvRightContent = 2131363612;
  
  public static final int tvRightDuration = 2131363613;
  
  public static final int tvRightFileName = 2131363614;
  
  public static final int tvRightFirstName = 2131363615;
  
  public static final int tvRightName = 2131363616;
  
  public static final int tvRightText = 2131363619;
  
  public static final int tvRightVideoDuration = 2131363620;
  
  public static final int tvRole = 2131363621;
  
  /**
   * Gets 2131363622, between tvRole (2131363621) and tvRoomTitKey (2131363623).
   */
  public static final int tvRoomName;
  
  public static final int tvRoomTitKey = 2131363623;
  
  public static final int tvSend = 2131363631;
  
  public static final int tvSendMsg = 2131363632;
  
  public static final int tvSina = 2131363649;
  
  public static final int tvSkill = 2131363651;
  
  /**
   * Takes 2131363653, above tvSkill's 2131363651 and below tvSub's 2131363657.
   */
  public static final int tvSpeakState;
  
  public static final int tvSub = 2131363657;
  
  public static final int tvSuggestHeadImg = 2131363668;
  
  public static final int tvSummary = 2131363670;
  
  public static final int tvTag = 2131363673;
  
  public static final int tvTags = 2131363674;
  
  public static final int tvThemeTitle = 2131363676;
  
  public static final int tvTile = 2131363677;
  
  public static final int tvTime = 2131363678;
  
  /**
   * Set to 2131363679, between tvTime (2131363678) and tvTitle (2131363681).
   */
  public static final int tvTimeKey;
  
  public static final int tvTitle = 2131363681;
  
  /**
   * Directly after tvTitle (2131363681), because the longer name shares tvTitle as a prefix.
   */
  public static final int tvTitle2 = 2131363682;
  
  public static final int tvTopAudioTime = 2131363686;
  
  public static final int tvTopAudioTitle = 2131363687;
  
  public static final int tvTopTags = 2131363688;
  
  public static final int tvTopTime = 2131363689;
  
  public static final int tvTxt = 2131363691;
  
  /**
   * Takes 2131363696. tvUserName and tvUserRole follow at 2131363697 and 2131363698 in name order.
   */
  public static final int tvUserHost;
  
  /**
   * Assigned 2131363697. It is separate from tv_user_name (2131363893).
   */
  public static final int tvUserName;
  
  /**
   * Gets 2131363698 at class initialization.
   */
  public static final int tvUserRole;
  
  /**
   * Takes 2131363700, below tvVoice's literal 2131363703.
   */
  public static final int tvVideo;
  
  public static final int tvVoice = 2131363703;
  
  public static final int tvWxCircle = 2131363708;
  
  public static final int tvWxFriend = 2131363709;
  
  public static final int tvXY = 2131363710;
  
  public static final int tv_area_tag_1 = 2131363720;
  
  public static final int tv_area_tag_2 = 2131363721;
  
  public static final int tv_audio_name = 2131363722;
  
  public static final int tv_block_close = 2131363723;
  
  public static final int tv_block_title = 2131363724;
  
  public static final int tv_bot_title = 2131363725;
  
  public static final int tv_bottom_name = 2131363727;
  
  public static final int tv_btn_nav_file_picker = 2131363728;
  
  public static final int tv_cancel = 2131363729;
  
  public static final int tv_card_content = 2131363730;
  
  public static final int tv_card_num = 2131363732;
  
  public static final int tv_card_start_btn = 2131363734;
  
  public static final int tv_child_content = 2131363737;
  
  public static final int tv_class_data = 2131363738;
  
  public static final int tv_class_live = 2131363739;
  
  public static final int tv_class_notice = 2131363740;
  
  public static final int tv_class_plan = 2131363741;
  
  public static final int tv_close = 2131363742;
  
  public static final int tv_confirm = 2131363746;
  
  public static final int tv_consultative = 2131363747;
  
  public static final int tv_content = 2131363748;
  
  public static final int tv_current = 2131363749;
  
  public static final int tv_current_data_time = 2131363750;
  
  public static final int tv_current_time = 2131363751;
  
  public static final int tv_data_empty = 2131363755;
  
  public static final int tv_date = 2131363756;
  
  public static final int tv_del = 2131363757;
  
  public static final int tv_del_file = 2131363758;
  
  public static final int tv_department = 2131363759;
  
  public static final int tv_department_left = 2131363760;
  
  public static final int tv_department_right = 2131363761;
  
  public static final int tv_duration = 2131363764;
  
  public static final int tv_empty = 2131363765;
  
  public static final int tv_empty_list = 2131363766;
  
  public static final int tv_end_service = 2131363767;
  
  /**
   * Assigned 2131363775, after tv_end_service (2131363767) and before tv_folder_name (2131363777).
   */
  public static final int tv_file_name;
  
  public static final int tv_folder_name = 2131363777;
  
  public static final int tv_layer_ii_type = 2131363787;
  
  public static final int tv_left_notice_desc = 2131363788;
  
  public static final int tv_left_notice_title = 2131363789;
  
  public static final int tv_left_plan_desc = 2131363790;
  
  public static final int tv_left_signin_content = 2131363791;
  
  public static final int tv_list_file_picker = 2131363792;
  
  /**
   * Takes 2131363793, one above tv_list_file_picker's 2131363792.
   */
  public static final int tv_local_user;
  
  /**
   * Gets 2131363794, one below tv_location's 2131363795.
   */
  public static final int tv_local_user_name;
  
  public static final int tv_location = 2131363795;
  
  public static final int tv_media_tag = 2131363802;
  
  public static final int tv_ok = 2131363812;
  
  public static final int tv_pager_indicator = 2131363822;
  
  public static final int tv_prompt = 2131363830;
  
  public static final int tv_red = 2131363831;
  
  public static final int tv_remarks = 2131363834;
  
  public static final int tv_right_notice_desc = 2131363836;
  
  public static final int tv_right_notice_title = 2131363837;
  
  public static final int tv_right_plan_desc = 2131363838;
  
  public static final int tv_right_signin_content = 2131363839;
  
  public static final int tv_sammary_list = 2131363841;
  
  public static final int tv_save = 2131363842;
  
  public static final int tv_search = 2131363844;
  
  public static final int tv_select_tag = 2131363847;
  
  public static final int tv_send = 2131363848;
  
  public static final int tv_send_msg = 2131363849;
  
  public static final int tv_send_msg_ca = 2131363850;
  
  public static final int tv_server_phone = 2131363851;
  
  public static final int tv_service = 2131363852;
  
  public static final int tv_setting = 2131363859;
  
  public static final int tv_show_send = 2131363861;
  
  public static final int tv_sign_in = 2131363862;
  
  public static final int tv_submit = 2131363867;
  
  public static final int tv_tab_title = 2131363868;
  
  public static final int tv_team_name = 2131363870;
  
  public static final int tv_text = 2131363871;
  
  public static final int tv_time = 2131363875;
  
  public static final int tv_title = 2131363879;
  
  public static final int tv_toolbar_title_file_picker = 2131363881;
  
  public static final int tv_top_title = 2131363882;
  
  public static final int tv_total_duration = 2131363883;
  
  public static final int tv_total_score = 2131363884;
  
  /**
   * Takes 2131363892. It is not tvUserName or tvUserHost; those camel-case fields hold 2131363697
   * and 2131363696.
   */
  public static final int tv_user;
  
  /**
   * Assigned 2131363893 in the static block.
   */
  public static final int tv_user_name;
  
  public static final int tv_zx = 2131363924;
  
  /**
   * Takes 2131363925, one above tv_zx's 2131363924. Lowercase 'f' (102) sorts after '_' (95), so
   * these tv-plus-lowercase names follow all tv_ names.
   */
  public static final int tvfwKey;
  
  /**
   * Gets 2131363926; 'h' sorts after 'f'.
   */
  public static final int tvhyKey;
  
  /**
   * Takes 2131363928. It shares no value with ll_qk (2131362754) or qk_fl (2131362985).
   */
  public static final int tvqkKey;
  
  /**
   * Assigned 2131363929, one above tvqkKey.
   */
  public static final int tvzcKey;
  
  /**
   * Takes 2131363930, directly below type_circle's literal 2131363931.
   */
  public static final int tvzkKey;
  
  public static final int type_circle = 2131363931;
  
  public static final int type_fill_circle = 2131363932;
  
  public static final int type_rect = 2131363933;
  
  public static final int type_round_rect = 2131363934;
  
  public static final int ucrop = 2131363935;
  
  public static final int ucrop_frame = 2131363936;
  
  public static final int ucrop_multiple = 2131363937;
  
  public static final int ucrop_photobox = 2131363938;
  
  public static final int umeng_back = 2131363939;
  
  public static final int umeng_del = 2131363940;
  
  public static final int umeng_image_edge = 2131363941;
  
  public static final int umeng_share_btn = 2131363942;
  
  public static final int umeng_share_icon = 2131363943;
  
  public static final int umeng_socialize_follow = 2131363944;
  
  public static final int umeng_socialize_follow_check = 2131363945;
  
  public static final int umeng_socialize_share_bottom_area = 2131363946;
  
  public static final int umeng_socialize_share_edittext = 2131363947;
  
  public static final int umeng_socialize_share_titlebar = 2131363948;
  
  public static final int umeng_socialize_share_word_num = 2131363949;
  
  public static final int umeng_socialize_titlebar = 2131363950;
  
  public static final int umeng_title = 2131363951;
  
  public static final int umeng_web_title = 2131363952;
  
  public static final int unchecked = 2131363953;
  
  public static final int uniform = 2131363954;
  
  public static final int unlabeled = 2131363955;
  
  public static final int up = 2131363956;
  
  public static final int useLogo = 2131363957;
  
  /**
   * Gets 2131363961, after useLogo (2131363957) and before utvBottomIconView (2131363962).
   */
  public static final int user_mic_status;
  
  public static final int utvBottomIconView = 2131363962;
  
  public static final int utvLeftIconView = 2131363963;
  
  public static final int utvRightIconView = 2131363964;
  
  public static final int utvTopIconView = 2131363965;
  
  /**
   * Assigned 2131363966, between utvTopIconView (2131363965) and vertical (2131363967).
   */
  public static final int value;
  
  public static final int vertical = 2131363967;
  
  public static final int vertical_only = 2131363968;
  
  public static final int video_decoder_gl_surface_view = 2131363971;
  
  public static final int video_line = 2131363972;
  
  public static final int video_player = 2131363973;
  
  public static final int video_preview = 2131363974;
  
  public static final int viewBorder = 2131363975;
  
  public static final int viewLine = 2131363976;
  
  /**
   * Takes 2131363977, after viewLine (2131363976) and before view_bot (2131363978), since 'P'
   * sorts before '_'.
   */
  public static final int viewPager;
  
  public static final int view_bot = 2131363978;
  
  public static final int view_current_select = 2131363981;
  
  public static final int view_department = 2131363982;
  
  public static final int view_et = 2131363983;
  
  public static final int view_location = 2131363986;
  
  public static final int view_offset_helper = 2131363987;
  
  public static final int view_overlay = 2131363988;
  
  public static final int view_right = 2131363989;
  
  public static final int view_title = 2131363990;
  
  public static final int view_top = 2131363991;
  
  public static final int view_transition = 2131363993;
  
  public static final int view_tree_lifecycle_owner = 2131363994;
  
  public static final int view_tree_saved_state_registry_owner = 2131363995;
  
  public static final int view_tree_view_model_store_owner = 2131363996;
  
  public static final int viewfinderView = 2131363997;
  
  public static final int visible = 2131364000;
  
  public static final int visible_removing_fragment_view_tag = 2131364001;
  
  public static final int voiceView = 2131364002;
  
  public static final int volume_progressbar = 2131364003;
  
  public static final int vp_common_language = 2131364007;
  
  public static final int vv_divider = 2131364008;
  
  public static final int webImage = 2131364009;
  
  public static final int webText = 2131364010;
  
  public static final int webView = 2131364011;
  
  /**
   * Set to 2131364012, between webView (2131364011) and web_parent_layout_id (2131364013).
   */
  public static final int webViewParent;
  
  public static final int web_parent_layout_id = 2131364013;
  
  public static final int week = 2131364014;
  
  public static final int west = 2131364017;
  
  public static final int wheelLayout = 2131364018;
  
  public static final int wheel_picker_date_day_label = 2131364022;
  
  public static final int wheel_picker_date_day_wheel = 2131364023;
  
  public static final int wheel_picker_date_month_label = 2131364024;
  
  public static final int wheel_picker_date_month_wheel = 2131364025;
  
  public static final int wheel_picker_date_wheel = 2131364026;
  
  public static final int wheel_picker_date_year_label = 2131364027;
  
  public static final int wheel_picker_date_year_wheel = 2131364028;
  
  public static final int wheel_picker_linkage_first_label = 2131364029;
  
  public static final int wheel_picker_linkage_first_wheel = 2131364030;
  
  public static final int wheel_picker_linkage_loading = 2131364031;
  
  public static final int wheel_picker_linkage_second_label = 2131364032;
  
  public static final int wheel_picker_linkage_second_wheel = 2131364033;
  
  public static final int wheel_picker_linkage_third_label = 2131364034;
  
  public static final int wheel_picker_linkage_third_wheel = 2131364035;
  
  public static final int wheel_picker_number_label = 2131364036;
  
  public static final int wheel_picker_number_wheel = 2131364037;
  
  public static final int wheel_picker_option_label = 2131364038;
  
  public static final int wheel_picker_option_wheel = 2131364039;
  
  public static final int wheel_picker_time_hour_label = 2131364040;
  
  public static final int wheel_picker_time_hour_wheel = 2131364041;
  
  public static final int wheel_picker_time_meridiem_wheel = 2131364042;
  
  public static final int wheel_picker_time_minute_label = 2131364043;
  
  public static final int wheel_picker_time_minute_wheel = 2131364044;
  
  public static final int wheel_picker_time_second_label = 2131364045;
  
  public static final int wheel_picker_time_second_wheel = 2131364046;
  
  public static final int wheel_picker_time_wheel = 2131364047;
  
  public static final int when_playing = 2131364048;
  
  public static final int whole = 2131364049;
  
  public static final int widget_container = 2131364050;
  
  public static final int withText = 2131364051;
  
  public static final int withinBounds = 2131364052;
  
  public static final int wrap = 2131364053;
  
  public static final int wrap_content = 2131364054;
  
  public static final int wrap_content_constrained = 2131364055;
  
  public static final int wrap_reverse = 2131364056;
  
  public static final int wrapper_controls = 2131364057;
  
  public static final int wrapper_reset_rotate = 2131364058;
  
  public static final int wrapper_rotate_by_angle = 2131364059;
  
  public static final int wrapper_states = 2131364060;
  
  public static final int x_left = 2131364061;
  
  public static final int x_right = 2131364062;
  
  public static final int xpopup_divider = 2131364063;
  
  public static final int xpopup_divider1 = 2131364064;
  
  public static final int xpopup_divider2 = 2131364065;
  
  public static final int year = 2131364067;
  
  public static final int year_month = 2131364069;
  
  public static final int year_month_day = 2131364070;
  
  public static final int zero_corner_chip = 2131364071;
  
  /**
   * Takes 2131364073, between zero_corner_chip (2131364071) and zoom (2131364077). It is a
   * separate field from ll_zk (2131362784).
   */
  public static final int zk_fl;
  
  public static final int zoom = 2131364077;
  
  /**
   * Declared after zoom but holds 2131361817, which falls between NO_DEBUG (2131361816) and
   * N_weekCalendar (2131361818). Declaration order here does not match value order.
   */
  public static final int N_monthCalendar = 2131361817;
  
  /**
   * Takes 2131361818; 'm' (109) sorts before 'w' (119), so it follows N_monthCalendar.
   */
  public static final int N_weekCalendar = 2131361818;
  
  /**
   * Holds 2131361816, one above NORMAL's 2131361815. NO_DEBUG sorts before N_monthCalendar because
   * 'O' (79) comes before '_' (95).
   */
  public static final int NO_DEBUG = 2131361816;
  
  /**
   * 2131361819 sits between N_weekCalendar and SELECT (2131361821). It is a different field from
   * the lowercase right (2131363064).
   */
  public static final int RIGHT = 2131361819;
  
  /**
   * 2131361823 falls right after SHIFT's 2131361822, since "SHO" sorts after "SHI".
   */
  public static final int SHOW_ALL = 2131361823;
  
  /**
   * 2131361824 sits between SHOW_ALL and SHOW_PROGRESS (2131361825); 'A' < 'P' and "PAT" < "PRO".
   */
  public static final int SHOW_PATH = 2131361824;
  
  static {
    // Runs once, when the JVM initializes this class, assigning the blank finals in the order
    // written. Java requires each blank static final to be definitely assigned exactly once here,
    // so deleting a line or assigning a field twice fails to compile. Because these fields are not
    // constant variables, the first read of any of them from another class triggers this block.
    // They also cannot appear as switch case labels or annotation values. A changed number here
    // reaches already-compiled readers without recompiling them.
    body_parent = 2131361961;
    bottom_bg_body = 2131361965;
    btnCancel = 2131361983;
    btnCloseMic = 2131361988;
    btnCloseVideo = 2131361989;
    btnConfirm = 2131361990;
    btnEnterRoom = 2131361998;
    btnOpenMic = 2131362016;
    btnOpenVideo = 2131362017;
    btnPreState = 2131362028;
    btnStatus = 2131362044;
    close = 2131362119;
    closeRoom = 2131362120;
    content = 2131362135;
    destory_room = 2131362178;
    dialog_body = 2131362184;
    divider = 2131362203;
    dividerEmpty = 2131362204;
    empty_view = 2131362235;
    exitRoom = 2131362278;
    fileVp = 2131362333;
    imAction = 2131362425;
    imMic = 2131362445;
    imUser = 2131362484;
    imVideo = 2131362486;
    im_local_user = 2131362490;
    im_room_intro_bg = 2131362492;
    im_user = 2131362497;
    img_file = 2131362525;
    item_body = 2131362550;
    key = 2131362642;
    llHostSet = 2131362677;
    llMicSet = 2131362685;
    llMove = 2131362690;
    llVideoSet = 2131362716;
    ll_hy = 2131362735;
    ll_local_user_info = 2131362739;
    ll_qk = 2131362754;
    ll_room_duration = 2131362759;
    ll_room_intro_bg = 2131362760;
    ll_service_name = 2131362765;
    ll_zk = 2131362784;
    llbottom = 2131362790;
    local_body = 2131362801;
    local_preview = 2131362802;
    meetRv = 2131362848;
    meetSr = 2131362849;
    pdfView = 2131362946;
    preview = 2131362961;
    qk_fl = 2131362985;
    recyclerView = 2131363047;
    roomTime = 2131363128;
    roomTimeVal = 2131363130;
    roomTitVal = 2131363131;
    room_botoom_view = 2131363132;
    room_duration = 2131363133;
    room_host_head = 2131363134;
    room_host_user = 2131363135;
    room_service_name = 2131363136;
    room_service_user = 2131363137;
    room_time = 2131363138;
    room_title = 2131363139;
    room_top_view = 2131363140;
    room_user_head = 2131363141;
    root_view = 2131363146;
    rvBrowseFile = 2131363155;
    rvDoc = 2131363159;
    rvPreView = 2131363170;
    switch_out_audio = 2131363348;
    tabOne = 2131363354;
    tabTwo = 2131363355;
    tablayout = 2131363356;
    title = 2131363406;
    titleBar = 2131363407;
    title_bar = 2131363412;
    tvAction = 2131363444;
    tvCancel = 2131363462;
    tvConfirm = 2131363479;
    tvDurationKey = 2131363494;
    tvEstTimeDay = 2131363500;
    tvEstTimeHour = 2131363501;
    tvMic = 2131363560;
    tvMoveTip = 2131363566;
    tvRemove = 2131363608;
    tvRoomName = 2131363622;
    tvSpeakState = 2131363653;
    tvTimeKey = 2131363679;
    tvUserHost = 2131363696;
    tvUserName = 2131363697;
    tvUserRole = 2131363698;
    tvVideo = 2131363700;
    tv_file_name = 2131363775;
    tv_local_user = 2131363793;
    tv_local_user_name = 2131363794;
    tv_user = 2131363892;
    tv_user_name = 2131363893;
    tvfwKey = 2131363925;
    tvhyKey = 2131363926;
    tvqkKey = 2131363928;
    tvzcKey = 2131363929;
    tvzkKey = 2131363930;
    user_mic_status = 2131363961;
    value = 2131363966;
    viewPager = 2131363977;
    webViewParent = 2131364012;
    zk_fl = 2131364073;
  }
  
  /**
   * The only constructor, and it is private, so no code outside this class can create an instance.
   * Together with final on the class, this keeps R$id a pure holder of static values.
   */
  private R$id() {}
}
