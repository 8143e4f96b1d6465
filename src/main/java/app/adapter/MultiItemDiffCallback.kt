/*
 * Compares mixed-type list items for DiffUtil by handing each check to the callback found in
 * adapter.o for the item's class, when both items share a class and such a callback exists.
 * Otherwise identity falls back to equals, contents count as the same, and no payload is produced.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter

class MultiItemDiffCallback constructor(val adapter: BaseBinderAdapter) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        //如果是同一类型的item则调用每个child的DiffCallback中 的areItemsTheSame
        if (oldItem.javaClass == newItem.javaClass) {
            adapter.o.get(oldItem.javaClass)?.let {
                return it.areItemsTheSame(oldItem, newItem)
            }
        }
        //不同类型的item则直接比较
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        //如果是同一类型的item则调用每个child的DiffCallback中 的areContentsTheSame
        if (oldItem.javaClass == newItem.javaClass) {
            adapter.o.get(oldItem.javaClass)?.let {
                return it.areContentsTheSame(oldItem, newItem)
            }
        }
        //默认相同
        return true
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        //不同类型的item则不做处理
        if (oldItem.javaClass == newItem.javaClass) {
            adapter.o.get(oldItem.javaClass)?.let {
                return it.getChangePayload(oldItem, newItem)
            }
        }
        return null
    }
}
