/*
 * Builds one generated view-binding object from a fragment's existing view tree, and the integer
 * passed at construction chooses which one. Each call fetches the fragment's current root view,
 * looks up that layout's child views by resource ID, casts the root to the layout's root class and
 * passes the results by position to the binding constructor. A null lookup ends the call with a
 * NullPointerException that names the missing ID. The call must come while the fragment has a
 * view, or requireView throws.
 */
package com.obtano.god.ui.book.toc

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.flexbox.FlexboxLayout
import com.hjq.bar.TitleBar
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import com.obtano.god.R
import com.obtano.god.databinding.DialogCheckSourceConfigBinding
import com.obtano.god.databinding.DialogCodeViewBinding
import com.obtano.god.databinding.DialogCoverRuleConfigBinding
import com.obtano.god.databinding.DialogDictBinding
import com.obtano.god.databinding.DialogDirectLinkUploadConfigBinding
import com.obtano.god.databinding.DialogFileChooserBinding
import com.obtano.god.databinding.DialogFontSelectBinding
import com.obtano.god.databinding.DialogGoodBinding
import com.obtano.god.databinding.DialogLoginBinding
import com.obtano.god.databinding.DialogPhotoViewBinding
import com.obtano.god.databinding.DialogRecyclerViewBinding
import com.obtano.god.databinding.DialogTextViewBinding
import com.obtano.god.databinding.DialogTocRegexBinding
import com.obtano.god.databinding.DialogTocRegexEditBinding
import com.obtano.god.databinding.FragMineBinding
import com.obtano.god.databinding.FragTypeBinding
import com.obtano.god.databinding.FragmentBookshelfBinding
import com.obtano.god.databinding.FragmentChapterListBinding
import com.obtano.god.databinding.FragmentExploreBinding
import com.obtano.god.databinding.FragmentMailBinding
import com.obtano.god.databinding.FragmentMyConfigBinding
import com.obtano.god.databinding.FragmentRssArticlesBinding
import com.obtano.god.databinding.FragmentRssBinding
import com.obtano.god.databinding.FragmentWebViewLoginBinding
import com.obtano.god.lib.theme.view.ThemeCheckBox
import com.obtano.god.lib.theme.view.ThemeEditText
import com.obtano.god.ui.widget.RefreshLayout
import com.obtano.god.ui.widget.SimpleRatingBar
import com.obtano.god.ui.widget.anima.RefreshProgressBar
import com.obtano.god.ui.widget.anima.RotateLoading
import com.obtano.god.ui.widget.code.CodeView
import com.obtano.god.ui.widget.image.CircleImageView
import com.obtano.god.ui.widget.image.PhotoView
import com.obtano.god.ui.widget.recycler.RecyclerViewAtPager2
import com.obtano.god.ui.widget.recycler.scroller.FastScrollRecyclerView
import com.obtano.god.ui.widget.text.AccentTextView
import com.obtano.god.ui.widget.text.BadgeView
import com.obtano.god.ui.widget.text.ScrollTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.weldera.ads.google.TemplateView
import functions.BindingCreator

/**
 * The only state is the immutable variant number, so an instance returns the same binding class on
 * every call. Values 0 to 27 have their own branches. Any other value, such as -1 or 28, takes the
 * final branch and builds DialogGoodBinding.
 */
class FragmentBindingFactory(private val variant: Int) : BindingCreator {

