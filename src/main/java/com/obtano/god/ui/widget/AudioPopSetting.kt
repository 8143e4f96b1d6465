/*
 * Bottom popup for audio settings. The constructor inflates the layout, hides the panel and fills
 * speedToProgress, which maps each play speed to a seek-bar position. It also loads the slide
 * animations and wires both seek bars to SeekBarProgressListener. show() reads the saved
 * playSpeed, shows it as text and moves the speed bar to its mapped position before sliding the
 * panel in. A background tap or startHideAnimation slides the panel out, and menuOutListener then
 * sets the view gone.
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
import com.obtano.god.databinding.FragAudioSettingBinding
import com.obtano.god.ui.config.SeekBarLabelFormatter
import com.obtano.god.utils.activity
import com.obtano.god.utils.getAppUtils
import com.obtano.god.utils.setGone
import com.obtano.god.utils.setInvisible
import com.obtano.god.utils.setVisible

class AudioPopSetting : FrameLayout {
    /**
     * Keys are Float, so a lookup finds an entry only on an exact match with a stored speed.
     */
    private val speedToProgress: LinkedHashMap<Float, Float> = LinkedHashMap()
    private lateinit var binding: FragAudioSettingBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val v = LayoutInflater.from(context).inflate(R.layout.frag_audio_setting, this, false)
        addView(v)
        bindViews(v)
    }

    private fun bindViews(v: View) {
        binding = FragAudioSettingBinding.bind(v)
        binding.apply {
            // The panel starts invisible; show() makes it visible.
            clBottom.setInvisible(true)
            // Speeds rise by 0.25 from 0.5 to 2.0 and then jump to 3.0, with progress 10 apart;
            // for example 1.25 maps to 30 and 3.0 maps to 70.
            speedToProgress[0.5F] = 0F
            speedToProgress[0.75F] = 10F
            speedToProgress[1f] = 20F
            speedToProgress[1.25f] = 30F
            speedToProgress[1.5f] = 40F
            speedToProgress[1.75f] = 50F
            speedToProgress[2.0f] = 60F
            speedToProgress[3.0f] = 70F
            // The listeners are property initializers, which run before this constructor body, so
            // both are already set here.
            menuBottomIn = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_readbook_bottom_in
            ).apply {
                setAnimationListener(menuInListener)
            }
            menuBottomOut = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_readbook_bottom_out
            ).apply {
                setAnimationListener(
                    menuOutListener
                )
            }
            // A tap on vwMenuBg slides the panel out through the same path as startHideAnimation.
            vwMenuBg.setOnClickListener {
                startHideAnimation(this@AudioPopSetting)
            }
            // The speed bar and the time-off bar share SeekBarLabelFormatter and
            // SeekBarProgressListener, told apart by the numbers passed.
            seekBarPlaySpeed.setCustomSectionTextArray(SeekBarLabelFormatter(7))
            seekBarPlaySpeed.setOnProgressChangedListener(
                SeekBarProgressListener(this@AudioPopSetting, 0)
            )
            seekBarTimeOff.setCustomSectionTextArray(SeekBarLabelFormatter(8))
            seekBarTimeOff.setOnProgressChangedListener(
                SeekBarProgressListener(this@AudioPopSetting, 1)
            )
        }
    }

    private lateinit var menuBottomIn: Animation
    private lateinit var menuBottomOut: Animation

    fun show() {
        setVisible()
        // A saved speed missing from the map, such as 1.1, finds no entry and puts the bar at 0,
        // while the text still reads 1.1x.
        val float = context.getAppUtils().getFloat("playSpeed", 1.0F)
        binding.apply {
            tvSpeedStr.text = float.toString() + "x"
            // A default of 1.0F is found as key 1f, giving progress 20.
            seekBarPlaySpeed.setProgress(speedToProgress[float] ?: 0.0F)
            clBottom.setVisible()
            clBottom.startAnimation(menuBottomIn)
        }
    }

    private val menuInListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        }
    private val menuOutListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Only the whole view is set gone; clBottom keeps the visibility show() gave it.
            override fun onAnimationEnd(animation: Animation) {
                // After the slide-out, the whole popup is set gone; show() makes it visible again.
                setGone()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

    private val callBack: CallBack
        get() = activity() as CallBack

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * When the view is not VISIBLE no animation starts, so menuOutListener does not set it
         * gone.
         */
        fun startHideAnimation(audioPopSetting: AudioPopSetting) {
            audioPopSetting.apply {
                audioPopSetting.apply {
                    if (visibility == VISIBLE) binding.clBottom.startAnimation(
                        menuBottomOut
                    )
                }
            }
        }
    }
}
