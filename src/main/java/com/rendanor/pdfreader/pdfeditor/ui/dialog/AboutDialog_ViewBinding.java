/*
 * Binds AboutDialog's name, version and email text views from a view tree, and routes clicks on
 * tv_ok to the dialog's onClick(). unbind() nulls the three fields and removes the click listener.
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * view must be set before binding, as AboutDialog's constructor does.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class AboutDialog_ViewBinding implements Unbinder {
  private AboutDialog target;

  /**
   * Holds the tv_ok view so unbind() can detach the listener attached in the constructor.
   */
  private View view7f0901d7;

  @UiThread
  public AboutDialog_ViewBinding(AboutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDialog_ViewBinding(final AboutDialog target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f0901d7 = view;
    // The listener calls target.onClick() from doClick, so it keeps a reference to the dialog
    // until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDialog target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_version = null;
    target.tv_email = null;

    // Detaching the listener drops its reference to the dialog; the view field is then cleared as
    // well.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
