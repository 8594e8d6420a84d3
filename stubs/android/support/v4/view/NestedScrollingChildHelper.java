// Stand-in for the old support library's NestedScrollingChildHelper that the served SmartRefreshLayout 2.1.0 names: hands on to androidx's, as Jetifier's rewrite would.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
