/*
 * Binds a GoToPageDialog's page-number EditText and its cancel and OK views, and sends both
 * buttons' clicks to the dialog's onclick. The button views are kept so unbind can detach their
 * listeners. unbind also clears edtPage and throws if it is called a second time.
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

public class GoToPageDialog_ViewBinding implements Unbinder {
  private GoToPageDialog target;

  private View view7f090140;

  private View view7f090158;

  @UiThread
  public GoToPageDialog_ViewBinding(GoToPageDialog target) {
    // Uses the dialog window's decor view as the lookup root, which requires setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoToPageDialog_ViewBinding(final GoToPageDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view is not an EditText.
    target.edtPage = Utils.findRequiredViewAsType(source, R.id.edtPage, "field 'edtPage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view7f090140 = view;
    // Both buttons share one handler; the dialog tells them apart with view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToPageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of acting twice.
    this.target = null;

    target.edtPage = null;

    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
