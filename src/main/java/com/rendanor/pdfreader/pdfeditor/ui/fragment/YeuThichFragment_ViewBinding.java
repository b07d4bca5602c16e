/*
 * Sets YeuThichFragment's no-files TextView and its favourites RecyclerView from the given root
 * view, and unbind clears both. A second unbind throws because target is already null.
 */
package com.rendanor.pdfreader.pdfeditor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class YeuThichFragment_ViewBinding implements Unbinder {
  private YeuThichFragment target;

  @UiThread
  public YeuThichFragment_ViewBinding(YeuThichFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has a different type.
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_list_pdf_favorite = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf_favorite, "field 'rcv_list_pdf_favorite'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeuThichFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind fail fast.
    this.target = null;

    target.tv_no_files = null;
    target.rcv_list_pdf_favorite = null;
  }
}
