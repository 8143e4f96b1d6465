package app.callbacks

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import application.AppHolder

import classes.ClassFinder
import classes.ClassInfo

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.CompletionListener
import com.obtano.god.ui.about.AboutActivity
import com.obtano.god.ui.about.ReadRecordActivity
import com.obtano.god.ui.book.info.BookInfoActivity
import com.obtano.god.ui.book.manage.BookshelfManageActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.book.read.ReadMenu
import com.obtano.god.ui.book.read.ReadSettingActivity
import com.obtano.god.ui.book.toc.ChapterActivity
import com.obtano.god.ui.feed.FeedbackActivity
import com.obtano.god.ui.main.bookshelf.style1.books.BooksFragment
import com.obtano.god.ui.welcome.WelcomeActivity
import com.obtano.god.utils.AppUtils
import com.weldera.ui.dialog.BaseDialog

import completion.Completable

import deserialized.ModuleGraph

import dialog.DialogCallback

import app.dispatch.Refreshable

import fragments.Fragment
import fragments.FragmentListener

import functions.NullaryFunction

import grammar.Binding
import grammar.Chain
import grammar.Graph
import grammar.Group
import grammar.Key
import grammar.Marker
import grammar.Opt
import grammar.Ref
import grammar.Scope
import grammar.Wrapper

import intervals.Range
import intervals.Ranges

import java.io.InputStream
import java.lang.reflect.Field
import java.util.BitSet
import java.util.Collections
import java.util.HashSet
import java.util.Stack
import java.util.concurrent.locks.ReentrantLock

import loading.LoadOptions

import modules.Lookup
import modules.Package

import names.ClassNameId

import org.jsoup.internal.StringUtil
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor

import resources.ResourceWrapper

/**
 * One class serves many callback interfaces. Each method casts target to the type its interface
 * expects, and kind picks the behaviour where several share a method.
 */
