/* Stand-in for quick-transfer (com.github.liuyueyi.quick-transfer:quick-transfer-core, simplified /
 * traditional Chinese conversion), which no registry here serves: it keeps no conversion tables,
 * so preloading them has nothing to do. */
package com.github.liuyueyi.quick.transfer;

import com.github.liuyueyi.quick.transfer.constants.TransType;

public final class ChineseUtils {
    private ChineseUtils() {}

    public static void preLoad(boolean async, TransType... types) {}
}
