/*
 * Connects a PdfFavoriteAdapter.PDFViewHolder to its row view. The constructor finds four child
 * views of source by id and stores them in the holder's name, date, size and overflow-icon fields.
 * unbind() sets those fields back to null. Each lookup carries a short field description, which
 * Utils.findRequiredViewAsType puts in its exception when a view is missing or has the wrong type.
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

public class PdfFavoriteAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private PdfFavoriteAdapter.PDFViewHolder target;

  @UiThread
  public PdfFavoriteAdapter$PDFViewHolder_ViewBinding(PdfFavoriteAdapter.PDFViewHolder target, View source) {
    this.target = target;

    target.nameFile = Utils.findRequiredViewAsType(source, R.id.tv_name_file, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeFile'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfFavoriteAdapter.PDFViewHolder target = this.target;
    // A binding can be unbound only once: the first call clears target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails at the check above
    // instead of nulling them again.
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivMore = null;
  }
}
