/*
 * Holds layout resource ids as int constants for code in this package to pass to layout inflation.
 * ToastBuilder.build inflates LayoutIds.toast and then looks up views in the result by ViewIds
 * constants. Inflation resolves only the int and never sees the constant's name. So each value has
 * to match the id under which its layout is packaged with the app, or the wrong layout loads or
 * inflation fails. Nothing here has state or behavior.
 */
package toast;

/**
 * Every member is a public static final int with a constant initializer, so javac copies the value
 * into each class that reads it, such as ToastBuilder. After a value changes, those classes must
 * be recompiled or they keep using the old number.
 */
public final class LayoutIds {

    /**
     * The constants are declared sorted by name in ASCII order, with the underscore sorting before
     * letters, and their values rise in the same order from 0x7f0b0003 to 0x7f0b0087. The numbers
     * are not contiguous: for example, the value after abc_tooltip's 0x7f0b001e is 0x7f0b0023.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0003;

    public static final int abc_action_bar_up_container = 0x7f0b0004;

    public static final int abc_action_menu_item_layout = 0x7f0b0005;

    public static final int abc_action_menu_layout = 0x7f0b0006;

    public static final int abc_action_mode_bar = 0x7f0b0007;

    public static final int abc_action_mode_close_item_material = 0x7f0b0008;

    public static final int abc_activity_chooser_view = 0x7f0b0009;

    public static final int abc_activity_chooser_view_list_item = 0x7f0b000a;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0b000b;

    public static final int abc_alert_dialog_material = 0x7f0b000c;

    public static final int abc_alert_dialog_title_material = 0x7f0b000d;

    public static final int abc_cascading_menu_item_layout = 0x7f0b000e;

    public static final int abc_dialog_title_material = 0x7f0b000f;

    public static final int abc_expanded_menu_layout = 0x7f0b0010;

    public static final int abc_list_menu_item_checkbox = 0x7f0b0011;

    public static final int abc_list_menu_item_icon = 0x7f0b0012;

    public static final int abc_list_menu_item_layout = 0x7f0b0013;

    public static final int abc_list_menu_item_radio = 0x7f0b0014;

    public static final int abc_popup_menu_header_item_layout = 0x7f0b0015;

    public static final int abc_popup_menu_item_layout = 0x7f0b0016;

    public static final int abc_screen_content_include = 0x7f0b0017;

    public static final int abc_screen_simple = 0x7f0b0018;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0019;

    public static final int abc_screen_toolbar = 0x7f0b001a;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b001b;

    public static final int abc_search_view = 0x7f0b001c;

    public static final int abc_select_dialog_material = 0x7f0b001d;

    public static final int abc_tooltip = 0x7f0b001e;

    /**
     * These are plain ints rather than an enum or a distinct type. So they can be mixed with
     * ViewIds values or any other int without a compile error, and a wrong id shows up only at run
     * time, when inflation fails or picks another layout.
     */
    public static final int custom_dialog = 0x7f0b0023;

    public static final int design_bottom_navigation_item = 0x7f0b0024;

    public static final int design_bottom_sheet_dialog = 0x7f0b0025;

    public static final int design_layout_snackbar = 0x7f0b0026;

    public static final int design_layout_snackbar_include = 0x7f0b0027;

    public static final int design_layout_tab_icon = 0x7f0b0028;

    public static final int design_layout_tab_text = 0x7f0b0029;

    public static final int design_menu_item_action_area = 0x7f0b002a;

    public static final int design_navigation_item = 0x7f0b002b;

    public static final int design_navigation_item_header = 0x7f0b002c;

    public static final int design_navigation_item_separator = 0x7f0b002d;

    public static final int design_navigation_item_subheader = 0x7f0b002e;

    public static final int design_navigation_menu = 0x7f0b002f;

    public static final int design_navigation_menu_item = 0x7f0b0030;

    public static final int design_text_input_end_icon = 0x7f0b0031;

    public static final int design_text_input_start_icon = 0x7f0b0032;

