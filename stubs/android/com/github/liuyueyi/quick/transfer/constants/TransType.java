/* Stand-in for quick-transfer (com.github.liuyueyi.quick-transfer:quick-transfer-core), which no
 * registry here serves: the conversion directions. */
package com.github.liuyueyi.quick.transfer.constants;

public enum TransType {
    SIMPLE_TO_TRADITIONAL,
    TRADITIONAL_TO_SIMPLE
}
