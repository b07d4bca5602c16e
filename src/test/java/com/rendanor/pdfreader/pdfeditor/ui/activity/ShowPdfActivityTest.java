package com.rendanor.pdfreader.pdfeditor.ui.activity;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.waitUntil;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.database.FileDao;
import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

        ShowPdfActivity viewer = TestSupport.openViewer();
        FileDao dao = PdfDatabase.getInstance(viewer).fileDao();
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
