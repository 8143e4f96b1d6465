/*
 * Maps a view-type selector to styleable attribute indices from the shape library, so one set of
 * getters serves the ShapeEditText, ShapeRadioButton and ShapeTextView attribute arrays. The
 * viewType given at construction picks the array for nearly every getter. The button-drawable
 * getters always return ShapeRadioButton indices, and the checked-state getters return 0 for any
 * type other than RadioButton. The same class also implements several unrelated interfaces: it
 * adjusts popup window layout params, computes a two-part tint crossfade, creates SHA-256 digests,
 * hands ByteBuffers to media readers, and decides whether a string needs quoting. The companion
 * adds an intent builder, a preference-row binder and an HTML tag-to-text mapper. Apart from the
 * immutable viewType, the only shared state touched is the static RewardedAdManager.instance.
 */
package app.shape

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.preference.PreferenceViewHolder
import attrs.ButtonDrawableAttrs
import attrs.ShapeDrawableAttrs
import attrs.TextColorAttrs
import com.bumptech.glide.load.resource.bitmap.a0_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.hjq.shape.R as ShapeR
import com.obtano.god.App
import com.obtano.god.R
import com.obtano.god.RewardedAdManager
import com.obtano.god.ui.replace.edit.ReplaceEditActivity
import frames.AnimationFrame
import hashing.DigestHolder
import html.HtmlTag
import keyframes.KeyframeSource
import logging.DebugLog
import numeric.Numbers
import pool.DigestFactory
import quoting.QuoteChars
import quoting.QuotePolicy
import razerdp.basepopup.t
import scale.ScaleProvider
import theme.ColorUtils2
import theme.IconColors
import transition.FadeEvaluator
import transition.FadeResult
import transition.TransitionMath
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ShapeAttrs(@JvmField val viewType: Int):
    QuotePolicy, DigestFactory, b0_2, ShapeDrawableAttrs,
    TextColorAttrs, ButtonDrawableAttrs, KeyframeSource, FadeEvaluator,
    t, ScaleProvider {

    /**
     * Does nothing unless the params are WindowManager.LayoutParams and a popup is supplied. In
     * every other case the params come back untouched.
     */
    override fun T(attrs: ViewGroup.LayoutParams, quickPopup: razerdp.basepopup.c_2?) {
        if (attrs is WindowManager.LayoutParams && quickPopup != null) {
            // On API 28 and above, the current layoutInDisplayCutoutMode of the window held by
            // quickPopup.a_4.d is read and passed to a helper together with attrs. If d is null,
            // the step is skipped.
            if (Build.VERSION.SDK_INT >= 28) {
                quickPopup.a_4.d?.let {
                    com.bytedance.sdk.openadsdk.activity.a_2.t(attrs, it.window.attributes.layoutInDisplayCutoutMode)
                }
            }
            // When the popup's e() check is true, a debug line is logged and the gravity test
            // below runs.
            if (quickPopup.e()) {
                DebugLog.d("applyHelper  >>>  覆盖状态栏")
                if (Build.VERSION.SDK_INT >= 28) {
                    val gravity = quickPopup.b()
                    // Gravity is compared by equality, so combined values do not match. For
                    // example, Gravity.TOP or CENTER_HORIZONTAL is 48 or 1 = 49, which is neither
                    // TOP (48) nor BOTTOM (80), so the helper is not called.
                    if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
                        androidx.webkit.internal.c_2.s(attrs)
                    }
                }
            }
            // This runs for any window params with a popup, whatever happened above. OR-ing the
            // mask in keeps every flag the caller had already set.
            attrs.flags = attrs.flags or 0x2000300
        }
    }

    override fun isSupportedRatio(ratio: Float): Boolean {
        return false
    }

    /**
     * Both arguments are ignored and the ratio is always 1.
     */
    fun getAspectRatio(f: Float, f2: Float): Float {
        return 1.0f
    }

    override fun getDefaultOffset(): Float {
        return 0.0f
    }

    override fun createDrawableState(): AnimationFrame {
        throw IllegalStateException("not implemented")
    }

    override fun validateFraction(fraction: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * The instance is created at most once under double-checked locking: the first read is
     * unlocked, and the second read repeats the null check inside the lock before constructing.
     * The monitor is this ShapeAttrs object, so the check-then-create is serialised only among
     * callers that share the same instance.
     */
    fun getCacheManager(app: App): RewardedAdManager {
        return RewardedAdManager.instance ?: synchronized(this) {
            RewardedAdManager.instance ?: RewardedAdManager(app).also { RewardedAdManager.instance = it }
        }
    }

    companion object {
        // Attribute set selectors; any other value picks the ShapeTextView attributes
        private const val VIEW_TYPE_EDITTEXT = 13
        private const val VIEW_TYPE_RADIOBUTTON = 14

        /**
         * Builds an explicit intent for ReplaceEditActivity. With the defaults, id is -1L and
         * pattern and scope are null; null strings are still written as extras with a null value.
         */
        @JvmStatic
        fun createReplaceEditIntent(
            context: Context,
            id: Long = -1L,
            pattern: String? = null,
            scope: String? = null
        ): Intent {
            val intent = Intent(context, ReplaceEditActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("pattern", pattern)
            // isRegex is always false here, whatever the pattern contains.
            intent.putExtra("isRegex", false)
            intent.putExtra("scope", scope)
            return intent
        }

        /**
         * Fills a preference row's title, summary and icon, and optionally attaches a widget. It
         * returns the widget view, or null when no widget ids were given, the container is not a
         * FrameLayout, or the widget id is not found.
         */
        @JvmStatic
        fun bindPreferenceView(
            context: Context,
            holder: PreferenceViewHolder,
            icon: Drawable?,
            title: CharSequence?,
            summary: CharSequence?,
            widgetLayoutResId: Int? = null,
            widgetResId: Int? = null,
            widgetWidthDp: Int = 0,
            widgetHeightDp: Int = 0,
            adjustTextColorWithBackground: Boolean = false
        ): View? {
            var widgetView: View? = null
            val titleView = holder.findViewById(R.id.preference_title) as? TextView
            // The safe cast skips a row without a TextView under that id. A null or empty title
            // hides the view, so "" collapses the line instead of leaving a blank gap.
            titleView?.let {
                it.text = title
                it.visibility =
                    if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            val summaryView = holder.findViewById(R.id.preference_desc) as? TextView
            summaryView?.let {
                it.text = summary
                it.visibility =
                    if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Recolouring is skipped in the layout editor (isInEditMode), so previews keep their
            // XML colours.
            if (adjustTextColorWithBackground && !holder.itemView.isInEditMode) {
                val defaultBackgroundColor: Int = ColorUtils2.getBackgroundColor(context)
                // A luminance of 0.5 or more counts as light. White gives 1.0 (light). Mid grey
                // #808080 gives about 0.216, because luminance is computed on linearised channels,
                // so it is treated as dark.
                val isLightBackground: Boolean = ColorUtils.calculateLuminance(defaultBackgroundColor) >= 0.5
                val primaryTextColor: Int = ColorUtils2.getPrimaryTextColor(context, isLightBackground)
                titleView?.setTextColor(primaryTextColor)
                val color: Int = ColorUtils2.getSecondaryTextColor(context, isLightBackground)
                summaryView?.setTextColor(color)
            }
            val iconView = holder.findViewById(R.id.preference_icon)
            // The icon view stays visible only when a drawable is given. A null icon still clears
            // any old drawable, and the tint colour is reapplied on every bind.
            if (iconView is ImageView) {
                iconView.visibility = if (null == icon) View.GONE else View.VISIBLE
                iconView.setImageDrawable(icon)
                iconView.setColorFilter(IconColors.getIconColor(context))
            }
            // If either id is null or 0, all widget handling is skipped and widgetView stays null.
            if (null == widgetLayoutResId || 0 == widgetLayoutResId || null == widgetResId || 0 == widgetResId) {
            } else {
                val parentView = holder.findViewById(R.id.preference_widget)
                if (parentView is FrameLayout) {
                    // The search covers the whole item view first. On a recycled holder the
                    // earlier widget is found here and reused without inflating again.
                    widgetView = holder.itemView.findViewById<View>(widgetResId)
                    val reused: Boolean = (null != widgetView)
                    if (null == widgetView) {
                        // Inflating with a null root means the layout's own root layout_*
                        // attributes are not applied. addView then gives the view the
                        // FrameLayout's default params, and removeAllViews clears any stale widget
                        // beforehand.
                        val inflated = LayoutInflater.from(context).inflate(widgetLayoutResId, null)
                        parentView.removeAllViews()
                        parentView.addView(inflated)
                        parentView.visibility = View.VISIBLE
                        // This lookup can return null if the inflated layout lacks widgetResId. In
                        // that case reused is false, so the forced unwrap below is never reached
                        // with null.
                        widgetView = parentView.findViewById<View>(widgetResId)
                    }
                    // With no size requested, only a reused widget is asked to lay out again. A
                    // freshly added one is laid out by addView.
                    if (widgetWidthDp <= 0 && widgetHeightDp <= 0) {
                        if (reused) {
                            widgetView!!.requestLayout()
                        }
                    } else {
                        // The sizes go on the FrameLayout container, not on the widget, and apply
                        // even when the widget was reused. Each dimension is converted as density
                        // × dp, for example 2.75 × 24 dp = 66 px. A dimension that is not positive
                        // keeps its current value.
                        val layoutParams = parentView.getLayoutParams()
                        if (widgetHeightDp > 0) {
                            layoutParams.height = Numbers.roundToInt(
                                context.getResources().getDisplayMetrics().density * widgetHeightDp
                            )
                        }
                        if (widgetWidthDp > 0) {
                            layoutParams.width = Numbers.roundToInt(
                                context.getResources().getDisplayMetrics().density * widgetWidthDp
                            )
                        }
                        parentView.setLayoutParams(layoutParams)
                    }
                }
            }
            return widgetView
        }

        /**
         * Returns replacement text for tags that stand for content, and null for every other tag
         * so the caller can handle it. Names are matched case-sensitively, so "BR" gets null.
         */
        @JvmStatic
        fun getTagReplacement(node: HtmlTag): String? {
            when (node.name) {
                "br" -> return "\n"
                "img" -> {
                    // An img with a missing or empty alt becomes the object replacement character
                    // U+FFFC; otherwise the alt text itself is used.
                    val alt = node.attributes()["alt"]
                    return if (alt.isNullOrEmpty()) "\uFFFC" else alt //空占位符
                }

                "iframe" -> return "\u00A0" //不间断空格符
            }
            return null
        }
    }


    /**
     * Each getter returns an index into the styleable array of the selected view type. The index
     * is only meaningful with a TypedArray read from that same array; for example, viewType 13
     * yields the ShapeEditText index.
     */
    override fun getRadius(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radius
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radius
            else ->
                ShapeR.styleable.ShapeTextView_shape_radius
        }

    }

    override fun getHeight(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_height
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_height
            else ->
                ShapeR.styleable.ShapeTextView_shape_height
        }
    }

    override fun getWidth(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_width
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_width
            else ->
                ShapeR.styleable.ShapeTextView_shape_width
        }
    }

    override fun getRingThicknessRatio(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_ringThicknessRatio
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_ringThicknessRatio
            else ->
                ShapeR.styleable.ShapeTextView_shape_ringThicknessRatio
        }
    }

    override fun getRingInnerRadiusRatio(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_ringInnerRadiusRatio
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_ringInnerRadiusRatio
            else ->
                ShapeR.styleable.ShapeTextView_shape_ringInnerRadiusRatio
        }
    }

    override fun getShadowOffsetX(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_shadowOffsetX
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_shadowOffsetX
            else ->
                ShapeR.styleable.ShapeTextView_shape_shadowOffsetX
        }
    }

    /**
     * The button-drawable getters ignore viewType and always return the ShapeRadioButton index,
     * since only that array is referenced for button drawables here.
     */
    override fun getButtonFocusedDrawable(): Int {
        return ShapeR.styleable.ShapeRadioButton_shape_buttonFocusedDrawable

    }

    override fun getButtonCheckedDrawable(): Int {
        return ShapeR.styleable.ShapeRadioButton_shape_buttonCheckedDrawable
    }

    override fun getTextEndColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textEndColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textEndColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textEndColor
        }
    }

    override fun getStrokeColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeColor
        }
    }

    override fun getStrokeDashSize(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeDashSize
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeDashSize
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeDashSize
        }
    }

    override fun getStrokeDashGap(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeDashGap
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeDashGap
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeDashGap
        }
    }

    override fun getRadiusInBottomRight(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInBottomRight
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInBottomRight
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInBottomRight
        }
    }

    /**
     * Start/End radii are separate attributes from the Left/Right ones. Each getter returns its
     * own index, and nothing here resolves one from the other.
     */
    override fun getRadiusInBottomStart(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInBottomStart
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInBottomStart
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInBottomStart
        }
    }

    override fun getRadiusInBottomEnd(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInBottomEnd
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInBottomEnd
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInBottomEnd
        }
    }

    override fun getLineGravity(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_lineGravity
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_lineGravity
            else ->
                ShapeR.styleable.ShapeTextView_shape_lineGravity
        }
    }

    override fun getRadiusInBottomLeft(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInBottomLeft
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInBottomLeft
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInBottomLeft
        }
    }

    override fun getStrokeSize(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeSize
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeSize
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeSize
        }
    }

    override fun getShadowSize(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_shadowSize
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_shadowSize
            else ->
                ShapeR.styleable.ShapeTextView_shape_shadowSize
        }
    }

    override fun getButtonPressedDrawable(): Int {
        return ShapeR.styleable.ShapeRadioButton_shape_buttonPressedDrawable
    }

    override fun getButtonSelectedDrawable(): Int {
        return ShapeR.styleable.ShapeRadioButton_shape_buttonSelectedDrawable
    }

    override fun getShapeType(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_type
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_type
            else ->
                ShapeR.styleable.ShapeTextView_shape_type
        }
    }

    override fun getTextPressedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textPressedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textPressedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textPressedColor
        }
    }

    override fun getSolidColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidColor
        }
    }

    override fun getTextFocusedColor(): Int {

        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textFocusedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textFocusedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textFocusedColor
        }
    }

    override fun getTextStartColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textStartColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textStartColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textStartColor
        }
    }

    /**
     * Only the RadioButton array is consulted for a checked text colour. EditText, TextView and
     * any other viewType get 0.
     */
    override fun getTextCheckedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textCheckedColor
            else ->
                0
        }
    }

    override fun getTextSelectedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textSelectedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textSelectedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textSelectedColor
        }
    }

    override fun getTextGradientOrientation(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textGradientOrientation
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textGradientOrientation
            else ->
                ShapeR.styleable.ShapeTextView_shape_textGradientOrientation
        }
    }

    override fun getSolidPressedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidPressedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidPressedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidPressedColor
        }
    }

    override fun getSolidSelectedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidSelectedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidSelectedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidSelectedColor
        }
    }

    override fun getButtonDisabledDrawable(): Int {
        return ShapeR.styleable.ShapeRadioButton_shape_buttonDisabledDrawable
    }

    override fun getTextStrokeSize(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textStrokeSize
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textStrokeSize
            else ->
                ShapeR.styleable.ShapeTextView_shape_textStrokeSize
        }
    }

    override fun getRadiusInTopStart(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInTopStart
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInTopStart
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInTopStart
        }
    }

    override fun getTextColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textColor
        }
    }

    override fun getButtonDrawable(): Int {
        return ShapeR.styleable.ShapeRadioButton_shape_buttonDrawable
    }

    override fun getStrokeGradientStartColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeGradientStartColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeGradientStartColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeGradientStartColor
        }
    }

    override fun getTextStrokeColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textStrokeColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textStrokeColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textStrokeColor
        }
    }

    override fun getStrokeGradientEndColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeGradientEndColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeGradientEndColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeGradientEndColor
        }
    }

    override fun getRingInnerRadiusSize(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_ringInnerRadiusSize
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_ringInnerRadiusSize
            else ->
                ShapeR.styleable.ShapeTextView_shape_ringInnerRadiusSize
        }
    }

    override fun getRingThicknessSize(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_ringThicknessSize
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_ringThicknessSize
            else ->
                ShapeR.styleable.ShapeTextView_shape_ringThicknessSize
        }
    }

    override fun getStrokePressedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokePressedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokePressedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokePressedColor
        }
    }

    override fun getSolidGradientRadius(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientRadius
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientRadius
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientRadius
        }
    }

    override fun getSolidGradientCenterColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientCenterColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientCenterColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientCenterColor
        }
    }

    override fun getSolidGradientType(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientType
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientType
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientType
        }
    }

    override fun getStrokeFocusedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeFocusedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeFocusedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeFocusedColor
        }
    }

    override fun getStrokeDisabledColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeDisabledColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeDisabledColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeDisabledColor
        }
    }

    override fun getSolidGradientStartColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientStartColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientStartColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientStartColor
        }
    }

    override fun getTextCenterColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textCenterColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textCenterColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textCenterColor
        }
    }

    /**
     * Same rule as the checked text colour: the RadioButton index for type 14, otherwise 0.
     */
    override fun getSolidCheckedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidCheckedColor
            else ->
                0
        }
    }

    override fun getTextDisabledColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_textDisabledColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_textDisabledColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_textDisabledColor
        }
    }

    override fun getStrokeGradientCenterColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeGradientCenterColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeGradientCenterColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeGradientCenterColor
        }
    }

    override fun getSolidGradientCenterX(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientCenterX
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientCenterX
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientCenterX
        }
    }

    override fun getSolidGradientCenterY(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientCenterY
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientCenterY
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientCenterY
        }
    }

    /**
     * Always reports empty, with no state consulted.
     */
    override fun isEmpty(): Boolean {
        return true
    }

    override fun getSolidFocusedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidFocusedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidFocusedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidFocusedColor
        }
    }

    override fun getShadowColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_shadowColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_shadowColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_shadowColor
        }
    }

    override fun getSolidGradientOrientation(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientOrientation
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientOrientation
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientOrientation
        }
    }

    override fun getSolidDisabledColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidDisabledColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidDisabledColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidDisabledColor
        }
    }

    /**
     * Checked stroke colour follows the same pattern: the RadioButton index for type 14, otherwise
     * 0.
     */
    override fun getStrokeCheckedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeCheckedColor
            else ->
                0
        }
    }

    override fun getStrokeGradientOrientation(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeGradientOrientation
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeGradientOrientation
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeGradientOrientation
        }
    }

    override fun getShadowOffsetY(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_shadowOffsetY
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_shadowOffsetY
            else ->
                ShapeR.styleable.ShapeTextView_shape_shadowOffsetY
        }
    }

    override fun getStrokeSelectedColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_strokeSelectedColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_strokeSelectedColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_strokeSelectedColor
        }

    }

    /**
     * The window is split at mid, for example fadeStart 0.2 and fadeEnd 0.8 give mid = 0.2 + 0.6 ×
     * 0.35 = 0.41. The first value is computed from 255 toward 0 over fadeStart..mid and the
     * second from 0 toward 255 over mid..fadeEnd, so the two ranges meet at mid. The third field
     * is always false.
     */
    override fun computeTint(progress: Float, fadeStart: Float, fadeEnd: Float): FadeResult {
        // switch point lies 35% of the way from the fade start to the fade end
        val mid: Float = fadeStart + (fadeEnd - fadeStart) * 0.35f
        return FadeResult(
            TransitionMath.lerp(255, fadeStart, mid, 0, progress), TransitionMath.lerp(
                0, mid, fadeEnd, 255, progress
            ), false
        )
    }

    /**
     * Each call returns a new SHA-256 MessageDigest wrapped in a DigestHolder, so no digest state
     * is shared between callers. The checked NoSuchAlgorithmException is rethrown unchecked.
     */
    override fun createDigest(): Any {
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * bytes must be a ByteBuffer, or the cast throws ClassCastException. The wrapped buffer is
     * then set as the retriever's data source.
     */
    override fun y0(retriever: MediaMetadataRetriever, bytes: Any) {
        val dataSource = a0_2(bytes as ByteBuffer)
        retriever.setDataSource(dataSource)
    }

    /**
     * The extractor parameter is nullable, but null fails at the forced unwrap. An IOException
     * from setDataSource propagates to the caller, as declared.
     */
    @Throws(IOException::class)
    override fun b0(extractor: MediaExtractor?, bytes: Any) {
        val dataSource = a0_2(bytes as ByteBuffer)
        extractor!!.setDataSource(dataSource)
    }

    /**
     * A constant scale of 1 that does not depend on viewType.
     */
    override fun getScale(): Float {
        return 1.0f
    }

    override fun getRadiusInTopLeft(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInTopLeft
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInTopLeft
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInTopLeft
        }
    }

    override fun getRadiusInTopRight(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInTopRight
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInTopRight
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInTopRight
        }
    }

    override fun getRadiusInTopEnd(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_radiusInTopEnd
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_radiusInTopEnd
            else ->
                ShapeR.styleable.ShapeTextView_shape_radiusInTopEnd
        }
    }

    override fun getSolidGradientEndColor(): Int {
        return when (viewType) {
            VIEW_TYPE_EDITTEXT -> ShapeR.styleable.ShapeEditText_shape_solidGradientEndColor
            VIEW_TYPE_RADIOBUTTON -> ShapeR.styleable.ShapeRadioButton_shape_solidGradientEndColor
            else ->
                ShapeR.styleable.ShapeTextView_shape_solidGradientEndColor
        }
    }

    /**
     * Decides whether a string must be quoted. Null never needs quoting and empty always does.
     * Otherwise the string is checked in order for surrounding whitespace or control characters, a
     * reserved or special character, a reserved word, and finally whether it reads as a number,
     * since any of these would change how it parses unquoted.
     */
    override fun needsQuoting(s: String?): Boolean {
        if (s == null) {
            return false
        }
        if (s.isEmpty()) {
            return true
        }

        val length: Int = s.length
        // The predicate trims every character up to and including space, so " a", "a\t" or "a\n"
        // all differ from their trimmed form and return true.
        if (s.trim { it <= ' ' } != s) {
            return true
        }

        var c: Char = s.get(0)
        // The first character is checked against the reserved-start set as well as the special
        // set; later characters are checked only against the special set and the four punctuation
        // marks below.
        if (QuoteChars.isReservedStart(c) || QuoteChars.isSpecialChar(c)) { // starts with a reserved character?
            return true
        }
        // Scanning starts at index 1 because index 0 was checked above. j only ever moves to i +
        // 1, since the other branches return.
        var i: Int = 1
        while (i < length) {
            c = s.get(i)
            var j = i
            // Any of these four characters after the first position forces quoting, for example
            // "a:b" or "x,y".
            when (c) {
                '}', ']', ',', ':' -> return true
                else -> {
                    if (QuoteChars.isSpecialChar(c)) {
                        return true
                    }
                    j++
                }
            }
            i = j
        }

        // Reserved words are checked only after the character scan, so a word containing
        // punctuation has already returned true.
        if (QuoteChars.isReservedWord(s)) {
            return true
        }

        // c is re-read here because it still holds the last character of the scan above.
        c = s.get(0)
        // A leading digit or '-' starts the number check. Each stage advances i past the part it
        // accepts and returns as soon as the rest matches a number form.
        if (c in '0'..'9' || c == '-') { // looks like a number
            var i = 1
            while (i < length) {
                c = s.get(i)
                i = when (c) {
                    in '0'..'9' -> {
                        i + 1
                    }

                    else -> {
                        break
                    }
                }
            }
            // Only digits after the first character means an integer, for example "42" or "-7". A
            // lone "-" also reaches here with i = 1 = length and returns true.
            if (i == length) {
                return true // looks like an integer
            }
            // c is the character that stopped the digit loop. Only '.' is consumed, so "3.14"
            // continues at index 2.
            if (c == '.') {
                i++
            }
            // When c was not '.', this loop stops at once on the same non-digit, and i does not
            // move.
            while (i < length) {
                c = s.get(i)
                i = when (c) {
                    in '0'..'9' -> {
                        i + 1
                    }

                    else -> {
                        break
                    }
                }
            }
            // A decimal point with optional digits after it counts as a number: "3.14" and "1."
            // both return true here.
            if (i == length) {
                return true // looks like a floating-point number
            }
            // An exponent marker must be followed by more input: "1e" ends at the marker and
            // returns false. An optional sign is then skipped.
            if (c == 'e' || c == 'E') {
                i++
                if (i == length) {
                    return false
                }
                c = s.get(i)
                if (c == '+' || c == '-') {
                    i++
                }
            }
            // Input that ends right after the sign, as in "1e+", is not a number and returns
            // false.
            if (i == length) {
                return false
            }
            // The rest must be exponent digits: "1e5" and "2E-3" reach the end and return true.
            // "12ab" stops at 'a' and returns false.
            while (i < length) {
                c = s.get(i)
                i = when (c) {
                    in '0'..'9' -> {
                        i + 1
                    }

                    else -> {
                        break
                    }
                }
            }
            return i == length
        }
        // No rule matched, so the string can stay unquoted.
        return false
    }
}
