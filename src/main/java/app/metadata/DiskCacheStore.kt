/*
 * Acts as one of many unrelated roles chosen by the constructor, keeping four untyped slots
 * (source, target, queue, entries) whose meaning depends on the role recorded in mode. The roles
 * include a notice queue driven by a main-looper Handler, a map of referenced active resources
 * with a background queue task, a size-capped file cache in a directory, a class-data index built
 * from a package proto, an enum entry table, a markdown rendering state with a text buffer,
 * annotation argument collectors, and views over byte, char or int buffers. Each method casts the
 * slots to what its own role stores, so calling a method on an instance built for a different role
 * throws ClassCastException. complete() branches on mode to finish whichever annotation collector
 * the instance is.
 */
package app.metadata

import android.os.Handler
import android.os.Looper
import android.os.Message
import annotations.AnnotationDescriptor
import callbacks.MessageCallback
import collect.AnnotationCollector
import collections.IterableSizes
import collections.ListItems
import collections.MapCapacity
import com.obtano.god.help.source.SourceTask
import com.obtano.god.ui.feed.FeedAction
import deserialization.ClassData
import deserialization.ClassDataSource
import deserialization.Components
import deserialized.DeserializedClass
import deserialized.EnumEntryLoader
import descriptors.ClassDescriptor
import descriptors.ClassRequest
import descriptors.Descriptor
import descriptors.DescriptorFactory
import descriptors.ModuleInfo
import descriptors.SourceElement
import empty.EmptyList
import ids.ClassId
import ids.SimpleName
import impl.VariableDescriptorBase
import layout.BlockHandler
import lists.ListConversions
import loader.AnnotationResolver
import loader.AnnotationVisitor
import loader.MemberKey
import loader.Value
import lookup.SourceLookup
import markdown.Node
import names.NameResolver
import names.NameTable
import notice.NoticeBar
import notice.NoticeCallback
import notice.NoticeRecord
import proto.ClassProto
import proto.EnumEntryProto
import proto.PackageProto
import sources.ElementSource
import storage.CachedFunction
import storage.NullableCache
import storage.StorageManager
import support.LazyHolder
import tasks.QueueTask
import typemap.TypeMapper
import typing.ResolverContext
import typing.TypeParameterResolver
import values.AnnotationValue
import values.ArrayValue
import values.MappedClassId
import values.TypedListValue
import values.ValueType
import values.ValueWrapper
import versions.MetadataVersion
import java.io.File
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.IntBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

@Suppress("UNCHECKED_CAST")
class DiskCacheStore : ClassDataSource, AnnotationVisitor, Value {

    /**
     * Builds a role from a code: 12 sets up the notice queue, 3 starts the active-resource map
     * with its reference queue and background task, 4 leaves every slot null, and any other code
     * makes three empty lists plus an empty entries list.
     */
    constructor(i: Int) {
        mode = i
        when (mode) {
            12 -> {
                // Plain object used as the monitor by cancel() and pause().
                source = Any()

                val looper = Looper.getMainLooper()
                // Messages on this handler are delivered on the main thread, so timeouts posted by
                // scheduleTimeout() arrive there.
                target = Handler(looper, MessageCallback(this, 1))
            }
            3 -> {
                val executor = Executors.newSingleThreadExecutor(
                    com.bumptech.glide.load.engine.a_2()
                )
                target = HashMap<Any?, Any?>()
                queue = ReferenceQueue<Any?>()
                source = executor
                val runnable = QueueTask(this, 4)
                // target and queue are assigned before execute(), so the task that receives this
                // instance sees the map and reference queue already in place.
                executor.execute(runnable)
            }
            4 -> {
            }
            else -> {
                source = ArrayList<Any?>()
                target = ArrayList<Any?>()
                queue = ArrayList<Any?>()
                entries = EmptyList.INSTANCE
            }
        }
    }

