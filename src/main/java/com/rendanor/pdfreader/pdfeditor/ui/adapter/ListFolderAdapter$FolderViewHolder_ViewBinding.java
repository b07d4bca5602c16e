/*
 * Fills a folder row holder's icon and name fields from the row view by id, checking each view's
 * type, and clears both fields on unbind. The binding keeps its target only until unbind, so a
 * second call finds it gone and throws.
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

public class ListFolderAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private ListFolderAdapter.FolderViewHolder target;

  @UiThread
  public ListFolderAdapter$FolderViewHolder_ViewBinding(ListFolderAdapter.FolderViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The name's TextView is looked up under iv_name, the same id as the holder's @BindView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFolderAdapter.FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
