/*
 * Lists bookmarks in a RecyclerView, each row showing a localized page label with the page number
 * and the bookmark name. The list is held by reference and can be read, swapped or edited through
 * the helper methods. Most edits notify just the rows they touch, but setList notifies nothing, so
 * a refresh must follow a swap.
 */
package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.model.BookMarkModel;

import java.util.ArrayList;
import java.util.List;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> {

    /**
     * This empty list is replaced at once by the constructor argument.
     */
    private List<BookMarkModel>bookMarkModels = new ArrayList<>();
    private Context mContext;

    public BookMarkAdapter(Context mContext, List<BookMarkModel> bookMarkModels) {
        this.bookMarkModels = bookMarkModels;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_bookmark, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed along, but bindData does not use it.
        holder.bindData(bookMarkModels.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return bookMarkModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvNameBM, tvPageBM;

        public ViewHolder(View itemView) {
            super(itemView);

            tvPageBM = itemView.findViewById(R.id.tvPageBM);
            tvNameBM = itemView.findViewById(R.id.tvNameBM);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(BookMarkModel bookMarkModel, int position){
            // With a page string of "Page" and page 3, the label reads "Page 3".
            tvPageBM.setText(mContext.getString(R.string.page)+ " " + bookMarkModel.getPage());
            tvNameBM.setText(bookMarkModel.getName());
        }
    }

    public List<BookMarkModel> getList(){
        return bookMarkModels;
    }

    /**
     * Swaps the list without any notification; setData(BookMarkModel) or another notify call must
     * follow.
     */
    public void setList(List<BookMarkModel>bookList){
        this.bookMarkModels = bookList;
    }

    public void setData(int position, BookMarkModel data) {
        bookMarkModels.set(position,data);
        notifyItemChanged(position);
    }

    /**
     * Ignores its argument and only redraws every row, for example after setList or after edits
     * made outside the adapter.
     */
    public void setData(BookMarkModel data) {
        notifyDataSetChanged();
    }

    public void clear() {
        bookMarkModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Later bookmarks move up one index, and only the removal of that row is animated.
     */
    public void remove(int position){
        bookMarkModels.remove(position);
        notifyItemRemoved(position);
    }
    public void add(int position, BookMarkModel pdfEntityModel) {
        bookMarkModels.add(position, pdfEntityModel);
        notifyItemInserted(position);
    }

    /**
     * Appends and notifies the new last index, which is size minus one after the add.
     */
    public void add(BookMarkModel pdfEntityModel) {
        bookMarkModels.add(pdfEntityModel);
        notifyItemInserted(bookMarkModels.size() - 1);
    }

    public void addAll(List<BookMarkModel> posts) {
        bookMarkModels.addAll(posts);
        notifyDataSetChanged();
    }

}
