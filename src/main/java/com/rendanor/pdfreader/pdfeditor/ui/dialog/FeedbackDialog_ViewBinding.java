/*
 * Connects a FeedbackDialog to its layout under the ButterKnife Unbinder contract. The constructor
 * finds the feedback EditText and the cancel and send views in the given root, keeps the two
 * button views, and routes clicks on both to the dialog's onClick. unbind undoes this by clearing
 * the dialog's field and both listeners. It can succeed only once, because a second call finds
 * target null and throws.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  private View view7f090140;

  private View view7f09016b;

  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090140 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before releasing views makes any later unbind call fail fast.
    this.target = null;

    target.edtFeedback = null;

    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
