/*
 * These tests cover the PDF viewer: page stepping, the go-to-page dialog, bookmarks from the PDF
 * outline, the favourite toggle, and the row marked recent when a file is opened. Each test first
 * writes book.pdf to external storage with three pages and the outline titles "One" and "Two".
 * openViewer then opens a file by name.
 */
package com.rendanor.pdfreader.pdfeditor.ui.activity;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.click;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.menu;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.openViewer;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.waitUntil;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.database.FileDao;
import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShowPdfActivityTest {

    private File file;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
        TestSupport.addStorage(true);
        file = writePdf(new File(Environment.getExternalStorageDirectory(), "book.pdf"), 3, "One", "Two");
    }

    /**
     * This reads the "Page x of y" label that every navigation check compares against.
     */
    private static String pageNumber(ShowPdfActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_page_number)).getText().toString();
    }

    @Test
    public void viewerShowsThePagesAndMarksTheFileRecentKeepingItsFavourite() throws Exception {
        // The row is stored as a favourite before opening, so the test can check that the viewer
        // keeps that flag when it marks the file recent.
        TestSupport.store(file.getPath(), 1, 0);
        long before = System.currentTimeMillis();

        ShowPdfActivity viewer = openViewer("book.pdf");
        FileDao dao = PdfDatabase.getInstance(viewer).fileDao();
        assertEquals("Page 1 of 3", pageNumber(viewer));
        ImageView page = viewer.findViewById(R.id.iv_page);
        // The page image is rendered asynchronously, so the test waits for a drawable before
        // stepping.
        waitUntil(() -> page.getDrawable() != null);
        click(viewer.findViewById(R.id.btn_next));
        click(viewer.findViewById(R.id.btn_next));
        // Three taps from page 1 still end on page 3, so next never goes past the last page.
        click(viewer.findViewById(R.id.btn_next));
        assertEquals("Page 3 of 3", pageNumber(viewer));
        click(viewer.findViewById(R.id.btn_previous));
        assertEquals("Page 2 of 3", pageNumber(viewer));

        PdfEntityModel[] row = new PdfEntityModel[1];
        // The array carries the latest row out of the lambda. The test polls until recent is 1,
        // then checks that the favourite flag survived and that updateAt is no earlier than the
        // test start.
        waitUntil(() -> (row[0] = onDisk(() -> dao.getPDFFileById(file.getPath()))).getRecent() == 1);
        assertEquals(1, row[0].getFavorite());
        assertTrue(row[0].getUpdateAt() >= before);
    }

    @Test
    public void goToPageMovesToTheTypedPageAndAnEmptyFieldToasts() throws Exception {
        ShowPdfActivity viewer = openViewer("book.pdf");
        Dialog dialog = menu(viewer, R.id.action_go_to_page);
        click(dialog.findViewById(R.id.tv_ok));
        // OK with an empty field shows the please_enter_page toast.
        assertEquals(viewer.getString(R.string.please_enter_page), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edtPage)).setText("3");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("Page 3 of 3", pageNumber(viewer));
    }

    @Test
    public void bookmarksListTheOutlineAndATapMovesToItsPage() throws Exception {
        writePdf(new File(Environment.getExternalStorageDirectory(), "plain.pdf"), 2);
        // A PDF without an outline shows the no-bookmark view.
        assertEquals(View.VISIBLE, bookmarks(openViewer("plain.pdf")).findViewById(R.id.tv_no_bookmark).getVisibility());

        ShowPdfActivity viewer = openViewer("book.pdf");
        Dialog dialog = bookmarks(viewer);
        RecyclerView list = dialog.findViewById(R.id.lv_bookmark);
        // Row 1 holds the "Two" outline entry, which points at page 2.
        View two = TestSupport.row(list, 1);
        assertEquals("Two", ((TextView) two.findViewById(R.id.tvNameBM)).getText().toString());
        assertEquals("Page 2", ((TextView) two.findViewById(R.id.tvPageBM)).getText().toString());
        // The tap is sent through the list as a down then up touch, 5 px inside the row's top-left
        // corner.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, two.getX() + 5, two.getY() + 5, 0));
        }
        assertEquals("Page 2 of 3", pageNumber(viewer));
        // Choosing a bookmark also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * The bookmark dialog appears only after the outline is read. The helper remembers the
     * previous latest dialog and waits until a different one shows up.
     */
    private static Dialog bookmarks(ShowPdfActivity viewer) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        menu(viewer, R.id.action_bookmark);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void favouriteTogglesTheStoredFavourite() throws Exception {
        ShowPdfActivity viewer = openViewer("book.pdf");
        FileDao dao = PdfDatabase.getInstance(viewer).fileDao();
        // The first tap sets the favourite and checks the menu item, and the second clears both.
        // Each round waits for the stored flag and for the menu state.
        for (int favourite : new int[]{1, 0}) {
            menu(viewer, R.id.action_favorite);
            waitUntil(() -> onDisk(() -> dao.getPDFFileById(file.getPath())).getFavorite() == favourite);
            waitUntil(() -> ((Toolbar) viewer.findViewById(androidx.appcompat.R.id.action_bar)).getMenu()
                    .findItem(R.id.action_favorite).isChecked() == (favourite == 1));
        }
    }
}
