/*
 * Looks up BookmarkDialog's title, bookmark list, back icon and empty-state text in a view tree
 * and stores them in the dialog's fields. unbind() nulls those fields again and may run only once.
 * The one-argument constructor searches the dialog window's decor view. No click listeners are
 * bound here; BookmarkDialog attaches its own in initControl.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.pdfreader.pdfeditor.R;

public class BookmarkDialog_ViewBinding implements Unbinder {
  private BookmarkDialog target;

  @UiThread
  public BookmarkDialog_ViewBinding(BookmarkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkDialog_ViewBinding(BookmarkDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lvBookmark = Utils.findRequiredViewAsType(source, R.id.lv_bookmark, "field 'lvBookmark'", RecyclerView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imBack'", ImageView.class);
    target.tvNoBookmark = Utils.findRequiredViewAsType(source, R.id.tv_no_bookmark, "field 'tvNoBookmark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkDialog target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.lvBookmark = null;
    target.imBack = null;
    target.tvNoBookmark = null;
  }
}
