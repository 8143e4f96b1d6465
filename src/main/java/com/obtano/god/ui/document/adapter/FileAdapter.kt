/*
 * Binds the file list of FilePickerDialog: each FileItem row shows its icon and name, colored by
 * whether it can be picked, and a tap hands the item back to the picker. Coloring reads the
 * picker's selectMode and extensions at bind time, so rows must be rebound after either changes.
 * The four icons are decoded once per adapter.
 */
package com.obtano.god.ui.document.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.databinding.ItemFileFilepickerBinding
import com.obtano.god.help.config.AppConfig
import com.obtano.god.ui.document.FilePickerDialog
import com.obtano.god.utils.AppUtils
import fileicons.FileIcons
import fileitems.FileItem
import themes.ColorUtils2

/**
 * 这是一个专门用于处理文件浏览器中文件列表显示的适配器
 */
class FileAdapter(
    context: Context,
    val picker: FilePickerDialog
) : RecyclerAdapter<FileItem, ItemFileFilepickerBinding>(context) {
    val iconFolder: BitmapDrawable = AppUtils.loadBitmapDrawable(FileIcons.folder)
    val iconSdCard: BitmapDrawable = AppUtils.loadBitmapDrawable(FileIcons.sdCard)
    val iconUp: BitmapDrawable = AppUtils.loadBitmapDrawable(FileIcons.up)
    val iconFile: BitmapDrawable = AppUtils.loadBitmapDrawable(FileIcons.file)

    /**
     * Color for entries that can be chosen, directories and allowed files alike; disabledColor
     * grays out the rest, and both are picked by the night-mode setting when the adapter is built.
     */
    val directoryColor = ColorUtils2.getThemeColor(context, !AppConfig.isNightMode)
    val disabledColor = when {
        AppConfig.isNightMode -> ContextCompat.getColor(context, R.color.md_dark_disabled)
        else -> ContextCompat.getColor(context, R.color.md_light_disabled)
    }

    var selectedPath: String? = null
    var rootPath: String? = null

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemFileFilepickerBinding,
        item: FileItem,
        payloads: MutableList<Any>
    ) {
        binding.run {
            imageView.setImageDrawable(item.icon)
            val name = item.name
            textView.text = name
            if (item.isDirectory) {
                textView.setTextColor(directoryColor)
            } else if (picker.selectMode == 0) {
                textView.setTextColor(disabledColor)
            } else {
                // files whose extension is not in the allowed list are shown disabled
                picker.extensions?.let { exts ->
                    if (exts.isNotEmpty()) {
                        val path = item.path
                        // The extension is the text after the last dot of the whole path, so
                        // "/sdcard/notes.txt" gives "txt", and a path with no dot falls back to
                        // "ext". The early return leaves the row disabled, while a null or empty
                        // list enables every file.
                        val ext = path.lastIndexOf('.').let { index ->
                            if (index >= 0) {
                                path.substring(index + 1)
                            } else "ext"
                        }
                        if (ext !in exts) {
                            textView.setTextColor(disabledColor)
                            return
                        }
                    }
                    textView.setTextColor(directoryColor)
                } ?: textView.setTextColor(directoryColor)//null == exts
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemFileFilepickerBinding {
        return ItemFileFilepickerBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindListeners(holder: ItemViewHolder,binding: ItemFileFilepickerBinding) {
        holder.itemView.setOnClickListener {
            // A holder that is being removed reports NO_POSITION, which getItem could not look up,
            // so such taps are dropped. Otherwise the path bar is scrolled and selectOrUp receives
            // the tapped item.
            holder.adapterPosition.takeIf { position ->
                position != RecyclerView.NO_POSITION
            }?.let {
                picker.bindings.path.scrollToPosition(it)
                picker selectOrUp getItem(it)
            }
        }
    }

}
