// Stand-in for XRecyclerView's CustomFooterViewCallBack: the load-more states told to a custom footer view.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {

    void onLoadingMore(View footerView);

    void onLoadMoreComplete(View footerView);

    void onSetNoMore(View footerView, boolean noMore);
}
