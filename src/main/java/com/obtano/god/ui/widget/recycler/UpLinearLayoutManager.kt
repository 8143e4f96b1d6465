package com.obtano.god.ui.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list layout; the reader's lists scroll it with scrollToPositionWithOffset. */
class UpLinearLayoutManager(context: Context) : LinearLayoutManager(context)
