package com.weldera.ads;

/**
 * Attribute IDs. The same values appear in com.weldera.ads.google.R$attr.
 */
public final class R$attr {
    public static int gnt_template_type = 2130969180;
    public static int max_template_type = 2130969524;
    public static int pangle_template_type = 2130969612;

    private R$attr() {
    }
}
