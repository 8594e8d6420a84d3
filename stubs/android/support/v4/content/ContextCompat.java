// Stand-in for the old support library's ContextCompat that the served SmartRefreshLayout 2.1.0 names: hands on to androidx's, as Jetifier's rewrite would.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