    /**
     * The parameter is Any? to match the BindingCreator signature, but every branch first casts it
     * to Fragment. A null or non-Fragment argument therefore fails with an exception before any
     * view is touched. The return type is Any, so a caller must cast the result back to the class
     * for its variant. For example, an instance built with 8 must be read as
     * DialogFileChooserBinding.
     */
    override fun invoke(fragment: Any?): Any {
        // Every branch follows one pattern: get the root, check child IDs in the order written,
        // cast the root, then construct. Lookups run top to bottom, so when several views are
        // missing the exception names the first one checked.
        return when (variant) {
            0 -> {
                // requireView returns the fragment's created view and throws IllegalStateException
                // when there is none, for example before onCreateView has returned or after
                // onDestroyView.
                val root = (fragment as Fragment).requireView()
                // The ID is kept in a local so one value serves both the lookup and the resource
                // name in the error message.
                val id = R.id.iv_chapter_bottom
                // findChildViewById calls findViewById on each direct child of the root, so it
                // finds any descendant but never matches the root itself. It returns null instead
                // of throwing when nothing matches or when the root is not a ViewGroup. The elvis
                // operator turns that null into a NullPointerException whose text holds
                // getResourceName's package:type/entry form, ending here in id/iv_chapter_bottom.
                val ivChapterBottom = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.iv_chapter_top
                // This has the same element type as the previous lookup. Only the ID keeps the top
                // and bottom image views apart.
                val ivChapterTop = ViewBindings.findChildViewById<AppCompatImageView>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.ll_chapter_base_info
                val llChapterBaseInfo = ViewBindings.findChildViewById<LinearLayout>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.recycler_view
                // recycler_view is requested as FastScrollRecyclerView here, as RecyclerView in
                // variant 1 and as RecyclerViewAtPager2 in variants 16 and 19. Each branch
                // resolves the ID against its own layout, so each type argument must match the
                // class in that branch's layout.
                val recyclerView = ViewBindings.findChildViewById<FastScrollRecyclerView>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.tv_current_chapter_info
                val tvCurrentChapterInfo = ViewBindings.findChildViewById<TextView>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                // The root is cast here because findChildViewById can never return it. The cast
                // throws ClassCastException if the layout's root is not a ConstraintLayout. It
                // runs after all five lookups, so a missing child is reported before a wrong root
                // class.
                val view = root as ConstraintLayout
                // Arguments are positional and follow the same alphabetical-by-ID order as the
                // lookups. Swapping the two AppCompatImageView values would still compile but
                // would bind the top view in the bottom slot.
                FragmentChapterListBinding(view, ivChapterBottom, ivChapterTop, llChapterBaseInfo, recyclerView, tvCurrentChapterInfo)
            }

            // Variant 1 builds DialogTocRegexBinding from four children and a LinearLayout root.
            // tv_cancel is requested as a plain TextView and tv_ok as an AccentTextView, each as
            // typed for this layout.
            1 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.tool_bar
                // A Toolbar from androidx.appcompat is requested here, not the TitleBar used by
                // the fragment variants further down.
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<TextView>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.tv_ok
                val tvOk = ViewBindings.findChildViewById<AccentTextView>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val view = root as LinearLayout
                // The four children follow the root in lookup order: list, toolbar, cancel, ok.
                DialogTocRegexBinding(view, recyclerView, toolBar, tvCancel, tvOk)
            }

            // Variant 2 builds DialogTocRegexEditBinding with a FrameLayout root.
            2 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.tv_rule_example
                // tv_rule_example, tv_rule_name and tv_rule_regex are all ThemeEditText, so the
                // compiler cannot catch them being passed in the wrong order. The order example,
                // name, regex must be kept.
                val tvRuleExample = ViewBindings.findChildViewById<ThemeEditText>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.tv_rule_name
                val tvRuleName = ViewBindings.findChildViewById<ThemeEditText>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.tv_rule_regex
                val tvRuleRegex = ViewBindings.findChildViewById<ThemeEditText>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                // The FrameLayout cast is the last check in this branch. A layout with another
                // root class fails here only after all four children were found.
                val view = root as FrameLayout
                DialogTocRegexEditBinding(view, toolBar, tvRuleExample, tvRuleName, tvRuleRegex)
            }

