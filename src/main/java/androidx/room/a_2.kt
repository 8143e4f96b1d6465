/*
 * Small inline helpers that each fold a repeated expression into one call. Some append values to a
 * StringBuilder the caller owns, some do offset and length arithmetic, string concatenation,
 * lowercasing or regex replacement, some insert into maps, some read JSON with an empty default,
 * and some pass a built message to a logging call. No helper keeps state. The builders, maps,
 * bundles and parcels passed in are changed in place, so what they hold after a call depends on
 * what the caller put there before. Being inline, each body is copied into its call site.
 */
@file:JvmName("a_2")

package androidx.room

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils

import androidx.room.util.TableInfo

import com.applovin.impl.h5
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.x4_2
import com.applovin.mediation.MaxAdListener
import com.applovin.shadow.okio.Path
import com.bytedance.sdk.component.adexpress.dynamic.fou.syt
import com.bytedance.sdk.openadsdk.wcx.oq.kq
import com.caverock.androidsvg.d3
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzee

import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject
import org.xml.sax.Attributes

/** StringBuilder 合并：1 + 2 + 3 + i */
@Suppress("NOTHING_TO_INLINE")
inline fun A(
    sb: StringBuilder,
    part1: String,
    part2: String,
    part3: String,
    value: Int,
) {
    // Appends in argument order, so the Int comes last; e.g. "a", "b", "c", 7 adds "abc7" after
    // whatever the builder already holds.
    sb.append(part1)
    sb.append(part2)
    sb.append(part3)
    sb.append(value)
}

/** 四段拼接：a + b + c + d */
@Suppress("NOTHING_TO_INLINE")
inline fun B(
    sb: StringBuilder,
    part1: String,
    part2: String,
    part3: String,
    part4: String,
) {
    // The four parts are appended left to right after any content the builder already has; nothing
    // is cleared first.
    sb.append(part1)
    sb.append(part2)
    sb.append(part3)
    sb.append(part4)
}

/** 比较 item.nn().oq() 是否等于 key */
@Suppress("NOTHING_TO_INLINE")
inline fun C(item: syt, key: String): Boolean =
    TextUtils.equals(item.nn().oq(), key)

/** min(limit, start + length) - offset */
@Suppress("NOTHING_TO_INLINE")
inline fun D(start: Int, length: Int, limit: Int, offset: Int): Int =
    minOf(limit, start + length) - offset

/** value.toString().length + extra */
@Suppress("NOTHING_TO_INLINE")
inline fun a(value: Int, extra: Int): Int = value.toString().length + extra

/** startOffset + endOffset - subtrahend + addend */
@Suppress("NOTHING_TO_INLINE")
inline fun b(startOffset: Int, endOffset: Int, subtrahend: Int, addend: Int): Int =
    startOffset + endOffset - subtrahend + addend

/** text.length + startOffset + endOffset */
@Suppress("NOTHING_TO_INLINE")
inline fun c(startOffset: Int, endOffset: Int, text: String): Int =
    text.length + startOffset + endOffset

/** d3.fromString(attributes.getLocalName(index)).ordinal */
@Suppress("NOTHING_TO_INLINE")
inline fun d(attributes: Attributes, index: Int): Int =
    d3.fromString(attributes.getLocalName(index)).ordinal

/** x4_2.a(name, unit.toMillis(timeout)) */
@Suppress("NOTHING_TO_INLINE")
inline fun e(name: String, timeout: Long, unit: TimeUnit): x4_2 =
    x4_2.a(name, unit.toMillis(timeout))

/** kq().apply { oq(value) } */
@Suppress("NOTHING_TO_INLINE")
inline fun f(value: String): kq = kq().apply { oq(value) }

/** IObjectWrapper.Stub.asInterface(readStrongBinder()).also { recycle() } */
@Suppress("NOTHING_TO_INLINE")
inline fun g(parcel: Parcel): IObjectWrapper =
    IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also { parcel.recycle() }

/** map.put(key, i) then return c */
@Suppress("NOTHING_TO_INLINE")
inline fun h(i: Int, map: HashMap<Char?, Int>, key: Char?, c: Char): Char? {
    // A duplicate key overwrites its earlier value. The returned char is c unchanged, not key, so
    // the map update is the only side effect.
    map.put(key, i)
    return c
}

/** prefix + path */
@Suppress("NOTHING_TO_INLINE")
inline fun i(path: Path, prefix: String): String =
    prefix + path

/** prefix + oldTableInfo + separator + newTableInfo */
@Suppress("NOTHING_TO_INLINE")
inline fun j(prefix: String, oldTableInfo: TableInfo, separator: String, newTableInfo: TableInfo): String =
    prefix + oldTableInfo + separator + newTableInfo

/** prefix + text + suffix (char) */
@Suppress("NOTHING_TO_INLINE")
inline fun k(prefix: String, text: String, suffix: Char): String =
    prefix + text + suffix

