/*
 * Lookup from ThemeMode ordinal to switch case number: Dark gives 1, Light gives 2, and every
 * other slot stays 0. A NoSuchFieldError for a missing constant is swallowed, leaving that slot 0.
 */
package com.obtano.god.utils;

import theme.ThemeMode;

public abstract class ThemeModeMap {
    public static final int[] $SwitchMap$theme$ThemeMode;

    static {
        int[] map = new int[ThemeMode.values().length];
        try {
            map[ThemeMode.Dark.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ThemeMode.Light.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$theme$ThemeMode = map;
    }
}
