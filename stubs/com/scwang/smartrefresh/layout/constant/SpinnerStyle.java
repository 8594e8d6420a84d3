// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: Translate moves the header with the content, FixedBehind leaves it behind the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
