/*
 * Holds twenty-seven array resource IDs as public static int fields of a final class whose private
 * constructor blocks instances, so callers read them as R$array.name. The values climb by exactly
 * one in field order, from 2130903040 for NavBarColors to 2130903066 for theme_mode_v.
 */
package com.obtano.god;

/**
 * String and integer-array resource IDs (reference via @array/&lt;name&gt;).
 */
public final class R$array {
    private R$array() {} // Non-instantiable

    /**
     * NavBarColors comes first because uppercase letters sort ahead of lowercase ones, and the IDs
     * rise with that name order.
     */
    public static int NavBarColors=2130903040;
    public static int book_type=2130903041;
    public static int chinese_mode=2130903042;
    public static int convert_s=2130903043;
    public static int double_page_title=2130903044;
    public static int double_page_value=2130903045;
    public static int group_style=2130903046;
    public static int icon_names=2130903047;
    public static int icons=2130903048;
    public static int indent=2130903049;
    public static int language=2130903050;
    public static int language_value=2130903051;
    public static int layout=2130903052;
    public static int progress_bar_behavior_title=2130903053;
    public static int progress_bar_behavior_value=2130903054;
    public static int read_tip=2130903055;
    public static int rule_type=2130903056;
    public static int screen_direction_title=2130903057;
    public static int screen_direction_value=2130903058;
    public static int screen_time_out=2130903059;
    public static int screen_time_out_value=2130903060;
    public static int sex=2130903061;
    public static int system_typefaces=2130903062;
    public static int text_font_weight=2130903063;
    public static int text_suffix=2130903064;
    /**
     * theme_mode and theme_mode_v are separate fields with the neighbouring IDs 2130903065 and
     * 2130903066, so one can't stand in for the other.
     */
    public static int theme_mode=2130903065;
    public static int theme_mode_v=2130903066;
}
