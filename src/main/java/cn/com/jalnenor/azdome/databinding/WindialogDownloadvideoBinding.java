/*
 * Binds the download-progress dialog layout, a LinearLayout, the app's RingProgressBar widget and
 * a text view inside a RelativeLayout root, to typed fields. inflate builds the
 * windialog_downloadvideo layout detached, adds it to the parent only when asked, then hands the
 * root to bind. bind finds three children by id in order and constructs the binding when all
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.RingProgressBar;

public final class WindialogDownloadvideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout containerSeek;

    /**
     * A view with id progress_bar that is not a RingProgressBar fails with ClassCastException at
     * the lookup in bind, not with the missing-view error.
     */
    @NonNull
    public final RingProgressBar progressBar;

    @NonNull
    public final TextView tvProgress;

    private WindialogDownloadvideoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout containerSeek, @NonNull RingProgressBar progressBar,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.containerSeek = containerSeek;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindialogDownloadvideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until it is placed in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindialogDownloadvideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually afterwards, so bind receives the layout root
        // itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.windialog_downloadvideo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindialogDownloadvideoBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports its resource name.
        int id;
        missingId: {
            // Each id is recorded before its lookup; for example, if only tv_progress is absent,
            // the first two lookups succeed and the message names tv_progress.
            id = R.id.container_seek;
            LinearLayout containerSeek = ViewBindings.findChildViewById(rootView, id);
            if (containerSeek == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            RingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the root cast fails with
            // ClassCastException if it is not a RelativeLayout.
            return new WindialogDownloadvideoBinding((RelativeLayout) rootView, containerSeek,
                    progressBar, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
