/*
 * Shows PDF files in a RecyclerView, one row each with the name, a formatted date and the size. A
 * tap on a row opens the file in ShowPdfActivity. The more icon opens a popup menu that can
 * delete, show details for, rename or share the file. The adapter edits the list it was given in
 * place, from these menu actions and from its add and clear methods, and notifies the view after
 * each change. Delete and rename also update the stored records and rescan the affected paths
 * through FilesUtils.
 */
package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.config.AppUtils;
import com.rendanor.pdfreader.pdfeditor.config.FilesUtils;
import com.rendanor.pdfreader.pdfeditor.config.TimeUtils;
import com.rendanor.pdfreader.pdfeditor.database.PdfRepository;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.activity.ShowPdfActivity;
import com.rendanor.pdfreader.pdfeditor.ui.dialog.DetailDialog;
import com.rendanor.pdfreader.pdfeditor.ui.dialog.RenameDialog;

import java.io.File;
import java.util.List;

public class AllPDFAdapter extends RecyclerView.Adapter<AllPDFAdapter.PDFViewHolder> {

    /**
     * Stored by reference, not copied, so edits made here show in the caller's list and the other
     * way round.
     */
    private List<PdfEntityModel> listItems;
    /**
     * Used to inflate rows, start activities, build dialogs and toasts, and read strings.
     */
    private Context mContext;

    public AllPDFAdapter(Context mContext, List<PdfEntityModel> listItems) {
        this.listItems = listItems;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pdf, parent, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        // The holder's adapter position is captured into the click handlers and stays fixed until
        // the row is bound again. Menu actions therefore use the index the row had at its last
        // bind.
        holder.bindData(listItems.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class PDFViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_file)
        TextView nameFile;

        @BindView(R.id.tv_date)
        TextView dateFile;

        @BindView(R.id.tv_size)
        TextView sizeFile;

        @BindView(R.id.iv_more)
        ImageView ivMore;

        public PDFViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the row text and installs new click listeners on every bind, replacing the
         * listeners left from the item this recycled view showed before.
         */
        public void bindData(final PdfEntityModel pdfEntityModel, int position) {
            nameFile.setText(pdfEntityModel.getName());
            dateFile.setText(TimeUtils.getTimeFromMiliSeconds(pdfEntityModel.getDate()));
            sizeFile.setText(AppUtils.getFileLength(pdfEntityModel.getSize()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, ShowPdfActivity.class);
                    i.setAction(Intent.ACTION_VIEW);
                    // The data is a file URI for the path, and the whole model travels as an extra
                    // under SEND_FILE_PDF, so PdfEntityModel must be Parcelable or Serializable
                    // for putExtra to accept it.
                    i.setData(Uri.fromFile(pdfEntityModel.getFile()));
                    i.putExtra("SEND_FILE_PDF", pdfEntityModel);
                    mContext.startActivity(i);
                }
            });
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuItemDetails(mContext, v, pdfEntityModel, position);
                }
            });
        }
    }

    /**
     * Inflates menu_item into a popup anchored to the tapped icon. The position indexes listItems
     * for delete and rename, so it must still point at this model when an action runs.
     */
    public void showMenuItemDetails(final Context mContext, View view, PdfEntityModel pdfEntityModel, final int position) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_item, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_delete:
                        // Delete first asks for confirmation, with the file name in the message;
                        // cancel only closes the dialog.
                        new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.app_name)).setMessage(mContext.getString(R.string.request_delete, pdfEntityModel.getName())).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // Only a successful file delete removes the stored record,
                                // rescans the path and drops the row from the list.
                                boolean deleted = pdfEntityModel.getFile().delete();
                                if (!deleted) {
                                    Toast.makeText(mContext, mContext.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                } else {
                                    PdfRepository.getInstance(mContext).deleteFileById(pdfEntityModel.getPath());
                                    FilesUtils.scanFile(mContext, pdfEntityModel.getPath());
                                    // Removing by index shifts the later rows up; the full refresh
                                    // rebinds them, so their captured positions match the list
                                    // again.
                                    listItems.remove(position);
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        return true;
                    case R.id.menu_detail:
                        // The details are shown only after initData has filled the dialog from the
                        // model.
                        DetailDialog detailDialog = DetailDialog.newInstance(pdfEntityModel, mContext);
                        detailDialog.initData();
                        detailDialog.show();
                        return true;
                    case R.id.menu_rename:
                        RenameDialog renameDialog = new RenameDialog(mContext, R.style.MyThemeDialogNoBg);
                        renameDialog.init(pdfEntityModel, mContext, new RenameDialog.OnResult() {
                            @Override
                            public void rename() {
                                // An empty name only shows a hint toast, and the file is left as
                                // it was.
                                if ("".equals(renameDialog.getNewName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                                } else {
                                    // Both the old and new paths are rescanned. A new model is
                                    // then built from the renamed file's path, name, timestamp and
                                    // length, and it replaces the row at the same index, so the
                                    // list order is kept.
                                    File file = FilesUtils.rename(mContext, pdfEntityModel.getFile(), renameDialog.getNewName());
                                    FilesUtils.scanFile(mContext, pdfEntityModel.getPath());
                                    FilesUtils.scanFile(mContext, file.getPath());
                                    PdfEntityModel pdfNew = new PdfEntityModel();
                                    pdfNew.setPath(file.getPath());
                                    pdfNew.setName(file.getName());
                                    pdfNew.setDate(file.lastModified());
                                    pdfNew.setSize(file.length());
                                    listItems.set(position, pdfNew);
                                    notifyDataSetChanged();
                                    // The record is looked up by the old path, which the original
                                    // model still holds.
                                    PdfRepository.getInstance(mContext).updatePath(pdfEntityModel.getPath(), pdfNew.getPath(), pdfNew.getName());
                                }
                            }
                        });
                        renameDialog.show();
                        return true;
                    case R.id.menu_share:
                        // The URI comes from the FileProvider whose authority is the package name
                        // plus ".fileprovider". getUriForFile throws IllegalArgumentException if
                        // no such provider is declared or the file lies outside its configured
                        // paths.
                        final Uri uri = FileProvider.getUriForFile(mContext,mContext.getPackageName() + ".fileprovider",pdfEntityModel.getFile());

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("application/pdf");
                        // The subject is the file name without ".pdf", with "_" and "-" as
                        // spaces, so "my_report.pdf" becomes "my report".
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ((pdfEntityModel.getFile().getName()).replace(".pdf","").replace("_"," ").replace("-"," ")));
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, "mypdf");
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        // A failure to start the chooser is only printed, and the click still
                        // counts as handled.
                        try {
                            mContext.startActivity(Intent.createChooser(sharingIntent, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                }
                // Items not matched above are also reported as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Notifies only the new last index; if the list was empty before the call, that index is 0.
     */
    public void addItem(PdfEntityModel pdfEntityModel) {
        listItems.add(pdfEntityModel);
        notifyItemInserted(listItems.size() - 1);
    }

    /**
     * Inserting shifts the later rows, so everything is refreshed and every row's captured
     * position is rebound.
     */
    public void add(int position, PdfEntityModel pdfEntityModel) {
        listItems.add(position, pdfEntityModel);
        notifyDataSetChanged();
    }

    public void clear() {
        listItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends in order and refreshes every row.
     */
    public void addAll(List<PdfEntityModel> posts) {
        listItems.addAll(posts);
        notifyDataSetChanged();
    }

}
