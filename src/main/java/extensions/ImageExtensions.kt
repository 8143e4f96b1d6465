package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** A Glide request for the image at path (a URL or a file path). */
fun loadImage(context: Context, path: String?): RequestBuilder<Drawable> = Glide.with(context).load(path)
