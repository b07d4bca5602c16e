/*
 * Every PDFBox call (load, render, outline read, close) goes through one single-thread executor,
 * so the calls run in the order queued and never overlap. Their results come back to the UI
 * through a main-looper Handler. pageCount stays 0 until the load posts back, which makes page
 * moves and most menu items no-ops until then. The favourite flag is never set locally: it mirrors
 * this path's database row through LiveData.
 */
package com.rendanor.pdfreader.pdfeditor.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.adspace.wrap.NqcWap;
import com.rendanor.pdfreader.pdfeditor.database.PdfRepository;
import com.rendanor.pdfreader.pdfeditor.model.BookMarkModel;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.dialog.BookmarkDialog;
import com.rendanor.pdfreader.pdfeditor.ui.dialog.GoToPageDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The viewer: one page of the PDF at a time, drawn to the screen's width, with "page N of M".
 * Opening a file marks it recent. Its menu goes to a page, lists the document's bookmarks and sets
 * or clears the file's favourite. The document is read and drawn on one background thread.
 */
public class ShowPdfActivity extends AppCompatActivity {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageView ivPage;
    private TextView tvPageNumber;

    private PdfEntityModel pdfEntityModel;
    private PDDocument document;
    private PDFRenderer renderer;
    /**
     * Zero until the document is read, and also for a document with no pages.
     */
    private int pageCount;
    /**
     * Written only on the main thread; render results for any other index are dropped.
     */
    private int currentPage;
    private boolean favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        ivPage = findViewById(R.id.iv_page);
        tvPageNumber = findViewById(R.id.tv_page_number);
        // No bounds check here: showPage ignores -1 before the first page and pageCount after the
        // last.
        findViewById(R.id.btn_previous).setOnClickListener(v -> showPage(currentPage - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> showPage(currentPage + 1));

        // A file chosen inside the app arrives as this extra; otherwise the path of the intent's
        // data URI is used.
        pdfEntityModel = (PdfEntityModel) getIntent().getSerializableExtra("SEND_FILE_PDF");
        if (pdfEntityModel == null) {
            Uri data = getIntent().getData();
            if (data == null || data.getPath() == null) {
                finish();
                return;
            }
            pdfEntityModel = PdfEntityModel.fromFile(new File(data.getPath()));
        }
        setTitle(pdfEntityModel.getName());
        // Recorded on every create, including a recreation of this screen.
        PdfRepository.getInstance(this).markRecent(pdfEntityModel);
        PdfRepository.getInstance(this).getPDFFileByPath(pdfEntityModel.getPath()).observe(this, stored -> {
            // A path with no stored row counts as not favourite; invalidating the menu makes the
            // checked state follow the database.
            favorite = stored != null && stored.getFavorite() == 1;
            invalidateOptionsMenu();
        });
        if (savedInstanceState == null) {
            NqcWap.getInstance().showOnOpenPdf(this);
        }

        final File file = pdfEntityModel.getFile();
        executor.execute(() -> {
            try {
                // document and renderer are written here and read only by later tasks on this same
                // thread.
                document = PDDocument.load(file);
                renderer = new PDFRenderer(document);
                final int count = document.getNumberOfPages();
                mainHandler.post(() -> {
                    // Set before showPage(0), whose range check would otherwise reject page 0.
                    pageCount = count;
                    showPage(0);
                });
            } catch (IOException e) {
                mainHandler.post(() -> {
                    Toast.makeText(this, getString(R.string.open_fail), Toast.LENGTH_LONG).show();
                    finish();
                });
            }
        });
    }

    /**
     * Shows the page with this 0-based index; an index outside the document is ignored.
     */
    private void showPage(final int index) {
        if (index < 0 || index >= pageCount) {
            return;
        }
        currentPage = index;
        // The label is 1-based: index 2 of 5 pages reads as page 3 of 5.
        tvPageNumber.setText(getString(R.string.page_of, index + 1, pageCount));
        final int width = getResources().getDisplayMetrics().widthPixels;
        executor.execute(() -> {
            try {
                // Scale 1 renders one pixel per PDF point, so screen width over the page's point
                // width fills the screen: 1080 px over a 612-point page gives about 1.76.
                float scale = width / document.getPage(index).getMediaBox().getWidth();
                final Bitmap bitmap = renderer.renderImage(index, scale);
                mainHandler.post(() -> {
                    // Renders finish in the order they were asked for; after quick taps from page
                    // 1 to 3, page 2's bitmap arrives after currentPage has moved on and is
                    // dropped.
                    if (currentPage == index) {
                        ivPage.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                // A failed render keeps the previous image and only shows the message.
                mainHandler.post(() -> Toast.makeText(this, getString(R.string.open_fail), Toast.LENGTH_LONG).show());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_show_pdf, menu);
        menu.findItem(R.id.action_favorite).setChecked(favorite);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Favourite works before the document is read; the items below need at least one page.
        if (id == R.id.action_favorite) {
            // Writes the opposite value; the observer in onCreate then updates favorite and the
            // menu.
            PdfRepository.getInstance(this).updateFavorite(pdfEntityModel.getPath(), favorite ? 0 : 1);
            return true;
        } else if (pageCount == 0) {
            // the document has not been read yet
            return super.onOptionsItemSelected(item);
        } else if (id == R.id.action_go_to_page) {
            // The dialog's page is 1-based; numbers outside the document end up ignored by
            // showPage.
            GoToPageDialog.newInstance(this, page -> showPage(page - 1)).show();
            return true;
        } else if (id == R.id.action_bookmark) {
            showBookmarks();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the document's outline (each top-level entry's title and 1-based page) and shows it;
     * a tap on an entry moves to its page.
     */
    private void showBookmarks() {
        // Runs on the executor like every other use of document; the dialog is then built back on
        // the main thread.
        executor.execute(() -> {
            final ArrayList<BookMarkModel> bookMarkModels = new ArrayList<>();
            try {
                PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
                if (outline != null) {
                    for (PDOutlineItem item : outline.children()) {
                        // The position in the page tree is 0-based and is stored 1-based: a
                        // destination on the third page is kept as 3, and a tap on it calls
                        // showPage(2).
                        int page = document.getPages().indexOf(item.findDestinationPage(document));
                        bookMarkModels.add(new BookMarkModel(item.getTitle(), page + 1));
                    }
                }
            } catch (IOException ignored) {
                // an outline that can't be read shows as none
            }
            mainHandler.post(() -> {
                BookmarkDialog bookmarkDialog = BookmarkDialog.newInstance(this, pdfEntityModel.getName(), bookMarkModels,
                        bookMarkModel -> showPage(bookMarkModel.getPage() - 1));
                bookmarkDialog.initData();
                bookmarkDialog.show();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Close is queued rather than run here, so it comes after any load, render or outline task
        // still waiting and never runs while one of them uses the document.
        executor.execute(() -> {
            try {
                if (document != null) {
                    document.close();
                }
            } catch (IOException ignored) {
            }
        });
        // Already-queued tasks, including the close, still run; new ones are refused.
        executor.shutdown();
    }
}
