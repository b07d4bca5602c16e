package com.rendanor.pdfreader.pdfeditor.ui.activity;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.row;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.waitUntil;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.database.FileDao;
import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShowPdfActivityTest {

    private File file;
    private FileDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
        TestSupport.addStorage(true);
        file = writePdf(new File(Environment.getExternalStorageDirectory(), "book.pdf"), 3, "One", "Two");
    }

    /** Opens the viewer as the app does: a tap on the file's row in the all list. */
    private ShowPdfActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dao = PdfDatabase.getInstance(main).fileDao();
        RecyclerView all = main.getSupportFragmentManager().findFragmentByTag("all").requireView().findViewById(R.id.rcv_list_pdf);
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        row(all, 0).performClick();
        ShowPdfActivity viewer = Robolectric.buildActivity(ShowPdfActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView pageNumber = viewer.findViewById(R.id.tv_page_number);
        waitUntil(() -> pageNumber.getText().length() > 0);
        return viewer;
    }

    private static String pageNumber(ShowPdfActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_page_number)).getText().toString();
    }

    @Test
    public void viewerShowsThePagesAndMarksTheFileRecentKeepingItsFavourite() throws Exception {
        PdfEntityModel stored = new PdfEntityModel();
        stored.setPath(file.getPath());
        stored.setName(file.getName());
        stored.setFavorite(1);
        onDisk(() -> { PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).fileDao().insertPDFFile(stored); return null; });
        long before = System.currentTimeMillis();

        ShowPdfActivity viewer = open();
        assertEquals("Page 1 of 3", pageNumber(viewer));
        ImageView page = viewer.findViewById(R.id.iv_page);
        waitUntil(() -> page.getDrawable() != null);
        TestSupport.click(viewer.findViewById(R.id.btn_next));
        TestSupport.click(viewer.findViewById(R.id.btn_next));
        TestSupport.click(viewer.findViewById(R.id.btn_next));
        assertEquals("Page 3 of 3", pageNumber(viewer));
        TestSupport.click(viewer.findViewById(R.id.btn_previous));
        assertEquals("Page 2 of 3", pageNumber(viewer));

        PdfEntityModel[] row = new PdfEntityModel[1];
        waitUntil(() -> (row[0] = onDisk(() -> dao.getPDFFileById(file.getPath()))).getRecent() == 1);
        assertEquals(1, row[0].getFavorite());
        assertTrue(row[0].getUpdateAt() >= before);
    }
}
