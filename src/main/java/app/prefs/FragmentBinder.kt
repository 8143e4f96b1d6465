/*
 * Builds a typed view-binding object over a fragment's already-inflated root view, choosing the
 * binding class by the integer kind given at construction. Each call goes the same way. It casts
 * the argument to Fragment and takes its view with requireView(). It looks up the required child
 * views in a fixed order and passes them to the binding constructor with the root cast to its
 * layout type. If a lookup comes back null, it throws with the resource name of the id that
 * failed. Nothing is cached between calls, so each invoke repeats every lookup against the
 * fragment's current view.
 */
package app.prefs

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.kyleduo.switchbutton.SwitchButton
import com.obtano.god.R
import com.obtano.god.databinding.DialogAutoReadBinding
import com.obtano.god.databinding.DialogBookGroupEditBinding
import com.obtano.god.databinding.DialogBookGroupPickerBinding
import com.obtano.god.databinding.DialogBookmarkBinding
import com.obtano.god.databinding.DialogChangeCoverBinding
import com.obtano.god.databinding.DialogClickActionConfigBinding
import com.obtano.god.databinding.DialogContentEditBinding
import com.obtano.god.databinding.DialogHttpTtsEditBinding
import com.obtano.god.databinding.DialogReadAdjustBinding
import com.obtano.god.databinding.DialogReadAloudBinding
import com.obtano.god.databinding.DialogReadBgTextBinding
import com.obtano.god.databinding.DialogReadBookStyle2Binding
import com.obtano.god.databinding.DialogReadBookStyleBinding
import com.obtano.god.databinding.DialogReadPaddingBinding
import com.obtano.god.databinding.DialogRecyclerViewBinding
import com.obtano.god.databinding.DialogSearchScopeBinding
import com.obtano.god.databinding.DialogTipConfigBinding
import com.obtano.god.databinding.DialogVerificationCodeViewBinding
import com.obtano.god.databinding.FragmentBookmarkBinding
import com.obtano.god.databinding.MyFragmentChapterListBinding
import com.obtano.god.lib.theme.view.ThemeEditText
import com.obtano.god.lib.theme.view.ThemeRadioNoButton
import com.obtano.god.lib.theme.view.ThemeSeekBar
import com.obtano.god.lib.theme.view.ThemeSwitch
import com.obtano.god.ui.book.read.config.ChineseConverter
import com.obtano.god.ui.book.read.config.TextFontWeightConverter
import com.obtano.god.ui.widget.DetailSeekBar
import com.obtano.god.ui.widget.anima.RefreshProgressBar
import com.obtano.god.ui.widget.anima.RotateLoading
import com.obtano.god.ui.widget.checkbox.SmoothCheckBox
import com.obtano.god.ui.widget.code.CodeView
import com.obtano.god.ui.widget.image.CoverImageView
import com.obtano.god.ui.widget.recycler.scroller.FastScrollRecyclerView
import com.obtano.god.ui.widget.text.AccentTextView
import com.obtano.god.ui.widget.text.StrokeTextView
import com.obtano.god.ui.widget.text.TextInputLayout
import callback.BindingCreator

/**
 * Creates the view binding for a fragment's root view; [kind] selects the layout.
 * Missing required child views raise a NullPointerException naming the missing id.
 */
class FragmentBinder(val kind: Int) : BindingCreator {

