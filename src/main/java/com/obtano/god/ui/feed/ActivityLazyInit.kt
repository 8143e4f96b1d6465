/*
 * Maps an integer selector to one deferred computation on a host object, run each time the
 * no-argument invoke is called. Eighteen of the thirty arms inflate a screen's layout, confirm its
 * required child views one id at a time, and wrap them in a generated binding object. The other
 * arms gather member names from deserialized class data, load annotations, build per-part member
 * scopes for a package, or create reflection accessors. Nothing is cached: each invoke redoes the
 * work, and the host must have the type its kind expects, or the cast throws ClassCastException
 * before any work is done.
 */
package com.obtano.god.ui.feed

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import binaryclass.BinaryClass

import collectionops.IterableUtil
import collectionops.SetUtil

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.obtano.god.R
import com.obtano.god.databinding.ActChannelBinding
import com.obtano.god.databinding.ActFeedbackBinding
import com.obtano.god.databinding.ActivityAboutBinding
import com.obtano.god.databinding.ActivityFeedListBinding
import com.obtano.god.databinding.ActivityMainBinding
import com.obtano.god.databinding.ActivityReadRecordBinding
import com.obtano.god.databinding.ActivityReplaceEditBinding
import com.obtano.god.databinding.ActivityReplaceRuleBinding
import com.obtano.god.databinding.ActivityRssArtivlesBinding
import com.obtano.god.databinding.ActivityRssFavoritesBinding
import com.obtano.god.databinding.ActivityRssReadBinding
import com.obtano.god.databinding.ActivityRssSourceBinding
import com.obtano.god.databinding.ActivityRssSourceEditBinding
import com.obtano.god.databinding.ActivityRuleSubBinding
import com.obtano.god.databinding.ActivitySourceDebugBinding
import com.obtano.god.databinding.ActivitySourceLoginBinding
import com.obtano.god.databinding.ActivityWelcomeBinding
import com.obtano.god.databinding.PageSetUpBinding
import com.obtano.god.lib.theme.view.ThemeCheckBox
import com.obtano.god.lib.theme.view.ThemeEditText
import com.obtano.god.ui.about.AboutActivity
import com.obtano.god.ui.about.ReadRecordActivity
import com.obtano.god.ui.login.SourceLoginActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.main.type.ChannelActivity
import com.obtano.god.ui.replace.ReplaceRuleActivity
import com.obtano.god.ui.replace.edit.ReplaceEditActivity
import com.obtano.god.ui.rss.article.RssSortActivity
import com.obtano.god.ui.rss.favorites.RssFavoritesActivity
import com.obtano.god.ui.rss.read.ReadRssActivity
import com.obtano.god.ui.rss.read.VisibleWebView
import com.obtano.god.ui.rss.source.debug.RssSourceDebugActivity
import com.obtano.god.ui.rss.source.edit.RssSourceEditActivity
import com.obtano.god.ui.rss.source.manage.RssSourceActivity
import com.obtano.god.ui.rss.subscription.RuleSubActivity
import com.obtano.god.ui.setup.SetUpActivity
import com.obtano.god.ui.welcome.WelcomeActivity
import com.obtano.god.ui.widget.GlobalPlay
import com.obtano.god.ui.widget.SelectActionBar
import com.obtano.god.ui.widget.anima.RefreshProgressBar
import com.obtano.god.ui.widget.recycler.scroller.FastScrollRecyclerView
import com.obtano.god.ui.widget.text.TextInputLayout

import deserialization.DeserializationComponents

import deserialized.DeserializedClass
import deserialized.DeserializedDeclaration
import deserialized.DeserializedScope
import deserialized.PackagePartScope

import descriptors.FunctionMember
import descriptors.MemberDescriptor
import descriptors.NamedMember
import descriptors.PropertyMember
import descriptors.TypeParameter

import errortypes.ErrorKind
import errortypes.ErrorTypes

import functions.NullaryFunction

import javapackage.PackageFragment
import javapackage.PackageScope

import javaresolve.JavaComponents

import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.o0_2
import kotlin.reflect.jvm.internal.impl.types.v_2

import listutil.CollectionUtil

import memberscope.MemberScope

import names.NameResolver

import proto.FunctionProto
import proto.PropertyProto

