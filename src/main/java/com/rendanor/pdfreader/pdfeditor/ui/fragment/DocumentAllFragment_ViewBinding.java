/*
 * Fills DocumentAllFragment's native-ad FrameLayout, PDF RecyclerView and no-files TextView from
 * the fragment's root view. unbind clears all three fields and throws if it is called again. Only
 * the two-argument constructor exists, so the caller must pass the inflated root.
 */
package com.rendanor.pdfreader.pdfeditor.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class DocumentAllFragment_ViewBinding implements Unbinder {
  private DocumentAllFragment target;

  @UiThread
  public DocumentAllFragment_ViewBinding(DocumentAllFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.frameLayoutNative = Utils.findRequiredViewAsType(source, R.id.layout_native_ads, "field 'frameLayoutNative'", FrameLayout.class);
    target.mListPdf = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf, "field 'mListPdf'", RecyclerView.class);
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.frameLayoutNative = null;
    target.mListPdf = null;
    target.tv_no_files = null;
  }
}
