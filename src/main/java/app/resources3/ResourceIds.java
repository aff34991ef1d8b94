/*
 * Declares a flat table of named int constants and nothing else, with no methods and no mutable
 * state. Every field is public static final with a literal initializer, which makes it a
 * compile-time constant: javac copies the value into each class that reads it, so a changed value
 * here reaches an already-compiled caller only after that caller is rebuilt. Being constant
 * expressions, the fields can also serve as case labels in a switch. Declaration order and numeric
 * order disagree in the upper groups, so code should reach each value by its field name, never by
 * position or by adding an offset to a neighbour.
 */
package app.resources3;

/**
 * Abstract and with no constructor written, so it is never instantiated directly; callers read the
 * fields statically, as in ResourceIds.frame_container.
 */
public abstract class ResourceIds {

    /**
     * Declared on its own, yet its value 2131362356 sits just above italic (2131362355) in the
     * sorted run further down.
     */
    public static final int item_touch_helper_previous_elevation = 2131362356;

    /**
     * Its value 2131362183 lies between forever (2131362181) and ghost_view (2131362191) of the
     * sorted run below.
     */
    public static final int frame_container = 2131362183;
    /**
     * Holds the smallest value in the table, 2131361799, nine below
     * accessibility_action_clickable_span (2131361808).
     */
    public static final int OTPButtomSheet = 2131361799;

    /**
     * The rave_ fields here are out of numeric order: rave_webview is declared first with
     * 2131362784, while the smallest, rave_billAddressEt, has 2131362733; listing the names
     * alphabetically lines the values up, as billAddressEt 2131362733, billAddressTil 2131362734,
     * billCityEt 2131362735.
     */
    public static final int rave_webview = 2131362784;
    /**
     * The three rave_pin fields hold the consecutive values 2131362769 to 2131362771, with
     * rave_pinButton lowest even though rave_pinEv is declared first.
     */
    public static final int rave_pinEv = 2131362770;
    public static final int rave_pinButton = 2131362769;
    public static final int rave_billCityEt = 2131362735;
    public static final int rave_billCityTil = 2131362736;
    public static final int rave_countryTil = 2131362749;
    public static final int rave_billAddressTil = 2131362734;
    public static final int rave_billAddressEt = 2131362733;
    public static final int rave_pinTil = 2131362771;
    public static final int rave_billStateTil = 2131362738;
    public static final int rave_countryEt = 2131362748;
    /**
     * rave_zipButton, rave_zipEt and rave_zipTil run 2131362785, 2131362786 and 2131362787,
     * whereas the declarations put rave_zipTil ahead of rave_zipEt.
     */
    public static final int rave_zipButton = 2131362785;
    public static final int rave_zipTil = 2131362787;
    public static final int rave_zipEt = 2131362786;
    public static final int rave_billStateEt = 2131362737;


    /**
     * Declared apart from the other rave_ fields but numbered inside their range: 2131362758 lies
     * between rave_countryTil (2131362749) and rave_pinButton (2131362769), and
     * rave_progressContainer on the next line, 2131362772, directly follows rave_pinTil
     * (2131362771).
     */
    public static final int rave_internetBankingBottomSheet = 2131362758;
    public static final int rave_progressContainer = 2131362772;
    /**
     * The four otp fields hold 2131362686 to 2131362689 in the name order otpButton,
     * otpChargeMessage, otpEv, otpTil, not in the order they are declared.
     */
    public static final int otpChargeMessage = 2131362687;
    public static final int otpTil = 2131362689;

    public static final int otpButton = 2131362686;
    public static final int otpEv = 2131362688;

    /**
     * Adjacent values 2131362374 and 2131362375, which fall in the gap after line3 in the sorted
     * run below.
     */
    public static final int listMode = 2131362374;
    public static final int list_item = 2131362375;


