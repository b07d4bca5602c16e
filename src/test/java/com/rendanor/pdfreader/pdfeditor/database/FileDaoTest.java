/*
 * These tests cover the Room DAO for PDF rows keyed by path: inserting replaces an existing row,
 * recent rows are ordered, and the favourite flag updates. Single-row calls run through
 * TestSupport.onDisk, and list queries are read with firstValue.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.firstValue;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDaoTest {

    private FileDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
        dao = PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).fileDao();
    }

    /**
     * The builder fixes size 2048, date 1000 and page 3, and takes the name from the last path
     * segment, so "/s/a.pdf" is named "a.pdf".
     */
    private static PdfEntityModel pdf(String path, int recent, int favorite, long updateAt) {
        PdfEntityModel model = new PdfEntityModel();
        model.setPath(path);
        model.setName(path.substring(path.lastIndexOf('/') + 1));
        model.setSize(2048);
        model.setDate(1000);
        model.setRecent(recent);
        model.setFavorite(favorite);
        model.setUpdateAt(updateAt);
        model.setPage(3);
        return model;
    }

    @Test
    public void insertReplacesTheRowWithTheSamePathAndKeepsEveryColumn() throws Exception {
        onDisk(() -> { dao.insertPDFFile(pdf("/s/a.pdf", 0, 0, 1)); return null; });
        PdfEntityModel again = pdf("/s/a.pdf", 1, 1, 77);
        again.setName("renamed.pdf");
        // The same path is inserted a second time. Only one row remains and every column holds the
        // second model's values, so an insert replaces the row with that path instead of adding or
        // ignoring it.
        onDisk(() -> { dao.insertPDFFile(again); return null; });

        List<PdfEntityModel> all = firstValue(dao.getAllPdf());
        assertEquals(1, all.size());
        PdfEntityModel row = onDisk(() -> dao.getPDFFileById("/s/a.pdf"));
        assertEquals("renamed.pdf", row.getName());
        assertEquals(2048, row.getSize());
        assertEquals(1000, row.getDate());
        assertEquals(1, row.getRecent());
        assertEquals(1, row.getFavorite());
        assertEquals(77, row.getUpdateAt());
        assertEquals(3, row.getPage());
    }

    @Test
    public void recentRowsComeNewestFirstAndFavouritesFollowUpdatePdf() throws Exception {
        onDisk(() -> {
            dao.insertAll(Arrays.asList(pdf("/s/old.pdf", 1, 0, 100), pdf("/s/none.pdf", 0, 0, 900),
                    pdf("/s/new.pdf", 1, 0, 300)));
            return null;
        });
        // getRecentPDF(1) returns only rows with recent set to 1, newest updateAt first: new (300)
        // comes before old (100). none.pdf is left out even though its 900 is the newest value.
        List<PdfEntityModel> recent = firstValue(dao.getRecentPDF(1));
        assertEquals(Arrays.asList("/s/new.pdf", "/s/old.pdf"), Arrays.asList(recent.get(0).getPath(), recent.get(1).getPath()));
        assertEquals(2, recent.size());

        // updatePDF(path, 1) marks the row as a favourite, so none.pdf becomes the only favourite.
        onDisk(() -> { dao.updatePDF("/s/none.pdf", 1); return null; });
        List<PdfEntityModel> favourites = firstValue(dao.getFavoritePDF(1));
        assertEquals(1, favourites.size());
        assertEquals("/s/none.pdf", favourites.get(0).getPath());

        onDisk(() -> { dao.updatePDF("/s/none.pdf", 0); return null; });
        // Setting the value back to 0 removes it from the favourites again.
        assertEquals(0, firstValue(dao.getFavoritePDF(1)).size());
    }
}