import reflection.Property0
import reflection.Property0Accessor
import reflection.Property1
import reflection.Property1Accessor
import reflection.Property2
import reflection.Property2Accessor
import reflection.ReflectedMember
import reflection.ReflectionUtil

import scope.ClassNameProvider

import scopeutil.ScopeUtil

import storage.StorageUtil

import typeutil.ListSource
import typeutil.TypeUtil

/**
 * Lazily builds the value selected by [kind] from [host]: the view bindings of the
 * hosting screens, or one of several deferred lookups.
 */
class ActivityLazyInit(
        @JvmField val host: Any,
        @JvmField val kind: Int) : NullaryFunction<Any?> {
    /**
     * Evaluates the arm chosen by kind against host on every call and stores no result, so a
     * caller that needs a single inflation or lookup must keep the returned value. Binding arms
     * leave through a non-local return from inside the inline let blocks. Their when arms
     * therefore seem to end in a throw, but that throw is reached only when some lookup in the
     * chain yielded null.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 28 each name a fixed host type. Any other value, including a negative one,
        // falls to the else arm and is treated as a Property2 host.
        return when (kind) {
            // Inflates with a null parent and attachToRoot false. The root view is therefore
            // returned detached and carries no layout params from a parent.
            0 -> (host as FeedListActivity).layoutInflater
                    .inflate(R.layout.activity_feed_list, null, false).let { view ->
                        var id = R.id.rlv_feed
                        // id is reassigned before every lookup, so when a lookup returns null it
                        // still holds the id that failed. For example, if rlv_feed is found but
                        // title_bar is not, id equals R.id.title_bar when the throw below runs,
                        // and the message names that resource. Moving an assignment after its
                        // lookup would make the message name the wrong view.
                        ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.title_bar
                            // The title bar is the last required view. Once it is found, the
                            // binding is built and returned straight out of invoke.
                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                return ActivityFeedListBinding(view as ConstraintLayout, recyclerView, titleBar)
                            }
                        }
                        // Runs only when a lookup above returned null. getResourceName turns the
                        // numeric id into its package:type/entry form for the message.
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Eight ids are checked in this chain. Only the report button, feedback text, radio
            // group and title bar reach the binding; the others merely have to exist.
            1 -> (host as FeedbackActivity).layoutInflater
                    .inflate(R.layout.act_feedback, null, false).let { view ->
                        var id = R.id.button_report
                        ViewBindings.findChildViewById<ShapeButton>(view, id)?.let { reportButton ->
                            id = R.id.et_feed
                            ViewBindings.findChildViewById<EditText>(view, id)?.let { feedText ->
                                id = R.id.other
                                // The three radio buttons and tv_type are looked up only to
                                // confirm they are present, and their values are discarded.
                                ViewBindings.findChildViewById<RadioButton>(view, id)?.let {
                                    id = R.id.problem
                                    ViewBindings.findChildViewById<RadioButton>(view, id)?.let {
                                        id = R.id.radio
                                        ViewBindings.findChildViewById<RadioGroup>(view, id)?.let { radioGroup ->
                                            id = R.id.suggest
                                            ViewBindings.findChildViewById<RadioButton>(view, id)?.let {
                                                id = R.id.title_bar
                                                ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                                    id = R.id.tv_type
                                                    ViewBindings.findChildViewById<TextView>(view, id)?.let {
                                                        // The root cast assumes the layout's top element is
                                                        // a ConstraintLayout. A different root type fails
                                                        // here with ClassCastException even after every
                                                        // lookup has succeeded.
                                                        return ActFeedbackBinding(view as ConstraintLayout, reportButton, feedText, radioGroup, titleBar)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only the first missing view in check order is reported, because the
                        // chain stops at the first null. If both other and suggest are absent, the
                        // message names other.
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // This binding takes no child views, so only the inflated root is checked and wrapped.
            2 -> (host as SourceLoginActivity).layoutInflater
                    .inflate(R.layout.activity_source_login, null, false).let { view ->
                        if (view == null) {
                            // Guards the root reference alone. With no child lookups, this message
                            // carries no resource name.
                            throw NullPointerException("rootView")
                        }
                        // The login layout's root must be a LinearLayout for this cast to succeed.
                        return ActivitySourceLoginBinding(view as LinearLayout)
                    }
            // All five views checked here are passed to ActivityMainBinding in the order they are
            // checked. globalBg is fetched as a plain View, so any view type satisfies that
            // lookup.
            3 -> (host as MainActivity).layoutInflater
                    .inflate(R.layout.activity_main, null, false).let { view ->
                        var id = R.id.fl_progress
                        // fl_progress is checked first. If it and every later view are missing,
                        // the message reports fl_progress.
                        ViewBindings.findChildViewById<FrameLayout>(view, id)?.let { progressLayout ->
                            id = R.id.globalBg
                            ViewBindings.findChildViewById<View>(view, id)?.let { globalBg ->
                                id = R.id.globalPlay
                                ViewBindings.findChildViewById<GlobalPlay>(view, id)?.let { globalPlay ->
                                    id = R.id.navigationBar
                                    ViewBindings.findChildViewById<BottomNavigationView>(view, id)?.let { navigationBar ->
                                        id = R.id.view_pager_main
                                        ViewBindings.findChildViewById<ViewPager>(view, id)?.let { viewPager ->
                                            return ActivityMainBinding(view as ConstraintLayout, progressLayout, globalBg, globalPlay, navigationBar, viewPager)
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Same two-view shape as kind 0, with rlv_rank in place of rlv_feed. The root here is
            // cast to LinearLayout rather than ConstraintLayout.
            4 -> (host as ChannelActivity).layoutInflater
                    .inflate(R.layout.act_channel, null, false).let { view ->
                        var id = R.id.rlv_rank
                        ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.title_bar
                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                return ActChannelBinding(view as LinearLayout, recyclerView, titleBar)
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Shares its shape with kind 12: the same three ids, view types and LinearLayout root
            // are checked, yet each arm inflates its own layout into its own binding class.
            5 -> (host as ReplaceRuleActivity).layoutInflater
                    .inflate(R.layout.activity_replace_rule, null, false).let { view ->
                        var id = R.id.recycler_view
                        // The lookup matches by id only. The type argument states the view type
                        // the binding constructor receives.
                        ViewBindings.findChildViewById<FastScrollRecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.select_action_bar
                            ViewBindings.findChildViewById<SelectActionBar>(view, id)?.let { selectActionBar ->
                                id = R.id.title_bar
                                ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                    return ActivityReplaceRuleBinding(view as LinearLayout, recyclerView, selectActionBar, titleBar)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // The longest chain in this method, with eighteen ids verified. The binding receives
            // the root plus ten views: three check boxes, six edit texts and the help icon.
            6 -> (host as ReplaceEditActivity).layoutInflater
                    .inflate(R.layout.activity_replace_edit, null, false).let { view ->
                        var id = R.id.cb_scope_content
                        ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { scopeContent ->
                            id = R.id.cb_scope_title
                            ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { scopeTitle ->
                                id = R.id.cb_use_regex
                                ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { useRegex ->
                                    id = R.id.et_group
                                    ViewBindings.findChildViewById<ThemeEditText>(view, id)?.let { groupText ->
                                        id = R.id.et_name
                                        ViewBindings.findChildViewById<ThemeEditText>(view, id)?.let { nameText ->
                                            id = R.id.et_replace_rule
                                            ViewBindings.findChildViewById<ThemeEditText>(view, id)?.let { replaceRuleText ->
                                                id = R.id.et_replace_to
                                                ViewBindings.findChildViewById<ThemeEditText>(view, id)?.let { replaceToText ->
                                                    id = R.id.et_scope
                                                    ViewBindings.findChildViewById<ThemeEditText>(view, id)?.let { scopeText ->
                                                        id = R.id.et_timeout
                                                        ViewBindings.findChildViewById<ThemeEditText>(view, id)?.let { timeoutText ->
                                                            id = R.id.iv_help
                                                            ViewBindings.findChildViewById<ImageView>(view, id)?.let { helpIcon ->
                                                                id = R.id.ll_content
                                                                // ll_content is verified but not passed on, and
                                                                // finding it is what lets the root cast below run.
                                                                ViewBindings.findChildViewById<LinearLayout>(view, id)?.let {
                                                                    // The root is cast partway through the chain, once
                                                                    // ll_content is found. A non-LinearLayout root
                                                                    // therefore fails here, before the text input
                                                                    // layouts and title bar are checked.
                                                                    val rootView = view as LinearLayout
                                                                    id = R.id.til_group
                                                                    // The six text input layouts and the title bar that
                                                                    // follow are checked only for presence. Their values
                                                                    // are not handed to the binding.
                                                                    ViewBindings.findChildViewById<TextInputLayout>(view, id)?.let {
                                                                        id = R.id.til_name
                                                                        ViewBindings.findChildViewById<TextInputLayout>(view, id)?.let {
                                                                            id = R.id.til_replace_rule
                                                                            ViewBindings.findChildViewById<TextInputLayout>(view, id)?.let {
                                                                                id = R.id.til_replace_to
                                                                                ViewBindings.findChildViewById<TextInputLayout>(view, id)?.let {
                                                                                    id = R.id.til_scope
                                                                                    ViewBindings.findChildViewById<TextInputLayout>(view, id)?.let {
                                                                                        id = R.id.til_timeout
                                                                                        ViewBindings.findChildViewById<TextInputLayout>(view, id)?.let {
                                                                                            id = R.id.title_bar
                                                                                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let {
                                                                                                return ActivityReplaceEditBinding(rootView, scopeContent, scopeTitle, useRegex, groupText, nameText, replaceRuleText, replaceToText, scopeText, timeoutText, helpIcon)
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached with id set to the first missing view in this chain. If every
                        // til_ view were missing, the message would name til_group.
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // The tab layout, title bar and view pager are all passed through, and the root is
            // cast to LinearLayout.
            7 -> (host as RssSortActivity).layoutInflater
                    .inflate(R.layout.activity_rss_artivles, null, false).let { view ->
                        var id = R.id.tab_layout
                        ViewBindings.findChildViewById<TabLayout>(view, id)?.let { tabLayout ->
                            id = R.id.title_bar
                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                id = R.id.view_pager
                                ViewBindings.findChildViewById<ViewPager>(view, id)?.let { viewPager ->
                                    return ActivityRssArtivlesBinding(view as LinearLayout, tabLayout, titleBar, viewPager)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // refresh_layout and title_bar must exist but are not handed to the binding. The
            // binding receives only the ConstraintLayout root and the recycler.
            8 -> (host as RssFavoritesActivity).layoutInflater
                    .inflate(R.layout.activity_rss_favorites, null, false).let { view ->
                        var id = R.id.recycler_view
                        ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.refresh_layout
                            ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)?.let {
                                id = R.id.title_bar
                                ViewBindings.findChildViewById<TitleBar>(view, id)?.let {
                                    // The two verified-only views still stop the chain if missing,
                                    // so this return needs all three ids present.
                                    return ActivityRssFavoritesBinding(view as ConstraintLayout, recyclerView)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // All five required views go to the binding. custom_web_view is typed as a
            // FrameLayout, web_view as VisibleWebView, and the root itself is cast to FrameLayout.
            9 -> (host as ReadRssActivity).layoutInflater
                    .inflate(R.layout.activity_rss_read, null, false).let { view ->
                        var id = R.id.custom_web_view
                        ViewBindings.findChildViewById<FrameLayout>(view, id)?.let { customWebView ->
                            id = R.id.ll_view
                            ViewBindings.findChildViewById<ConstraintLayout>(view, id)?.let { llView ->
                                id = R.id.progress_bar
                                ViewBindings.findChildViewById<RefreshProgressBar>(view, id)?.let { progressBar ->
                                    id = R.id.title_bar
                                    ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                        id = R.id.web_view
                                        ViewBindings.findChildViewById<VisibleWebView>(view, id)?.let { webView ->
                                            return ActivityRssReadBinding(view as FrameLayout, customWebView, llView, progressBar, titleBar, webView)
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Delegates to ActivitySourceDebugBinding.inflate with only the inflater, so any view
            // checks happen there rather than in a chain here, and no id-tracking message is built
            // in this arm.
            10 -> (host as RssSourceDebugActivity).layoutInflater
                    .let { ActivitySourceDebugBinding.inflate(it) }
            // Five check boxes, the recycler and the title bar are required. The title bar is only
            // verified, and the other six are passed in the order they are checked.
            11 -> (host as RssSourceEditActivity).layoutInflater
                    .inflate(R.layout.activity_rss_source_edit, null, false).let { view ->
                        var id = R.id.cb_enable_base_url
                        ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { enableBaseUrl ->
                            id = R.id.cb_enable_js
                            ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { enableJs ->
                                id = R.id.cb_is_enable
                                ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { isEnable ->
                                    id = R.id.cb_is_enable_cookie
                                    ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { isEnableCookie ->
                                        id = R.id.cb_single_url
                                        ViewBindings.findChildViewById<ThemeCheckBox>(view, id)?.let { singleUrl ->
                                            id = R.id.recycler_view
                                            ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { recyclerView ->
                                                id = R.id.title_bar
                                                ViewBindings.findChildViewById<TitleBar>(view, id)?.let {
                                                    return ActivityRssSourceEditBinding(view as LinearLayout, enableBaseUrl, enableJs, isEnable, isEnableCookie, singleUrl, recyclerView)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Mirrors kind 5 against the RSS source layout, with the same three views and a
            // LinearLayout root.
            12 -> (host as RssSourceActivity).layoutInflater
                    .inflate(R.layout.activity_rss_source, null, false).let { view ->
                        var id = R.id.recycler_view
                        ViewBindings.findChildViewById<FastScrollRecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.select_action_bar
                            ViewBindings.findChildViewById<SelectActionBar>(view, id)?.let { selectActionBar ->
                                id = R.id.title_bar
                                ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                    return ActivityRssSourceBinding(view as LinearLayout, recyclerView, selectActionBar, titleBar)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // The title bar is verified between the recycler and tv_empty_msg but is not passed
            // on. The binding gets the root, the recycler and the empty-message text view.
            13 -> (host as RuleSubActivity).layoutInflater
                    .inflate(R.layout.activity_rule_sub, null, false).let { view ->
                        var id = R.id.recycler_view
                        ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.title_bar
                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let {
                                id = R.id.tv_empty_msg
                                ViewBindings.findChildViewById<TextView>(view, id)?.let { emptyMessage ->
                                    return ActivityRuleSubBinding(view as LinearLayout, recyclerView, emptyMessage)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Nine ids are checked and eight views reach the binding. tv_check is the only one
            // that is just verified.
            14 -> (host as SetUpActivity).layoutInflater
                    .inflate(R.layout.page_set_up, null, false).let { view ->
                        var id = R.id.ll_check_update
                        ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { checkUpdate ->
                            id = R.id.ll_choose_language
                            ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { chooseLanguage ->
                                id = R.id.ll_clear_cache
                                ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { clearCache ->
                                    id = R.id.ll_login_out
                                    ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { loginOut ->
                                        id = R.id.title_bar
                                        ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                            id = R.id.tv_cache_num
                                            ViewBindings.findChildViewById<TextView>(view, id)?.let { cacheNum ->
                                                id = R.id.tv_check
                                                // tv_check must exist for the chain to continue, but
                                                // the lambda drops its value.
                                                ViewBindings.findChildViewById<TextView>(view, id)?.let {
                                                    id = R.id.tv_language
                                                    ViewBindings.findChildViewById<TextView>(view, id)?.let { language ->
                                                        id = R.id.tv_version
                                                        ViewBindings.findChildViewById<TextView>(view, id)?.let { version ->
                                                            return PageSetUpBinding(view as LinearLayout, checkUpdate, chooseLanguage, clearCache, loginOut, titleBar, cacheNum, language, version)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Of the four ids checked, only the timer view is passed to the binding, together with
            // the ConstraintLayout root.
            15 -> (host as WelcomeActivity).layoutInflater
                    .inflate(R.layout.activity_welcome, null, false).let { view ->
                        var id = R.id.iv_logo
                        // The logo, description and name views are required only for presence.
                        ViewBindings.findChildViewById<ImageView>(view, id)?.let {
                            id = R.id.timer
                            ViewBindings.findChildViewById<ShapeTextView>(view, id)?.let { timer ->
                                id = R.id.tv_des
                                ViewBindings.findChildViewById<TextView>(view, id)?.let {
                                    id = R.id.tv_name
                                    ViewBindings.findChildViewById<TextView>(view, id)?.let {
                                        return ActivityWelcomeBinding(view as ConstraintLayout, timer)
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Collects function and property names from two sources: the members each supertype's
            // scope contributes, and the functions and properties listed in the class's own proto.
            16 -> {
                // The host must provide an owner that is a DeserializedClass, or the cast throws
                // ClassCastException.
                val owner = (host as ClassNameProvider).owner as DeserializedClass
                // Because this is a HashSet, a name that is both inherited and declared, or
                // declared by several overloads, is stored once. For example, two declared
                // overloads of foo plus an inherited foo leave one foo entry.
                val memberNames = HashSet<Any?>()
                // names of functions and properties inherited through the supertypes
                for (supertype in owner.typeConstructor.supertypes()) {
                    // For each supertype, the scope obtained from it is passed to
                    // ScopeUtil.contributedMembers with the given arguments, and the result is
                    // read as MemberDescriptor values.
                    for (member in ScopeUtil.contributedMembers((supertype as v_2).y(), null, 3) as Collection<MemberDescriptor>) {
                        // Members that are neither functions nor properties contribute no name.
                        if (member !is FunctionMember && member !is PropertyMember) {
                            continue
                        }
                        // Both accepted member kinds are read through NamedMember, so each must
                        // implement it for this cast to succeed.
                        memberNames.add((member as NamedMember).getName())
                    }
                }
                // Declared members come from the serialized class proto rather than from resolved
                // descriptors. Each proto's getName() value is therefore passed with the owner's
                // name resolver before it is stored.
                val classProto = owner.classProto
                for (function in classProto.getFunctionList()) {
                    // Each function proto's name goes through d.p with the owner's name resolver,
                    // and the result joins the inherited names. A repeat is absorbed by the set.
                    memberNames.add(com.bumptech.glide.d.p(owner.context.nameResolver as NameResolver, (function as FunctionProto).getName()))
                }
                // Property names are handled exactly like function names, so a property and a
                // function sharing a name leave one entry.
                for (property in classProto.getPropertyList()) {
                    memberNames.add(com.bumptech.glide.d.p(owner.context.nameResolver as NameResolver, (property as PropertyProto).getName()))
                }
                // The value of this arm is the SetUtil.plus result built from memberNames.
                SetUtil.plus(memberNames, memberNames)
            }
            // Returns null when the scope reports no optional names. Otherwise it combines the
            // member names, the keys of the index name map and the optional names, in that order,
            // through two SetUtil.plus calls.
            17 -> {
                val deserializedScope = host as DeserializedScope
                // Read once into a local, so the null test and the later use see the same value.
                val optionalNames = deserializedScope.optionalNames()
                if (optionalNames == null) null
                else SetUtil.plus(SetUtil.plus(deserializedScope.memberNames(), deserializedScope.index.nameMap.keys), optionalNames)
            }
            // Loads the annotations for the declaration's container through the components'
            // annotation loader, resolving names with the declaration's context. Whatever iterable
            // comes back is copied into a List.
            18 -> {
                val declaration = host as DeserializedDeclaration
                val context = declaration.context
                // The context supplies both the components and the name resolver, so both come
                // from the same declaration. The components must be DeserializationComponents for
                // the cast to succeed.
                IterableUtil.toList((context.components as DeserializationComponents).annotationLoader
                        .loadAnnotations(declaration.container, context.nameResolver as NameResolver))
            }
            // Builds one member scope for each binary class of the package fragment. Classes for
            // which no part scope can be made are dropped.
            19 -> {
                val packageScope = host as PackageScope
                // The binary classes sit behind a delegated property on PackageFragment.
                // StorageUtil.getValue reads it using the first entry of delegatedProperties, and
                // only the map's values are used, not its keys.
                val binaryClasses = (StorageUtil.getValue(packageScope.fragment.binaryClasses, PackageFragment.delegatedProperties[0]) as Map<*, *>).values
                val partScopes = ArrayList<PackagePartScope>()
                // components and fragment are re-read on every pass, but both come from the same
                // packageScope each time.
                for (binaryClass in binaryClasses) {
                    val components = packageScope.context.components as JavaComponents
                    val fragment = packageScope.fragment
                    // Each element of the values collection must be a BinaryClass, or this cast
                    // throws.
                    val partScope = components.descriptorResolver.createPartScope(fragment, binaryClass as BinaryClass)
                    // A null part scope is skipped, so the list can be shorter than the map. An
                    // empty map gives an empty array after CollectionUtil.compact and the copy to
                    // a MemberScope array.
                    if (partScope != null) {
                        partScopes.add(partScope)
                    }
                }
                (CollectionUtil.compact(partScopes) as Collection<MemberScope>).toTypedArray()
            }
            // Nine ids are checked. iv_logo, ll_main_content and tv_app_name only have to exist;
            // the other six views go to ActivityAboutBinding with the ConstraintLayout root.
            20 -> (host as AboutActivity).layoutInflater
                    .inflate(R.layout.activity_about, null, false).let { view ->
                        var id = R.id.iv_logo
                        ViewBindings.findChildViewById<ImageView>(view, id)?.let {
                            id = R.id.ll_check_update
                            ViewBindings.findChildViewById<ShapeLinearLayout>(view, id)?.let { checkUpdate ->
                                id = R.id.ll_feedback
                                ViewBindings.findChildViewById<ShapeLinearLayout>(view, id)?.let { feedback ->
                                    id = R.id.ll_main_content
                                    // ll_main_content is verified between feedback and privacy, so
                                    // a missing main content view is reported before a missing
                                    // privacy view.
                                    ViewBindings.findChildViewById<ShapeLinearLayout>(view, id)?.let {
                                        id = R.id.ll_privacy
                                        ViewBindings.findChildViewById<ShapeLinearLayout>(view, id)?.let { privacy ->
                                            id = R.id.title_bar
                                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                                id = R.id.tv_app_name
                                                ViewBindings.findChildViewById<ShapeTextView>(view, id)?.let {
                                                    id = R.id.tv_des
                                                    ViewBindings.findChildViewById<ShapeTextView>(view, id)?.let { description ->
                                                        id = R.id.tv_reserved
                                                        ViewBindings.findChildViewById<ShapeTextView>(view, id)?.let { reserved ->
                                                            return ActivityAboutBinding(view as ConstraintLayout, checkUpdate, feedback, privacy, titleBar, description, reserved)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // id names the first absent view in the nine-step chain above, starting
                        // from iv_logo.
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Same two-view shape as kinds 0 and 4, here for the reading record layout with a
            // LinearLayout root.
            21 -> (host as ReadRecordActivity).layoutInflater
                    .inflate(R.layout.activity_read_record, null, false).let { view ->
                        var id = R.id.recycler_view
                        ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { recyclerView ->
                            id = R.id.title_bar
                            ViewBindings.findChildViewById<TitleBar>(view, id)?.let { titleBar ->
                                return ActivityReadRecordBinding(view as LinearLayout, recyclerView, titleBar)
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    }
            // Gives null when the host has no supplier. Otherwise the supplier runs on every
            // invoke, and its value must be a List or null, or the cast throws ClassCastException.
            22 -> (host as ListSource).supplier?.invoke() as List<*>?
            23 -> kotlin.reflect.jvm.internal.impl.types.f_2((host as kotlin.reflect.jvm.internal.impl.types.g).b())
            // Reads the host's b field as a TypeParameter and returns TypeUtil.projectionType for
            // it.
            24 -> TypeUtil.projectionType((host as e0_2).b as TypeParameter)
            // Produces an error type tagged CANNOT_COMPUTE_ERASED_BOUND, with the host's toString
            // as its text, instead of computing a bound.
            25 -> ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (host as o0_2).toString())
            // Resolves the descriptor the reflected member reports. descriptor() is called again
            // on each invoke.
            26 -> ReflectionUtil.resolve((host as ReflectedMember).descriptor())
            // Each accessor arm wraps its host in a new accessor object on every call, so two
            // invocations return distinct instances.
            27 -> Property0Accessor(host as Property0)
            // Kind 28 is the last explicit arm. Every larger kind, and any negative one, reaches
            // the Property2 arm below.
            28 -> Property1Accessor(host as Property1)
            else -> Property2Accessor(host as Property2)
        }
    }

}
