// Stand-in for the old support library's NestedScrollingChild that the served SmartRefreshLayout 2.1.0 names: hands on to androidx's, as Jetifier's rewrite would.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
