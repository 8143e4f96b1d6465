package com.obtano.god.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.obtano.god.R

/**
 * A book cover: loads its image from a URL, showing the default cover until it arrives or when
 * it fails.
 */
class CoverImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun load(url: String?) = loadCover(this, url)

    companion object {
        @JvmStatic
        fun loadCover(view: ImageView, url: String?) {
            Glide.with(view)
                .load(url)
                .placeholder(R.drawable.image_cover_default)
                .error(R.drawable.image_cover_default)
                .into(view)
        }
    }
}
