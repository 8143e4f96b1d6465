/*
 * Maps 358 color names to int IDs through public static fields of a final class whose private
 * constructor blocks instances, so code reads them as R$color.name. Names are kept in ASCII order
 * and the IDs rise with it, mostly one apart, with gaps where values are skipped, such as
 * 2131099674 through 2131099710 between accent and ate_button_disabled_dark. Being non-final, each
 * field is read at run time rather than compiled into callers as a constant, and it can't appear
 * as a switch case label.
 */
package com.obtano.god;

/**
 * Color resource IDs (reference via @color/&lt;name&gt;).
 */
public final class R$color {
    private R$color() {} // Non-instantiable

    public static int accent=2131099673;
    /**
     * The twenty-six ate_ fields occupy 2131099711 through 2131099736 without a gap; each name
     * comes in a _dark and a _light form whose IDs differ by one, dark first because 'd' sorts
     * before 'l'.
     */
    public static int ate_button_disabled_dark=2131099711;
    public static int ate_button_disabled_light=2131099712;
    public static int ate_button_text_disabled_dark=2131099713;
    public static int ate_button_text_disabled_light=2131099714;
    public static int ate_control_disabled_dark=2131099715;
    public static int ate_control_disabled_light=2131099716;
    public static int ate_control_normal_dark=2131099717;
    public static int ate_control_normal_light=2131099718;
    public static int ate_icon_dark=2131099719;
    public static int ate_icon_light=2131099720;
    public static int ate_navigation_drawer_selected_dark=2131099721;
    public static int ate_navigation_drawer_selected_light=2131099722;
    public static int ate_primary_text_dark=2131099723;
    public static int ate_primary_text_light=2131099724;
    public static int ate_secondary_text_dark=2131099725;
    public static int ate_secondary_text_light=2131099726;
    public static int ate_switch_thumb_disabled_dark=2131099727;
    public static int ate_switch_thumb_disabled_light=2131099728;
    public static int ate_switch_thumb_normal_dark=2131099729;
    public static int ate_switch_thumb_normal_light=2131099730;
    public static int ate_switch_track_disabled_dark=2131099731;
    public static int ate_switch_track_disabled_light=2131099732;
    public static int ate_switch_track_normal_dark=2131099733;
    public static int ate_switch_track_normal_light=2131099734;
    public static int ate_text_disabled_dark=2131099735;
    public static int ate_text_disabled_light=2131099736;
    /**
     * background, background_card, background_menu and background_prefs sit at 2131099737,
     * 2131099738, 2131099743 and 2131099744; no field here holds the four values between card and
     * menu.
     */
    public static int background=2131099737;
    public static int background_card=2131099738;
    public static int background_menu=2131099743;
    public static int background_prefs=2131099744;
    /**
     * bg_dialog_bg and bg_dialog_bg2 are separate IDs, 2131099745 and 2131099746; the shorter name
     * sorts first because it is a prefix of the longer one.
     */
    public static int bg_dialog_bg=2131099745;
    public static int bg_dialog_bg2=2131099746;
    public static int bg_divider_line=2131099747;
    public static int bg_lead=2131099748;
    public static int bg_male=2131099749;
    /**
     * black (2131099750) and black5 (2131099751) are distinct colors by ID, and neither is
     * md_black_1000 (2131100313).
     */
    public static int black=2131099750;
    public static int black5=2131099751;
    public static int bottom_active=2131099752;
    public static int bottom_indicator=2131099753;
    public static int bottom_tint=2131099754;
    /**
     * btn_bg_press starts at 2131099765 after bottom_tint at 2131099754, skipping ten values;
     * btn_bg_press, btn_bg_press_2 and btn_bg_press_tp then run consecutively.
     */
    public static int btn_bg_press=2131099765;
    public static int btn_bg_press_2=2131099766;
    public static int btn_bg_press_tp=2131099767;
    public static int btn_write=2131099768;
    public static int btn_write_press=2131099769;
    public static int colorSearchBg=2131099784;
    public static int common_gray=2131099796;
    public static int darker_gray=2131099797;
    public static int disabled=2131099841;
    public static int divider=2131099842;
    public static int error=2131099843;
    public static int highlight=2131099863;
    public static int lightBlue_color=2131099875;
    /**
     * light_translucent at 2131099876 is a different ID from translucent at 2131100676 despite the
     * shared word.
     */
    public static int light_translucent=2131099876;
    /**
     * Within each md_ palette the numeric suffixes sort as text, not as numbers: md_amber_100
     * (2131100299) comes before md_amber_50 (2131100303), and md_amber_50 lands between
     * md_amber_400 (2131100302) and md_amber_500 (2131100304) because '4' sorts before '5' and
     * "50" is a prefix of "500".
     */
    public static int md_amber_100=2131100299;
    public static int md_amber_200=2131100300;
    public static int md_amber_300=2131100301;
    public static int md_amber_400=2131100302;
    public static int md_amber_50=2131100303;
    public static int md_amber_500=2131100304;
    public static int md_amber_600=2131100305;
    public static int md_amber_700=2131100306;
    public static int md_amber_800=2131100307;
    public static int md_amber_900=2131100308;
    /**
     * The A-suffixed shades follow the 900 shade, as md_amber_900 at 2131100308 and md_amber_A100
     * at 2131100309 show, because 'A' sorts after every digit.
     */
    public static int md_amber_A100=2131100309;
    public static int md_amber_A200=2131100310;
    public static int md_amber_A400=2131100311;
    public static int md_amber_A700=2131100312;
    /**
     * md_black_1000 sits between the amber and blue palettes purely by name order, with ID
     * 2131100313.
     */
    public static int md_black_1000=2131100313;
    public static int md_blue_100=2131100314;
    public static int md_blue_200=2131100315;
    public static int md_blue_300=2131100316;
    public static int md_blue_400=2131100317;
    public static int md_blue_50=2131100318;
    public static int md_blue_500=2131100319;
    public static int md_blue_600=2131100320;
    public static int md_blue_700=2131100321;
    public static int md_blue_800=2131100322;
    public static int md_blue_900=2131100323;
    public static int md_blue_A100=2131100324;
    public static int md_blue_A200=2131100325;
    public static int md_blue_A400=2131100326;
    public static int md_blue_A700=2131100327;
    /**
     * md_blue_grey_100 at 2131100328 follows md_blue_A700 at 2131100327 because uppercase 'A'
     * sorts before lowercase 'g'; the blue grey palette has no A shades, so it ends at
     * md_blue_grey_900.
     */
    public static int md_blue_grey_100=2131100328;
    public static int md_blue_grey_200=2131100329;
    public static int md_blue_grey_300=2131100330;
    public static int md_blue_grey_400=2131100331;
    public static int md_blue_grey_50=2131100332;
    public static int md_blue_grey_500=2131100333;
    public static int md_blue_grey_600=2131100334;
    public static int md_blue_grey_700=2131100335;
    public static int md_blue_grey_800=2131100336;
    public static int md_blue_grey_900=2131100337;
    public static int md_brown_100=2131100338;
    public static int md_brown_200=2131100339;
    public static int md_brown_300=2131100340;
    public static int md_brown_400=2131100341;
    public static int md_brown_50=2131100342;
    public static int md_brown_500=2131100343;
    public static int md_brown_600=2131100344;
    public static int md_brown_700=2131100345;
    public static int md_brown_800=2131100346;
    public static int md_brown_900=2131100347;
    public static int md_cyan_100=2131100348;
    public static int md_cyan_200=2131100349;
    public static int md_cyan_300=2131100350;
    public static int md_cyan_400=2131100351;
    public static int md_cyan_50=2131100352;
    public static int md_cyan_500=2131100353;
    public static int md_cyan_600=2131100354;
    public static int md_cyan_700=2131100355;
    public static int md_cyan_800=2131100356;
    public static int md_cyan_900=2131100357;
    public static int md_cyan_A100=2131100358;
    public static int md_cyan_A200=2131100359;
    public static int md_cyan_A400=2131100360;
    public static int md_cyan_A700=2131100361;
    /**
     * The ten md_dark_ fields, 2131100362 to 2131100371, fall between the cyan and deep orange
     * palettes by name order, and each has an md_light_ field with the same ending, such as
     * md_dark_statusbar and md_light_statusbar.
     */
    public static int md_dark_appbar=2131100362;
    public static int md_dark_background=2131100363;
    public static int md_dark_cards=2131100364;
    public static int md_dark_dialogs=2131100365;
    public static int md_dark_disabled=2131100366;
    public static int md_dark_dividers=2131100367;
    public static int md_dark_primary_icon=2131100368;
    public static int md_dark_primary_text=2131100369;
    public static int md_dark_secondary=2131100370;
    public static int md_dark_statusbar=2131100371;
    public static int md_deep_orange_100=2131100372;
    public static int md_deep_orange_200=2131100373;
    public static int md_deep_orange_300=2131100374;
    public static int md_deep_orange_400=2131100375;
    public static int md_deep_orange_50=2131100376;
    public static int md_deep_orange_500=2131100377;
    public static int md_deep_orange_600=2131100378;
    public static int md_deep_orange_700=2131100379;
    public static int md_deep_orange_800=2131100380;
    public static int md_deep_orange_900=2131100381;
    public static int md_deep_orange_A100=2131100382;
    public static int md_deep_orange_A200=2131100383;
    public static int md_deep_orange_A400=2131100384;
    public static int md_deep_orange_A700=2131100385;
    /**
     * md_deep_purple_100 is 2131100387, two above md_deep_orange_A700 at 2131100385; 2131100386 is
     * the only value skipped across the md_ block, which runs from 2131100299 to 2131100576 with
     * 277 fields.
     */
    public static int md_deep_purple_100=2131100387;
    public static int md_deep_purple_200=2131100388;
    public static int md_deep_purple_300=2131100389;
    public static int md_deep_purple_400=2131100390;
    public static int md_deep_purple_50=2131100391;
    public static int md_deep_purple_500=2131100392;
    public static int md_deep_purple_600=2131100393;
    public static int md_deep_purple_700=2131100394;
    public static int md_deep_purple_800=2131100395;
    public static int md_deep_purple_900=2131100396;
    public static int md_deep_purple_A100=2131100397;
    public static int md_deep_purple_A200=2131100398;
    public static int md_deep_purple_A400=2131100399;
    public static int md_deep_purple_A700=2131100400;
    public static int md_green_100=2131100401;
    public static int md_green_200=2131100402;
    public static int md_green_300=2131100403;
    public static int md_green_400=2131100404;
    public static int md_green_50=2131100405;
    public static int md_green_500=2131100406;
    public static int md_green_600=2131100407;
    public static int md_green_700=2131100408;
    public static int md_green_800=2131100409;
    public static int md_green_900=2131100410;
    public static int md_green_A100=2131100411;
    public static int md_green_A200=2131100412;
    public static int md_green_A400=2131100413;
    public static int md_green_A700=2131100414;
    public static int md_grey_100=2131100415;
    public static int md_grey_200=2131100416;
    public static int md_grey_300=2131100417;
    public static int md_grey_400=2131100418;
    public static int md_grey_50=2131100419;
    public static int md_grey_500=2131100420;
    public static int md_grey_600=2131100421;
    public static int md_grey_700=2131100422;
    public static int md_grey_800=2131100423;
    /**
     * md_grey_850 at 2131100424 is the only 850 shade in the class, and the grey palette, like
     * blue grey, has no A shades.
     */
    public static int md_grey_850=2131100424;
    public static int md_grey_900=2131100425;
    public static int md_indigo_100=2131100426;
    public static int md_indigo_200=2131100427;
    public static int md_indigo_300=2131100428;
    public static int md_indigo_400=2131100429;
    public static int md_indigo_50=2131100430;
    public static int md_indigo_500=2131100431;
    public static int md_indigo_600=2131100432;
    public static int md_indigo_700=2131100433;
    public static int md_indigo_800=2131100434;
    public static int md_indigo_900=2131100435;
    public static int md_indigo_A100=2131100436;
    public static int md_indigo_A200=2131100437;
    public static int md_indigo_A400=2131100438;
    public static int md_indigo_A700=2131100439;
    /**
     * md_light_appbar and md_light_background come before md_light_blue_100 because "background"
     * sorts ahead of "blue"; the light cards, dialogs, disabled and dividers fields (2131100456 to
     * 2131100459) then separate the light blue palette from the light green one.
     */
    public static int md_light_appbar=2131100440;
    public static int md_light_background=2131100441;
    public static int md_light_blue_100=2131100442;
    public static int md_light_blue_200=2131100443;
    public static int md_light_blue_300=2131100444;
    public static int md_light_blue_400=2131100445;
    public static int md_light_blue_50=2131100446;
    public static int md_light_blue_500=2131100447;
    public static int md_light_blue_600=2131100448;
    public static int md_light_blue_700=2131100449;
    public static int md_light_blue_800=2131100450;
    public static int md_light_blue_900=2131100451;
    public static int md_light_blue_A100=2131100452;
    public static int md_light_blue_A200=2131100453;
    public static int md_light_blue_A400=2131100454;
    public static int md_light_blue_A700=2131100455;
    public static int md_light_cards=2131100456;
    public static int md_light_dialogs=2131100457;
    public static int md_light_disabled=2131100458;
    public static int md_light_dividers=2131100459;
    public static int md_light_green_100=2131100460;
    public static int md_light_green_200=2131100461;
    public static int md_light_green_300=2131100462;
    public static int md_light_green_400=2131100463;
    public static int md_light_green_50=2131100464;
    public static int md_light_green_500=2131100465;
    public static int md_light_green_600=2131100466;
    public static int md_light_green_700=2131100467;
    public static int md_light_green_800=2131100468;
    public static int md_light_green_900=2131100469;
    public static int md_light_green_A100=2131100470;
    public static int md_light_green_A200=2131100471;
    public static int md_light_green_A400=2131100472;
    public static int md_light_green_A700=2131100473;
    public static int md_light_primary_icon=2131100474;
    public static int md_light_primary_text=2131100475;
    public static int md_light_secondary=2131100476;
    public static int md_light_statusbar=2131100477;
    public static int md_lime_100=2131100478;
    public static int md_lime_200=2131100479;
    public static int md_lime_300=2131100480;
    public static int md_lime_400=2131100481;
    public static int md_lime_50=2131100482;
    public static int md_lime_500=2131100483;
    public static int md_lime_600=2131100484;
    public static int md_lime_700=2131100485;
    public static int md_lime_800=2131100486;
    public static int md_lime_900=2131100487;
    public static int md_lime_A100=2131100488;
    public static int md_lime_A200=2131100489;
    public static int md_lime_A400=2131100490;
    public static int md_lime_A700=2131100491;
    public static int md_orange_100=2131100492;
    public static int md_orange_200=2131100493;
    public static int md_orange_300=2131100494;
    public static int md_orange_400=2131100495;
    public static int md_orange_50=2131100496;
    public static int md_orange_500=2131100497;
    public static int md_orange_600=2131100498;
    public static int md_orange_700=2131100499;
    public static int md_orange_800=2131100500;
    public static int md_orange_900=2131100501;
    public static int md_orange_A100=2131100502;
    public static int md_orange_A200=2131100503;
    public static int md_orange_A400=2131100504;
    public static int md_orange_A700=2131100505;
    public static int md_pink_100=2131100506;
    public static int md_pink_200=2131100507;
    public static int md_pink_300=2131100508;
    public static int md_pink_400=2131100509;
    public static int md_pink_50=2131100510;
    public static int md_pink_500=2131100511;
    public static int md_pink_600=2131100512;
    public static int md_pink_700=2131100513;
    public static int md_pink_800=2131100514;
    public static int md_pink_900=2131100515;
    public static int md_pink_A100=2131100516;
    public static int md_pink_A200=2131100517;
    public static int md_pink_A400=2131100518;
    public static int md_pink_A700=2131100519;
    public static int md_purple_100=2131100520;
    public static int md_purple_200=2131100521;
    public static int md_purple_300=2131100522;
    public static int md_purple_400=2131100523;
    public static int md_purple_50=2131100524;
    public static int md_purple_500=2131100525;
    public static int md_purple_600=2131100526;
    public static int md_purple_700=2131100527;
    public static int md_purple_800=2131100528;
    public static int md_purple_900=2131100529;
    public static int md_purple_A100=2131100530;
    public static int md_purple_A200=2131100531;
    public static int md_purple_A400=2131100532;
    public static int md_purple_A700=2131100533;
    public static int md_red_100=2131100534;
    public static int md_red_200=2131100535;
    public static int md_red_300=2131100536;
    public static int md_red_400=2131100537;
    public static int md_red_50=2131100538;
    public static int md_red_500=2131100539;
    public static int md_red_600=2131100540;
    public static int md_red_700=2131100541;
    public static int md_red_800=2131100542;
    public static int md_red_900=2131100543;
    public static int md_red_A100=2131100544;
    public static int md_red_A200=2131100545;
    public static int md_red_A400=2131100546;
    public static int md_red_A700=2131100547;
    public static int md_teal_100=2131100548;
    public static int md_teal_200=2131100549;
    public static int md_teal_300=2131100550;
    public static int md_teal_400=2131100551;
    public static int md_teal_50=2131100552;
    public static int md_teal_500=2131100553;
    public static int md_teal_600=2131100554;
    public static int md_teal_700=2131100555;
    public static int md_teal_800=2131100556;
    public static int md_teal_900=2131100557;
    public static int md_teal_A100=2131100558;
    public static int md_teal_A200=2131100559;
    public static int md_teal_A400=2131100560;
    public static int md_teal_A700=2131100561;
    /**
     * md_white_1000 (2131100562) and white (2131100712) are different IDs.
     */
    public static int md_white_1000=2131100562;
    public static int md_yellow_100=2131100563;
    public static int md_yellow_200=2131100564;
    public static int md_yellow_300=2131100565;
    public static int md_yellow_400=2131100566;
    public static int md_yellow_50=2131100567;
    public static int md_yellow_500=2131100568;
    public static int md_yellow_600=2131100569;
    public static int md_yellow_700=2131100570;
    public static int md_yellow_800=2131100571;
    public static int md_yellow_900=2131100572;
    public static int md_yellow_A100=2131100573;
    public static int md_yellow_A200=2131100574;
    public static int md_yellow_A400=2131100575;
    public static int md_yellow_A700=2131100576;
    /**
     * menu_color_default follows md_yellow_A700 directly at 2131100577, then the IDs jump to
     * 2131100629 for navigation_bar_bag, skipping fifty-one values.
     */
    public static int menu_color_default=2131100577;
    public static int navigation_bar_bag=2131100629;
    public static int night_mask=2131100630;
    /**
     * primary, primaryDark and primaryText are consecutive from 2131100636; the bare name sorts
     * first as a prefix of the other two, and 'D' sorts before 'T'.
     */
    public static int primary=2131100636;
    public static int primaryDark=2131100637;
    public static int primaryText=2131100638;
    public static int read_bt_bg=2131100649;
    public static int read_help_bg=2131100650;
    public static int read_tv_bg=2131100651;
    /**
     * secondaryText and secondaryText2 are separate colors at 2131100654 and 2131100655.
     */
    public static int secondaryText=2131100654;
    public static int secondaryText2=2131100655;
    public static int selector_image=2131100661;
    public static int status_bar_bag=2131100662;
    public static int success=2131100663;
    /**
     * translucent (2131100676) and transparent (2131100677) differ by one letter and one ID;
     * transparent10 through transparent50 follow at 2131100678 to 2131100681, with no
     * transparent40 among them.
     */
    public static int translucent=2131100676;
    public static int transparent=2131100677;
    public static int transparent10=2131100678;
    public static int transparent20=2131100679;
    public static int transparent30=2131100680;
    public static int transparent50=2131100681;
    /**
     * tv_btn_normal_black and tv_btn_press_black hold adjacent IDs; tv_text_button_nor at
     * 2131100701 and tv_text_summary at 2131100703 leave 2131100702 to no field here.
     */
    public static int tv_btn_normal_black=2131100698;
    public static int tv_btn_press_black=2131100699;
    public static int tv_text_book_detail=2131100700;
    public static int tv_text_button_nor=2131100701;
    public static int tv_text_summary=2131100703;
    /**
     * white, the last field, has the largest ID in the class, 2131100712.
     */
    public static int white=2131100712;
}
