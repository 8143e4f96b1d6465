/*
 * Holder that keeps a row's view binding next to the view it was given.
 */
package com.weldera.common.utils

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View): BaseViewHolder(view)