    /**
     * Stores four values unchanged under a caller-chosen mode; arrayOffset(), position() and
     * remaining() expect source to be a buffer kind and the matching buffer in target, queue or
     * entries.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        mode = kind
        source = first
        target = second
        queue = third
        entries = fourth
    }

    // Role selector read by complete(); set by each constructor
    @JvmField
    var mode: Int = 0
    @JvmField
    var source: Any? = null
    @JvmField
    var target: Any? = null
    @JvmField
    var queue: Any? = null
    @JvmField
    var entries: Any? = null

    /**
     * Mode 15: keeps the storage and module and wraps two DescriptorFactory instances through
     * storage.memoize; findClassDescriptor() invokes the one kept in entries.
     */
    constructor(storage: StorageManager, module: ModuleInfo) {
        mode = 15
        source = storage
        target = module
        queue = storage.memoize(DescriptorFactory(this, 0))
        entries = storage.memoize(DescriptorFactory(this, 1))
    }

    /**
     * Mode 1: indexes every class proto in the package by its ClassId so findClass() is a single
     * map lookup; a later proto with an equal id replaces an earlier one.
     */
    constructor(packageProto: PackageProto, nameTable: NameTable?, metadataVersion: MetadataVersion, classSource: SourceLookup?) {
        this.source = nameTable
        this.target = metadataVersion
        this.queue = classSource
        this.mode = 1
        val classList = packageProto.getClass_List()
        val capacity = MapCapacity.forSize(IterableSizes.sizeOrDefault(classList))
        // Capacity from MapCapacity is raised to at least 16, so a computed 3 becomes 16 while 40
        // stays 40.
        val linkedHashMap = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (obj in classList) {
            val classProto = obj as ClassProto
            val classId = com.bumptech.glide.d.o(
                nameTable,
                classProto.getFqName()
            )
            linkedHashMap[classId] = obj
        }
        this.entries = linkedHashMap
    }

    /**
     * Mode 0: rendering state, where source is the builder whose header map supplies span
     * factories, target the property map, queue the output text buffer and entries the
     * per-node-class handlers used by dispatchNode().
     */
    constructor(builder: AnnotationBuilder?, state: PropertyMap?, buffer: TextBuffer?, nodes: Map<*, *>?, blockHandler: BlockHandler?) {
        this.source = builder
        this.target = state
        this.queue = buffer
        this.mode = 0
        this.entries = nodes
    }

    /**
     * Mode 6: keeps the resolver context, type parameter resolver and holder, and puts a
     * TypeMapper bound to this instance in entries.
     */
    constructor(context: ResolverContext?, typeParameterResolver: TypeParameterResolver, lazyHolder: LazyHolder?) {
        mode = 6
        source = context
        target = typeParameterResolver
        queue = lazyHolder
        entries = TypeMapper(this, typeParameterResolver)
    }

    /**
     * Mode 7: enum entry table whose source maps each entry name, resolved through the class's
     * name source, to its proto, with a lazy value in target and a nullable cache in queue, both
     * made from the class's storage.
     */
    constructor(deserializedClass: DeserializedClass) {
        mode = 7
        entries = deserializedClass
        val enumEntryList = deserializedClass.classProto.getEnumEntryList()
        val capacity = MapCapacity.forSize(IterableSizes.sizeOrDefault(enumEntryList))
        val linkedHashMap = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)

        for (obj in enumEntryList) {
            linkedHashMap[com.bumptech.glide.d.p(
                deserializedClass.context.nameSource as NameResolver?,
                (obj as EnumEntryProto).getName()
            )] = obj
        }
        source = linkedHashMap

        // entries was assigned at the start of this constructor because the loader and cache set
        // up below read the owning class back from it.
        val owner = entries as DeserializedClass
        target = (owner.context.components as Components).storage.lazyValue(
            EnumEntryLoader(0, this, owner))

