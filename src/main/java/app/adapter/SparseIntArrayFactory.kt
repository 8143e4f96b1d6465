/*
 * A function object that returns a new, empty SparseIntArray on each call.
 */
package app.adapter

import android.util.SparseIntArray

object SparseIntArrayFactory : () -> SparseIntArray {
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}
