/*
 * Robolectric tests of each row action in MainActivity's two lists. Each test writes PDF files
 * under the emulated external storage and stores each one through start(). It then builds the
 * activity, waits for both RecyclerViews to fill, and drives a row's more-menu through popup(). It
 * checks the file on disk, the list rows, the stored DAO record, toasts and started intents.
 * Database writes and the other list catch up asynchronously, so checks on them poll through
 * waitUntil, while the acted-on list and the disk are asserted at once.
 */
package com.rendanor.pdfreader.pdfeditor.ui.adapter;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.click;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.clickPopupItem;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.names;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.row;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.text;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The row actions of both list adapters: AllPDFAdapter (all list) and PdfFavoriteAdapter. */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {

    /**
     * Root for every relative test path; the share test expects the provider's "external" path
     * segment to resolve against it.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    /**
     * File table accessor, read in assertions through TestSupport.onDisk.
     */
    private FileDao dao;
    private MainActivity activity;
    private RecyclerView all;
    private RecyclerView favourites;

    @Before
    public void setUp() throws Exception {
        // Runs before every test so state stored by an earlier test does not reach this one.
        TestSupport.resetStores();
        TestSupport.addStorage(true);
        dao = PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).fileDao();
    }

    /** Starts the app with these files on disk, each also stored as a favourite. */
    private List<RecyclerView> start(String... paths) throws Exception {
        // Files are written and stored before the activity is built, so its first load finds them
        // in both lists.
        for (String path : paths) {
            TestSupport.store(TestSupport.writePdf(new File(storage, path), 1).getPath(), 1, 0);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        all = TestSupport.view(activity, "all", R.id.rcv_list_pdf);
        favourites = TestSupport.view(activity, "favorite", R.id.rcv_list_pdf_favorite);
        // Both lists fill asynchronously; with three paths, each adapter must report three rows
        // before any test acts.
        waitUntil(() -> all.getAdapter().getItemCount() == paths.length && favourites.getAdapter().getItemCount() == paths.length);
        // Order matters: index 0 is the all list and index 1 the favourites list, and tests loop
        // over them in that order.
        return Arrays.asList(all, favourites);
    }

    /**
     * Opens row position's more button and clicks the menu item. The latest dialog is returned
     * even for actions that open none, such as share, whose callers ignore it.
     */
    private static Dialog popup(RecyclerView list, int position, int item) {
        row(list, position).findViewById(R.id.iv_more).performClick();
        clickPopupItem(item);
        return ShadowDialog.getLatestDialog();
    }

    private static void rename(RecyclerView list, String newName) {
        // Always acts on row 0 of the given list.
        Dialog dialog = popup(list, 0, R.id.menu_rename);
        ((EditText) dialog.findViewById(R.id.edt_new_name)).setText(newName);
        click(dialog.findViewById(R.id.tv_ok));
    }

    private void delete(RecyclerView list, int position) {
        popup(list, position, R.id.menu_delete);
        // Confirms the deletion through the alert's positive button.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void tappingARowOfEitherListOpensTheViewerWithTheFile() throws Exception {
        for (RecyclerView list : start("Docs/report.pdf")) {
            row(list, 0).performClick();
            // Intents are taken in start order, so each loop pass reads the one its own click
            // started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShowPdfActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Uri.fromFile(new File(storage, "Docs/report.pdf")), intent.getData());
            assertEquals("report.pdf", ((PdfEntityModel) intent.getSerializableExtra("SEND_FILE_PDF")).getName());
        }
    }

    @Test
    public void renameMovesTheFileReplacesTheRowAndUpdatesTheStoredPath() throws Exception {
        List<RecyclerView> lists = start("Docs/report.pdf");
        // Each pair is the typed name and the expected file name. "first" gains ".pdf" and
        // "second.pdf" is kept as typed. Pass 0 renames through the all list and pass 1 through
        // favourites, each renaming the file the previous pass produced.
        String[][] renames = {{"first", "first.pdf"}, {"second.pdf", "second.pdf"}};
        File current = new File(storage, "Docs/report.pdf");
        for (int i = 0; i < 2; i++) {
            // An empty name only toasts enter_text; the file must stay where it was.
            rename(lists.get(i), "");
            assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
            assertTrue(current.exists());

            rename(lists.get(i), renames[i][0]);
            File renamed = new File(storage, "Docs/" + renames[i][1]);
            assertFalse(current.exists());
            assertTrue(renamed.exists());
            assertEquals(Collections.singletonList(renamed.getName()), names(lists.get(i)));
            String oldPath = current.getPath();
            // The record keyed by the old path must vanish and one keyed by the new path must
            // carry the new name. The favourites list must show the name even when the all list
            // did the rename.
            waitUntil(() -> onDisk(() -> dao.getPDFFileById(oldPath)) == null && names(favourites).contains(renamed.getName())
                    && renamed.getName().equals(onDisk(() -> dao.getPDFFileById(renamed.getPath())).getName()));
            current = renamed;
        }
        // The all list reads the storage again when its tab is shown again.
        activity.findViewById(R.id.tab_favorite).performClick();
        activity.findViewById(R.id.tab_all).performClick();
        waitUntil(() -> names(all).equals(Collections.singletonList("second.pdf")));
    }

    @Test
    public void deleteRemovesTheFileTheStoredRowAndTheRowOrToastsWhenTheFileStays() throws Exception {
        start("a.pdf", "b.pdf", "c.pdf");
        // Removing c.pdf behind the app's back makes its favourite row's delete fail with the
        // delete_fail toast; the check at 145 shows that row stays.
        new File(storage, "c.pdf").delete();
        delete(favourites, names(favourites).indexOf("c.pdf"));
        assertEquals(activity.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());

        // Deleting through the all list drops its row at once, leaving 2 of 3; favourites catches
        // up later.
        delete(all, names(all).indexOf("a.pdf"));
        assertFalse(new File(storage, "a.pdf").exists());
        assertFalse(names(all).contains("a.pdf"));
        assertEquals(2, all.getAdapter().getItemCount());
        waitUntil(() -> names(favourites).equals(Arrays.asList("b.pdf", "c.pdf")));

        // After a.pdf is gone favourites reads b.pdf, c.pdf, so position 0 is b.pdf.
        delete(favourites, 0);
        assertFalse(new File(storage, "b.pdf").exists());
        assertEquals(1, favourites.getAdapter().getItemCount());
        // The stored record for b.pdf must also be removed, not just the file and row.
        waitUntil(() -> onDisk(() -> dao.getPDFFileById(new File(storage, "b.pdf").getPath())) == null);

        // c.pdf is gone from the disk, so the all list's stale row can't delete it.
        ShadowToast.reset();
        delete(all, names(all).indexOf("c.pdf"));
        assertEquals(activity.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(names(all).contains("c.pdf"));
    }

    @Test
    public void shareOffersTheFileThroughTheAppsFileProvider() throws Exception {
        for (RecyclerView list : start("Docs/report.pdf")) {
            popup(list, 0, R.id.menu_share);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("application/pdf", send.getType());
            // The expected URI is the provider authority, then "external", then the path relative
            // to storage.
            assertEquals(Uri.parse("content://com.rendanor.pdfreader.pdfeditor.fileprovider/external/Docs/report.pdf"),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void detailsShowNamePathSizeAndLastModifiedTime() throws Exception {
        File file = new File(storage, "Docs/report.pdf");
        for (RecyclerView list : start("Docs/report.pdf")) {
            Dialog dialog = popup(list, 0, R.id.menu_detail);
            assertTrue(dialog.isShowing());
            // The all list's row reports the real file length, while the favourites row reports
            // AppUtils.getFileLength(0). The time is formatted month/day/year with a 24-hour
            // clock.
            assertEquals(Arrays.asList("report.pdf", file.getPath(), AppUtils.getFileLength(list == all ? file.length() : 0),
                    new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(file.lastModified())),
                    Arrays.asList(text(dialog, R.id.tv_fileName), text(dialog, R.id.tv_path), text(dialog, R.id.tv_size),
                            text(dialog, R.id.tv_last_modified)));
        }
    }
}
