/*
 * Bottom popup panel that offers an ad inside AudioPlayActivity. The constructor inflates the
 * layout, hides the panel, loads the slide animations and sends clicks to AdPopClickListener.
 * show() makes the view and panel visible and slides the panel in. startHideAnimation slides it
 * out only while the view is visible, and menuOutListener then sets both gone. onCloseClick asks
 * the host to show a rewarded ad and hides the popup taken from the host's binding.
 */
package com.obtano.god.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.obtano.god.R
import com.obtano.god.databinding.FragAdSettingBinding
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.utils.setGone
import com.obtano.god.utils.setVisible

class AdPopSetting : FrameLayout {
    /**
     * Set by bindViews in the constructor; show and the animation code depend on it.
     */
    private lateinit var binding: FragAdSettingBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // FrameLayout's only child.
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.frag_ad_setting, this, false)
        addView(v)
        bindViews(v)
    }

    private fun bindViews(v: View) {
        binding = FragAdSettingBinding.bind(v)
        binding.apply {
            // The panel starts gone; show() reveals it.
            clBottom.setGone(true)
            // tvLook and ivClose both get action 0, and the background gets action 1.
            tvLook.setOnClickListener(AdPopClickListener(this@AdPopSetting, 0))
            // The listeners are property initializers, which run before this constructor body, so
            // menuInListener and menuOutListener are already set here.
            menuBottomIn = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_readbook_bottom_in
            ).apply {
                setAnimationListener(
                    menuInListener
                )
            }
            menuBottomOut = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_readbook_bottom_out
            ).apply {
                setAnimationListener(
                    menuOutListener
                )
            }
            ivClose.setOnClickListener(AdPopClickListener(this@AdPopSetting, 0))
            vwMenuBg.setOnClickListener(AdPopClickListener(this@AdPopSetting, 1))
        }
    }

    /**
     * lateinit and assigned in bindViews; show() or startHideAnimation read them.
     */
    private lateinit var menuBottomIn: Animation
    private lateinit var menuBottomOut: Animation

    fun show() {
        setVisible()
        binding.apply {
            clBottom.setVisible()
            clBottom.startAnimation(menuBottomIn)
        }
    }

    /**
     * Does nothing; only the slide-out needs an end action.
     */
    private val menuInListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        }

    private val menuOutListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // After the slide-out, the whole popup and the panel are set gone; show() makes
                // them visible again.
                setGone()
                binding.clBottom.setGone()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

    /**
     * Casts the context again on every read.
     */
    private val callBack: AudioPlayActivity
        get() = context as AudioPlayActivity

    /** AdPopClickListener calls these on the setting whose view was clicked. */
    companion object {
        @JvmStatic
        fun onCloseClick(adPopSetting: AdPopSetting) {
            // The host has to be an AudioPlayActivity, or callBack throws ClassCastException.
            val callBack = adPopSetting.callBack
            callBack.showRewardAd()
            // Hides the popup held in the host's binding, not the adPopSetting argument.
            startHideAnimation(callBack.getViewBinding().adPopSetting)
        }

        @JvmStatic
        fun startHideAnimation(adPopSetting: AdPopSetting) {
            adPopSetting.apply {
                // When the view is not VISIBLE no animation starts, so menuOutListener does not
                // run.
                if (visibility == VISIBLE) binding.clBottom.startAnimation(
                    menuBottomOut
                )
            }
        }
    }

}
