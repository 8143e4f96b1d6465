/*
 * Drives the breadcrumb bar of the file picker. setPath turns an absolute directory into segments
 * under the external-storage root, with "SD" as the first label, and a tap on a crumb rebuilds
 * that ancestor's path and loads it into the picker. The segments list is shared by both and must
 * match the shown data.
 */
package com.obtano.god.ui.document.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.databinding.ItemPathFilepickerBinding
import com.obtano.god.ui.document.FilePickerDialog
import com.obtano.god.utils.AppUtils
import fileicons.FileIcons
import java.util.LinkedList

/**
 * 这是一个专门用于处理文件浏览器中路径栏的适配器
 */
class PathAdapter(
    context: Context,
    val picker: FilePickerDialog
) : RecyclerAdapter<String, ItemPathFilepickerBinding>(context) {

    val segments: LinkedList<String> = LinkedList()
    val pathIcon: BitmapDrawable = AppUtils.loadBitmapDrawable(FileIcons.path)

    companion object {
        // Resolved once when the class is first used, and every crumb path is built from it.
        val rootPath: String = Environment.getExternalStorageDirectory().absolutePath
    }


    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemPathFilepickerBinding,
        item: String,
        payloads: MutableList<Any>
    ) {
        binding.run {
            textView.text = item
            imageView.setImageDrawable(pathIcon)
        }
    }


    override fun createBinding(parent: ViewGroup): ItemPathFilepickerBinding {
        return ItemPathFilepickerBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindListeners(holder: ItemViewHolder,binding: ItemPathFilepickerBinding) {
        holder.itemView.setOnClickListener {
            // The last crumb is the current directory, so tapping it does nothing. With segments
            // [SD, Download, a], tapping position 1 joins rootPath + "/Download", and position 0
            // runs an empty loop and returns rootPath.
            holder.adapterPosition.takeIf { position ->
                position != RecyclerView.NO_POSITION && position < itemCount - 1
            }?.let {
                var path = StringBuilder(rootPath).run {
                    for (index in 1..it) {
                        val segment = segments[index]
                        if (segment != "/")//根目录不用重复设置
                            this.append('/').append(segment)
                    }
                    toString()
                }
                picker.path = path
                picker.setData(path)
            }
        }
    }


    fun setPath(path: String) {
        // For rootPath "/storage/emulated/0" and path "/storage/emulated/0/Download/a/", relative
        // is "/Download/a/". Splitting gives [Download, a, ""], and the trailing empty piece is
        // dropped.
        val relative = path.replace(rootPath, "")
        segments.clear()
        if (relative != "/" && relative != "") {
            relative.substringAfter("/")
                .split("/")
                .dropLastWhile { item ->
                    item.isEmpty()
                }
                .toTypedArray()
                .run {
                    segments.addAll(this)
                }
        }
        segments.addFirst("SD")
        setData(segments)
    }


}
