/*
 * Shows a list of PdfEntityModel entries in a RecyclerView, one item_pdf row each with the file's
 * name, formatted date and size. Tapping a row opens ShowPdfActivity on the file. The overflow
 * icon opens a popup whose rename, share, detail and delete actions work on the file on disk, on
 * listItems and on the PdfRepository record keyed by the file path. listItems is the list handed
 * to the constructor, not a copy, so the caller sees every change. Each method here that changes
 * the list then calls a notify method so the RecyclerView redraws.
 */
package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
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

public class PdfFavoriteAdapter extends RecyclerView.Adapter<PdfFavoriteAdapter.PDFViewHolder> {

    /**
     * Shared with the caller by reference; rows are read from it by index in onBindViewHolder and
     * getItemCount.
     */
    private List<PdfEntityModel> listItems;
    private Context mContext;

    public class PDFViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_file)
        TextView nameFile;
        @BindView(R.id.tv_date)
        TextView dateFile;
        @BindView(R.id.tv_size)
        TextView sizeFile;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public PDFViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every rebind and replaces both click listeners each time. The listeners
         * therefore act on the model and position from the latest bind, not on whatever the holder
         * showed earlier. position is kept by the menu actions as the index into listItems for set
         * and remove.
         */
        public void bindData(PdfEntityModel pdfEntityModel, final int position) {
            nameFile.setText(pdfEntityModel.getName());
            dateFile.setText(TimeUtils.getTimeFromMiliSeconds(pdfEntityModel.getDate()));
            sizeFile.setText(AppUtils.getFileLength(pdfEntityModel.getSize()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShowPdfActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.fromFile(pdfEntityModel.getFile()));
                    intent.putExtra("SEND_FILE_PDF", pdfEntityModel);
                    mContext.startActivity(intent);
                }
            });

            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMenuItemDetails(mContext, view, pdfEntityModel, position);
                }
            });
        }
    }

    public PdfFavoriteAdapter(Context mContext, List<PdfEntityModel> listItems) {
        this.listItems = listItems;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        // The index handed to bindData comes from getAdapterPosition(), not the position argument.
        // Rename and delete later use it with listItems.set and listItems.remove.
        holder.bindData(listItems.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Inflates menu_item over the tapped view and dispatches on the chosen item id. The handler
     * returns true for every item, including ids that match no case, so each click counts as
     * consumed.
     */
    public void showMenuItemDetails(final Context mContext, View view, final PdfEntityModel pdfEntityModel, final int position) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_rename:
                        final RenameDialog renameDialog = new RenameDialog(mContext, R.style.MyThemeDialogNoBg);
                        // The callback reads the new name back from the dialog instance, which is
                        // why renameDialog is final.
                        renameDialog.init(pdfEntityModel, mContext, new RenameDialog.OnResult() {
                            @Override
                            public void rename() {
                                // An empty name shows a toast and leaves the file, the list and
                                // the repository as they were.
                                if ("".equals(renameDialog.getNewName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    // FilesUtils.rename returns the file under its new name. Both
                                    // the old path (still held by pdfEntityModel) and the new path
                                    // are then passed to FilesUtils.scanFile.
                                    File newFile = FilesUtils.rename(mContext, pdfEntityModel.getFile(), renameDialog.getNewName());
                                    FilesUtils.scanFile(mContext, pdfEntityModel.getPath());
                                    FilesUtils.scanFile(mContext, newFile.getPath());

                                    // The replacement model holds only path, name, modification
                                    // time and length from the renamed file. No other field of the
                                    // old model is copied over.
                                    PdfEntityModel newPdfEntityModel = new PdfEntityModel();
                                    newPdfEntityModel.setPath(newFile.getPath());
                                    newPdfEntityModel.setName(newFile.getName());
                                    newPdfEntityModel.setDate(newFile.lastModified());
                                    newPdfEntityModel.setSize(newFile.length());
                                    listItems.set(position, newPdfEntityModel);
                                    notifyDataSetChanged();

                                    // The repository record is found by the old path. That path is
                                    // still available only from pdfEntityModel, because the list
                                    // entry has already been replaced.
                                    PdfRepository.getInstance(mContext).updatePath(pdfEntityModel.getPath(),
                                            newPdfEntityModel.getPath(), newPdfEntityModel.getName());
                                }
                            }
                        });
                        renameDialog.show();
                        break;
                    case R.id.menu_share:
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", pdfEntityModel.getFile());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        // The subject is the file name with every ".pdf", "_" and "-" replaced.
                        // For example, "my_report-2.pdf" becomes "my_report-2", then "my
                        // report-2", then "my report 2".
                        intent.putExtra(Intent.EXTRA_SUBJECT, pdfEntityModel.getFile().getName().replace(".pdf", "").replace("_", " ").replace("-", " "));
                        intent.putExtra(Intent.EXTRA_TEXT, "mypdf");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Any exception from launching the chooser is only printed; the handler
                        // still returns true.
                        try {
                            mContext.startActivity(Intent.createChooser(intent, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.menu_detail:
                        DetailDialog detailDl = DetailDialog.newInstance(pdfEntityModel, mContext);
                        detailDl.initData();
                        detailDl.show();
                        break;
                    case R.id.menu_delete:
                        // Deletion waits for confirmation. The message formats request_delete with
                        // the model's name, and Cancel closes the dialog without changing
                        // anything.
                        new AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.app_name))
                                .setMessage(mContext.getString(R.string.request_delete, pdfEntityModel.getName()))
                                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // When delete() returns false, a toast shows and the row
                                        // and its stored record stay.
                                        if (!pdfEntityModel.getFile().delete()) {
                                            Toast.makeText(mContext, mContext.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // Runs only after the file is gone from disk. The record
                                        // is removed by path, the path is rescanned, and then the
                                        // row at the captured position is removed.
                                        PdfRepository.getInstance(mContext).deleteFileById(pdfEntityModel.getPath());
                                        FilesUtils.scanFile(mContext, pdfEntityModel.getPath());
                                        listItems.remove(position);
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Appends and notifies just the new last index. For example, a list of 3 becomes 4 items and
     * index 3 is reported as inserted.
     */
    public void addItem(PdfEntityModel entityModel) {
        listItems.add(entityModel);
        notifyItemInserted(listItems.size() - 1);
    }

    /**
     * position is the insert index. List.add throws IndexOutOfBoundsException unless
     * 0 <= position <= size.
     */
    public void add(int position, PdfEntityModel entityModel) {
        listItems.add(position, entityModel);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so the caller's list is emptied too.
     */
    public void clear() {
        listItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends pdfModels to the end of listItems and then redraws every row.
     */
    public void addAll(List<PdfEntityModel> pdfModels) {
        listItems.addAll(pdfModels);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(PdfEntityModel pdfItem);
    }
}
