/*
 * Hook points for attaching to and detaching from a DiskCacheStore, saving and restoring through a
 * PropertyMap, rendering and binding on a ScrollTextView, annotation events, and reset.
 */
package app.metadata;

import android.text.SpannableStringBuilder;

import com.obtano.god.ui.widget.text.ScrollTextView;

/**
 * 各回调均为空实现，子类按需覆盖
 */
public abstract class SpanListener {
    public void onAttach(DiskCacheStore store) {
    }

    public void onDetach(DiskCacheStore store) {
    }

    public void onSave(PropertyMap bundle) {
    }

    public void onRestore(PropertyMap bundle) {
    }


    public void onRender(ScrollTextView textView, SpannableStringBuilder event) {
    }

    public void onEvent(AnnotationBuilder event) {
    }

    public void onReset() {
    }

    public void onBind(ScrollTextView textView) {
    }


}
