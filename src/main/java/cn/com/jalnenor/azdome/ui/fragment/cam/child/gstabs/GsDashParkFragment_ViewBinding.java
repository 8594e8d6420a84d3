/*
 * Connects GsDashParkFragment's annotated fields to the views of its inflated layout and routes
 * clicks on the download and delete rows to its onViewClicked. The constructor looks up each view
 * by id, checks its type and stores it in the fragment. The two clickable rows also get debounced
 * click listeners. unbind clears every field and listener, and a second call throws.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GsDashParkFragment_ViewBinding implements Unbinder {

	/**
	 * Set to null in unbind, which is how a repeated unbind is detected.
	 */
	private GsDashParkFragment target;

	/**
	 * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
	 */
	private View lienDownView;
	private View lienDelView;

	public GsDashParkFragment_ViewBinding(GsDashParkFragment target, View source) {
		this.target = target;

		// The quoted text names the field in ButterKnife's error if the view is missing or of
		// another type.
		target.rv_ijk_camera = Utils.findRequiredViewAsType(source, R.id.rv_ijk_camera, "field 'rv_ijk_camera'", RecyclerView.class);
		target.rv_ijk_preview = Utils.findRequiredViewAsType(source, R.id.rv_ijk_preview, "field 'rv_ijk_preview'", LinearLayout.class);
		target.rv_ijk_error = Utils.findRequiredViewAsType(source, R.id.rv_ijk_error, "field 'rv_ijk_error'", LinearLayout.class);
		target.rv_ijk_null = Utils.findRequiredViewAsType(source, R.id.rv_ijk_null, "field 'rv_ijk_null'", LinearLayout.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_ijk_swipere, "field 'mRefreshLayout'", RefreshLayout.class);
		target.line_heading = Utils.findRequiredViewAsType(source, R.id.line_heading, "field 'line_heading'", LinearLayout.class);

		View view;
		// Looked up as a plain View first so the same reference can both fill the field and carry
		// the click listener.
		view = Utils.findRequiredView(source, R.id.lien_down, "field 'lien_down' and method 'onViewClicked'");
		target.lien_down = Utils.castView(view, R.id.lien_down, "field 'lien_down'", LinearLayout.class);
		lienDownView = view;
		// ButterKnife's debouncing listener ignores taps that arrive too quickly after one
		// another, so a double tap runs onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.lien_del, "field 'lien_del' and method 'onViewClicked'");
		target.lien_del = Utils.castView(view, R.id.lien_del, "field 'lien_del'", LinearLayout.class);
		lienDelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		GsDashParkFragment target = this.target;
		// Bindings can be cleared only once; the target is dropped before its fields are cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_ijk_camera = null;
		target.rv_ijk_preview = null;
		target.rv_ijk_error = null;
		target.rv_ijk_null = null;
		target.mRefreshLayout = null;
		target.line_heading = null;
		target.lien_down = null;
		target.lien_del = null;

		// Removing the listeners stops the views from holding a reference back to the fragment.
		lienDownView.setOnClickListener(null);
		lienDownView = null;
		lienDelView.setOnClickListener(null);
		lienDelView = null;
	}
}
