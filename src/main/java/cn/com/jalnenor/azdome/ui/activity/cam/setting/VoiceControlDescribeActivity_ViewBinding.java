/*
 * Butter Knife binding for VoiceControlDescribeActivity. The constructor looks up the
 * RecyclerView, the back RelativeLayout and the title TextView in the source view and writes them
 * into the activity's fields. Each lookup throws if the id is absent from the layout or has the
 * wrong type. unbind nulls all three fields and clears the stored target, so calling it twice
 * throws IllegalStateException.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class VoiceControlDescribeActivity_ViewBinding implements Unbinder {
  private VoiceControlDescribeActivity target;

  public VoiceControlDescribeActivity_ViewBinding(VoiceControlDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceControlDescribeActivity_ViewBinding(VoiceControlDescribeActivity target, View source) {
    this.target = target;

    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_recycler'", RecyclerView.class);
    target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    target.hi_setting_text = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'hi_setting_text'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceControlDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
    target.ijk_back = null;
    target.hi_setting_text = null;
  }
}
