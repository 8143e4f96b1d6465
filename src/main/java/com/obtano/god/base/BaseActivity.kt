package com.obtano.god.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Shows the view binding's root, then calls setupWindow, onInitialize (initView by default) and
 * observeLiveBus in that order. Coroutines launched on the activity stop when it is destroyed.
 */
abstract class BaseActivity<VB : ViewBinding>(val layoutId: Int = 0) : AppCompatActivity(),
    CoroutineScope by MainScope() {

    open val fullScreen = false

    abstract fun getViewBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(getViewBinding().root)
        onInitialize(savedInstanceState)
        observeLiveBus()
    }

    open fun setupWindow() {}

    open fun onInitialize(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeLiveBus() {}

    fun hideNavigationBar() {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
