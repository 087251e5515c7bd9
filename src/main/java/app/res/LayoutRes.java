/*
 * Holds compile-time int constants for layout resource IDs, read as static fields and inlined by
 * javac into each reading class; values are distinct and follow the sorted order of the names.
 */
package app.res;

/**
 * layout 资源 ID
 */
public final class LayoutRes {
    /**
     * The first 28 constants, through abc_tooltip, rise by one per line from 2131492864 to
     * 2131492891.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout = 2131492866;
    public static final int abc_action_menu_layout = 2131492867;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material = 2131492869;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple = 2131492885;
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    public static final int abc_screen_toolbar = 2131492887;
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    public static final int abc_search_view = 2131492889;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip = 2131492891;
    /**
     * Step of nine from 2131492891 to 2131492900; from here on the steps vary, so one ID cannot be
     * derived from another by counting lines.
     */
    public static final int custom_dialog = 2131492900;
    public static final int notification_action = 2131492966;
    public static final int notification_action_tombstone = 2131492967;
    /**
     * Jump of seven from 2131492967 to 2131492974, then steps of one and four in the next lines.
     */
    public static final int notification_template_custom_big = 2131492974;
    public static final int notification_template_icon_group = 2131492975;
    public static final int notification_template_part_chronometer = 2131492979;
    public static final int notification_template_part_time = 2131492980;
    /**
     * Jump of 17 from 2131492980 to 2131492997.
     */
    public static final int select_dialog_item_material = 2131492997;
    public static final int select_dialog_multichoice_material = 2131492998;
    public static final int select_dialog_singlechoice_material = 2131492999;
    /**
     * Highest value, 2131493000, one past select_dialog_singlechoice_material at 2131492999; the
     * range 2131492864 to 2131493000 sits above every DrawableRes value and below every StringRes
     * value.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493000;
}
