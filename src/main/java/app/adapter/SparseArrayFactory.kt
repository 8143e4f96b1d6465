/*
 * A function object that returns a new, empty SparseArray on each call.
 */
package app.adapter

import android.util.SparseArray

object SparseArrayFactory : () -> SparseArray<Any> {
    override fun invoke(): SparseArray<Any> {
        return SparseArray()
    }
}
