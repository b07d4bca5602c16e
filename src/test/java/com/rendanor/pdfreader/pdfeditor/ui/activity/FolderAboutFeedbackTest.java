/*
 * These tests cover three entries in MainActivity's options menu: the folder browser, the About
 * dialog and the Feedback dialog. Each starts from reset stores, storage access granted and a
 * running MainActivity. menu selects an item and returns the dialog it shows, if any.
 */
package com.rendanor.pdfreader.pdfeditor.ui.activity;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.click;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.menu;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.row;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.text;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.texts;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FolderAboutFeedbackTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
        TestSupport.addStorage(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void foldersBrowseStorageAndOpenAPdf() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The docs folder holds a PDF, an empty subfolder and a text file, and the root holds
        // a.pdf. This checks both which entries the browser lists and in what order.
        File pdf = writePdf(new File(storage, "docs/b.pdf"), 1);
        new File(storage, "docs/Sub").mkdirs();
        new File(storage, "docs/notes.txt").createNewFile();
        writePdf(new File(storage, "a.pdf"), 1);
        menu(main, R.id.action_folders);
        // The folder screen is built from the intent MainActivity started, so it receives exactly
        // what a real launch would.
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = folders.findViewById(R.id.rcv_folder);
        // Folders come before files, and notes.txt is absent from the docs listing below, so only
        // folders and PDFs are listed.
        assertEquals(Arrays.asList("docs", "a.pdf"), texts(list, R.id.iv_name));

        row(list, 0).performClick();
        // Inside a subfolder the first row is a "Parent folder" entry, and the empty Sub folder is
        // still listed.
        assertEquals(Arrays.asList("Parent folder", "Sub", "b.pdf"), texts(list, R.id.iv_name));
        // Row 2 is b.pdf. The tap starts ShowPdfActivity with the file URI as its data and a
        // PdfEntityModel under "SEND_FILE_PDF".
        row(list, 2).performClick();
        Intent open = shadowOf(folders).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(pdf), open.getData());
        assertEquals(pdf.getPath(), ((PdfEntityModel) open.getSerializableExtra("SEND_FILE_PDF")).getPath());
        // Tapping the "Parent folder" row returns to the root listing.
        row(list, 0).performClick();
        assertEquals(Arrays.asList("docs", "a.pdf"), texts(list, R.id.iv_name));
    }

    @Test
    public void aboutShowsNameVersionAndEmailAndOkCloses() {
        Dialog about = menu(main, R.id.action_about);
        assertEquals(Arrays.asList("PDF Reader", "1.0", "feedback@example.com"),
                Arrays.asList(text(about, R.id.tv_name), text(about, R.id.tv_version), text(about, R.id.tv_email)));
        click(about.findViewById(R.id.tv_ok));
        assertFalse(about.isShowing());
    }

    @Test
    public void feedbackSendMailsTheTextAndCancelCloses() {
        Dialog feedback = menu(main, R.id.action_feedback);
        ((TextView) feedback.findViewById(R.id.edt_feedback)).setText("Nice app");
        // Send closes the dialog and starts an ACTION_SENDTO mail to the feedback address, with
        // the typed text in EXTRA_TEXT.
        click(feedback.findViewById(R.id.tv_send));
        assertFalse(feedback.isShowing());
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));

        Dialog again = menu(main, R.id.action_feedback);
        click(again.findViewById(R.id.tv_cancel));
        assertFalse(again.isShowing());
        // Cancel closes the dialog without starting any activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
