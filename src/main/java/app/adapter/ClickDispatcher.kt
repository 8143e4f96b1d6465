/*
 * Routes a view click to one handler chosen by the integer kind, casting the other two constructor
 * values to what that kind needs. Kinds 0 and 1 pass a list item click on to a handler picked by
 * view type. Kind 2 opens a screen, dialog or share sheet for a tapped Tools item, and kind 3
 * handles taps on colour panels in a ColorPickerDialog. Any other kind forwards to a wrapped
 * listener. A value of the wrong type only surfaces as a ClassCastException when the click
 * arrives.
 */
package app.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.obtano.god.R
import com.obtano.god.dialog.GoodDialog
import com.obtano.god.model.resp.Tools
import com.obtano.god.ui.about.AboutActivity
import com.obtano.god.ui.about.ReadRecordActivity
import com.obtano.god.ui.feed.FeedbackActivity
import com.obtano.god.ui.main.my.MineResultCallback
import com.obtano.god.ui.secret.SecretActivity
import com.obtano.god.ui.setup.SetUpActivity
import l3.i_2

class ClickDispatcher constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {

    /**
     * Reorders its arguments so that first holds the view holder and second holds the adapter,
     * which is the layout kinds 0 to 2 read.
     */
    constructor(adapter: BaseQuickAdapter<*, *>, holder: BaseViewHolder, kind: Int) : this(kind, holder, adapter)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = first as BaseViewHolder
                val position = viewHolder.adapterPosition
                // adapterPosition is NO_POSITION when the holder has no current position, for
                // example after its item was removed, so indexing the items with it would fail.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val adapter = second as BaseBinderAdapter
                // The view-type handler receives the holder, the clicked child view, the item at
                // that position and the position.
                adapter.s(viewHolder.itemViewType).onClick(viewHolder, view, adapter.i[position], position)
            }

            1 -> {
                val viewHolder = first as BaseViewHolder
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val adapter = second as BaseProviderMultiAdapter<*>
                val itemViewType = viewHolder.itemViewType
                // Here the handlers sit behind a Lazy that wraps a SparseArray keyed by view type,
                // and reading value creates it on first use.
                val provider = ((adapter.o as Lazy<*>).value as SparseArray<BaseItemProvider<Any?>>).get(itemViewType)
                provider.onClick(viewHolder, view, adapter.i[position], position)
            }

            2 -> {
                val position = (first as BaseViewHolder).adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    (second as BaseQuickAdapter<*, *>).l?.let {
                        it as MineResultCallback
                        val any = (second as BaseQuickAdapter<*, *>).i[position]
                        // Nothing happens when l is null or the Tools id falls outside 1 to 7;
                        // otherwise the fragment of the MineResultCallback starts the target.
                        when ((any as Tools).id) {
                            1 -> {
                                it.fragment.startActivity(
                                    Intent(
                                        it.fragment.requireContext(),
                                        ReadRecordActivity().javaClass
                                    )
                                )
                            }

                            2 -> {
                                GoodDialog().show(
                                    it.fragment.childFragmentManager,
                                    "AppDialog"
                                )
                            }

                            3 -> {
                                it.fragment.startActivity(
                                    Intent(
                                        it.fragment.requireContext(),
                                        FeedbackActivity().javaClass
                                    )
                                )
                            }

                            4 -> {
                                it.fragment.startActivity(
                                    Intent(
                                        it.fragment.requireContext(),
                                        SecretActivity::class.java
                                    )
                                )
                            }

                            5 -> {
                                // The setup screen is started through the fragment's loginLauncher
                                // rather than startActivity.
                                it.fragment.loginLauncher.launch(
                                    Intent(
                                        it.fragment.activity,
                                        SetUpActivity::class.java
                                    )
                                )
                            }

                            6 -> {
                                it.fragment.startActivity(
                                    Intent(
                                        it.fragment.requireContext(),
                                        AboutActivity::class.java
                                    )
                                )
                            }

                            // This is an implicit plain-text ACTION_SEND intent carrying the
                            // share_content string, which the system resolves to an app that
                            // accepts shared text.
                            7 -> {
                                val intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    it.fragment.getString(R.string.share_content)
                                )
                                intent.type = "text/plain"
                                it.fragment.startActivity(intent)
                            }
                        }
                    }
                }
            }

            3 -> {
                val dialog = first as ColorPickerDialog
                // The tag is true only on the panel the loop below last marked, so a second tap on
                // that panel calls m with d and dismisses the dialog.
                if (view.tag is Boolean && view.tag as Boolean) {
                    ColorPickerDialog.m(dialog, dialog.d)
                    dialog.dismiss()
                } else {
                    // A first tap stores this panel's colour in d and moves the check mark.
                    dialog.d = (second as ColorPanelView).color
                    //清除预设列表的选中项并刷新
                    val paletteAdapter = dialog.i
                    paletteAdapter.c = -1
                    paletteAdapter.notifyDataSetChanged()
                    // Each child of j must be a FrameLayout holding a colour panel and a check
                    // image; only the row holding the clicked view gets the check drawable, and
                    // resource 0 clears the others.
                    for (i in 0 until dialog.j.getChildCount()) {
                        val row: FrameLayout =
                            dialog.j.getChildAt(i) as FrameLayout
                        val colorPanelView: ColorPanelView =
                            row.findViewById<ColorPanelView>(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view)
                        val checkedImageView = row.findViewById<ImageView>(com.jaredrummler.android.colorpicker.R.id.cpv_color_image_view)
                        val imageResId =
                            if (colorPanelView === view) com.jaredrummler.android.colorpicker.R.drawable.cpv_preset_checked else 0
                        checkedImageView.setImageResource(imageResId)
                        // The check is tinted black when the clicked panel's luminance is at least
                        // 0.65 or a panel's alpha is 165 or less, for example opaque white with
                        // luminance 1.0; otherwise the filter is removed.
                        if (colorPanelView === view && ColorUtils.calculateLuminance(colorPanelView.getColor()) >= 0.65
                            || Color.alpha(colorPanelView.getColor()) <= 165
                        ) {
                            checkedImageView.setColorFilter(
                                Color.BLACK,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            checkedImageView.setColorFilter(null)
                        }
                        // Marking the clicked panel true here is what sends its next tap to the
                        // branch above.
                        colorPanelView.setTag(colorPanelView === view)
                    }

                }
            }
            else -> {
                (second as View.OnClickListener).onClick(view)
                (first as i_2).a(1)
            }
        }
    }
}
