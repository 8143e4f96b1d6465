/*
 * Click listener that routes by kind. Kind 0 casts target to a Menu and performs the item with
 * identifier id using flags 0. Every other kind casts target to BannerAdapter and passes it, id
 * and the clicked view to BannerAdapter.c.
 */
package com.obtano.god.utils;

import android.view.Menu;
import android.view.View;

import com.youth.banner.adapter.BannerAdapter;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int id;

    public ClickAction(final Object target, int id, final int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                BannerAdapter.c((BannerAdapter)this.target, this.id, view);
                break;
            }
            case 0: {
                ((Menu)this.target).performIdentifierAction(this.id, 0);
                break;
            }
        }
    }
}
