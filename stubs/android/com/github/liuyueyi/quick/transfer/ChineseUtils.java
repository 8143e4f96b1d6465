/* Stand-in for quick-transfer (com.github.liuyueyi.quick-transfer:quick-transfer-core, simplified /
 * traditional Chinese conversion), which no registry here serves. It keeps the members this program
 * calls and hands the conversion on to the served opencc4j (com.github.houbb:opencc4j). */
package com.github.liuyueyi.quick.transfer;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.github.liuyueyi.quick.transfer.constants.TransType;

public final class ChineseUtils {
    private ChineseUtils() {}

    /** Simplified to traditional. */
    public static String s2t(String text) {
        return ZhConverterUtil.toTraditional(text);
    }

    /** Traditional to simplified. */
    public static String t2s(String text) {
        return ZhConverterUtil.toSimple(text);
    }

    /** Loads the dictionaries of the given directions by a first conversion (the program loads them on a thread of its own). */
    public static void preLoad(boolean async, TransType... types) {
        for (TransType type : types) {
            if (type == TransType.SIMPLE_TO_TRADITIONAL) s2t("简"); else t2s("簡");
        }
    }
}
