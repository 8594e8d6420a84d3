/*
 * Finds the tip card and the back row in the activity's view tree and stores the card in the
 * activity's field. It attaches debounced click listeners that send both clicks to onViewClicked.
 * It keeps its own references to both views so unbind can detach those listeners later. unbind
 * clears the target, the card field and both listeners, and throws if it is run a second time.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View cvDomesticTip2View;

  private View rlHelpBackView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this one view serves as a bound
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.cv_domestic_tip_2, "field 'cvDomesticTip2' and method 'onViewClicked'");
    target.cvDomesticTip2 = Utils.castView(view, R.id.cv_domestic_tip_2, "field 'cvDomesticTip2'", CardView.class);
    cvDomesticTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row is only looked up, not cast or stored on the activity, since only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_help_back, "method 'onViewClicked'");
    rlHelpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvDomesticTip2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    cvDomesticTip2View.setOnClickListener(null);
    cvDomesticTip2View = null;
    rlHelpBackView.setOnClickListener(null);
    rlHelpBackView = null;
  }
}
