package com.obtano.god;

/**
 * Anim resource IDs (reference via @anim/&lt;name&gt;).
 */
public final class R$anim {
    /**
     * Fields in this class are static but not final, so their values are read at run time and
     * cannot be used as switch case labels or annotation values.
     */
    private R$anim() {} // Non-instantiable

    /** Animation: no transition. */
    public static int anim_none=2130771980;
    /** Animation: bottom slide in. */
    public static int anim_readbook_bottom_in=2130771981;
    /** Animation: bottom slide out. */
    public static int anim_readbook_bottom_out=2130771982;
    /** Animation: top slide in. */
    public static int anim_readbook_top_in=2130771983;
    /** Animation: top slide out. */
    public static int anim_readbook_top_out=2130771984;
}
