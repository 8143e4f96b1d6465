/*
 * Holds a table for each custom view or preference: an int array of attribute resource IDs plus
 * index constants that name positions in that array. A view passes the array to
 * obtainStyledAttributes, then reads each value from the returned TypedArray using the matching
 * index. Each index must therefore equal the position of its attribute's ID in its own array. In
 * every array here the IDs run in ascending order, and the indices follow that order rather than
 * the order in which the fields are declared.
 */
package com.obtano.god;

public final class R$styleable {
    /**
     * AccentBgTextView_radius = 0 selects AccentBgTextView[0], ID 2130969663. The same ID sits at
     * index 1 of AccentStrokeTextView, index 0 of BadgeView, index 2 of FilletImageView and index
     * 1 of StrokeTextView. An index is meaningful only together with its own array.
     */
    public static int AccentBgTextView_radius = 0;
    public static int[] AccentBgTextView = {2130969663};
    public static int AccentStrokeTextView_isBottomBackground = 0;
    public static int AccentStrokeTextView_radius = 1;
    /**
     * isBottomBackground takes index 0 and radius index 1 because 2130969245 is smaller than
     * 2130969663. Reordering this array without renumbering the two constants would make
     * TypedArray reads return the other attribute.
     */
    public static int[] AccentStrokeTextView = {2130969245, 2130969663};
    public static int ArcView_arcDirectionTop = 0;
    public static int ArcView_arcHeight = 1;
    public static int ArcView_bgColor = 2;
    public static int[] ArcView = {2130968644, 2130968645, 2130968712};
    public static int BadgeView_radius = 0;
    public static int BadgeView_up_flat_angle = 1;
    public static int[] BadgeView = {2130969663, 2130970128};
    public static int Battery_batteryColor = 0;
    public static int Battery_batteryOrientation = 1;
    public static int Battery_batteryPower = 2;
    public static int[] Battery = {2130968698, 2130968699, 2130968700};
    public static int BevelLabelView_label_bg_color = 0;
    public static int BevelLabelView_label_corner = 1;
    public static int BevelLabelView_label_length = 2;
    public static int BevelLabelView_label_mode = 3;
    public static int BevelLabelView_label_text = 4;
    public static int BevelLabelView_label_text_color = 5;
    public static int BevelLabelView_label_text_size = 6;
    /**
     * The seven label_ IDs are consecutive and ascending, so the indices 0 to 6 match the field
     * order. Adding an attribute in the middle would shift every later index by one.
     */
    public static int[] BevelLabelView = {2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316};
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
    public static int CircleImageView_text = 4;
    public static int CircleImageView_textColor = 5;
    public static int[] CircleImageView = {2130968853, 2130968854, 2130968855, 2130968856, 2130969984, 2130970028};
    /**
     * Index 0 here holds 2130969245, the same ID as AccentStrokeTextView[0], ThemeRadioNoButton[0]
     * and Preference[25]. title at index 2 is 2130970072, which also appears at Preference[35].
     */
    public static int DetailSeekBar_isBottomBackground = 0;
    public static int DetailSeekBar_max = 1;
    public static int DetailSeekBar_title = 2;
    public static int[] DetailSeekBar = {2130969245, 2130969512, 2130970072};
    public static int DynamicFrameLayout_emptyActionDescription = 0;
    public static int DynamicFrameLayout_emptyDescription = 1;
    public static int DynamicFrameLayout_emptySrc = 2;
    public static int DynamicFrameLayout_errorActionDescription = 3;
    public static int DynamicFrameLayout_errorSrc = 4;
    public static int[] DynamicFrameLayout = {2130969065, 2130969066, 2130969067, 2130969083, 2130969089};
    public static int FastScroller_bubbleColor = 0;
    public static int FastScroller_bubbleTextColor = 1;
    public static int FastScroller_fadeScrollbar = 2;
    public static int FastScroller_handleColor = 3;
    public static int FastScroller_showBubble = 4;
    public static int FastScroller_showTrack = 5;
    public static int FastScroller_trackColor = 6;
    public static int[] FastScroller = {2130968772, 2130968773, 2130969118, 2130969192, 2130969802, 2130969813, 2130970109};
    public static int FilletImageView_left_bottom_radius = 0;
    public static int FilletImageView_left_top_radius = 1;
    public static int FilletImageView_radius = 2;
    public static int FilletImageView_right_bottom_radius = 3;
    public static int FilletImageView_right_top_radius = 4;
    public static int[] FilletImageView = {2130969418, 2130969419, 2130969663, 2130969689, 2130969690};
    public static int IconListPreference_icons = 0;
    public static int[] IconListPreference = {2130969224};
    /**
     * MaxValue is 1 and MinValue is 2, not 0 and 1, because android_summary holds the smallest ID
     * (16843241) and therefore index 0, even though it is declared after them.
     */
    public static int NumberPickerPreference_MaxValue = 1;
    public static int NumberPickerPreference_MinValue = 2;
    public static int NumberPickerPreference_android_summary = 0;
    public static int[] NumberPickerPreference = {16843241, 2130968576, 2130968577};
    public static int PlayPauseView_anim_direction = 0;
    public static int PlayPauseView_anim_duration = 1;
    public static int PlayPauseView_border_width = 2;
    public static int PlayPauseView_btn_color = 3;
    public static int PlayPauseView_gap_width = 4;
    public static int PlayPauseView_hasProgress = 5;
    public static int PlayPauseView_loadingColor = 6;
    public static int PlayPauseView_p_bg_color = 7;
    public static int PlayPauseView_space_padding = 8;
    public static int[] PlayPauseView = {2130968637, 2130968638, 2130968718, 2130968771, 2130969178, 2130969193, 2130969444, 2130969600, 2130969826};
    /**
     * The Preference table has 37 IDs, indices 0 to 36. The sixteen android_ attributes fill 0 to
     * 15 and the unprefixed ones fill 16 to 36.
     */
    public static int Preference_allowDividerAbove = 16;
    public static int Preference_allowDividerBelow = 17;
    public static int Preference_android_defaultValue = 11;
    public static int Preference_android_dependency = 10;
    public static int Preference_android_enabled = 2;
    public static int Preference_android_fragment = 13;
    public static int Preference_android_icon = 0;
    public static int Preference_android_iconSpaceReserved = 15;
    public static int Preference_android_key = 6;
    public static int Preference_android_layout = 3;
    public static int Preference_android_order = 8;
    public static int Preference_android_persistent = 1;
    public static int Preference_android_selectable = 5;
    public static int Preference_android_shouldDisableView = 12;
    public static int Preference_android_singleLineTitle = 14;
    /**
     * android_summary = 7 reads 16843241, the same ID as NumberPickerPreference[0].
     * Preference_summary = 34 reads 2130969939, so the two summary constants must not be swapped.
     */
    public static int Preference_android_summary = 7;
    public static int Preference_android_title = 4;
    public static int Preference_android_widgetLayout = 9;
    public static int Preference_defaultValue = 18;
    public static int Preference_dependency = 19;
    public static int Preference_enableCopying = 20;
    public static int Preference_enabled = 21;
    public static int Preference_fragment = 22;
    public static int Preference_icon = 23;
    public static int Preference_iconSpaceReserved = 24;
    public static int Preference_isBottomBackground = 25;
    public static int Preference_isPreferenceVisible = 26;
    public static int Preference_key = 27;
    public static int Preference_layout = 28;
    public static int Preference_order = 29;
    public static int Preference_persistent = 30;
    public static int Preference_selectable = 31;
    public static int Preference_shouldDisableView = 32;
    public static int Preference_singleLineTitle = 33;
    public static int Preference_summary = 34;
    public static int Preference_title = 35;
    public static int Preference_widgetLayout = 36;
    /**
     * Checking one entry: Preference_isBottomBackground = 25 walks past the sixteen android_ IDs
     * and nine more to reach 2130969245, the ID used for isBottomBackground in the other tables.
     */
    public static int[] Preference = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968629, 2130968631, 2130969008, 2130969011, 2130969069, 2130969071, 2130969175, 2130969214, 2130969219, 2130969245, 2130969249, 2130969280, 2130969319, 2130969596, 2130969625, 2130969714, 2130969799, 2130969819, 2130969939, 2130970072, 2130970191};
    public static int RefreshLayout_layout_refresh_empty = 0;
    public static int RefreshLayout_layout_refresh_error = 1;
    public static int RefreshLayout_layout_refresh_loading = 2;
    public static int[] RefreshLayout = {2130969397, 2130969398, 2130969399};
    public static int RefreshProgressBar_bg_color = 0;
    public static int RefreshProgressBar_dur_progress = 1;
    public static int RefreshProgressBar_font_color = 2;
    public static int RefreshProgressBar_max_progress = 3;
    public static int RefreshProgressBar_second_color = 4;
    public static int RefreshProgressBar_second_dur_progress = 5;
    public static int RefreshProgressBar_second_max_progress = 6;
    public static int RefreshProgressBar_speed = 7;
    /**
     * Eight IDs map to indices 0 to 7, with bg_color the smallest at 0 and speed the largest at 7.
     */
    public static int[] RefreshProgressBar = {2130968713, 2130969053, 2130969172, 2130969523, 2130969705, 2130969706, 2130969707, 2130969828};
    public static int RotateLoading_hide_mode = 0;
    public static int RotateLoading_loading_color = 1;
    public static int RotateLoading_loading_speed = 2;
    public static int RotateLoading_loading_width = 3;
    public static int RotateLoading_shadow_position = 4;
    public static int[] RotateLoading = {2130969204, 2130969445, 2130969447, 2130969448, 2130969726};
    public static int ShadowLayout_shadowColor = 0;
    public static int ShadowLayout_shadowDx = 1;
    public static int ShadowLayout_shadowDy = 2;
    public static int ShadowLayout_shadowRadius = 3;
    public static int ShadowLayout_shadowShape = 4;
    public static int ShadowLayout_shadowSide = 5;
    public static int[] ShadowLayout = {2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725};
    public static int SimpleRatingBar_fillDrawable = 0;
    public static int SimpleRatingBar_grade = 1;
    public static int SimpleRatingBar_gradeCount = 2;
    public static int SimpleRatingBar_gradeHeight = 3;
    public static int SimpleRatingBar_gradeSpace = 4;
    public static int SimpleRatingBar_gradeStep = 5;
    public static int SimpleRatingBar_gradeWidth = 6;
    public static int SimpleRatingBar_halfDrawable = 7;
    public static int SimpleRatingBar_normalDrawable = 8;
    /**
     * The gap between 2130969187 (gradeWidth, 6) and 2130969189 (halfDrawable, 7) does not matter,
     * because indices count positions in the array, not ID differences.
     */
    public static int[] SimpleRatingBar = {2130969124, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969586};
    public static int SmoothCheckBox_color_checked = 0;
    public static int SmoothCheckBox_color_tick = 1;
    public static int SmoothCheckBox_color_unchecked = 2;
    public static int SmoothCheckBox_color_unchecked_stroke = 3;
    public static int SmoothCheckBox_duration = 4;
    public static int SmoothCheckBox_stroke_width = 5;
    public static int[] SmoothCheckBox = {2130968924, 2130968925, 2130968926, 2130968927, 2130969054, 2130969923};
    public static int StrokeTextView_isBottomBackground = 0;
    public static int StrokeTextView_radius = 1;
    public static int[] StrokeTextView = {2130969245, 2130969663};
    public static int ThemeRadioNoButton_isBottomBackground = 0;
    public static int[] ThemeRadioNoButton = {2130969245};
    /**
     * Single-attribute tables like this one and IconListPreference have only index 0. Any other
     * index falls outside the attributes requested from obtainStyledAttributes.
     */
    public static int VerticalSeekBar_seekBarRotation = 0;
    public static int[] VerticalSeekBar = {2130969712};

    /**
     * The private constructor stops instances from being created outside the class; callers only
     * read the static tables.
     */
    private R$styleable() {
    }
}
