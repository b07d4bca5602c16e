/*
 * Binds DetailDialog's file name, path, last-modified and size text views from a view tree, and
 * routes clicks on tv_ok to the dialog's onClick() through a DebouncingOnClickListener. unbind()
 * nulls the four fields, detaches that listener and may run only once. The one-argument
 * constructor searches the dialog window's decor view, so DetailDialog sets its content view
 * before binding.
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

public class DetailDialog_ViewBinding implements Unbinder {
  private DetailDialog target;

  /**
   * Holds the tv_ok view so unbind() can remove its click listener.
   */
  private View view7f0901d7;

  @UiThread
  public DetailDialog_ViewBinding(DetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDialog_ViewBinding(final DetailDialog target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvLastModified = Utils.findRequiredViewAsType(source, R.id.tv_last_modified, "field 'tvLastModified'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f0901d7 = view;
    // target is final so this anonymous listener can call onClick() on it.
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
    DetailDialog target = this.target;
    // The first unbind() clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvPath = null;
    target.tvLastModified = null;
    target.tvSize = null;

    // Removing the listener also drops its captured reference to the dialog.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
