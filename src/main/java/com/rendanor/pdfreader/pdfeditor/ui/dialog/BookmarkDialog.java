/*
 * Shows a list of bookmarks in a RecyclerView, passes the tapped one to OnResult and then closes.
 * The constructor binds the views and attaches the tap and back listeners. newInstance then sets
 * the callback, context, list and title, and initData must be called after that to fill the title,
 * pick the empty-state view and attach BookMarkAdapter. The listeners read onResult and
 * bookmarkAdapter only when a tap arrives, so they see the values set after construction.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.config.RecyclerItemClickListener;
import com.rendanor.pdfreader.pdfeditor.model.BookMarkModel;
import com.rendanor.pdfreader.pdfeditor.ui.adapter.BookMarkAdapter;

import java.util.ArrayList;

public class BookmarkDialog extends Dialog {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_bookmark)
    RecyclerView lvBookmark;
    @BindView(R.id.iv_back)
    ImageView imBack;
    @BindView(R.id.tv_no_bookmark)
    TextView tvNoBookmark;

    private Context context;
    private BookMarkAdapter bookmarkAdapter;
    private ArrayList<BookMarkModel> bookMarkModels;
    private String name;
    private OnResult onResult;

    public BookmarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bookmark);
        ButterKnife.bind(this);
        // Listeners are attached here, before newInstance fills the fields they use. They read
        // those fields only when a tap happens.
        initControl();
    }

    public static BookmarkDialog newInstance(Context context, String name, ArrayList<BookMarkModel> bookMarkModels, OnResult onResult) {
        BookmarkDialog bkDl = new BookmarkDialog(context, R.style.MyThemeDialogNoBg);
        bkDl.onResult = onResult;
        bkDl.context = context;
        bkDl.bookMarkModels = bookMarkModels;
        bkDl.name = name;
        return bkDl;
    }

    /**
     * Requires bookMarkModels to be set (through newInstance); its size() decides which view
     * shows.
     */
    public void initData() {
        // A null name leaves whatever title text the layout has.
        if (name != null) {
            tvName.setText(name);
        }

        // With no bookmarks, the empty-state text shows and the list is made INVISIBLE, which
        // keeps its layout space instead of removing it.
        if (bookMarkModels.size() == 0) {
            tvNoBookmark.setVisibility(View.VISIBLE);
            lvBookmark.setVisibility(View.INVISIBLE);
        } else {
            tvNoBookmark.setVisibility(View.INVISIBLE);
            lvBookmark.setVisibility(View.VISIBLE);
        }
        bookmarkAdapter = new BookMarkAdapter(context, bookMarkModels);
        lvBookmark.setAdapter(bookmarkAdapter);
    }

    private void initControl() {
        lvBookmark.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's list, the one given to BookMarkAdapter in
                // initData. The dialog closes right after the callback.
                onResult.selectBookmark(bookmarkAdapter.getList().get(position));
                dismiss();
            }
        }));

        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the single bookmark the user tapped.
     */
    public interface OnResult {
        void selectBookmark(BookMarkModel bookMarkModel);
    }
}
