/*
 * Each single-element int[] holds the R$attr ID of matching name, such as 2130969524 for
 * max_template_type, so every index field is 0.
 */
package com.weldera.ads.google;

/**
 * Arrays and index fields equal those in com.weldera.ads.R$styleable.
 */
public final class R$styleable {
    public static int[] MaxTemplateView = {2130969524};
    public static int MaxTemplateView_max_template_type = 0;
    public static int[] PangleTemplateView = {2130969612};
    public static int PangleTemplateView_pangle_template_type = 0;
    public static int[] TemplateView = {2130969180};
    public static int TemplateView_gnt_template_type = 0;

    private R$styleable() {
    }
}