    /**
     * Two names sharing a value would inflate the same layout. Because the values strictly rise
     * down the list, every value here is distinct.
     */
    public static final int mtrl_alert_dialog = 0x7f0b0045;

    public static final int mtrl_alert_dialog_actions = 0x7f0b0046;

    public static final int mtrl_alert_dialog_title = 0x7f0b0047;

    public static final int mtrl_alert_select_dialog_item = 0x7f0b0048;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b0049;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b004a;

    public static final int mtrl_calendar_day = 0x7f0b004b;

    public static final int mtrl_calendar_day_of_week = 0x7f0b004c;

    public static final int mtrl_calendar_days_of_week = 0x7f0b004d;

    public static final int mtrl_calendar_horizontal = 0x7f0b004e;

    public static final int mtrl_calendar_month = 0x7f0b004f;

    public static final int mtrl_calendar_month_labeled = 0x7f0b0050;

    public static final int mtrl_calendar_month_navigation = 0x7f0b0051;

    public static final int mtrl_calendar_months = 0x7f0b0052;

    public static final int mtrl_calendar_vertical = 0x7f0b0053;

    public static final int mtrl_calendar_year = 0x7f0b0054;

    public static final int mtrl_layout_snackbar = 0x7f0b0055;

    public static final int mtrl_layout_snackbar_include = 0x7f0b0056;

    public static final int mtrl_picker_actions = 0x7f0b0058;

    public static final int mtrl_picker_dialog = 0x7f0b0059;

    public static final int mtrl_picker_fullscreen = 0x7f0b005a;

    public static final int mtrl_picker_header_dialog = 0x7f0b005b;

    public static final int mtrl_picker_header_fullscreen = 0x7f0b005c;

    public static final int mtrl_picker_header_selection_text = 0x7f0b005d;

    public static final int mtrl_picker_header_title_text = 0x7f0b005e;

    public static final int mtrl_picker_header_toggle = 0x7f0b005f;

    public static final int mtrl_picker_text_input_date = 0x7f0b0060;

    public static final int mtrl_picker_text_input_date_range = 0x7f0b0061;

    public static final int notification_action = 0x7f0b0062;

    public static final int notification_action_tombstone = 0x7f0b0063;

    public static final int notification_template_custom_big = 0x7f0b0064;

    public static final int notification_template_icon_group = 0x7f0b0065;

    public static final int notification_template_part_chronometer = 0x7f0b0066;

    public static final int notification_template_part_time = 0x7f0b0067;

    public static final int select_dialog_item_material = 0x7f0b0074;

    public static final int select_dialog_multichoice_material = 0x7f0b0075;

    public static final int select_dialog_singlechoice_material = 0x7f0b0076;

    public static final int support_simple_spinner_dropdown_item = 0x7f0b0077;

    public static final int test_action_chip = 0x7f0b0078;

    public static final int test_chip_zero_corner_radius = 0x7f0b0079;

    public static final int test_design_checkbox = 0x7f0b007a;

    public static final int test_design_radiobutton = 0x7f0b007b;

    public static final int test_reflow_chipgroup = 0x7f0b007d;

    public static final int test_toolbar = 0x7f0b007e;

    public static final int test_toolbar_custom_background = 0x7f0b007f;

    public static final int test_toolbar_elevation = 0x7f0b0080;

    public static final int test_toolbar_surface = 0x7f0b0081;

    public static final int text_view_with_line_height_from_appearance = 0x7f0b0082;

    public static final int text_view_with_line_height_from_layout = 0x7f0b0083;

    public static final int text_view_with_line_height_from_style = 0x7f0b0084;

    public static final int text_view_with_theme_line_height = 0x7f0b0085;

    public static final int text_view_without_line_height = 0x7f0b0086;

    /**
     * ToastBuilder.build inflates this layout and then calls findViewById for ViewIds.toast_text,
     * ViewIds.toast_img and ViewIds.cardView. The layout must therefore contain views with those
     * ids and of types TextView, ImageView and CardView. A missing id leaves the field null, and a
     * view of the wrong type throws ClassCastException on assignment. In decimal this value is
     * 2131427463.
     */
    public static final int toast = 0x7f0b0087;
}
