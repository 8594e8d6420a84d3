// Stand-in for the old support library's design CoordinatorLayout that the served SmartRefreshLayout 2.1.0 names: hands on to androidx's, as Jetifier's rewrite would.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