class DelegatingHolder : ResourceWrapper, FragmentListener, ClassFinder, DefaultImageHeaderParser.Reader,
    com.google.android.material.button.b, com.google.android.material.internal.h, OnApplyWindowInsetsListener,
    Refreshable, DialogCallback, CompletionListener, NodeVisitor, Completable {
    constructor(kind: Int) {
        this.kind = kind
        this.target = null
    }
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    /**
     * Starts a fresh PermissionRequest under kind 1.
     */
    constructor() {
        kind = 1
        target = PermissionRequest()
    }
    constructor(view: View) {
        kind = 11
        target = view.overlay
    }
    /**
     * Made accessible once here so later reads of a non-public field do not fail.
     */
    constructor(field: Field) {
        kind = 13
        target = field
        field.setAccessible(true)
    }

    /**
     * Big-endian: the first byte read is the high byte. Example: bytes 0x12, 0x34 give 0x1234 =
     * 4660.
     */
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun findClass(classId: ClassNameId): ClassInfo? {
        for (entry in Lookup.findEntries(target as Package?, classId.packageName)) {
            if (entry is ModuleGraph) {
                val found: ClassInfo? = entry.resolver.findClass(classId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * The last entry's key wins, and an empty map gives 0. The preference is written and a
     * recreate is posted only when the layout differs.
     */
    override fun applyLayoutChoice(dialog: BaseDialog, data: HashMap<Number, String>) {
        var layout = 0
        for (entry in data.entries) {
            layout = entry.key.toInt()
        }
        val fragment = target as BooksFragment
        if ((fragment.bookshelfLayout.value as Number).toInt() != layout) {
            AppUtils.putPrefInt(
                layout,
                fragment,
                "bookshelfLayout"
            )
            LiveEventBus.get("RECREATE").post("")
        }
    }

    /**
     * Reads until byteCount bytes arrive or the stream ends, so a short count means end of stream.
     * Example: asking for 10 with 4 left returns 4. It throws only when the stream has already
     * ended and nothing was read. A byteCount of 0 returns 0.
     */
    override fun d(byteCount: Int, buffer: ByteArray): Int {
        var bytesRead = 0
        var read = 0
        while (bytesRead < byteCount) {
            read = (target as InputStream).read(buffer, bytesRead, byteCount - bytesRead)
            if (read == -1) {
                break
            }
            bytesRead += read
        }
        if (bytesRead == 0 && read == -1) {
            throw EndOfFileException()
        }
        return bytesRead
    }
    /**
     * InputStream.read yields 0..255, or -1 at end of stream.
     */
    override fun getUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Every kind not listed, including unknown ones, is taken as ReadRecordActivity. A target of
     * another type throws ClassCastException.
     */
    override fun refresh() {
        when (kind) {
            14 -> (target as BookInfoActivity).finish()
            15 -> (target as BookshelfManageActivity).finish()
            16 -> (ReadMenu.getActivity(target as ReadMenu) as ReadBookActivity).finish()
            17 -> (target as ReadSettingActivity).finish()
            18 -> (target as ChapterActivity).finish()
            19 -> (target as FeedbackActivity).finish()
            27 -> (target as AboutActivity).finish()
            else -> (target as ReadRecordActivity).finish()
        }
    }

    // Collects into identitySet every range reachable from chain; bitSet marks the chains already entered.
    fun walkTree(chain: Chain?, key: Scope?, identitySet: Ranges, hashSet: HashSet<Key>, bitSet: BitSet) {
        // Each (chain, key) pair is walked at most once, which stops endless recursion through
        // cycles.
        if (!hashSet.add(Key(chain, 0, key))) {
            return
        }
        if (chain == null) {
            if (key == null) {
                identitySet.mark(-2)
                return
            }
            if (key.isEmpty()) {
                identitySet.mark(-1)
                return
            }
        }
        val graph: Graph = target as Graph
        if (chain is Group) {
            if (key == null) {
                identitySet.mark(-2)
                return
            }
            if (key.isEmpty()) {
                identitySet.mark(-1)
                return
            }
            // For a non-root scope, each scope entry is walked with its own value. The group's bit
            // is cleared meanwhile so the group can be entered again below, then restored.
            if (key !== Scope.ROOT) {
                val wasSet: Boolean = bitSet.get(chain.id)
                try {
                    bitSet.clear(chain.id)
                    for (i in 0 until key.size()) {
                        walkTree(graph.chains[key.keyAt(i)] as Chain?, key.valueAt(i), identitySet, hashSet, bitSet)
                    }
                } finally {
                    if (wasSet) {
                        bitSet.set(chain.id)
                    }
                }
                return
            }
        }
        val linkCount = chain!!.links.size
        for (i in 0 until linkCount) {
            val link = chain.getLink(i)
            // The check matches the exact class, so subclasses of Ref fall through to the later
            // branches.
            if (link.javaClass == Ref::class.java) {
                val ref = link as Ref
                // The bitSet marks destinations on the current path only. It is set before
                // descending and cleared in finally, so sibling links can still visit the same
                // destination.
                if (!bitSet.get(ref.destination.id)) {
                    val binding = Binding.bind(key, ref.binding.parameter)
                    try {
                        bitSet.set(ref.destination.id)
                        walkTree(ref.destination, binding, identitySet, hashSet, bitSet)
                    } finally {
                        bitSet.clear(ref.destination.id)
                    }
                }
            } else if (link is Wrapper) {
                walkTree(link.destination, key, identitySet, hashSet, bitSet)
            } else if (link.hasCycle()) {
                walkTree(link.destination, key, identitySet, hashSet, bitSet)
            } else if (link.javaClass == Marker::class.java) {
                val depth = graph.depth
                val identitySet2 = Ranges()
                identitySet2.addRange(1, depth)
                identitySet.union(identitySet2)
            } else {
                var range: Ranges? = link.range()
                if (range != null) {
                    // Replaces the range with its complement within 1..depth. Both lists must be
                    // sorted and non-overlapping for this merge. Example: with depth 10 and range
                    // {3..4, 7..7}, the result is {1..2, 5..6, 8..10}.
                    if (link is Opt) {
                        // Replace the range by its complement within 1..depth.
                        val depth = graph.depth
                        val vocabulary = Ranges()
                        vocabulary.addRange(1, depth)
                        // An empty vocabulary means an Opt link adds nothing.
                        if (vocabulary.isEmpty()) {
                            range = null
                        } else {
                            val complement: Ranges
                            if (range.isEmpty()) {
                                complement = Ranges(vocabulary)
                            } else if (vocabulary.isEmpty()) {
                                complement = Ranges()
                            } else {
                                complement = Ranges(vocabulary)
                                if (!range.isEmpty()) {
                                    var resultIndex = 0
                                    var rightIndex = 0
                                    while (resultIndex < complement.ranges.size) {
                                        val rightRanges = range.ranges
                                        if (rightIndex >= rightRanges.size) {
                                            break
                                        }
                                        val resultRange = complement.ranges[resultIndex] as Range
                                        val rightRange = rightRanges[rightIndex] as Range
                                        val rightEnd = rightRange.end
                                        val resultStart = resultRange.start
                                        if (rightEnd < resultStart) {
                                            rightIndex++
                                            continue
                                        }
                                        val rightStart = rightRange.start
                                        val resultEnd = resultRange.end
                                        if (rightStart > resultEnd) {
                                            resultIndex++
                                            continue
                                        }
                                        val before: Range? =
                                            if (rightStart > resultStart) Range(resultStart, rightStart - 1) else null
                                        val after: Range? =
                                            if (rightEnd < resultEnd) Range(rightEnd + 1, resultEnd) else null
                                        if (before != null) {
                                            // The right range reaches past this result range, so
                                            // it is kept for the next one.
                                            if (after == null) {
                                                complement.ranges[resultIndex] = before
                                                resultIndex++
                                                continue
                                            }
                                            complement.ranges[resultIndex] = before
                                            resultIndex++
                                            complement.ranges.add(resultIndex, after)
                                        } else {
                                            // The right range covers the whole result range, so it
                                            // is dropped and the same right range is checked
                                            // again.
                                            if (after == null) {
                                                complement.ranges.removeAt(resultIndex)
                                                continue
                                            }
                                            // The right range ends inside this result range, so
                                            // the next right range is taken.
                                            complement.ranges[resultIndex] = after
                                        }
                                        rightIndex++
                                    }
                                }
                            }
                            range = complement
                        }
                    }
                    identitySet.union(range)
                }
            }
        }
    }

    fun addPermissions(vararg permissions: String) {
        val permissionRequest: PermissionRequest = target as PermissionRequest
        permissionRequest.permissions.addAll(listOf(*permissions))
    }

    override fun head(node: Node, depth: Int) {
        val accum = target as StringBuilder?
        if (node is TextNode) {
            val wholeText = node.wholeText
            // Whitespace is kept as is inside a preformatting element up to six levels above.
            var preserve = false
            var element: Element? = node.parentNode() as? Element
            var level = 0
            while (element != null && level < 6) {
                if (element.tag().preserveWhitespace()) {
                    preserve = true
                    break
                }
                element = element.parent()
                level++
            }
            // CDATA and preformatted text are copied verbatim. Other text has its whitespace
            // collapsed, and its leading whitespace is dropped when accum already ends in
            // whitespace.
            if (preserve || node is CDataNode) {
                accum!!.append(wholeText)
            } else {
                StringUtil.appendNormalisedWhitespace(accum!!, wholeText, AppUtils.endsWithWhitespace(accum))
            }
        } else if (node is Element) {
            // A block or br starts a new line, but not at the very start of the output and not
            // after existing whitespace, so newlines are never doubled.
            if (accum!!.length > 0) {
                if (node.isBlock() || node.tag().name == "br") {
                    if (!AppUtils.endsWithWhitespace(accum)) {
                        accum.append("\n")
                    }
                }
            }
        }
    }

    /**
     * The function is wrapped in a kind 0 holder to serve as the request's callback.
     */
    fun setCallback(nullaryFunction: NullaryFunction) {
        (target as PermissionRequest).callback = DelegatingHolder(nullaryFunction, 0)
    }

    /**
     * The string is resolved now through the application context, not at display time.
     */
    fun setMessageFromRes(resId: Int) {
        (target as PermissionRequest).message =
            AppHolder.getAppContext().getString(resId)
    }

    /**
     * A request that is already pending is moved to the top by swapping it with the current top,
     * so it is never stacked twice. The former top takes its old slot.
     */
    fun enqueueHolder() {
        val permissionRequest = target as PermissionRequest?
        if (permissionRequest != null) {
            if (PermissionRequestQueue.pending == null) {
                PermissionRequestQueue.pending = Stack<PermissionRequest>()
            }
            val pending: Stack<PermissionRequest>? = PermissionRequestQueue.pending
            if (pending != null) {
                val indexOf = pending.indexOf(permissionRequest)
                if (indexOf >= 0) {
                    val size = pending.size - 1
                    if (indexOf != size) {
                        Collections.swap(pending, indexOf, size)
                    }
                } else {
                    pending.push(permissionRequest)
                }
                if (!pending.empty()) {
                    val permissionRequest2 = PermissionRequestQueue.current
                    // A new request is popped and dispatched only when none is current, or the
                    // current one is older than 5000 ms. Otherwise it waits on the stack.
                    if (permissionRequest2 == null || System.currentTimeMillis() - permissionRequest2.requestTime > 5000L) {
                        PermissionRequestQueue.current = pending.pop() as PermissionRequest
                        PermissionRequestQueue.handler.post(PermissionRequestQueue.dispatchRunnable)
                    }
                }
            }
        }
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }
    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    /**
     * The main screen opens only once ads are initialized. Otherwise this completion does nothing.
     */
    override fun onComplete() {
        val activity = target as WelcomeActivity
        if (activity.adsInitialized.get()) {
            activity.openMainActivity()
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val scrimInsetsFrameLayout = target as ScrimInsetsFrameLayout?
        if (scrimInsetsFrameLayout!!.insets == null) {
            scrimInsetsFrameLayout.insets = Rect()
        }
        scrimInsetsFrameLayout.insets!!.set(
            windowInsetsCompat.getSystemWindowInsetLeft(),
            windowInsetsCompat.getSystemWindowInsetTop(),
            windowInsetsCompat.getSystemWindowInsetRight(),
            windowInsetsCompat.getSystemWindowInsetBottom()
        )
        scrimInsetsFrameLayout.onInsetsChanged(windowInsetsCompat)
        // Drawing is skipped when there are no system insets or no foreground to draw into them.
        scrimInsetsFrameLayout.setWillNotDraw(
            !windowInsetsCompat.hasSystemWindowInsets() || scrimInsetsFrameLayout.insetForeground == null
        )
        ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout)
        // The system window insets are consumed, so they are not passed on as still unhandled.
        return windowInsetsCompat.consumeSystemWindowInsets()
    }

    /**
     * InputStream.skip may return 0 before the end of the stream. Reading one byte tells a stall
     * from the end, and that byte counts as skipped. Example: total 100 with 30 bytes left returns
     * 30.
     */
    override fun skip(total: Long): Long {
        // A negative count skips nothing.
        if (total < 0) {
            return 0L
        }
        var remaining = total
        while (remaining > 0) {
            val skip = (target as InputStream).skip(remaining)
            if (skip > 0) {
                remaining -= skip
            } else if ((target as InputStream).read() == -1) {
                break
            } else {
                remaining--
            }
        }
        return total - remaining
    }

    override fun tail(node: Node, depth: Int) {
        // Text that follows a block element starts on its own line.
        if (node is Element && node.isBlock() && node.nextSibling() is TextNode) {
            val accum = target as StringBuilder?
            if (!AppUtils.endsWithWhitespace(accum!!)) {
                accum.append("\n")
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 5 adds its fragment to the text.
            5 -> return super.toString() + "{fragment=" + (target as Fragment?) + "}"
        }
        return super.toString()
    }

    override fun wrapWithResources(resource: Resource<Bitmap>?, options: LoadOptions?): Resource<BitmapDrawable>? {
        // A null resource gives null. Otherwise the bitmap is wrapped lazily with the target
        // Resources.
        return if (resource == null) {
            null
        } else LazyBitmapDrawableResource(
            target as Resources,
            resource
        )
    }

    val kind: Int
    var target: Any?
}
