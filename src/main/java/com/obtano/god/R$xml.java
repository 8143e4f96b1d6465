/*
 * Maps names of XML resources to integer resource IDs, including the pref_config_ screens,
 * pref_main, file_paths and network_security_config, for code that loads those files by ID. The
 * private constructor makes the class a static holder that is never instantiated.
 */
package com.obtano.god;

public final class R$xml {
    public static int file_paths = 2132017152;
    public static int network_security_config = 2132017154;
    public static int pref_config_aloud = 2132017155;
    public static int pref_config_backup = 2132017156;
    public static int pref_config_cover = 2132017157;
    public static int pref_config_other = 2132017158;
    public static int pref_config_read = 2132017159;
    public static int pref_config_theme = 2132017160;
    public static int pref_config_welcome = 2132017161;
    public static int pref_main = 2132017162;
    public static int spen_remote_actions = 2132017163;

    private R$xml() {
    }
}
