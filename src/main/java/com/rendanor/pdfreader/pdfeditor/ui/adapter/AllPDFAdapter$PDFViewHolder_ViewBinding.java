/*
 * Connects the four views of a PDF list row to the holder's fields, and later clears them. The
 * constructor looks up each view by id in the row and checks its type. unbind then nulls the same
 * fields and drops the stored target, so a second call finds it gone and throws.
 */
package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class AllPDFAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private AllPDFAdapter.PDFViewHolder target;

  @UiThread
  public AllPDFAdapter$PDFViewHolder_ViewBinding(AllPDFAdapter.PDFViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the row or the
    // view has another type.
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.tv_name_file, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeFile'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPDFAdapter.PDFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivMore = null;
  }
}
