package app.metadata;

import android.text.SpannableStringBuilder;

/**
 * 自定义的 SpannableStringBuilder，复制到 SpanBuilder 时其 span 按逆序压栈
 */

public final class NamedSpannableBuilder extends SpannableStringBuilder {
    /**
     * Marker type; SpanBuilder.copySpans reverses span order only for this class.
     */
    public NamedSpannableBuilder(CharSequence source) {
        super(source);
    }
}
