/*
 * Shows folder entries, each with a name and an icon chosen by its type: parent link, directory or
 * document. Row taps are not handled here; the row's index goes to the OnItemClickListener given
 * at construction, and the caller acts on it. The list is held by reference and changes through
 * clear and add.
 */
package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.artifex.mupdfdemo.ChoosePDFItem;
import com.rendanor.pdfreader.pdfeditor.R;

import java.util.ArrayList;
import java.util.List;

public class ListFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChoosePDFItem> folders = new ArrayList<>();
    private OnItemClickListener mListener;

    public ListFolderAdapter(List<ChoosePDFItem> folders, OnItemClickListener listener) {
        this.folders = folders;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FolderViewHolder) holder).bind(folders.get(holder.getAdapterPosition()), position);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }


    class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_name)
        TextView tvName;

        public FolderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ChoosePDFItem item, int pos) {
            tvName.setText(item.name);
            ivIcon.setImageResource(iconForType(item.type));
            // The captured position comes from the latest bind, so it stays correct only while
            // every list change is followed by a refresh.
            itemView.setOnClickListener(view -> mListener.setOnItemClick(pos));
        }
    }

    /**
     * Any other type maps to 0, which setImageResource treats as no image, leaving the icon blank.
     */
    private int iconForType(ChoosePDFItem.Type type) {
        switch (type) {
            case PARENT:
                return R.drawable.ic_back_while;
            case DIR:
                return R.drawable.ic_folder_black;
            case DOC:
                return R.drawable.ic_file_3;
            default:
                return 0;
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(int position);
    }

    /**
     * Sends no change notification, so the old rows stay on screen until a later add or another
     * refresh.
     */
    public void clear() {
        folders.clear();
    }


    /**
     * Each add redraws every row, so adding n entries triggers n full refreshes.
     */
    public void add(ChoosePDFItem item) {
        folders.add(item);
        notifyDataSetChanged();
    }

}