    /**
     * Its value 2131362055 falls between contentPanel (2131362050) and custom (2131362060) in the
     * sorted run below.
     */
    public static final int coordinator = 2131362055;

    /**
     * Unlike most groups above, the five design_ fields are declared in numeric order, one apart,
     * from 2131362076 to 2131362080.
     */
    public static final int design_bottom_sheet = 2131362076;
    public static final int design_menu_item_action_area = 2131362077;
    public static final int design_menu_item_action_area_stub = 2131362078;
    public static final int design_menu_item_text = 2131362079;
    public static final int design_navigation_view = 2131362080;
    /**
     * Declared out of place: visible (2131363376) belongs between view_offset_helper and wrap by
     * value, and touch_outside (2131363022) on the next line directly follows topPanel
     * (2131363021).
     */
    public static final int visible = 2131363376;
    public static final int touch_outside = 2131363022;
    /**
     * The 32 custom-action fields take consecutive values in the string order of their names, so a
     * suffix is not an offset: accessibility_custom_action_2 is 2131361821, not 2131361809 + 2,
     * because _10 to _19 take 2131361811 to 2131361820 first, and _9 ends the run at 2131361840.
     */
    public static final int accessibility_custom_action_0 = 2131361809;
    public static final int accessibility_custom_action_1 = 2131361810;
    public static final int accessibility_custom_action_10 = 2131361811;
    public static final int accessibility_custom_action_11 = 2131361812;
    public static final int accessibility_custom_action_12 = 2131361813;
    public static final int accessibility_custom_action_13 = 2131361814;
    public static final int accessibility_custom_action_14 = 2131361815;
    public static final int accessibility_custom_action_15 = 2131361816;
    public static final int accessibility_custom_action_16 = 2131361817;
    public static final int accessibility_custom_action_17 = 2131361818;
    public static final int accessibility_custom_action_18 = 2131361819;
    public static final int accessibility_custom_action_19 = 2131361820;
    public static final int accessibility_custom_action_2 = 2131361821;
    public static final int accessibility_custom_action_20 = 2131361822;
    public static final int accessibility_custom_action_21 = 2131361823;
    public static final int accessibility_custom_action_22 = 2131361824;
    public static final int accessibility_custom_action_23 = 2131361825;
    public static final int accessibility_custom_action_24 = 2131361826;
    public static final int accessibility_custom_action_25 = 2131361827;
    public static final int accessibility_custom_action_26 = 2131361828;
    public static final int accessibility_custom_action_27 = 2131361829;
    public static final int accessibility_custom_action_28 = 2131361830;
    public static final int accessibility_custom_action_29 = 2131361831;
    public static final int accessibility_custom_action_3 = 2131361832;
    public static final int accessibility_custom_action_30 = 2131361833;
    public static final int accessibility_custom_action_31 = 2131361834;
    public static final int accessibility_custom_action_4 = 2131361835;
    public static final int accessibility_custom_action_5 = 2131361836;
    public static final int accessibility_custom_action_6 = 2131361837;
    public static final int accessibility_custom_action_7 = 2131361838;
    public static final int accessibility_custom_action_8 = 2131361839;
    public static final int accessibility_custom_action_9 = 2131361840;
    /**
     * Declared after all 32 custom-action fields, yet its value 2131361808 is one below
     * accessibility_custom_action_0 (2131361809).
     */
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * From here to the end of the class, fields are sorted by name and each value is larger than
     * the one on the line before, but the steps are not always one: action_mode_close_button is
     * 2131361862 and action_text jumps to 2131361867.
     */
    public static final int action_bar = 2131361847;
    public static final int action_bar_activity_content = 2131361848;
    public static final int action_bar_container = 2131361849;
    public static final int action_bar_root = 2131361850;
    public static final int action_bar_spinner = 2131361851;
    public static final int action_bar_subtitle = 2131361852;
    public static final int action_bar_title = 2131361853;
    public static final int action_container = 2131361854;
    public static final int action_context_bar = 2131361855;
    public static final int action_divider = 2131361856;
    public static final int action_image = 2131361857;
    public static final int action_menu_divider = 2131361858;
    public static final int action_menu_presenter = 2131361859;
    public static final int action_mode_bar = 2131361860;
    public static final int action_mode_bar_stub = 2131361861;
    public static final int action_mode_close_button = 2131361862;
    public static final int action_text = 2131361867;
    public static final int actions = 2131361868;
    public static final int activity_chooser_view_content = 2131361869;
    public static final int add = 2131361870;
    public static final int alertTitle = 2131361873;
    public static final int async = 2131361904;
    public static final int auto = 2131361907;
    public static final int blocking = 2131361924;
    public static final int bottom = 2131361925;
    public static final int buttonPanel = 2131361968;
    public static final int center = 2131362000;
    public static final int checkbox = 2131362005;
    public static final int checked = 2131362006;
    public static final int chronometer = 2131362014;
    public static final int container = 2131362047;
    public static final int content = 2131362049;
    public static final int contentPanel = 2131362050;
    public static final int custom = 2131362060;
    public static final int customPanel = 2131362061;
    public static final int decor_content_parent = 2131362070;
    public static final int default_activity_button = 2131362072;
    public static final int dialog_button = 2131362081;
    public static final int edit_query = 2131362109;
    public static final int end = 2131362111;
    public static final int expand_activities_button = 2131362165;
    public static final int expanded_menu = 2131362166;
    public static final int fill = 2131362169;
    public static final int filled = 2131362172;
    public static final int fixed = 2131362174;
    public static final int forever = 2131362181;
    public static final int ghost_view = 2131362191;
    public static final int gone = 2131362197;
    public static final int group_divider = 2131362200;
    public static final int home = 2131362213;
    public static final int icon = 2131362223;
    public static final int icon_group = 2131362224;
    public static final int image = 2131362230;
    /**
     * No field in this class has a value between image (2131362230) and info (2131362350), a jump
     * of 120.
     */
    public static final int info = 2131362350;
    public static final int invisible = 2131362353;
    public static final int italic = 2131362355;
    public static final int labeled = 2131362359;
    public static final int largeLabel = 2131362360;
    public static final int left = 2131362363;
    public static final int line1 = 2131362368;
    public static final int line3 = 2131362369;
    /**
     * Between line3 (2131362369) and masked (2131362597) the only values in this class are the two
     * list fields declared near the top, 2131362374 and 2131362375.
     */
    public static final int masked = 2131362597;
    public static final int message = 2131362635;
    public static final int mini = 2131362638;
    public static final int mtrl_child_content_container = 2131362655;
    public static final int mtrl_internal_children_alpha_tag = 2131362656;
    public static final int multiply = 2131362667;
    public static final int navigation_header_container = 2131362668;
    public static final int none = 2131362675;
    public static final int normal = 2131362676;
    public static final int notification_background = 2131362680;
    public static final int notification_main_column = 2131362681;
    public static final int notification_main_column_container = 2131362682;
    /**
     * The otp fields declared near the top fill the values right after on: off 2131362684, on
     * 2131362685, then otpButton through otpTil at 2131362686 to 2131362689, before outline at
     * 2131362690.
     */
    public static final int off = 2131362684;
    public static final int on = 2131362685;
    public static final int outline = 2131362690;
    public static final int packed = 2131362692;
    public static final int parallax = 2131362694;
    public static final int parent = 2131362695;
    public static final int parentPanel = 2131362696;
    public static final int parent_matrix = 2131362698;
    public static final int percent = 2131362711;
    public static final int pin = 2131362712;
    public static final int progress_circular = 2131362717;
    public static final int progress_horizontal = 2131362718;
    public static final int radio = 2131362720;
    /**
     * The rave_ fields declared near the top, 2131362733 to 2131362787, are the only ones numbered
     * between radio (2131362720) and right (2131362809).
     */
    public static final int right = 2131362809;
    public static final int right_icon = 2131362810;
    public static final int right_side = 2131362811;
    public static final int save_non_transition_alpha = 2131362845;
    public static final int screen = 2131362850;
    public static final int scrollIndicatorDown = 2131362852;
    public static final int scrollIndicatorUp = 2131362853;
    public static final int scrollView = 2131362854;
    public static final int scrollable = 2131362859;
    public static final int search_badge = 2131362861;
    public static final int search_bar = 2131362862;
    public static final int search_button = 2131362863;
    public static final int search_close_btn = 2131362864;
    public static final int search_edit_frame = 2131362865;
    public static final int search_go_btn = 2131362866;
    public static final int search_mag_icon = 2131362867;
    public static final int search_plate = 2131362868;
    public static final int search_src_text = 2131362869;
    public static final int search_voice_btn = 2131362870;
    public static final int select_dialog_listview = 2131362873;
    public static final int selected = 2131362874;
    public static final int shortcut = 2131362878;
    public static final int smallLabel = 2131362888;
    public static final int snackbar_action = 2131362889;
    public static final int snackbar_text = 2131362890;
    public static final int spacer = 2131362901;
    public static final int split_action_bar = 2131362904;
    public static final int spread = 2131362905;
    public static final int spread_inside = 2131362906;
    public static final int src_atop = 2131362909;
    public static final int src_in = 2131362910;
    public static final int src_over = 2131362911;
    public static final int start = 2131362914;
    public static final int stretch = 2131362922;
    public static final int submenuarrow = 2131362923;
    public static final int submit_area = 2131362924;
    public static final int tabMode = 2131362931;
    /**
     * The tag_ run is not contiguous: after tag_accessibility_pane_title at 2131362937 the next is
     * tag_screen_reader_focusable at 2131362941.
     */
    public static final int tag_accessibility_actions = 2131362934;
    public static final int tag_accessibility_clickable_spans = 2131362935;
    public static final int tag_accessibility_heading = 2131362936;
    public static final int tag_accessibility_pane_title = 2131362937;
    public static final int tag_screen_reader_focusable = 2131362941;
    public static final int tag_transition_group = 2131362943;
    public static final int tag_unhandled_key_event_manager = 2131362944;
    public static final int tag_unhandled_key_listeners = 2131362945;
    public static final int text = 2131362967;
    public static final int text2 = 2131362968;
    public static final int textSpacerNoButtons = 2131362970;
    public static final int textSpacerNoTitle = 2131362971;
    public static final int textinput_counter = 2131363003;
    public static final int textinput_error = 2131363004;
    public static final int textinput_helper_text = 2131363005;
    public static final int time = 2131363009;
    public static final int title = 2131363010;
    public static final int titleDividerNoCustom = 2131363011;
    public static final int title_template = 2131363013;
    public static final int top = 2131363020;
    public static final int topPanel = 2131363021;
    public static final int transition_current_scene = 2131363025;
    public static final int transition_layout_save = 2131363026;
    public static final int transition_position = 2131363027;
    public static final int transition_scene_layoutid_cache = 2131363028;
    public static final int transition_transform = 2131363029;
    /**
     * No other field of this class is numbered in the wide gap from transition_transform
     * (2131363029) to unchecked (2131363273).
     */
    public static final int unchecked = 2131363273;
    public static final int uniform = 2131363274;
    public static final int unlabeled = 2131363275;
    public static final int up = 2131363276;
    /**
     * visible, declared near the top at 2131363376, is the only value between view_offset_helper
     * (2131363367) and wrap (2131363399).
     */
    public static final int view_offset_helper = 2131363367;
    public static final int wrap = 2131363399;
    /**
     * Holds the largest value in the table, 2131363400.
     */
    public static final int wrap_content = 2131363400;
}
