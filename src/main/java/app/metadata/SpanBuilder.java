/*
 * Each span is held in spanStack as a SpanEntry whose offsets are absolute positions in text.
 * append copies spans from Spanned input, shifted by the current length, and applySpan adds spans
 * to ranges already written. subSequence keeps the entries that overlap the range and puts them
 * back in push order by walking the deque from its tail. It then applies them to a new
 * SpannableStringBuilder, or returns a plain subsequence when none match. Single-character appends
 * add no spans.
 */
package app.metadata;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 文本与 span 分开保存的 StringBuilder，取子序列时再生成带 span 的文本
 */


public final class SpanBuilder implements Appendable, CharSequence {
    /**
     * Used as a stack: push puts the newest entry at the head, so the descending iterator yields
     * the oldest entry first.
     */
    public final ArrayDeque spanStack;
    public final StringBuilder text;

    public SpanBuilder() {
        this.spanStack = new ArrayDeque(8);
        this.text = new StringBuilder("");
        // Copies nothing, because a String is not Spanned.
        copySpans(0, "");
    }

    /**
     * Skips null spans and ranges that are empty, reversed or outside the text; with length 10,
     * ranges 3 to 3 and 8 to 11 are dropped while 3 to 8 is kept.
     */
    public static void applySpanIfValid(SpanBuilder builder, Object span, int start, int end) {
        if (span != null) {
            int length = builder.text.length();
            if (end <= start || start < 0 || end > length) {
                return;
            }
            applySpan(builder, span, start, end);
        }
    }

    /**
     * Arrays are flattened recursively and each element gets the same range; flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. This method does no range check.
     */
    public static void applySpan(SpanBuilder markdownBuilder, Object span, int start, int end) {
        if (span != null) {
            if (span.getClass().isArray()) {
                for (Object obj : (Object[]) span) {
                    applySpan(markdownBuilder, obj, start, end);
                }
                return;
            }
            SpanEntry spanEntry = new SpanEntry(span, start, end, 33);
            markdownBuilder.spanStack.push(spanEntry);
        }
    }

    /**
     * Like append(char), this adds no span.
     */
    public final void appendChar(char c) {
        this.text.append(c);
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        StringBuilder sb = this.text;
        // Spans are copied before the text is appended, so the offset is where the new text
        // starts; with length 4, a span at 0 to 2 is stored as 4 to 6.
        copySpans(sb.length(), charSequence);
        sb.append(charSequence);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        // Span offsets are read from positions within the cut piece, so they are shifted from the
        // current length, not from index i.
        CharSequence subSequence = charSequence.subSequence(i, i2);
        StringBuilder sb = this.text;
        copySpans(sb.length(), subSequence);
        sb.append(subSequence);
        return this;
    }

    /**
     * Pushes one entry per span and keeps its original flags. For a NamedSpannableBuilder the
     * array is walked from its end, so the pushes come in the reverse of getSpans order.
     */
    public final void copySpans(int length, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            boolean z = spanned instanceof NamedSpannableBuilder;
            int length2 = spanned.length();
            Object[] spans = spanned.getSpans(0, length2, Object.class);
            int i = 0;
            int length3 = spans == null ? 0 : spans.length;
            if (length3 > 0) {
                if (z) {
                    for (int i2 = length3 - 1; i2 >= 0; i2--) {
                        Object obj = spans[i2];
                        int spanStart = spanned.getSpanStart(obj) + length;
                        int spanEnd = spanned.getSpanEnd(obj) + length;
                        int spanFlags = spanned.getSpanFlags(obj);
                        this.spanStack.push(new SpanEntry(obj, spanStart, spanEnd, spanFlags));
                    }
                    return;
                }
                while (i < length3) {
                    Object obj2 = spans[i];
                    int spanStart2 = spanned.getSpanStart(obj2) + length;
                    int spanEnd2 = spanned.getSpanEnd(obj2) + length;
                    int spanFlags2 = spanned.getSpanFlags(obj2);
                    this.spanStack.push(new SpanEntry(obj2, spanStart2, spanEnd2, spanFlags2));
                    i++;
                }
            }
        }
    }

    @Override
    public final char charAt(int i) {
        return this.text.charAt(i);
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        List list;
        List list2;
        StringBuilder sb = this.text;
        int length = sb.length();
        boolean z = false;
        // Only a non-empty range inside the text can carry spans; an empty range gives an empty
        // plain result.
        if (i2 > i && i >= 0 && i2 <= length) {
            z = true;
        }
        if (!z) {
            list = Collections.emptyList();
        } else {
            ArrayDeque arrayDeque = this.spanStack;
            // A request for the whole text copies every entry, reversed so the oldest comes first;
            // a partial request filters the entries.
            if (i != 0 || length != i2) {
                ArrayList arrayList = new ArrayList(0);
                Iterator descendingIterator = this.spanStack.descendingIterator();
                while (descendingIterator.hasNext()) {
                    SpanEntry spanEntry = (SpanEntry) descendingIterator.next();
                    int i3 = spanEntry.start;
                    // Keeps entries that start inside the range, end inside it or cover it
                    // entirely; for range 5 to 10, entries 7 to 12, 3 to 8 and 2 to 12 match,
                    // while 10 to 12 and 3 to 5 do not.
                    if ((i3 >= i && i3 < i2) || ((spanEntry.end <= i2 && spanEntry.end > i) || (i3 < i && spanEntry.end > i2))) {
                        arrayList.add(spanEntry);
                    }
                }
                list2 = arrayList;
            } else {
                ArrayList arrayList2 = new ArrayList(arrayDeque);
                Collections.reverse(arrayList2);
                list2 = Collections.unmodifiableList(arrayList2);
            }
            list = Collections.unmodifiableList(list2);
        }
        if (list.isEmpty()) {
            return sb.subSequence(i, i2);
        }
        // Entries are set oldest first, in the order they were pushed.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.subSequence(i, i2));
        int length2 = spannableStringBuilder.length();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            SpanEntry spanEntry2 = (SpanEntry) it2.next();
            // Positions are shifted into the result and capped at its length; e.g. range 5 to 10
            // with span 7 to 12 gives start 2 and end min(5, 7), which is 5, and span 3 to 8 gives
            // start 0 and end 3.
            int max = Math.max(0, spanEntry2.start - i);
            spannableStringBuilder.setSpan(spanEntry2.span, max, Math.min(length2, spanEntry2.end - i), spanEntry2.flags);
        }
        return spannableStringBuilder;
    }

    @Override
    public final String toString() {
        // Returns only the characters; all spans are dropped.
        return this.text.toString();
    }
}
