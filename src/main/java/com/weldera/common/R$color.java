/*
 * Holds one public static int ID for each named color, so callers refer to a color by field name
 * instead of a literal number. The class only stores numbers: nothing here reads, resolves or
 * checks them. The fields are not final, so they are not compile-time constants. Each read fetches
 * the current value at run time rather than a copy fixed into the caller's compiled code, and no
 * field can serve as a switch case label. Fields are listed in ascending order of their names, and
 * their values rise in the same order.
 */
package com.weldera.common;

/**
 * 此文件为自动生成文件，请勿修改内容
 */
public final class R$color {

	/**
	 * The private constructor means no instance can ever be created, so every member is reached
	 * through the class name.
	 */
	private R$color() {
	}

	/**
	 * The values are not consecutive across the whole list: black5 is 2131099730 and btn_bg_press
	 * is 2131099744, a gap of 14. An ID must always be taken from its own field and never computed
	 * by adding an offset to another one.
	 */
	public static int bg_divider_line = 2131099726;
	public static int black = 2131099729;
	public static int black5 = 2131099730;
	public static int btn_bg_press = 2131099744;
	public static int btn_bg_press_2 = 2131099745;
	public static int btn_bg_press_tp = 2131099746;
	/**
	 * Within each md_ group, order and value follow the text of the name, not the numeric shade.
	 * md_amber_400 is 2131100281, then md_amber_50 is 2131100282 and md_amber_500 is 2131100283,
	 * because the string 50 sorts after 400 and before 500.
	 */
	public static int md_amber_100 = 2131100278;
	public static int md_amber_200 = 2131100279;
	public static int md_amber_300 = 2131100280;
	public static int md_amber_400 = 2131100281;
	/**
	 * From md_amber_100 through menu_color_default, every value is exactly one more than the one
	 * before: 279 fields spanning 2131100278 to 2131100556. Neighbouring names inside that run
	 * therefore differ by one, but this holds only inside the run.
	 */
	public static int md_amber_50 = 2131100282;
	public static int md_amber_500 = 2131100283;
	public static int md_amber_600 = 2131100284;
	public static int md_amber_700 = 2131100285;
	public static int md_amber_800 = 2131100286;
	public static int md_amber_900 = 2131100287;
	public static int md_amber_A100 = 2131100288;
	public static int md_amber_A200 = 2131100289;
	public static int md_amber_A400 = 2131100290;
	public static int md_amber_A700 = 2131100291;
	/**
	 * md_black_1000 is a single field with no shade series, sorted between the amber and blue
	 * groups. It is a different ID from black, which is 2131099729 while md_black_1000 is
	 * 2131100292, so swapping one field for the other changes which color is referenced.
	 */
	public static int md_black_1000 = 2131100292;
	public static int md_blue_100 = 2131100293;
	public static int md_blue_200 = 2131100294;
	public static int md_blue_300 = 2131100295;
	public static int md_blue_400 = 2131100296;
	public static int md_blue_50 = 2131100297;
	public static int md_blue_500 = 2131100298;
	public static int md_blue_600 = 2131100299;
	public static int md_blue_700 = 2131100300;
	public static int md_blue_800 = 2131100301;
	public static int md_blue_900 = 2131100302;
	public static int md_blue_A100 = 2131100303;
	public static int md_blue_A200 = 2131100304;
	public static int md_blue_A400 = 2131100305;
	public static int md_blue_A700 = 2131100306;
	public static int md_blue_grey_100 = 2131100307;
	public static int md_blue_grey_200 = 2131100308;
	public static int md_blue_grey_300 = 2131100309;
	public static int md_blue_grey_400 = 2131100310;
	public static int md_blue_grey_50 = 2131100311;
	public static int md_blue_grey_500 = 2131100312;
	public static int md_blue_grey_600 = 2131100313;
	public static int md_blue_grey_700 = 2131100314;
	public static int md_blue_grey_800 = 2131100315;
	public static int md_blue_grey_900 = 2131100316;
	public static int md_brown_100 = 2131100317;
	public static int md_brown_200 = 2131100318;
	public static int md_brown_300 = 2131100319;
	public static int md_brown_400 = 2131100320;
	public static int md_brown_50 = 2131100321;
	public static int md_brown_500 = 2131100322;
	public static int md_brown_600 = 2131100323;
	public static int md_brown_700 = 2131100324;
	public static int md_brown_800 = 2131100325;
	public static int md_brown_900 = 2131100326;
	public static int md_cyan_100 = 2131100327;
	public static int md_cyan_200 = 2131100328;
	public static int md_cyan_300 = 2131100329;
	public static int md_cyan_400 = 2131100330;
	public static int md_cyan_50 = 2131100331;
	public static int md_cyan_500 = 2131100332;
	public static int md_cyan_600 = 2131100333;
	public static int md_cyan_700 = 2131100334;
	public static int md_cyan_800 = 2131100335;
	public static int md_cyan_900 = 2131100336;
	public static int md_cyan_A100 = 2131100337;
	public static int md_cyan_A200 = 2131100338;
	public static int md_cyan_A400 = 2131100339;
	public static int md_cyan_A700 = 2131100340;
	/**
	 * The md_dark_ fields name roles such as appbar, background, cards, dialogs, text and
	 * statusbar rather than shades. The md_light_ set uses the same ten role names with distinct
	 * values: md_dark_appbar is 2131100341 and md_light_appbar is 2131100419. Switching between
	 * the two sets therefore means picking the other field, not adjusting a number.
	 */
	public static int md_dark_appbar = 2131100341;
	public static int md_dark_background = 2131100342;
	public static int md_dark_cards = 2131100343;
	public static int md_dark_dialogs = 2131100344;
	public static int md_dark_disabled = 2131100345;
	public static int md_dark_dividers = 2131100346;
	public static int md_dark_primary_icon = 2131100347;
	public static int md_dark_primary_text = 2131100348;
	public static int md_dark_secondary = 2131100349;
	public static int md_dark_statusbar = 2131100350;
	public static int md_deep_orange_100 = 2131100351;
	public static int md_deep_orange_200 = 2131100352;
	public static int md_deep_orange_300 = 2131100353;
	public static int md_deep_orange_400 = 2131100354;
	public static int md_deep_orange_50 = 2131100355;
	public static int md_deep_orange_500 = 2131100356;
	public static int md_deep_orange_600 = 2131100357;
	public static int md_deep_orange_700 = 2131100358;
	public static int md_deep_orange_800 = 2131100359;
	public static int md_deep_orange_900 = 2131100360;
	public static int md_deep_orange_A100 = 2131100361;
	public static int md_deep_orange_A200 = 2131100362;
	public static int md_deep_orange_A400 = 2131100363;
	public static int md_deep_orange_A700 = 2131100364;
	/**
	 * md_deep_orange_my is an extra entry after the A700 shade of the deep orange group. It has
	 * its own value, 2131100365, distinct from every numbered deep orange shade.
	 */
	public static int md_deep_orange_my = 2131100365;
	public static int md_deep_purple_100 = 2131100366;
	public static int md_deep_purple_200 = 2131100367;
	public static int md_deep_purple_300 = 2131100368;
	public static int md_deep_purple_400 = 2131100369;
	public static int md_deep_purple_50 = 2131100370;
	public static int md_deep_purple_500 = 2131100371;
	public static int md_deep_purple_600 = 2131100372;
	public static int md_deep_purple_700 = 2131100373;
	public static int md_deep_purple_800 = 2131100374;
	public static int md_deep_purple_900 = 2131100375;
	public static int md_deep_purple_A100 = 2131100376;
	public static int md_deep_purple_A200 = 2131100377;
	public static int md_deep_purple_A400 = 2131100378;
	public static int md_deep_purple_A700 = 2131100379;
	public static int md_green_100 = 2131100380;
	public static int md_green_200 = 2131100381;
	public static int md_green_300 = 2131100382;
	public static int md_green_400 = 2131100383;
	public static int md_green_50 = 2131100384;
	public static int md_green_500 = 2131100385;
	public static int md_green_600 = 2131100386;
	public static int md_green_700 = 2131100387;
	public static int md_green_800 = 2131100388;
	public static int md_green_900 = 2131100389;
	public static int md_green_A100 = 2131100390;
	public static int md_green_A200 = 2131100391;
	public static int md_green_A400 = 2131100392;
	public static int md_green_A700 = 2131100393;
	public static int md_grey_100 = 2131100394;
	public static int md_grey_200 = 2131100395;
	public static int md_grey_300 = 2131100396;
	public static int md_grey_400 = 2131100397;
	public static int md_grey_50 = 2131100398;
	public static int md_grey_500 = 2131100399;
	public static int md_grey_600 = 2131100400;
	public static int md_grey_700 = 2131100401;
	public static int md_grey_800 = 2131100402;
	/**
	 * The grey group has an 850 step that no other hue has, and grey, brown and blue_grey have no
	 * A100 to A700 fields. Code that builds field names by looping over a shared shade list must
	 * handle these groups separately.
	 */
	public static int md_grey_850 = 2131100403;
	public static int md_grey_900 = 2131100404;
	public static int md_indigo_100 = 2131100405;
	public static int md_indigo_200 = 2131100406;
	public static int md_indigo_300 = 2131100407;
	public static int md_indigo_400 = 2131100408;
	public static int md_indigo_50 = 2131100409;
	public static int md_indigo_500 = 2131100410;
	public static int md_indigo_600 = 2131100411;
	public static int md_indigo_700 = 2131100412;
	public static int md_indigo_800 = 2131100413;
	public static int md_indigo_900 = 2131100414;
	public static int md_indigo_A100 = 2131100415;
	public static int md_indigo_A200 = 2131100416;
	public static int md_indigo_A400 = 2131100417;
	public static int md_indigo_A700 = 2131100418;
	/**
	 * Because the list is in name order, the md_light_ role fields do not sit together. appbar and
	 * background come before the md_light_blue_ group. cards through dividers fall between
	 * md_light_blue_ and md_light_green_. The remaining roles follow md_light_green_.
	 */
	public static int md_light_appbar = 2131100419;
	public static int md_light_background = 2131100420;
	public static int md_light_blue_100 = 2131100421;
	public static int md_light_blue_200 = 2131100422;
	public static int md_light_blue_300 = 2131100423;
	public static int md_light_blue_400 = 2131100424;
	public static int md_light_blue_50 = 2131100425;
	public static int md_light_blue_500 = 2131100426;
	public static int md_light_blue_600 = 2131100427;
	public static int md_light_blue_700 = 2131100428;
	public static int md_light_blue_800 = 2131100429;
	public static int md_light_blue_900 = 2131100430;
	public static int md_light_blue_A100 = 2131100431;
	public static int md_light_blue_A200 = 2131100432;
	public static int md_light_blue_A400 = 2131100433;
	public static int md_light_blue_A700 = 2131100434;
	public static int md_light_cards = 2131100435;
	public static int md_light_dialogs = 2131100436;
	public static int md_light_disabled = 2131100437;
	public static int md_light_dividers = 2131100438;
	public static int md_light_green_100 = 2131100439;
	public static int md_light_green_200 = 2131100440;
	public static int md_light_green_300 = 2131100441;
	public static int md_light_green_400 = 2131100442;
	public static int md_light_green_50 = 2131100443;
	public static int md_light_green_500 = 2131100444;
	public static int md_light_green_600 = 2131100445;
	public static int md_light_green_700 = 2131100446;
	public static int md_light_green_800 = 2131100447;
	public static int md_light_green_900 = 2131100448;
	public static int md_light_green_A100 = 2131100449;
	public static int md_light_green_A200 = 2131100450;
	public static int md_light_green_A400 = 2131100451;
	public static int md_light_green_A700 = 2131100452;
	public static int md_light_primary_icon = 2131100453;
	public static int md_light_primary_text = 2131100454;
	public static int md_light_secondary = 2131100455;
	public static int md_light_statusbar = 2131100456;
	public static int md_lime_100 = 2131100457;
	public static int md_lime_200 = 2131100458;
	public static int md_lime_300 = 2131100459;
	public static int md_lime_400 = 2131100460;
	public static int md_lime_50 = 2131100461;
	public static int md_lime_500 = 2131100462;
	public static int md_lime_600 = 2131100463;
	public static int md_lime_700 = 2131100464;
	public static int md_lime_800 = 2131100465;
	public static int md_lime_900 = 2131100466;
	public static int md_lime_A100 = 2131100467;
	public static int md_lime_A200 = 2131100468;
	public static int md_lime_A400 = 2131100469;
	public static int md_lime_A700 = 2131100470;
	public static int md_orange_100 = 2131100471;
	public static int md_orange_200 = 2131100472;
	public static int md_orange_300 = 2131100473;
	public static int md_orange_400 = 2131100474;
	public static int md_orange_50 = 2131100475;
	public static int md_orange_500 = 2131100476;
	public static int md_orange_600 = 2131100477;
	public static int md_orange_700 = 2131100478;
	public static int md_orange_800 = 2131100479;
	public static int md_orange_900 = 2131100480;
	public static int md_orange_A100 = 2131100481;
	public static int md_orange_A200 = 2131100482;
	public static int md_orange_A400 = 2131100483;
	public static int md_orange_A700 = 2131100484;
	public static int md_pink_100 = 2131100485;
	public static int md_pink_200 = 2131100486;
	public static int md_pink_300 = 2131100487;
	public static int md_pink_400 = 2131100488;
	public static int md_pink_50 = 2131100489;
	public static int md_pink_500 = 2131100490;
	public static int md_pink_600 = 2131100491;
	public static int md_pink_700 = 2131100492;
	public static int md_pink_800 = 2131100493;
	public static int md_pink_900 = 2131100494;
	public static int md_pink_A100 = 2131100495;
	public static int md_pink_A200 = 2131100496;
	public static int md_pink_A400 = 2131100497;
	public static int md_pink_A700 = 2131100498;
	public static int md_purple_100 = 2131100499;
	public static int md_purple_200 = 2131100500;
	public static int md_purple_300 = 2131100501;
	public static int md_purple_400 = 2131100502;
	public static int md_purple_50 = 2131100503;
	public static int md_purple_500 = 2131100504;
	public static int md_purple_600 = 2131100505;
	public static int md_purple_700 = 2131100506;
	public static int md_purple_800 = 2131100507;
	public static int md_purple_900 = 2131100508;
	public static int md_purple_A100 = 2131100509;
	public static int md_purple_A200 = 2131100510;
	public static int md_purple_A400 = 2131100511;
	public static int md_purple_A700 = 2131100512;
	public static int md_red_100 = 2131100513;
	public static int md_red_200 = 2131100514;
	public static int md_red_300 = 2131100515;
	public static int md_red_400 = 2131100516;
	public static int md_red_50 = 2131100517;
	public static int md_red_500 = 2131100518;
	public static int md_red_600 = 2131100519;
	public static int md_red_700 = 2131100520;
	public static int md_red_800 = 2131100521;
	public static int md_red_900 = 2131100522;
	public static int md_red_A100 = 2131100523;
	public static int md_red_A200 = 2131100524;
	public static int md_red_A400 = 2131100525;
	public static int md_red_A700 = 2131100526;
	public static int md_teal_100 = 2131100527;
	public static int md_teal_200 = 2131100528;
	public static int md_teal_300 = 2131100529;
	public static int md_teal_400 = 2131100530;
	public static int md_teal_50 = 2131100531;
	public static int md_teal_500 = 2131100532;
	public static int md_teal_600 = 2131100533;
	public static int md_teal_700 = 2131100534;
	public static int md_teal_800 = 2131100535;
	public static int md_teal_900 = 2131100536;
	public static int md_teal_A100 = 2131100537;
	public static int md_teal_A200 = 2131100538;
	public static int md_teal_A400 = 2131100539;
	public static int md_teal_A700 = 2131100540;
	/**
	 * md_white_1000 sorts between the teal and yellow groups, far from white, and holds 2131100541
	 * where white holds 2131100690.
	 */
	public static int md_white_1000 = 2131100541;
	public static int md_yellow_100 = 2131100542;
	public static int md_yellow_200 = 2131100543;
	public static int md_yellow_300 = 2131100544;
	public static int md_yellow_400 = 2131100545;
	public static int md_yellow_50 = 2131100546;
	public static int md_yellow_500 = 2131100547;
	public static int md_yellow_600 = 2131100548;
	public static int md_yellow_700 = 2131100549;
	public static int md_yellow_800 = 2131100550;
	public static int md_yellow_900 = 2131100551;
	public static int md_yellow_A100 = 2131100552;
	public static int md_yellow_A200 = 2131100553;
	public static int md_yellow_A400 = 2131100554;
	public static int md_yellow_A700 = 2131100555;
	/**
	 * menu_color_default, at 2131100556, is the last value of the contiguous run that starts at
	 * md_amber_100. The next field, primaryText, jumps to 2131100617.
	 */
	public static int menu_color_default = 2131100556;
	/**
	 * The text fields come in pairs. primaryText and primaryWText are adjacent numbers, 2131100617
	 * and 2131100618, while secondaryText and secondaryWText are 2131100633 and 2131100635, two
	 * apart.
	 */
	public static int primaryText = 2131100617;
	public static int primaryWText = 2131100618;
	public static int secondaryText = 2131100633;
	public static int secondaryWText = 2131100635;
	/**
	 * translucent and the transparent fields are separate IDs. transparent has no suffix, while
	 * transparent10 to transparent50 carry a number, and there is no transparent40, so a name
	 * built as transparent plus a step of ten has no field to match at 40.
	 */
	public static int translucent = 2131100655;
	public static int transparent = 2131100656;
	public static int transparent10 = 2131100657;
	public static int transparent20 = 2131100658;
	public static int transparent30 = 2131100659;
	public static int transparent50 = 2131100660;
	/**
	 * tv_text_sub_summary (2131100680) sorts before tv_text_summary (2131100681) because the name
	 * text decides order, and tv_text_book_detail sits two lower at 2131100678.
	 */
	public static int tv_text_book_detail = 2131100678;
	public static int tv_text_sub_summary = 2131100680;
	public static int tv_text_summary = 2131100681;
	/**
	 * white is the highest value in the class at 2131100690 and the last field in name order.
	 */
	public static int white = 2131100690;

}
