/*
 * Dialog holding text fields for method, charset, headers, body, retry, type, js and web js, plus
 * a use-web-view checkbox. The constructor inflates dialog_url_option_edit and binds every
 * required view into a DialogUrlOptionEditBinding, or throws if any view is missing. onCreate then
 * installs the bound root as content and attaches the click listeners and the filter values.
 * onStart sizes the window and clears its background. The callback passed in is only stored here
 * for the UrlOptionClickListener instances, which receive the dialog itself.
 */
package com.obtano.god.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.obtano.god.R;
import com.obtano.god.base.VMBaseActivity;
import com.obtano.god.databinding.DialogUrlOptionEditBinding;
import com.obtano.god.lib.theme.view.ThemeCheckBox;
import com.obtano.god.ui.widget.text.AutoCompleteTextView;
import com.obtano.god.ui.widget.text.TextInputLayout;
import com.obtano.god.utils.AppUtils;

import constant.AppConst;
import functions.BindingCreator;

public final class UrlOptionEditDialog extends Dialog {
    /**
     * Assigned only on the constructor's success path, so it is set before onCreate can run,
     * because the constructor throws instead of leaving the field unset.
     */
    public final DialogUrlOptionEditBinding binding;

    /**
     * Never invoked by this class; it stays reachable through the dialog for the click listeners.
     */
    public final BindingCreator callback;

    public UrlOptionEditDialog(VMBaseActivity vMBaseActivity, BindingCreator callback) {
        super(vMBaseActivity);
        this.callback = callback;
        // Inflated with no parent and attachToRoot false, so the layout params on the XML root are
        // dropped; the window sizing in onStart decides the dialog's size instead.
        View view = getLayoutInflater().inflate(R.layout.dialog_url_option_edit, null, false);
        // Binds the layout by hand; a missing view fails with its resource name
        int id = R.id.cb_use_web_view;
        // Each lookup first writes its ID into id, so when a check fails, id still holds that
        // view's ID for the error message after the nested ifs.
        ThemeCheckBox cbUseWebView = (ThemeCheckBox) ViewBindings.findChildViewById(view, id);
        if (cbUseWebView != null) {
            id = R.id.edit_body;
            AutoCompleteTextView editBody = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (editBody != null) {
                id = R.id.edit_charset;
                AutoCompleteTextView editCharset = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                if (editCharset != null) {
                    id = R.id.edit_headers;
                    AutoCompleteTextView editHeaders = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                    if (editHeaders != null) {
                        id = R.id.edit_js;
                        AutoCompleteTextView editJs = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                        if (editJs != null) {
                            id = R.id.edit_method;
                            AutoCompleteTextView editMethod = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                            if (editMethod != null) {
                                id = R.id.edit_retry;
                                AutoCompleteTextView editRetry = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                if (editRetry != null) {
                                    id = R.id.edit_type;
                                    AutoCompleteTextView editType = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                    if (editType != null) {
                                        id = R.id.edit_web_js;
                                        AutoCompleteTextView editWebJs = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                        if (editWebJs != null) {
                                            id = R.id.layout_body;
                                            // The TextInputLayout wrappers are only checked for
                                            // presence and are not kept in the binding.
                                            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.layout_charset;
                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.layout_headers;
                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.layout_js;
                                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.layout_method;
                                                            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.layout_retry;
                                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.layout_type;
                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.layout_web_js;
                                                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.tv_ok;
                                                                            TextView tvOk = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvOk != null) {
                                                                                id = R.id.vw_bg;
                                                                                LinearLayout vwBg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (vwBg != null) {
                                                                                    // The root is cast to FrameLayout, so the layout's
                                                                                    // top-level element must be one; the return skips
                                                                                    // the throw below.
                                                                                    binding = new DialogUrlOptionEditBinding((FrameLayout) view,
                                                                                            cbUseWebView, editBody, editCharset, editHeaders, editJs, editMethod,
                                                                                            editRetry, editType, editWebJs, tvOk, vwBg);
                                                                                    return;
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
        }
        // Reached only when a lookup returned null, for example a layout without tv_ok; the
        // message then ends in the full resource name of R.id.tv_ok, which names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogUrlOptionEditBinding dialogUrlOptionEditBinding = this.binding;
        // The binding's root becomes the content, so the views bound in the constructor are the
        // ones shown and read.
        setContentView(dialogUrlOptionEditBinding.rootView);
        // Taps that land on the root outside any clickable child go to UrlOptionClickListener with
        // code 0.
        dialogUrlOptionEditBinding.rootView.setOnClickListener(new UrlOptionClickListener(this, 0));
        // Passing null still makes vwBg clickable, because setOnClickListener sets clickable
        // before storing the listener. Taps on the panel are therefore consumed there and never
        // reach the root's listener.
        dialogUrlOptionEditBinding.vwBg.setOnClickListener(null);
        // Method choices are the fixed pair POST and GET, while the charset choices come from
        // AppConst.charsets.
        dialogUrlOptionEditBinding.editMethod.setFilterValues("POST", "GET");
        dialogUrlOptionEditBinding.editCharset.setFilterValues(AppConst.charsets);
        // The OK button uses code 1, which tells it apart from the root's code 0 in the shared
        // listener class.
        dialogUrlOptionEditBinding.tvOk.setOnClickListener(new UrlOptionClickListener(this, 1));
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        AppUtils.setLayout(this, 1.0f, -1);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, leaving the
            // visible panel to the layout's own views, such as vwBg.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
