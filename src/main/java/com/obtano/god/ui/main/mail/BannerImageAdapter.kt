/*
 * Feeds a carousel of RotationBook entries. onCreateHolder builds each page as a bare, full-size,
 * center-cropped ImageView with rounded corners. onBindView loads the entry's image into that view
 * with Glide and attaches a ClickListener tagged 8 that carries the entry. The adapter keeps the
 * parent's Context from holder creation, so context can be read only after the first page has been
 * created.
 */
package com.obtano.god.ui.main.mail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtano.god.R
import com.obtano.god.model.resp.RotationBook
import com.obtano.god.ui.config.ClickListener
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * Banner
 */
class BannerImageAdapter(list: List<RotationBook?>) : BannerAdapter<RotationBook?, BannerImageAdapter.ImageHolder?>(list) {

    lateinit var context: Context

    /**
     * Each rebind replaces the click listener, so a recycled page carries its current entry and
     * not the one it showed before.
     */
    override fun onBindView(holder: ImageHolder?, data: RotationBook?, position: Int, size: Int) {
        Glide.with(holder!!.itemView)
            .load(data?.imgUrl)
            .placeholder(R.drawable.image_cover_default)
            .into(holder.imageView)
        holder.imageView.setOnClickListener(ClickListener(8, this, data))
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        context = parent!!.context
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        BannerUtils.setBannerRound(imageView, 20f)
        val holder = ImageHolder(imageView)
        // The holder's imageView is lateinit, so it has to be assigned here, before any bind reads
        // it.
        holder.imageView = imageView
        return holder
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var imageView: ImageView
    }

}