        val storage = ((entries as DeserializedClass).context.components as Components).storage
        val action = FeedAction(this, 16)
        queue = NullableCache(storage, action)
    }

    /**
     * Mode 9: one nested annotation inside an array, where target is its builder, queue the parent
     * array collector that receives the result and entries the list the builder fills.
     */
    constructor(builder: AnnotationBuilder?, parent: DiskCacheStore?, annotations: ArrayList<Any?>?) {
        mode = 9
        target = builder
        queue = parent
        entries = annotations
        source = builder
    }

    /**
     * Mode 10: gathers the elements of one array argument into source; complete() later moves them
     * into the builder's arguments under name.
     */
    constructor(resolver: AnnotationResolver?, name: SimpleName?, builder: AnnotationBuilder?) {
        mode = 10
        target = resolver
        queue = name
        entries = builder
        source = ArrayList<Any?>()
    }

    /**
     * Mode 8: gathers annotations for one member key in target; complete() files them under that
     * key in the collector.
     */
    constructor(collector: AnnotationCollector?, key: MemberKey?) {
        mode = 8
        entries = collector
        queue = collector
        source = key
        target = ArrayList<Any?>()
    }

    /**
     * Mode 5: file cache in directory, where target totals bytes, queue counts recorded files and
     * entries maps each file to its last-use time; the thread started here receives this instance,
     * so every slot is set before start().
     */
    constructor(directory: File?) {
        mode = 5
        source = directory
        target = AtomicLong()
        queue = AtomicInteger()
        entries = androidx.collection.a_2.s()
        Thread(SourceTask(this, 7)).start()
    }

    /**
     * If the record's callback is still present, removes the record's pending timeout messages and
     * posts message 1 with the event code and the callback's token to NoticeBar's handler,
     * returning true; otherwise it sends nothing and returns false.
     */
    fun sendIfAlive(record: NoticeRecord, event: Int): Boolean {
        val callback = record.callbackRef.get() as NoticeCallback?
        if (callback != null) {
            (target as Handler).removeCallbacksAndMessages(record)
            val handler = NoticeBar.handler
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.token))
            return true
        }
        return false
    }

    /**
     * Synchronized on this instance, the same lock release() takes, so a put and a removal for the
     * same key cannot interleave; a reference replaced under that key is emptied and cleared.
     */
    @Synchronized
    fun putActive(key: com.bumptech.glide.load.engine.z?, resource: com.bumptech.glide.load.engine.a0_2<*>?) {
        val reference = com.bumptech.glide.load.engine.b(
            key,
            resource,
            queue as ReferenceQueue<in com.bumptech.glide.load.engine.a0_2<*>?>
        )
        val previous = (target as HashMap<Any?, Any?>).put(
            key,
            reference
        ) as com.bumptech.glide.load.engine.b?
        previous?.apply {
            c = null
            clear()
        }
    }

    /**
     * The map entry is removed inside the lock, while the new resource is built and passed to the
     * object in entries outside it, so that call runs without holding this instance's lock.
     */
    fun release(reference: com.bumptech.glide.load.engine.b) {
        val resource = synchronized(this) {
            val active = target as HashMap<Any?, Any?>
            active.remove(reference.a)
            val cacheable = reference.b
            val held = reference.c
            // This return leaves release() itself, not just the synchronized block, so nothing is
            // handed on.
            if (!cacheable || held == null) return
            held
        }

        val engineResource = com.bumptech.glide.load.engine.a0_2<Any?>(
            resource,
            true,
            false,
            reference.a,
            entries as com.bumptech.glide.load.engine.u?
        )
        (entries as com.bumptech.glide.load.engine.u).d(reference.a, engineResource)
    }

    /**
     * Promotes the waiting record in entries to current in queue and empties entries; if the new
     * current callback is gone, queue is reset to null, otherwise message 0 with its token goes to
     * NoticeBar's handler. A null entries does nothing.
     */
    fun flushPending() {
        val next = entries as NoticeRecord?
        if (next == null) return
        queue = next
        entries = null
        val callback = next.callbackRef.get() as NoticeCallback?
        if (callback != null) {
            val handler = NoticeBar.handler
            handler.sendMessage(handler.obtainMessage(0, callback.token))
        } else {
            queue = null
        }
    }

    /**
     * True only when a current record exists and its callback is the very same object as callback,
     * compared by identity rather than equals.
     */
    fun isCurrent(callback: NoticeCallback?): Boolean {
        val record = queue as NoticeRecord?
        return record != null && callback != null && record.callbackRef.get() === callback
    }

    /**
     * Under the lock in source, un-pauses the current record and restarts its timeout; a record
     * that is not paused, or a callback that is not current, is left alone.
     */
    fun cancel(callback: NoticeCallback?) {
        synchronized(source!!) {
            if (isCurrent(callback)) {
                val record = queue as NoticeRecord
                if (record.paused) {
                    record.paused = false
                    scheduleTimeout(record)
                }
            }
        }
    }

    /**
     * Marks the current record paused and removes its queued timeout so it cannot fire; a second
     * call on a paused record changes nothing.
     */
    fun pause(callback: NoticeCallback?) {
        synchronized(source!!) {
            if (isCurrent(callback)) {
                val record = queue as NoticeRecord
                if (!record.paused) {
                    record.paused = true
                    (target as Handler).removeCallbacksAndMessages(record)
                }
            }
        }
    }

    /**
     * Duration -2 schedules nothing, a positive duration is used as is, -1 becomes 1500 and any
     * other value becomes 2750 milliseconds. For example, 4000 posts after 4000 ms and 0 posts
     * after 2750 ms. Earlier messages for the record are removed first, so one timeout stays
     * pending.
     */
    fun scheduleTimeout(record: NoticeRecord) {
        val duration = record.duration
        if (duration == -2) {
            return
        }
        val delay = if (duration > 0) duration else if (duration == -1) 1500 else 2750
        val handler = target as Handler
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay.toLong())
    }

    /**
     * Returns the cache file for key and stamps it as used now, both on disk and in the use-time
     * map that evictLeastRecent() scans.
     */
    fun touchFile(key: String): File {
        val file = hashedFile(key)
        val now = System.currentTimeMillis()
        file.setLastModified(now)
        (entries as MutableMap<File, Long>)[file] = now

        return file
    }
    /**
     * The file name is key.hashCode() in decimal, so a hash of -12 gives "-12", and two keys with
     * the same hash code map to the same file.
     */
    fun hashedFile(key: String): File {
        val num = "${key.hashCode()}"
        return File(source as File?, num)
    }

    /**
     * Accounts for a newly written file: bumps the file count, evicts the oldest files while the
     * total plus this file's length is over the cap, then adds the length and stamps the file's
     * use time. Any exception ends the method without retrying.
     */
    fun recordFile(file: File?) {
        val counter = queue as AtomicInteger
        var count: Int
        try {
            count = counter.get()
        } catch (e: Exception) {
            return
        }
        while (true) {
            val next = count + 1
            val totalSize = target as AtomicLong
            try {
                if (next > Int.MAX_VALUE) {
                    totalSize.addAndGet(-evictLeastRecent())
                    count = counter.addAndGet(-1)
                    continue
                }
                counter.addAndGet(1)
                val length = file!!.length()
                // Evict least recently used files until the new file fits under the 50 MB cap
                var size = totalSize.get()
                // For example, a total of 49,990,000 plus a 20,000-byte file gives 50,010,000, so
                // one eviction runs. The loop stops once an eviction frees zero bytes, and the new
                // length is added afterwards either way.
                while (size + length > 50000000L) {
                    val removed = evictLeastRecent()
                    if (removed == 0L) {
                        break
                    }
                    size = totalSize.addAndGet(-removed)
                }
                totalSize.addAndGet(length)
                val now = System.currentTimeMillis()
                file.setLastModified(now)
                (entries as MutableMap<File, Long>)[file] = now
                return
            } catch (e: Exception) {
                break
            }
        }
    }

    /**
     * Finds the file with the smallest use time by a linear scan under the map's monitor, reads
     * its length, then deletes it; the map entry is removed only if the delete succeeds. An empty
     * map or any exception gives 0.
     */
    fun evictLeastRecent(): Long {
        return try {
            var removed = 0L
            val dates = entries as MutableMap<File, Long>
            if (!dates.isEmpty()) {
                val set = dates.entries
                var oldest: File? = null
                synchronized(dates) {
                    var oldestTime: Long? = null
                    for (entry in set) {
                        val key = entry.key
                        val value = entry.value
                        // An equal time does not replace the current oldest, so among ties the
                        // first entry seen is evicted.
                        if (oldest != null && value >= oldestTime!!) {
                            continue
                        }
                        oldestTime = value
                        oldest = key
                    }
                }
                val file = oldest
                if (file != null) {
                    removed = file.length()
                    if (file.delete()) {
                        dates.remove(file)
                    }
                }
                removed
            } else {
                0L
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * When the node has a following sibling, ends the current line if needed and adds one more
     * newline, leaving a blank line between blocks; a last child adds nothing.
     */
    fun ensureNewline(node: Node) {
        if (node.next == null) {
            return
        }
        ensureLineBreak()
        val buffer = queue as TextBuffer
        buffer.append('\n')
    }

    /**
     * Appends a newline only when the text is non-empty and does not already end in one, so
     * repeated calls add at most one.
     */
    fun ensureLineBreak() {
        val buffer = queue as TextBuffer
        val text = buffer.text
        if (text.length > 0 && '\n' != text[text.length - 1]) {
            buffer.append('\n')
        }
    }

    /**
     * On a hit in the package index, asks the source lookup for the element's source and bundles
     * it with the name table, proto and metadata version; an unknown id returns null.
     */
    override fun findClass(classId: ClassId): ClassData? {
        val classProto = (entries as LinkedHashMap<Any?, Any?>)[classId] as ClassProto?
        if (classProto != null) {
            val sourceElement = (queue as SourceLookup).invoke(classId) as SourceElement
            return ClassData(
                source as NameTable?,
                classProto,
                target as MetadataVersion?,
                sourceElement
            )
        }
        return null
    }

    /**
     * Wraps the id and type parameter counts in a ClassRequest and passes it to the function held
     * in entries.
     */
    fun findClassDescriptor(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor? {
        val request = ClassRequest(
            classId,
            typeParametersCount
        )
        return (entries as CachedFunction).invoke(request) as ClassDescriptor?
    }

    /**
     * next is read before each child is visited, so a handler that moves or detaches the child
     * does not break the walk.
     */
    fun visitChildren(parent: Node) {
        var child = parent.firstChild
        while (child != null) {
            val next = child.next
            child.accept(this)
            child = next
        }
    }

    /**
     * Looks up a span factory for the node's exact runtime class and applies its spans from start
     * to the current end of the text; a class without a factory gets no spans. The builder's
     * headerMap must be set, or the !! throws.
     */
    fun dispatch(node: Node, start: Int) {
        val type = node.javaClass
        val builder = source as AnnotationBuilder
        val factory = builder.getHeaderMap()!!.findFactory(type)
        if (null != factory) {
            val spans = factory.create(builder, target as PropertyMap?)
            val buffer = queue as TextBuffer
            TextBuffer.setSpans(buffer, spans, start, buffer.text.length)
        }
    }

    /**
     * Matches a handler by the node's exact class, so a subclass does not pick up its parent's
     * handler; without a handler the node's children are visited instead.
     */
    fun dispatchNode(node: Node) {
        val type = node.javaClass
        val handler = (entries as Map<Any?, Any?>)[type] as NodeHandler?
        if (handler == null) {
            visitChildren(node)
        } else {
            handler.handle(this, node)
        }
    }

    /**
     * Adds a class-literal element, wrapped the same way AnnotationBuilder.putValue wraps a single
     * value.
     */
    override fun addValue(type: ValueType) {
        val wrapper = ValueWrapper(type)
        (source as ArrayList<Any?>).add(ArrayValue(wrapper))
    }

    /**
     * Follows the chain of instances through source: true when this instance's target equals
     * descriptor or a later instance in the chain matches, and false once source is null.
     */
    fun isDescendantOf(descriptor: Descriptor): Boolean {
        return (target as Descriptor?) == descriptor
                || (source as DiskCacheStore?)?.isDescendantOf(descriptor) == true
    }

    /**
     * Length of the rendered text so far, the same value dispatch() uses as its span end.
     */
    fun size(): Int {
        return (queue as TextBuffer).text.length
    }

    /**
     * Files parameter annotations under signature@index, so signature foo(I)V with index 2 gives
     * foo(I)V@2; the list is created empty on first use and the returned resolver visitor adds to
     * it.
     */
    fun createBuilder(index: Int, classId: ClassId, elementSource: ElementSource?): AnnotationBuilder {
        val key = source as MemberKey
        val indexedKey = MemberKey("${key.signature}@${index}")
        val collector = entries as AnnotationCollector
        val byMember = collector.byMember as HashMap<Any?, Any?>
        var list = byMember[indexedKey] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            byMember[indexedKey] = list
        }
        return (collector.resolver as AnnotationResolver).visitorForParameter(
            classId,
            elementSource, list
        )
    }

    fun getBuilder(): AnnotationBuilder? {
        return source as AnnotationBuilder?
    }

    fun getState(): PropertyMap? {
        return target as PropertyMap?
    }

    /**
     * Enum elements are stored as a class id and entry name pair.
     */
    override fun addEnumEntry(enumClassId: ClassId, entryName: SimpleName) {
        val entry = MappedClassId(enumClassId, entryName)
        (source as ArrayList<Any?>).add(entry)
    }

    /**
     * Converts the raw value through the resolver, using this array's name, before appending it.
     */
    override fun addConstant(value: Any?) {
        val constant = AnnotationResolver.toConstant(target as AnnotationResolver?,
            queue as SimpleName?, value)
        (source as ArrayList<Any?>).add(constant)
    }

    /**
     * source names the active buffer kind: BYTE reads target, CHAR queue and INT entries, and any
     * other kind throws; position() and remaining() use the same dispatch.
     */
    fun arrayOffset(): Int {
        return when (source as org.antlr.v4.runtime.h) {
            org.antlr.v4.runtime.h.BYTE -> (target as ByteBuffer).arrayOffset()
            org.antlr.v4.runtime.h.CHAR -> (queue as CharBuffer).arrayOffset()
            org.antlr.v4.runtime.h.INT -> (entries as IntBuffer).arrayOffset()
            else -> throw UnsupportedOperationException("Not reached")
        }
    }

    fun position(): Int {
        return when (source as org.antlr.v4.runtime.h) {
            org.antlr.v4.runtime.h.BYTE -> (target as ByteBuffer).position()
            org.antlr.v4.runtime.h.CHAR -> (queue as CharBuffer).position()
            org.antlr.v4.runtime.h.INT -> (entries as IntBuffer).position()
            else -> throw UnsupportedOperationException("Not reached")
        }
    }

    fun remaining(): Int {
        return when (source as org.antlr.v4.runtime.h) {
            org.antlr.v4.runtime.h.BYTE -> (target as ByteBuffer).remaining()
            org.antlr.v4.runtime.h.CHAR -> (queue as CharBuffer).remaining()
            org.antlr.v4.runtime.h.INT -> (entries as IntBuffer).remaining()
            else -> throw UnsupportedOperationException("Not reached")
        }
    }

    /**
     * Finishes the role picked by mode: 8 stores its annotation list under the member key, 9
     * completes the nested builder and adds the result to the parent array, and any other mode
     * finishes an array argument.
     */
    override fun complete() {
        when (mode) {
            8 -> {
                val annotations = target as ArrayList<Any?>
                // An empty list leaves the collector's map untouched, so members without
                // annotations get no entry.
                if (!annotations.isEmpty()) {
                    ((queue as AnnotationCollector).byMember as HashMap<Any?, Any?>)[source as MemberKey?] = annotations
                }
            }
            9 -> {
                (target as AnnotationBuilder)
                    .complete()

                // The builder's complete() runs first because it is what adds the descriptor to
                // entries.
                val single = ListItems.onlyItem(entries as ArrayList<Any?>) as AnnotationDescriptor?
                ((queue as DiskCacheStore).source as ArrayList<Any?>).add(AnnotationValue(single))
            }
            else -> {
                val elements = source as ArrayList<Any?>
                val builder = entries as AnnotationBuilder
                val name = queue as SimpleName?
                if (null == name) {
                    // Without a name there is nowhere to store the elements, so they are dropped.
                    return
                }
                val parameter = com.bumptech.glide.c_2.n(name,
                    builder.owner as ClassDescriptor?)
                // When the owner has a parameter with this name, the elements become a typed list
                // using that parameter's type. Otherwise, for the value array of an ignored
                // annotation class, each nested annotation goes directly into the builder's
                // annotations, keeping them even though AnnotationBuilder.complete() drops the
                // ignored annotation itself.
                if (null != parameter) {
                    val arguments = builder.arguments as HashMap<Any?, Any?>
                    val list = ListConversions.toList(elements)
                    val type = (parameter as VariableDescriptorBase).getType()
                    arguments[name] = TypedListValue(list, type)
                } else if ((builder.resolver as AnnotationResolver)
                        .isIgnored(builder.classId as ClassId?)
                    && "value" == name.asString()
                ) {
                    val annotationValues = ArrayList<AnnotationValue>()
                    for (element in elements) {
                        if (element is AnnotationValue) {
                            annotationValues.add(element)
                        }
                    }
                    for (annotationValue in annotationValues) {
                        val annotation = annotationValue.value as AnnotationDescriptor?
                        (builder.annotations as MutableList<Any?>).add(annotation)
                    }
                }
            }
        }
    }

    /**
     * This override and the forwarding ones below hand the call unchanged to the AnnotationBuilder
     * in source.
     */
    override fun visitAnnotation(classId: ClassId, name: SimpleName): AnnotationVisitor {
        return (source as AnnotationBuilder).visitAnnotation(classId, name)
    }

    /**
     * Each nested annotation element gets a fresh list and resolver visitor, wrapped in a mode-9
     * instance with this as parent, so that its complete() adds the result to this array.
     */
    override fun addAnnotation(classId: ClassId): AnnotationVisitor {
        val annotations = ArrayList<Any?>()
        val noSource = SourceElement.NO_SOURCE
        val builder = (target as AnnotationResolver).annotationVisitor(
            classId,
            noSource, annotations
        )
        return DiskCacheStore(builder, this, annotations)
    }

    override fun visitArray(name: SimpleName): Value {
        return (source as AnnotationBuilder).visitArray(name)
    }

    override fun visitPrimitive(name: SimpleName, value: Any?) {
        (source as AnnotationBuilder).visitPrimitive(name, value)
    }

    override fun visitEnum(name: SimpleName, enumClassId: ClassId, entryName: SimpleName) {
        (source as AnnotationBuilder).visitEnum(name, enumClassId, entryName)
    }

    override fun putValue(name: SimpleName, type: ValueType) {
        (source as AnnotationBuilder).putValue(name, type)
    }

    companion object {
        @JvmField
        var sharedInstance: DiskCacheStore? = null

        /**
         * Returns one shared mode-12 instance, created on the first call.
         */
        @JvmStatic
        fun obtainInstance(): DiskCacheStore {
            if (sharedInstance == null) {
                sharedInstance = DiskCacheStore(12)
            }
            return sharedInstance!!
        }
    }
}
