/*
 * Maps ninety-one attribute names to int IDs through public static fields of a final,
 * non-instantiable class. The fields appear in ASCII name order and the IDs rise with that order,
 * though not one step at a time: sixty values are skipped between MinValue (2130968577) and
 * anim_direction (2130968637). The fields aren't final, so each value is read at run time instead
 * of being copied into callers as a constant, and none of them can serve as a switch case label.
 */
package com.obtano.god;

/**
 * Attribute resource IDs (reference via @attr/&lt;name&gt;).
 */
public final class R$attr {
    private R$attr() {} // Non-instantiable

    /**
     * MaxValue and MinValue lead the list since uppercase letters sort ahead of every lowercase
     * letter in ASCII.
     */
    public static int MaxValue=2130968576;
    public static int MinValue=2130968577;
    public static int anim_direction=2130968637;
    public static int anim_duration=2130968638;
    public static int arcDirectionTop=2130968644;
    public static int arcHeight=2130968645;
    public static int batteryColor=2130968698;
    public static int batteryOrientation=2130968699;
    public static int batteryPower=2130968700;
    /**
     * bgColor and bg_color are two fields with two IDs, 2130968712 and 2130968713; 'C' sorts
     * before '_', which puts the camel-case name first. Picking the wrong one still compiles and
     * simply reads the other attribute.
     */
    public static int bgColor=2130968712;
    public static int bg_color=2130968713;
    public static int border_width=2130968718;
    public static int btn_color=2130968771;
    public static int bubbleColor=2130968772;
    public static int bubbleTextColor=2130968773;
    public static int civ_border_color=2130968853;
    public static int civ_border_overlay=2130968854;
    public static int civ_border_width=2130968855;
    public static int civ_circle_background_color=2130968856;
    public static int color_checked=2130968924;
    public static int color_tick=2130968925;
    public static int color_unchecked=2130968926;
    public static int color_unchecked_stroke=2130968927;
    public static int dur_progress=2130969053;
    public static int duration=2130969054;
    public static int emptyActionDescription=2130969065;
    public static int emptyDescription=2130969066;
    public static int emptySrc=2130969067;
    public static int errorActionDescription=2130969083;
    public static int errorSrc=2130969089;
    public static int fadeScrollbar=2130969118;
    public static int fillDrawable=2130969124;
    public static int font_color=2130969172;
    public static int gap_width=2130969178;
    public static int grade=2130969182;
    public static int gradeCount=2130969183;
    public static int gradeHeight=2130969184;
    public static int gradeSpace=2130969185;
    public static int gradeStep=2130969186;
    public static int gradeWidth=2130969187;
    public static int halfDrawable=2130969189;
    public static int handleColor=2130969192;
    public static int hasProgress=2130969193;
    public static int hide_mode=2130969204;
    /**
     * Shares its name with R$array.icons, yet the IDs differ (2130969224 here, 2130903048 there),
     * so the class prefix decides which one a caller gets.
     */
    public static int icons=2130969224;
    public static int isBottomBackground=2130969245;
    /**
     * The seven label_ fields hold the consecutive IDs 2130969310 through 2130969316.
     */
    public static int label_bg_color=2130969310;
    public static int label_corner=2130969311;
    public static int label_length=2130969312;
    public static int label_mode=2130969313;
    public static int label_text=2130969314;
    public static int label_text_color=2130969315;
    public static int label_text_size=2130969316;
    public static int layout_refresh_empty=2130969397;
    public static int layout_refresh_error=2130969398;
    public static int layout_refresh_loading=2130969399;
    public static int left_bottom_radius=2130969418;
    public static int left_top_radius=2130969419;
    /**
     * loadingColor and loading_color are distinct, at 2130969444 and 2130969445; loading_speed
     * follows at 2130969447, so no field here holds 2130969446.
     */
    public static int loadingColor=2130969444;
    public static int loading_color=2130969445;
    public static int loading_speed=2130969447;
    public static int loading_width=2130969448;
    public static int max=2130969512;
    public static int max_progress=2130969523;
    public static int normalDrawable=2130969586;
    public static int p_bg_color=2130969600;
    public static int radius=2130969663;
    public static int right_bottom_radius=2130969689;
    public static int right_top_radius=2130969690;
    public static int second_color=2130969705;
    public static int second_dur_progress=2130969706;
    public static int second_max_progress=2130969707;
    public static int seekBarRotation=2130969712;
    public static int shadowColor=2130969720;
    public static int shadowDx=2130969721;
    public static int shadowDy=2130969722;
    public static int shadowRadius=2130969723;
    public static int shadowShape=2130969724;
    public static int shadowSide=2130969725;
    public static int shadow_position=2130969726;
    public static int showBubble=2130969802;
    public static int showTrack=2130969813;
    public static int space_padding=2130969826;
    public static int speed=2130969828;
    public static int stroke_width=2130969923;
    /**
     * text and textColor are different attributes; textColor's ID 2130970028 lies 44 above text's
     * 2130969984.
     */
    public static int text=2130969984;
    public static int textColor=2130970028;
    public static int themeMode=2130970053;
    public static int title=2130970072;
    public static int trackColor=2130970109;
    public static int up_flat_angle=2130970128;
}
