package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.click;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.clickPopupItem;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.names;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.row;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.waitUntil;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.config.AppUtils;
import com.rendanor.pdfreader.pdfeditor.database.FileDao;
import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.activity.MainActivity;
import com.rendanor.pdfreader.pdfeditor.ui.activity.ShowPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

/** The row actions of both list adapters: AllPDFAdapter (all list) and PdfFavoriteAdapter. */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {

    private final File storage = Environment.getExternalStorageDirectory();
    private MainActivity activity;
    private FileDao dao;
    private RecyclerView all;
    private RecyclerView favourites;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
        TestSupport.addStorage(true);
    }

    /** Starts the app with these files on disk, each also stored as a favourite. */
    private void start(String... paths) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dao = PdfDatabase.getInstance(activity).fileDao();
        for (String path : paths) {
            File file = writePdf(new File(storage, path), 1);
            PdfEntityModel model = new PdfEntityModel();
            model.setPath(file.getPath());
            model.setName(file.getName());
            model.setFavorite(1);
            onDisk(() -> { dao.insertPDFFile(model); return null; });
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        all = activity.getSupportFragmentManager().findFragmentByTag("all").requireView().findViewById(R.id.rcv_list_pdf);
        favourites = activity.getSupportFragmentManager().findFragmentByTag("favorite").requireView().findViewById(R.id.rcv_list_pdf_favorite);
        waitUntil(() -> all.getAdapter().getItemCount() == paths.length && favourites.getAdapter().getItemCount() == paths.length);
    }

    private static void popup(RecyclerView list, int position, int item) {
        row(list, position).findViewById(R.id.iv_more).performClick();
        clickPopupItem(item);
    }

    private static void rename(RecyclerView list, String newName) {
        popup(list, 0, R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_new_name)).setText(newName);
        click(dialog.findViewById(R.id.tv_ok));
    }

    private static void delete(RecyclerView list, int position) {
        popup(list, position, R.id.menu_delete);
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void tappingARowOfEitherListOpensTheViewerWithTheFile() throws Exception {
        start("Docs/report.pdf");
        for (RecyclerView list : Arrays.asList(all, favourites)) {
            row(list, 0).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShowPdfActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Uri.fromFile(new File(storage, "Docs/report.pdf")), intent.getData());
            assertEquals("report.pdf", ((PdfEntityModel) intent.getSerializableExtra("SEND_FILE_PDF")).getName());
        }
    }

    @Test
    public void renameMovesTheFileReplacesTheRowAndUpdatesTheStoredPath() throws Exception {
        start("Docs/report.pdf");
        String[] renames = {"first", "second.pdf"};
        RecyclerView[] lists = {all, favourites};
        File current = new File(storage, "Docs/report.pdf");
        for (int i = 0; i < lists.length; i++) {
            rename(lists[i], "");
            assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
            assertTrue(current.exists());

            rename(lists[i], renames[i]);
            File renamed = new File(storage, "Docs/" + (i == 0 ? "first.pdf" : "second.pdf"));
            assertFalse(current.exists());
            assertTrue(renamed.exists());
            assertEquals(Collections.singletonList(renamed.getName()), names(lists[i]));
            String oldPath = current.getPath();
            waitUntil(() -> {
                PdfEntityModel stored = onDisk(() -> dao.getPDFFileById(renamed.getPath()));
                return stored != null && stored.getName().equals(renamed.getName()) && onDisk(() -> dao.getPDFFileById(oldPath)) == null;
            });
            current = renamed;
        }
    }

    @Test
    public void deleteRemovesTheStoredRowTheFileAndTheRowOrToastsWhenTheFileStays() throws Exception {
        start("a.pdf", "b.pdf");
        File a = new File(storage, "a.pdf");
        File b = new File(storage, "b.pdf");
        delete(all, names(all).indexOf("a.pdf"));
        assertFalse(a.exists());
        assertEquals(Collections.singletonList("b.pdf"), names(all));
        waitUntil(() -> favourites.getAdapter().getItemCount() == 1);

        delete(favourites, 0);
        assertFalse(b.exists());
        assertEquals(0, favourites.getAdapter().getItemCount());
        waitUntil(() -> onDisk(() -> dao.getPDFFileById(b.getPath())) == null);

        // b is already gone from the disk, so the all list's stale row can't delete it.
        delete(all, 0);
        assertEquals(activity.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("b.pdf"), names(all));
    }

    @Test
    public void deleteOfAFavouriteWhoseFileIsGoneToasts() throws Exception {
        start("a.pdf");
        new File(storage, "a.pdf").delete();
        delete(favourites, 0);
        assertEquals(activity.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheFileThroughTheAppsFileProvider() throws Exception {
        start("Docs/report.pdf");
        for (RecyclerView list : Arrays.asList(all, favourites)) {
            popup(list, 0, R.id.menu_share);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("application/pdf", send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            assertEquals("com.rendanor.pdfreader.pdfeditor.fileprovider", uri.getAuthority());
            assertTrue(uri.getPath().endsWith("/Docs/report.pdf"));
        }
    }

    @Test
    public void detailsShowNamePathSizeAndLastModifiedTime() throws Exception {
        start("Docs/report.pdf");
        File file = new File(storage, "Docs/report.pdf");
        for (RecyclerView list : Arrays.asList(all, favourites)) {
            popup(list, 0, R.id.menu_detail);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("report.pdf", ((TextView) dialog.findViewById(R.id.tv_fileName)).getText().toString());
            assertEquals(file.getPath(), ((TextView) dialog.findViewById(R.id.tv_path)).getText().toString());
            assertEquals(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(file.lastModified()),
                    ((TextView) dialog.findViewById(R.id.tv_last_modified)).getText().toString());
            if (list == all) {
                assertEquals(AppUtils.getFileLength(file.length()), ((TextView) dialog.findViewById(R.id.tv_size)).getText().toString());
            }
        }
    }
}