            // Variant 3 builds DialogCheckSourceConfigBinding from nine children. It makes the
            // most lookups of any branch except variant 13, which makes fifteen.
            3 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.check_category
                // The five check boxes checked in sequence from here share the ThemeCheckBox type,
                // so their correct placement depends only on argument order.
                val checkCategory = ViewBindings.findChildViewById<ThemeCheckBox>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.check_content
                val checkContent = ViewBindings.findChildViewById<ThemeCheckBox>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.check_discovery
                val checkDiscovery = ViewBindings.findChildViewById<ThemeCheckBox>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.check_info
                val checkInfo = ViewBindings.findChildViewById<ThemeCheckBox>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.check_search
                val checkSearch = ViewBindings.findChildViewById<ThemeCheckBox>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                val id6 = R.id.check_source_timeout
                // check_source_timeout is requested as a ThemeEditText, not a check box, despite
                // sharing the check_ prefix.
                val checkSourceTimeout = ViewBindings.findChildViewById<ThemeEditText>(root, id6)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id6)}")
                val id7 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id7)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id7)}")
                val id8 = R.id.tv_cancel
                // Both footer actions are AccentTextView in this layout, unlike variant 1, where
                // the cancel view is a plain TextView.
                val tvCancel = ViewBindings.findChildViewById<AccentTextView>(root, id8)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id8)}")
                val id9 = R.id.tv_ok
                val tvOk = ViewBindings.findChildViewById<AccentTextView>(root, id9)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id9)}")
                val view = root as LinearLayout
                // The nine children follow the LinearLayout root in the order they were checked:
                // category, content, discovery, info and search boxes, then timeout, toolbar,
                // cancel and ok.
                DialogCheckSourceConfigBinding(
                    view,
                    checkCategory,
                    checkContent,
                    checkDiscovery,
                    checkInfo,
                    checkSearch,
                    checkSourceTimeout,
                    toolBar,
                    tvCancel,
                    tvOk
                )
            }

            // Variant 4 builds DialogCoverRuleConfigBinding from a check box, two editors, a
            // toolbar and three footer text views.
            4 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.cb_enable
                val cbEnable = ViewBindings.findChildViewById<ThemeCheckBox>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.edit_cover_url_rule
                // The two ThemeEditText lookups share a type. Keep edit_cover_url_rule before
                // edit_search_url in the constructor call.
                val editCoverUrlRule = ViewBindings.findChildViewById<ThemeEditText>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.edit_search_url
                val editSearchUrl = ViewBindings.findChildViewById<ThemeEditText>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<TextView>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                val id6 = R.id.tv_footer_left
                // tv_footer_left is a third footer action that sits between cancel and ok in the
                // constructor order.
                val tvFooterLeft = ViewBindings.findChildViewById<AccentTextView>(root, id6)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id6)}")
                val id7 = R.id.tv_ok
                val tvOk = ViewBindings.findChildViewById<AccentTextView>(root, id7)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id7)}")
                val view = root as LinearLayout
                // There are seven children after the root, and each stays in the same alphabetical
                // position as its lookup.
                DialogCoverRuleConfigBinding(
                    view,
                    cbEnable,
                    editCoverUrlRule,
                    editSearchUrl,
                    toolBar,
                    tvCancel,
                    tvFooterLeft,
                    tvOk
                )
            }

            // Variant 5 builds DialogDirectLinkUploadConfigBinding and has the same footer trio as
            // variant 4, but all three are AccentTextView here.
            5 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.edit_download_url_rule
                // Three ThemeEditText lookups in a row: download rule, summary, upload URL. Their
                // positions in the call below must match this order.
                val editDownloadUrlRule = ViewBindings.findChildViewById<ThemeEditText>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.edit_summary
                val editSummary = ViewBindings.findChildViewById<ThemeEditText>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.edit_upload_url
                val editUploadUrl = ViewBindings.findChildViewById<ThemeEditText>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<AccentTextView>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                val id6 = R.id.tv_footer_left
                val tvFooterLeft = ViewBindings.findChildViewById<AccentTextView>(root, id6)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id6)}")
                val id7 = R.id.tv_ok
                val tvOk = ViewBindings.findChildViewById<AccentTextView>(root, id7)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id7)}")
                val view = root as LinearLayout
                DialogDirectLinkUploadConfigBinding(
                    view,
                    editDownloadUrlRule,
                    editSummary,
                    editUploadUrl,
                    toolBar,
                    tvCancel,
                    tvFooterLeft,
                    tvOk
                )
            }

            // Variant 6 uses the generated bind method instead of explicit lookups. Variants 18,
            // 20, 24, 25 and 26 make the same call, so six variant numbers produce a
            // DialogRecyclerViewBinding.
            6 -> {
                val root = (fragment as Fragment).requireView()
                // The generated bind method runs the same kind of child lookups and missing-ID
                // NullPointerException itself. A missing view fails in the same way as in the
                // explicit branches.
                DialogRecyclerViewBinding.bind(root)
            }

            // Variant 7 builds DialogDictBinding from a loading indicator and a text view under a
            // FrameLayout root.
            7 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.rotate_loading
                val rotateLoading = ViewBindings.findChildViewById<RotateLoading>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.tv_dict
                val tvDict = ViewBindings.findChildViewById<TextView>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val view = root as FrameLayout
                DialogDictBinding(view, rotateLoading, tvDict)
            }

            // Variant 8 builds DialogFileChooserBinding. It has two RecyclerViews, for files and
            // for the path.
            8 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.rv_file
                val rvFile = ViewBindings.findChildViewById<RecyclerView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.rv_path
                // rv_path has the same type as rv_file. The call below relies on file coming
                // before path to keep the two lists apart.
                val rvPath = ViewBindings.findChildViewById<RecyclerView>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.tv_empty
                // tv_empty is required like every other child, so the binding is built only if the
                // layout declares the empty-state text.
                val tvEmpty = ViewBindings.findChildViewById<TextView>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val view = root as LinearLayout
                DialogFileChooserBinding(view, rvFile, rvPath, toolBar, tvEmpty)
            }

            // Variant 9 builds DialogFontSelectBinding from a list and a toolbar under a
            // LinearLayout root.
            9 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val view = root as LinearLayout
                DialogFontSelectBinding(view, recyclerView, toolBar)
            }

            // Variant 10 builds DialogLoginBinding. It checks three children but passes two of
            // them on.
            10 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.flexbox
                val flexbox = ViewBindings.findChildViewById<FlexboxLayout>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.vw_bg
                // The vw_bg result is not stored. The lookup only requires that a LinearLayout
                // with this ID exists and throws if it does not. The binding itself receives only
                // the root, flexbox and toolbar.
                ViewBindings.findChildViewById<LinearLayout>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val view = root as FrameLayout
                DialogLoginBinding(
                    view,
                    flexbox,
                    toolBar
                )
            }

            // Variant 11 builds FragmentWebViewLoginBinding from a progress bar, a TitleBar and a
            // WebView under a ConstraintLayout root.
            11 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<RefreshProgressBar>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.web_view
                val webView = ViewBindings.findChildViewById<WebView>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val view = root as ConstraintLayout
                FragmentWebViewLoginBinding(
                    view,
                    progressBar,
                    titleBar,
                    webView
                )
            }

            // Variant 12 builds FragmentExploreBinding. rv_find is requested as
            // RecyclerViewAtPager2, and the empty-message text is passed on.
            12 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.rv_find
                val rvFind = ViewBindings.findChildViewById<RecyclerViewAtPager2>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.tv_empty_msg
                val tvEmptyMsg = ViewBindings.findChildViewById<TextView>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val view = root as ConstraintLayout
                FragmentExploreBinding(
                    view,
                    rvFind,
                    titleBar,
                    tvEmptyMsg
                )
            }

            // Variant 13 builds FragmentMailBinding, with fifteen lookups, the most of any branch.
            // Seven of them are presence checks whose results are dropped: book_template, cl_hot,
            // cl_recommend, iv_arc, ll_edit, ll_num_hot and ll_recommend.
            13 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.banner
                val banner = ViewBindings.findChildViewById<Banner>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.book_template
                // Presence-only check: the ad template view must exist, but it is not passed to
                // the binding.
                ViewBindings.findChildViewById<TemplateView>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.cl_hot
                ViewBindings.findChildViewById<ShapeConstraintLayout>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.cl_recommend
                ViewBindings.findChildViewById<ConstraintLayout>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.iv_arc
                // iv_arc is requested as a ShapeConstraintLayout, as it stands in this layout.
                ViewBindings.findChildViewById<ShapeConstraintLayout>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                val id6 = R.id.ll_edit
                ViewBindings.findChildViewById<LinearLayout>(root, id6)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id6)}")
                val id7 = R.id.ll_num_hot
                ViewBindings.findChildViewById<LinearLayout>(root, id7)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id7)}")
                val id8 = R.id.ll_recommend
                ViewBindings.findChildViewById<LinearLayout>(root, id8)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id8)}")
                // The RefreshLayout cast comes after the first eight lookups and before the last
                // seven. A wrong root class is therefore reported only once banner through
                // ll_recommend are found, and before rlv_edit onward are checked.
                val view = root as RefreshLayout
                val id9 = R.id.rlv_edit
                // Three RecyclerView lookups follow, for edit, num-hot and recommend. They share a
                // type, so only their order in the call keeps them apart.
                val rlvEdit = ViewBindings.findChildViewById<RecyclerView>(root, id9)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id9)}")
                val id10 = R.id.rlv_num_hot
                val rlvNumHot = ViewBindings.findChildViewById<RecyclerView>(root, id10)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id10)}")
                val id11 = R.id.rlv_recommend
                val rlvRecommend = ViewBindings.findChildViewById<RecyclerView>(root, id11)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id11)}")
                val id12 = R.id.srl
                // srl is a SmartRefreshLayout child, separate from the RefreshLayout root.
                val srl = ViewBindings.findChildViewById<SmartRefreshLayout>(root, id12)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id12)}")
                val id13 = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(root, id13)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id13)}")
                val id14 = R.id.tv_switch
                val tvSwitch = ViewBindings.findChildViewById<TextView>(root, id14)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id14)}")
                val id15 = R.id.tv_switch1
                val tvSwitch1 = ViewBindings.findChildViewById<TextView>(root, id15)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id15)}")
                // The root is passed twice, as the binding root and again in third position after
                // the banner, so that slot receives the RefreshLayout itself. tvSwitch and
                // tvSwitch1 share a type and must stay in this order.
                FragmentMailBinding(
                    view, banner, view, rlvEdit, rlvNumHot, rlvRecommend, srl, titleBar, tvSwitch,
                    tvSwitch1
                )
            }

            // Variant 14 builds FragMineBinding under a NestedScrollView root. cl_bg and cl_head
            // are checked but not passed on.
            14 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.cl_bg
                ViewBindings.findChildViewById<ConstraintLayout>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.cl_head
                ViewBindings.findChildViewById<ConstraintLayout>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.iv_head
                // iv_head is requested as CircleImageView, and it is the first child that is kept
                // for the binding.
                val ivHead = ViewBindings.findChildViewById<CircleImageView>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.rlv_tools
                val rlvTools = ViewBindings.findChildViewById<RecyclerView>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.tv_name
                val tvName = ViewBindings.findChildViewById<TextView>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                val view = root as NestedScrollView
                FragMineBinding(
                    view,
                    ivHead,
                    rlvTools,
                    tvName
                )
            }

            // Variant 15 gives FragmentMyConfigBinding only the root. The two lookups serve only
            // to require that pre_fragment and title_bar exist before the binding is built.
            15 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.pre_fragment
                ViewBindings.findChildViewById<LinearLayout>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.title_bar
                ViewBindings.findChildViewById<TitleBar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val view = root as LinearLayout
                FragmentMyConfigBinding(view)
            }

            // Variant 16 builds FragmentRssBinding from a pager-aware list and a TitleBar.
            16 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerViewAtPager2>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.tv_empty_msg
                // tv_empty_msg must exist but is dropped, unlike variant 12, which passes its
                // empty-message view on.
                ViewBindings.findChildViewById<TextView>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val view = root as ConstraintLayout
                FragmentRssBinding(
                    view,
                    recyclerView,
                    titleBar
                )
            }

            // Variant 17 builds FragTypeBinding from the root and rlv_type. title_bar is required
            // but not kept.
            17 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.rlv_type
                val rlvType = ViewBindings.findChildViewById<RecyclerView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.title_bar
                ViewBindings.findChildViewById<TitleBar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val view = root as LinearLayout
                FragTypeBinding(view, rlvType)
            }

            // Same result as variant 6: a DialogRecyclerViewBinding from the generated bind
            // method.
            18 -> {
                val root = (fragment as Fragment).requireView()
                DialogRecyclerViewBinding.bind(root)
            }

            // Variant 19 builds FragmentRssArticlesBinding under a SwipeRefreshLayout root.
            19 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerViewAtPager2>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val view = root as SwipeRefreshLayout
                // The root is passed both as the binding root and as its third argument, so one
                // SwipeRefreshLayout fills both slots.
                FragmentRssArticlesBinding(
                    view,
                    recyclerView,
                    view
                )
            }

            // Same result as variant 6: a DialogRecyclerViewBinding.
            20 -> {
                val root = (fragment as Fragment).requireView()
                DialogRecyclerViewBinding.bind(root)
            }

            // Variant 21 builds DialogCodeViewBinding from a CodeView and a toolbar under a
            // LinearLayout root.
            21 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.code_view
                val codeView = ViewBindings.findChildViewById<CodeView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.tool_bar
                val toolBar = ViewBindings.findChildViewById<Toolbar>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val view = root as LinearLayout
                DialogCodeViewBinding(
                    view,
                    codeView,
                    toolBar
                )
            }

            // Variant 22 builds DialogPhotoViewBinding from the root and a single PhotoView.
            22 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.photo_view
                val photoView = ViewBindings.findChildViewById<PhotoView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val view = root as ConstraintLayout
                DialogPhotoViewBinding(view, photoView)
            }

            // Variant 23 builds DialogTextViewBinding. It needs a BadgeView and a ScrollTextView
            // under a ConstraintLayout root.
            23 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.badge_view
                val badgeView = ViewBindings.findChildViewById<BadgeView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.text_view
                val textView = ViewBindings.findChildViewById<ScrollTextView>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val view = root as ConstraintLayout
                DialogTextViewBinding(view, badgeView, textView)
            }

            // Same result as variant 6: a DialogRecyclerViewBinding.
            24 -> {
                val root = (fragment as Fragment).requireView()
                DialogRecyclerViewBinding.bind(root)
            }

            // Same result as variant 6: a DialogRecyclerViewBinding.
            25 -> {
                val root = (fragment as Fragment).requireView()
                DialogRecyclerViewBinding.bind(root)
            }

            // Same result as variant 6: a DialogRecyclerViewBinding.
            26 -> {
                val root = (fragment as Fragment).requireView()
                DialogRecyclerViewBinding.bind(root)
            }

            // Variant 27 builds FragmentBookshelfBinding. It checks four children but passes only
            // the ViewPager.
            27 -> {
                val root = (fragment as Fragment).requireView()
                val id = R.id.iv_more
                // iv_more, iv_vip and title_bar are presence checks only. Each throws if missing,
                // and none reaches the binding.
                ViewBindings.findChildViewById<ImageView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.iv_vip
                ViewBindings.findChildViewById<ImageView>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.title_bar
                ViewBindings.findChildViewById<TitleBar>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.view_pager_bookshelf
                // view_pager_bookshelf is the only child kept, and it is passed after the
                // LinearLayout root.
                val viewPagerBookshelf = ViewBindings.findChildViewById<ViewPager>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val view = root as LinearLayout
                FragmentBookshelfBinding(view, viewPagerBookshelf)
            }

            else -> {
                // Every variant not matched above, such as 28 or -1, arrives here and builds
                // DialogGoodBinding.
                val root = (fragment as Fragment).requireView()
                // Unlike the other branches, this one casts before any lookup. A root that is not
                // a ConstraintLayout fails with ClassCastException even when children are also
                // missing.
                val view = root as ConstraintLayout
                val id = R.id.content
                // content and imageView2 are required to exist, but their results are not stored.
                ViewBindings.findChildViewById<TextView>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                val id2 = R.id.imageView2
                // imageView2 is requested as a ConstraintLayout, as it stands in this layout.
                ViewBindings.findChildViewById<ConstraintLayout>(root, id2)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
                val id3 = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById<ImageView>(root, id3)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
                val id4 = R.id.iv_good
                val ivGood = ViewBindings.findChildViewById<ImageView>(root, id4)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
                val id5 = R.id.simpleRatingBar
                // The rating bar uses the app's own SimpleRatingBar class, and tv_appraise is
                // requested as a ShapeButton.
                val simpleRatingBar = ViewBindings.findChildViewById<SimpleRatingBar>(root, id5)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
                val id6 = R.id.tv_appraise
                val tvAppraise = ViewBindings.findChildViewById<ShapeButton>(root, id6)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id6)}")
                // The ConstraintLayout root fills the first two arguments. The close image, the
                // good image, the rating bar and the appraise button follow, and the two ImageView
                // values must stay in close, good order.
                DialogGoodBinding(
                    view,
                    view,
                    ivClose,
                    ivGood,
                    simpleRatingBar,
                    tvAppraise
                )
            }
        }
    }
}
