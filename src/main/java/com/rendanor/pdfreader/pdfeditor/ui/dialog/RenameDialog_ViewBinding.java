/*
 * Binds a RenameDialog's new-name EditText, its current-name TextView and its cancel and OK views,
 * and forwards both button clicks to the dialog's onclick. unbind clears the two fields on the
 * dialog and removes both listeners. It throws on a second call because target is already null.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class RenameDialog_ViewBinding implements Unbinder {
  private RenameDialog target;

  private View view7f090140;

  private View view7f090158;

  @UiThread
  public RenameDialog_ViewBinding(RenameDialog target) {
    // Looks views up from the dialog window's decor view, so the dialog's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameDialog_ViewBinding(final RenameDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.edtNewName = Utils.findRequiredViewAsType(source, R.id.edt_new_name, "field 'edtNewName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view7f090140 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onclick.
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
    RenameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    target.edtNewName = null;
    target.tvName = null;

    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