    /**
     * Dispatches on kind and returns the binding as Any, so the caller must cast it to the class
     * that matches the kind it chose. The argument must be a Fragment whose view has been created.
     * The cast throws ClassCastException for any other object, and requireView() throws
     * IllegalStateException when the fragment has no view yet or any more. A root of the wrong
     * layout class also ends in ClassCastException rather than the NullPointerException raised for
     * absent children.
     */
    override fun invoke(fragment: Any): Any {
        // Kinds 0 through 28 each have a branch, some of them shared. Only a negative kind or one
        // above 28 reaches else, which binds the same class as kind 16.
        when (kind) {
            // These ten kinds all bind the same layout class. They go through its static
            // bind(view), which runs its own child checks, so this branch has no hand-written
            // lookups.
            0, 1, 2, 3, 4, 5, 6, 7, 12, 26 -> {
                // requireView() is read fresh on every call. A binding made before the fragment's
                // view is recreated keeps pointing at the old view tree.
                val view = (fragment as Fragment).requireView()
                return DialogRecyclerViewBinding.bind(view)
            }
            // Kind 8 shows the pattern used by most branches below. A mutable id names the lookup
            // in progress, and an inline run block returns early when a lookup yields null. After
            // an early return, id still holds the id that failed, which feeds the exception
            // message.
            8 -> {
                val view = (fragment as Fragment).requireView()
                // The id must be set before each lookup rather than after. Otherwise the error
                // message would name the previous, successfully found view instead of the one that
                // failed.
                var id = R.id.tool_bar
                // run is inline. A bare return inside it leaves invoke altogether with the
                // finished binding, while return@run only leaves the block and falls through to
                // the throw below it.
                run {
                    // findChildViewById searches the children of the root and their descendants
                    // for the id. The elvis operator turns a null result into an exit from the
                    // block. The later lookups are then skipped, and id is not moved on.
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    id = R.id.verification_code
                    val verificationCode = ViewBindings.findChildViewById<ThemeEditText>(view, id) ?: return@run
                    id = R.id.verification_code_image_view
                    val verificationCodeImageView =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    // The root is cast to LinearLayout only here, after all three children were
                    // found. A root of another class therefore fails with ClassCastException only
                    // when every child exists.
                    return DialogVerificationCodeViewBinding(
                        view as LinearLayout, toolBar, verificationCode, verificationCodeImageView
                    )
                }
                // This line is reached only through return@run. For example, if tool_bar and
                // verification_code are found but verification_code_image_view is not, id still
                // holds R.id.verification_code_image_view. getResourceName then gives its full
                // package-qualified name of the form package:id/entry.
                val resourceName = view.resources.getResourceName(id)
                // The message is built the same way in every branch. Only the first absent id in
                // lookup order is reported, even when several required views are absent.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 9 looks up eight ids but keeps only seven. vw_bg is checked for presence and
            // then dropped.
            9 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.edit_book_text
                run {
                    val editBookText = ViewBindings.findChildViewById<ThemeEditText>(view, id) ?: return@run
                    id = R.id.edit_content
                    val editContent = ViewBindings.findChildViewById<ThemeEditText>(view, id) ?: return@run
                    id = R.id.tool_bar
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    id = R.id.tv_cancel
                    val tvCancel = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.tv_chapter_name
                    val tvChapterName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_footer_left
                    val tvFooterLeft = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.tv_ok
                    val tvOk = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.vw_bg
                    // The result is thrown away, but a null still aborts the build and names
                    // vw_bg. The binding therefore cannot be created unless this child exists,
                    // even though it is not passed on.
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    // The root is expected to be a FrameLayout here. The three AccentTextView
                    // arguments share a type, so swapping tvCancel, tvFooterLeft or tvOk would
                    // still compile but wire each field to the wrong view.
                    return DialogBookmarkBinding(
                        view as FrameLayout, editBookText, editContent, toolBar, tvCancel,
                        tvChapterName, tvFooterLeft, tvOk
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 10 needs three children. A worked case: recycler_view is found, id becomes
            // refresh_progress_bar, and that lookup returns null. The block exits with id
            // unchanged, so the exception names refresh_progress_bar and tool_bar is never
            // searched.
            10 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.recycler_view
                run {
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                    id = R.id.refresh_progress_bar
                    val refreshProgressBar =
                        ViewBindings.findChildViewById<RefreshProgressBar>(view, id) ?: return@run
                    id = R.id.tool_bar
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    // Success returns straight from invoke. The two lines after the block run only
                    // when some lookup in it returned null.
                    return DialogChangeCoverBinding(view as LinearLayout, recyclerView, refreshProgressBar, toolBar)
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 11 checks seven children and keeps six. The til_group_name lookup only requires
            // its presence. The edit text tie_group_name, found just before it, is the one passed
            // to the constructor.
            11 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.btn_cancel
                run {
                    val btnCancel = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.btn_delete
                    val btnDelete = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.btn_ok
                    val btnOk = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.iv_cover
                    val ivCover = ViewBindings.findChildViewById<CoverImageView>(view, id) ?: return@run
                    id = R.id.tie_group_name
                    val tieGroupName = ViewBindings.findChildViewById<ThemeEditText>(view, id) ?: return@run
                    id = R.id.til_group_name
                    // If this check-only lookup fails, the exception reports til_group_name, and
                    // tool_bar is not searched at all.
                    ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
                    id = R.id.tool_bar
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    // The root must be a ConstraintLayout. btnCancel, btnDelete and btnOk share a
                    // type, so their positions must follow the constructor's parameter order
                    // exactly.
                    return DialogBookGroupEditBinding(
                        view as ConstraintLayout, btnCancel, btnDelete, btnOk, ivCover, tieGroupName, toolBar
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 13 builds its binding from four children under a LinearLayout root. tv_cancel
            // and tv_ok are looked up as plain TextView.
            13 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.recycler_view
                run {
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                    id = R.id.tool_bar
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    id = R.id.tv_cancel
                    val tvCancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_ok
                    val tvOk = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    return DialogBookGroupPickerBinding(view as LinearLayout, recyclerView, toolBar, tvCancel, tvOk)
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 14 needs an edit text, a loading indicator and a toolbar under a
            // ConstraintLayout root, and passes all three on.
            14 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.content_view
                run {
                    val contentView = ViewBindings.findChildViewById<ThemeEditText>(view, id) ?: return@run
                    id = R.id.rl_loading
                    val rlLoading = ViewBindings.findChildViewById<RotateLoading>(view, id) ?: return@run
                    id = R.id.tool_bar
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    return DialogContentEditBinding(view as ConstraintLayout, contentView, rlLoading, toolBar)
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // With only one required child, kind 15 uses a plain null check in place of the run
            // block. id can then stay a val, because it never has to track a later lookup.
            15 -> {
                val view = (fragment as Fragment).requireView()
                val id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<FastScrollRecyclerView>(view, id)
                // On null, the message names recycler_view through the same getResourceName call
                // the other branches use.
                if (recyclerView == null) {
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // After the null check throws, recyclerView is smart-cast to non-null, which lets
                // it be passed where the constructor requires a FastScrollRecyclerView.
                return MyFragmentChapterListBinding(view as ConstraintLayout, recyclerView)
            }
            // Kind 16 relies on the binding class's own bind method, the same path the else branch
            // takes for kinds outside 0..28.
            16 -> {
                val view = (fragment as Fragment).requireView()
                return FragmentBookmarkBinding.bind(view)
            }
            // Kind 17 performs sixteen lookups and keeps fifteen. ll_tts_SpeechRate is checked but
            // not kept, so with the root the constructor takes sixteen arguments.
            17 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.iv_auto_page_stop
                run {
                    val ivAutoPageStop = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_catalog
                    val ivCatalog = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_main_menu
                    val ivMainMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_setting
                    val ivSetting = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.ll_auto_page_stop
                    val llAutoPageStop = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_catalog
                    val llCatalog = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_main_menu
                    val llMainMenu = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_setting
                    val llSetting = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_tts_SpeechRate
                    // This id appears again in kind 23, where it is also only checked and not
                    // stored.
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.seek_auto_read
                    val seekAutoRead = ViewBindings.findChildViewById<ThemeSeekBar>(view, id) ?: return@run
                    id = R.id.tv_auto_page_stop
                    val tvAutoPageStop = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_catalog
                    val tvCatalog = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_main_menu
                    val tvMainMenu = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_read_speed
                    val tvReadSpeed = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_read_speed_title
                    val tvReadSpeedTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_setting
                    val tvSetting = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    // Several arguments share a type: four AppCompatImageView, four LinearLayout
                    // and six TextView. The compiler cannot catch a reordering within one of those
                    // groups, so the order must match the generated constructor.
                    return DialogAutoReadBinding(
                        view as LinearLayout, ivAutoPageStop, ivCatalog, ivMainMenu, ivSetting,
                        llAutoPageStop, llCatalog, llMainMenu, llSetting, seekAutoRead, tvAutoPageStop,
                        tvCatalog, tvMainMenu, tvReadSpeed, tvReadSpeedTitle, tvSetting
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 18 keeps all fourteen children it finds, and the constructor receives sixteen
            // arguments because the root is supplied twice.
            18 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.iv_delete
                run {
                    val ivDelete = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_edit
                    val ivEdit = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_export
                    val ivExport = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_import
                    val ivImport = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                    // The root is cast here, midway through the lookups. If the root is not a
                    // LinearLayout, the ClassCastException is thrown before sb_bg_alpha and the
                    // later ids are searched. An absent iv_delete through recycler_view is still
                    // reported first as a NullPointerException.
                    val root = view as LinearLayout
                    id = R.id.sb_bg_alpha
                    val sbBgAlpha = ViewBindings.findChildViewById<ThemeSeekBar>(view, id) ?: return@run
                    id = R.id.sw_dark_status_icon
                    val swDarkStatusIcon = ViewBindings.findChildViewById<ThemeSwitch>(view, id) ?: return@run
                    id = R.id.tv_bg_alpha
                    val tvBgAlpha = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_bg_color
                    val tvBgColor = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.tv_bg_image
                    val tvBgImage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_name_title
                    val tvNameTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_restore
                    val tvRestore = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_text_color
                    val tvTextColor = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    // The same LinearLayout is passed in the first and the seventh positions, so
                    // both of those binding fields refer to one view object.
                    return DialogReadBgTextBinding(
                        root, ivDelete, ivEdit, ivExport, ivImport, recyclerView, root, sbBgAlpha,
                        swDarkStatusIcon, tvBgAlpha, tvBgColor, tvBgImage, tvName, tvNameTitle,
                        tvRestore, tvTextColor
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 19 finds a close icon and a three-by-three grid of text views named by vertical
            // and horizontal position, all under a LinearLayout root.
            19 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.iv_close
                run {
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    // The cast happens right after iv_close is found, so a root of another class
                    // fails here before any of the nine text views are searched.
                    val root = view as LinearLayout
                    id = R.id.tv_bottom_center
                    val tvBottomCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_bottom_left
                    val tvBottomLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_bottom_right
                    val tvBottomRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_middle_center
                    val tvMiddleCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_middle_left
                    val tvMiddleLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_middle_right
                    val tvMiddleRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_top_center
                    val tvTopCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_top_left
                    val tvTopLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_top_right
                    val tvTopRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    // All nine grid cells are TextView. Their order, bottom row first, then
                    // middle, then top, each row left-free center, left, right, must match the
                    // constructor's parameters, or each field would point at a different cell.
                    return DialogClickActionConfigBinding(
                        root, ivClose, tvBottomCenter, tvBottomLeft, tvBottomRight, tvMiddleCenter,
                        tvMiddleLeft, tvMiddleRight, tvTopCenter, tvTopLeft, tvTopRight
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 20 checks nine children and passes eight. tv_name is the only text field looked
            // up as ThemeEditText; the other text fields are CodeView.
            20 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.tool_bar
                run {
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    id = R.id.tv_content_type
                    val tvContentType = ViewBindings.findChildViewById<CodeView>(view, id) ?: return@run
                    id = R.id.tv_headers
                    val tvHeaders = ViewBindings.findChildViewById<CodeView>(view, id) ?: return@run
                    id = R.id.tv_login_check_js
                    val tvLoginCheckJs = ViewBindings.findChildViewById<CodeView>(view, id) ?: return@run
                    id = R.id.tv_login_ui
                    val tvLoginUi = ViewBindings.findChildViewById<CodeView>(view, id) ?: return@run
                    id = R.id.tv_login_url
                    val tvLoginUrl = ViewBindings.findChildViewById<CodeView>(view, id) ?: return@run
                    id = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<ThemeEditText>(view, id) ?: return@run
                    id = R.id.tv_url
                    val tvUrl = ViewBindings.findChildViewById<CodeView>(view, id) ?: return@run
                    id = R.id.vw_bg
                    // vw_bg is required to exist but is not handed to the binding, the same
                    // treatment it gets in kind 9.
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    return DialogHttpTtsEditBinding(
                        view as FrameLayout, toolBar, tvContentType, tvHeaders, tvLoginCheckJs,
                        tvLoginUi, tvLoginUrl, tvName, tvUrl
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 21 performs seventeen lookups. It keeps two check boxes and twelve seek bars,
            // and only checks the last three ids.
            21 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.cb_show_bottom_line
                run {
                    val cbShowBottomLine = ViewBindings.findChildViewById<SmoothCheckBox>(view, id) ?: return@run
                    id = R.id.cb_show_top_line
                    val cbShowTopLine = ViewBindings.findChildViewById<SmoothCheckBox>(view, id) ?: return@run
                    id = R.id.dsb_footer_padding_bottom
                    val dsbFooterPaddingBottom = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_footer_padding_left
                    val dsbFooterPaddingLeft = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_footer_padding_right
                    val dsbFooterPaddingRight = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_footer_padding_top
                    val dsbFooterPaddingTop = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_header_padding_bottom
                    val dsbHeaderPaddingBottom = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_header_padding_left
                    val dsbHeaderPaddingLeft = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_header_padding_right
                    val dsbHeaderPaddingRight = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_header_padding_top
                    val dsbHeaderPaddingTop = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_padding_bottom
                    val dsbPaddingBottom = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_padding_left
                    val dsbPaddingLeft = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_padding_right
                    val dsbPaddingRight = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_padding_top
                    val dsbPaddingTop = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.ll_header_padding
                    // These three lookups, ll_header_padding, tv_body_padding and
                    // tv_header_padding, only enforce presence. A null from any of them still
                    // names that id in the exception.
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.tv_body_padding
                    ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.tv_header_padding
                    ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    // The root must be a NestedScrollView. The twelve DetailSeekBar arguments come
                    // in footer, header, body groups, each ordered bottom, left, right, top. A
                    // slip inside a group would compile and still bind the wrong bar.
                    return DialogReadPaddingBinding(
                        view as NestedScrollView, cbShowBottomLine, cbShowTopLine,
                        dsbFooterPaddingBottom, dsbFooterPaddingLeft, dsbFooterPaddingRight,
                        dsbFooterPaddingTop, dsbHeaderPaddingBottom, dsbHeaderPaddingLeft,
                        dsbHeaderPaddingRight, dsbHeaderPaddingTop, dsbPaddingBottom, dsbPaddingLeft,
                        dsbPaddingRight, dsbPaddingTop
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 22 checks five children and keeps four. ll_follow_sys is checked but not kept.
            22 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.hpb_light
                run {
                    val hpbLight = ViewBindings.findChildViewById<ThemeSeekBar>(view, id) ?: return@run
                    id = R.id.ll_follow_sys
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.scb_follow_sys
                    val scbFollowSys = ViewBindings.findChildViewById<SmoothCheckBox>(view, id) ?: return@run
                    id = R.id.swt_dark
                    val swtDark = ViewBindings.findChildViewById<SwitchButton>(view, id) ?: return@run
                    id = R.id.vw_bg
                    // vw_bg is looked up as a plain View, so any view class carrying this id
                    // satisfies the check.
                    val vwBg = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    return DialogReadAdjustBinding(view as LinearLayout, hpbLight, scbFollowSys, swtDark, vwBg)
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 23 performs twenty-seven lookups. Ten of them only confirm presence: four
            // icons, ll_tts_SpeechRate and five text views. The other seventeen, plus the root,
            // form the eighteen constructor arguments.
            23 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.cb_tts_follow_sys
                run {
                    val cbTtsFollowSys = ViewBindings.findChildViewById<SwitchButton>(view, id) ?: return@run
                    id = R.id.iv_catalog
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_main_menu
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_play_next
                    val ivPlayNext = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_play_pause
                    val ivPlayPause = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_play_prev
                    val ivPlayPrev = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_setting
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_stop
                    val ivStop = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = R.id.iv_timer
                    val ivTimer = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_to_backstage
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_tts_speech_add
                    val ivTtsSpeechAdd = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.iv_tts_speech_reduce
                    val ivTtsSpeechReduce = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = R.id.ll_catalog
                    val llCatalog = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_main_menu
                    val llMainMenu = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_setting
                    val llSetting = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_to_backstage
                    val llToBackstage = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_tts_SpeechRate
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    // The root cast happens after ll_tts_SpeechRate and before seek_timer. A wrong
                    // root class therefore surfaces only once the first seventeen children have
                    // been found.
                    val root = view as LinearLayout
                    id = R.id.seek_timer
                    val seekTimer = ViewBindings.findChildViewById<ThemeSeekBar>(view, id) ?: return@run
                    id = R.id.seek_tts_speechRate
                    val seekTtsSpeechRate = ViewBindings.findChildViewById<ThemeSeekBar>(view, id) ?: return@run
                    id = R.id.tv_catalog
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_main_menu
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_next
                    val tvNext = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_pre
                    val tvPre = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_setting
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_timer
                    val tvTimer = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_to_backstage
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_tts_speed
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    // Seven of the ImageView-typed arguments and the LinearLayout arguments share
                    // types within their groups. Their order must follow the binding constructor's
                    // parameter list.
                    return DialogReadAloudBinding(
                        root, cbTtsFollowSys, ivPlayNext, ivPlayPause, ivPlayPrev, ivStop, ivTimer,
                        ivTtsSpeechAdd, ivTtsSpeechReduce, llCatalog, llMainMenu, llSetting,
                        llToBackstage, seekTimer, seekTtsSpeechRate, tvNext, tvPre, tvTimer
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 24 checks five radio buttons without keeping them. Only their group
            // rg_page_anim is passed on, together with the style list, converters, seek bars and
            // text views.
            24 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.cb_share_layout
                run {
                    val cbShareLayout = ViewBindings.findChildViewById<SmoothCheckBox>(view, id) ?: return@run
                    id = R.id.chinese_converter
                    val chineseConverter = ViewBindings.findChildViewById<ChineseConverter>(view, id) ?: return@run
                    id = R.id.dsb_line_size
                    val dsbLineSize = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_paragraph_spacing
                    val dsbParagraphSpacing = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_text_letter_spacing
                    val dsbTextLetterSpacing = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_text_size
                    val dsbTextSize = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.rb_anim0
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_anim1
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_no_anim
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_scroll_anim
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_simulation_anim
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rg_page_anim
                    val rgPageAnim = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@run
                    // The cast sits between rg_page_anim and rv_style. Like kind 18, the result is
                    // used twice in the constructor call below.
                    val root = view as LinearLayout
                    id = R.id.rv_style
                    val rvStyle = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                    id = R.id.text_font_weight_converter
                    val textFontWeightConverter =
                        ViewBindings.findChildViewById<TextFontWeightConverter>(view, id) ?: return@run
                    id = R.id.tv_bg_ts
                    val tvBgTs = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_padding
                    val tvPadding = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.tv_page_anim
                    val tvPageAnim = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_share_layout
                    val tvShareLayout = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_text_font
                    val tvTextFont = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.tv_text_indent
                    val tvTextIndent = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.tv_tip
                    val tvTip = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.vw_bg_fg
                    val vwBgFg = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    id = R.id.vw_bg_fg1
                    val vwBgFg1 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    // root fills both the first and the ninth positions, right after rgPageAnim.
                    // Twenty arguments are passed in total.
                    return DialogReadBookStyleBinding(
                        root, cbShareLayout, chineseConverter, dsbLineSize, dsbParagraphSpacing,
                        dsbTextLetterSpacing, dsbTextSize, rgPageAnim, root, rvStyle,
                        textFontWeightConverter, tvBgTs, tvPadding, tvPageAnim, tvShareLayout,
                        tvTextFont, tvTextIndent, tvTip, vwBgFg, vwBgFg1
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 25 looks up fourteen ids and keeps nine children. The five radio buttons are
            // only checked.
            25 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.fl_text_Bold
                run {
                    val flTextBold = ViewBindings.findChildViewById<TextFontWeightConverter>(view, id) ?: return@run
                    id = R.id.fl_text_font
                    val flTextFont = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.nbTextSize
                    val nbTextSize = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.nbTextSizeAdd
                    val nbTextSizeAdd = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.nbTextSizeDec
                    val nbTextSizeDec = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
                    id = R.id.rb_anim0
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_anim1
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_no_anim
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_scroll_anim
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_simulation_anim
                    ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rg_page_anim
                    val rgPageAnim = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@run
                    // The root cast again comes after rg_page_anim. A missing child before this
                    // point produces the NullPointerException, not a cast failure.
                    val root = view as LinearLayout
                    id = R.id.rv_style
                    val rvStyle = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                    id = R.id.tv_font_type
                    // The lookup is typed by the class the binding stores for this id, so the
                    // generic argument must match the constructor's parameter type.
                    val tvFontType = ViewBindings.findChildViewById<ChineseConverter>(view, id) ?: return@run
                    id = R.id.vw_bg
                    val vwBg = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                    // root is passed first and again eighth, so both fields of the binding share
                    // one LinearLayout.
                    return DialogReadBookStyle2Binding(
                        root, flTextBold, flTextFont, nbTextSize, nbTextSizeAdd, nbTextSizeDec,
                        rgPageAnim, root, rvStyle, tvFontType, vwBg
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 27 performs twenty-six lookups and keeps twenty-two children: three seek bars,
            // nine layouts, the radio group and nine text views. It only checks the three radio
            // buttons and tv_header_padding.
            27 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.dsb_title_bottom
                run {
                    val dsbTitleBottom = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_title_size
                    val dsbTitleSize = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.dsb_title_top
                    val dsbTitleTop = ViewBindings.findChildViewById<DetailSeekBar>(view, id) ?: return@run
                    id = R.id.ll_footer_left
                    val llFooterLeft = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_footer_middle
                    val llFooterMiddle = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_footer_right
                    val llFooterRight = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_footer_show
                    val llFooterShow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_header_left
                    val llHeaderLeft = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_header_middle
                    val llHeaderMiddle = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_header_right
                    val llHeaderRight = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_header_show
                    val llHeaderShow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.ll_tip_color
                    val llTipColor = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.rb_title_mode1
                    ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
                    id = R.id.rb_title_mode2
                    ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
                    id = R.id.rb_title_mode3
                    ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
                    id = R.id.rg_title_mode
                    val rgTitleMode = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@run
                    id = R.id.tv_footer_left
                    val tvFooterLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_footer_middle
                    val tvFooterMiddle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_footer_right
                    val tvFooterRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_footer_show
                    val tvFooterShow = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_header_left
                    val tvHeaderLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_header_middle
                    val tvHeaderMiddle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_header_padding
                    // This id is required but not kept here either, matching its check-only use in
                    // kind 21.
                    ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.tv_header_right
                    val tvHeaderRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_header_show
                    val tvHeaderShow = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_tip_color
                    val tvTipColor = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    // The nine LinearLayout arguments and the nine TextView arguments must follow
                    // the footer and header left, middle, right, show order, then tip colour. The
                    // compiler cannot catch a swap between two views of the same type.
                    return DialogTipConfigBinding(
                        view as NestedScrollView, dsbTitleBottom, dsbTitleSize, dsbTitleTop,
                        llFooterLeft, llFooterMiddle, llFooterRight, llFooterShow, llHeaderLeft,
                        llHeaderMiddle, llHeaderRight, llHeaderShow, llTipColor, rgTitleMode,
                        tvFooterLeft, tvFooterMiddle, tvFooterRight, tvFooterShow, tvHeaderLeft,
                        tvHeaderMiddle, tvHeaderRight, tvHeaderShow, tvTipColor
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 28 starts with a check-only lookup, so id is set to ll_bottom_bar before the
            // block. That way an absent bottom bar is named correctly even though nothing is
            // assigned from it.
            28 -> {
                val view = (fragment as Fragment).requireView()
                var id = R.id.ll_bottom_bar
                run {
                    // The value is discarded. The statement exists only so that a null result
                    // exits the block with id still set to ll_bottom_bar.
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = R.id.rb_group
                    val rbGroup = ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.rb_source
                    val rbSource = ViewBindings.findChildViewById<ThemeRadioNoButton>(view, id) ?: return@run
                    id = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<FastScrollRecyclerView>(view, id) ?: return@run
                    id = R.id.rg_scope
                    val rgScope = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@run
                    id = R.id.tool_bar
                    val toolBar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                    id = R.id.tv_all_source
                    val tvAllSource = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    id = R.id.tv_cancel
                    val tvCancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = R.id.tv_ok
                    val tvOk = ViewBindings.findChildViewById<AccentTextView>(view, id) ?: return@run
                    // The root must be a ConstraintLayout. Eight of the nine checked children, all
                    // but ll_bottom_bar, are passed after it.
                    return DialogSearchScopeBinding(
                        view as ConstraintLayout, rbGroup, rbSource, recyclerView, rgScope, toolBar,
                        tvAllSource, tvCancel, tvOk
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Reached only for kinds below 0 or above 28. It binds the same layout as kind 16,
                // so an out-of-range kind does not throw here but yields that binding, and the
                // caller's cast decides whether that fits.
                val view = (fragment as Fragment).requireView()
                return FragmentBookmarkBinding.bind(view)
            }
        }
    }
}
