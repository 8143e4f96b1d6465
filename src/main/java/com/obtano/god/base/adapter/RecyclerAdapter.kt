/*
 * Holds its own item list. A new holder gets its binding, then its one-time setup; each bind casts
 * the binding back to VB and passes the item at that position.
 */
package com.obtano.god.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over view bindings: createBinding makes a row, onViewHolderCreated sets it up once,
 * bindItem fills it for an item. Setting data replaces the rows, addData appends.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items = ArrayList<ITEM>()

    /**
     * The getter returns the backing list itself, not a copy, so what a caller holds changes with
     * later sets and appends.
     */
    var data: List<ITEM>
        get() = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

    fun addData(newItems: List<ITEM>) {
        // Only the new range is notified. With 5 rows, adding 3 gives start 5 and count 3, so
        // positions 5 to 7 are inserted.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = createBinding(parent)
        val holder = ItemViewHolder(binding)
        onViewHolderCreated(holder, binding)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, holder.binding as VB, items[position], null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItem(holder, holder.binding as VB, items[position], payloads)
    }

    abstract fun createBinding(parent: ViewGroup): VB

    abstract fun onViewHolderCreated(holder: ItemViewHolder, binding: VB)

    abstract fun bindItem(holder: ItemViewHolder, binding: VB, item: ITEM?, payloads: List<Any?>?)
}