/** Regex(pattern).replace(input, replacement) */
@Suppress("NOTHING_TO_INLINE")
inline fun l(pattern: String, input: String, replacement: String): String =
    Regex(pattern).replace(input, replacement)

/** sb + str1 + int1 + str2，返回 sb.toString() */
@Suppress("NOTHING_TO_INLINE")
inline fun m(sb: StringBuilder, str1: String, int1: Int, str2: String): String {
    // The returned string is the whole builder, including text appended before this call; e.g. a
    // builder holding "x" with "[", 3, "]" yields "x[3]".
    sb.append(str1)
    sb.append(int1)
    sb.append(str2)
    return sb.toString()
}

/** text.lowercase(locale)；checkedLocale、localeMessage、resultMessage 不参与计算 */
@Suppress("NOTHING_TO_INLINE", "UNUSED_PARAMETER")
inline fun n(checkedLocale: Locale, localeMessage: String, text: String, locale: Locale, resultMessage: String): String =
    text.lowercase(locale)

/** joinToString(",") */
@Suppress("NOTHING_TO_INLINE")
inline fun o(sequences: Array<out CharSequence?>): String =
    sequences.joinToString(",")

/** map.put(key, column) then HashSet(capacity) */
@Suppress("NOTHING_TO_INLINE")
inline fun p(map: HashMap<String, TableInfo.Column>, key: String, column: TableInfo.Column, capacity: Int): HashSet<String> {
    // put replaces any column already stored under the same key.
    map.put(key, column)
    // The new set is always empty, whatever the capacity; a negative capacity makes the HashSet
    // constructor throw IllegalArgumentException.
    return HashSet(capacity)
}

/** JsonUtils.getJSONArray(json, key, JSONArray()) */
@Suppress("NOTHING_TO_INLINE")
inline fun q(key: String, json: JSONObject): JSONArray =
    JsonUtils.getJSONArray(json, key, JSONArray())

/** source.a(key, JSONObject()) */
@Suppress("NOTHING_TO_INLINE")
inline fun r(key: String, source: h5): JSONObject =
    source.a(key, JSONObject())

/** sb.append(prefix).append(x).append(suffix).append(y) */
@Suppress("NOTHING_TO_INLINE")
inline fun s(x: Int, y: Int, prefix: String, suffix: String, sb: StringBuilder) {
    // Labels and values alternate: prefix, x, suffix, y; e.g. "w=", 4, ", h=", 8 appends "w=4,
    // h=8".
    sb.append(prefix)
    sb.append(x)
    sb.append(suffix)
    sb.append(y)
}

/** bundle.putLong(key, zzk().currentTimeMillis()) */
@Suppress("NOTHING_TO_INLINE")
inline fun t(bundle: Bundle, key: String) {
    // The timestamp comes from the object returned by zzt.zzk(), not from System directly.
    bundle.putLong(key, zzt.zzk().currentTimeMillis())
}

/** logger.a(tag, prefix + message) */
@Suppress("NOTHING_TO_INLINE")
inline fun u(prefix: String, message: String, logger: o_2, tag: String) {
    // The prefix is placed before the message in the logged text, and tag is passed separately.
    logger.a(tag, prefix + message)
}

/** zzee.zzc(tag, message + suffix) */
@Suppress("NOTHING_TO_INLINE")
inline fun v(suffix: String, message: String, tag: String) {
    // The suffix is appended after the message even though it is the first parameter; e.g. suffix
    // "!" with message "done" logs "done!".
    zzee.zzc(tag, message + suffix)
}

/** logger.a(tag, sb.append(listener).toString()) */
@Suppress("NOTHING_TO_INLINE")
inline fun w(sb: StringBuilder, listener: MaxAdListener, logger: o_2, tag: String) {
    // The listener is appended through its toString, and the builder still holds this text after
    // the log call.
    sb.append(listener)
    logger.a(tag, sb.toString())
}

/** sb.append(tag1).append(index) then zzee.zzc(tag, sb.toString()) */
@Suppress("NOTHING_TO_INLINE")
inline fun x(sb: StringBuilder, tag1: String, index: Int, tag: String) {
    // tag1 and index become part of the message; only tag is used as the log tag.
    sb.append(tag1).append(index)
    zzee.zzc(tag, sb.toString())
}

/** sb.append(tag1).append(index).append(tag2).append(tag3) */
@Suppress("NOTHING_TO_INLINE")
inline fun y(sb: StringBuilder, tag1: String, index: Int, tag2: String, tag3: String) {
    // Nothing is returned, so callers read the result from sb, which now ends with tag1, index,
    // tag2 and tag3 in that order.
    sb.append(tag1).append(index).append(tag2).append(tag3)
}

/** sb.append(text) then logger.a(tag, sb.toString()) */
@Suppress("NOTHING_TO_INLINE")
inline fun z(sb: StringBuilder, text: String, logger: o_2, tag: String) {
    // The logged message is the full builder content, so it includes any earlier appends by the
    // caller.
    sb.append(text)
    logger.a(tag, sb.toString())
}
