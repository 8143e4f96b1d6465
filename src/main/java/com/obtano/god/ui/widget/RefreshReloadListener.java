package com.obtano.god.ui.widget;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The store page's listener: pull to refresh and load more of its SmartRefreshLayout, and the
 * reload that RefreshLayout's error view asks for.
 */
public interface RefreshReloadListener extends OnRefreshLoadMoreListener {
    void onReload();
}
