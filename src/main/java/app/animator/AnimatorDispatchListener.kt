/*
 * Routes an animator's start, end, cancel and repeat callbacks to one of several targets, with the
 * integer kind given at construction choosing the behaviour. Each callback casts target to the
 * type its kind expects, so a target of the wrong type throws ClassCastException when that
 * callback fires. A kind with no branch in a callback falls through to the adapter's own method,
 * which does nothing by default. For example, kind 4 reacts only to repeats and kind 7 only to the
 * end.
 */
package app.animator

import loadmore.LoadMoreFinisher
import overlay.ViewOverlayHolder
import progress.CircularColorCycler
import progress.ContiguousColorCycler
import progress.DisjointColorCycler
import refreshstate.RefreshState
import seekbar.BubbleSeekBarOwner

/**
 * 动画生命周期分发监听器。
 *
 * 构造参数：
 * - [target]: 委托目标对象
 * - [kind]: 分发类型，决定对 target 执行的操作
 *
 * kind 列表：
 *   0  — AnimationCallbacks.onStart / onCancel / onEnd
 *   1  — u.b 为本动画时清空
 *   2  — 从覆盖层移除 f_2.k 中的提示
 *   3  — p_2 选中状态同步并启动 q
 *   4/5/6 — 重复时推进颜色索引
 *   7  — SmartRefreshLayout 状态重置
 *   8  — SmartRefreshLayout 加载完成状态重置
 *   9  — ExpandableTransformationBehavior 引用清理
 *   10 — HideBottomViewOnScrollBehavior 引用清理
 *   11 — BubbleSeekBar 收尾并重绘（结束与取消）
 *   12 — 动画开始时显示 RotateLoading
 */
class AnimatorDispatchListener(
    val target: Any?,
    val kind: Int,
) : android.animation.AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: android.animation.Animator?) {
        when (kind) {
            // Only the start callback passes the animator on; the cancel and end branches call
            // their methods without it.
            0  -> (target as AnimationCallbacks).onStart(animation)
            12 -> (target as com.obtano.god.ui.widget.anima.RotateLoading).visibility = android.view.View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: android.animation.Animator?) {
        when (kind) {
            0 -> (target as AnimationCallbacks).onEnd()
            1 -> {
                val u = target as com.google.android.material.internal.u
                // The field is cleared only if it still refers to this very animator, so an
                // animator stored later is left in place.
                if (u.b === animation) u.b = null
            }
            2 -> {
                super.onAnimationEnd(animation)
                val f = target as com.google.android.material.slider.f_2
                // Each tooltip in f.k is removed from the overlay of the group looked up from f;
                // the list itself is not changed.
                for (tooltip in f.k as java.util.ArrayList<com.google.android.material.tooltip.TooltipDrawable>) {
                    val group = com.google.android.material.internal.i0_2.c(f)
                    ((if (group == null) null else ViewOverlayHolder(group))!!.viewOverlay as android.view.ViewOverlay).remove(tooltip)
                }
            }
            3 -> {
                val p = target as com.google.android.material.textfield.p_2
                p.c.isChecked = p.k
                p.q.start()
            }
            7 -> {
                // A zero-duration animator skips the whole reset, while a null animator still runs
                // it.
                if (animation == null || animation.duration != 0L) {
                    val layout = target as com.scwang.smart.refresh.layout.SmartRefreshLayout
                    layout.I0 = null
                    // When b_3 is 0 and the state is not None and is neither opening nor dragging,
                    // the layout moves to None and returns early, so the vice-state sync below is
                    // skipped.
                    if (layout.b_3 == 0) {
                        val currentMode = layout.z0
                        if (currentMode != RefreshState.None && !currentMode.isOpening && !currentMode.isDragging) {
                            layout.m(RefreshState.None)
                            return
                        }
                    }
                    // Otherwise the vice state is updated only when it differs from the current
                    // state z0.
                    if (layout.z0 != layout.A0) {
                        layout.setViceState(layout.z0)
                    }
                }
            }
            8 -> {
                if (animation == null || animation.duration != 0L) {
                    val holder = target as com.google.android.material.navigation.b
                    val innerHolder = holder.c as LoadMoreFinisher
                    // E0 is cleared first. Then o(true) runs when there is no more data, and a
                    // LoadFinish state is moved to None.
                    innerHolder.layout.E0 = false
                    if (innerHolder.noMoreData) {
                        innerHolder.layout.o(true)
                    }
                    if (innerHolder.layout.z0 == RefreshState.LoadFinish) {
                        innerHolder.layout.m(RefreshState.None)
                    }
                }
            }
            9 -> {
                (target as com.google.android.material.transformation.ExpandableTransformationBehavior).b_3 = null
            }
            10 -> {
                (target as com.google.android.material.behavior.HideBottomViewOnScrollBehavior).d = null
            }
            11 -> {
                val c = target as BubbleSeekBarOwner
                // f() runs only when B is false. N is cleared and the view redrawn in either case,
                // and the cancel branch repeats these same steps.
                if (!c.seekBar.B) c.seekBar.f()
                c.seekBar.N = false
                c.seekBar.invalidate()
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationCancel(animation: android.animation.Animator?) {
        when (kind) {
            0 -> (target as AnimationCallbacks).onCancel()
            11 -> {
                val c = target as BubbleSeekBarOwner
                if (!c.seekBar.B) c.seekBar.f()
                c.seekBar.N = false
                c.seekBar.invalidate()
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationRepeat(animation: android.animation.Animator?) {
        when (kind) {
            4 -> {
                super.onAnimationRepeat(animation)
                val h = target as CircularColorCycler
                // The index moves forward four places and wraps by the color count; e.g. index 3
                // with 5 colors becomes 2. An empty color list makes the modulo throw
                // ArithmeticException.
                h.colorIndex = (h.colorIndex + 4) % h.spec.colors.size
            }
            5 -> {
                super.onAnimationRepeat(animation)
                val o = target as ContiguousColorCycler
                // Steps one color with wrap-around and then marks colorDirty; kind 6 does the
                // same.
                o.colorIndex = (o.colorIndex + 1) % o.spec.colors.size
                o.colorDirty = true
            }
            6 -> {
                super.onAnimationRepeat(animation)
                val q = target as DisjointColorCycler
                q.colorIndex = (q.colorIndex + 1) % q.spec.colors.size
                q.colorDirty = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }
}
