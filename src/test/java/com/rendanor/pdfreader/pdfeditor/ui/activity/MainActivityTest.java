/*
 * These tests cover MainActivity's three tabbed lists, which are fragments tagged "all", "recent"
 * and "favorite", along with the all-files access prompt and the toolbar sort and search. The all
 * list comes from scanning external storage, the recent list fills as files are opened in
 * ShowPdfActivity, and the favourite list follows the database live. Scans and database reads
 * finish off the main thread, so each test polls with waitUntil before asserting. view looks up a
 * view inside the fragment with the given tag.
 */
package com.rendanor.pdfreader.pdfeditor.ui.activity;

import static com.rendanor.pdfreader.pdfeditor.TestSupport.names;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.onDisk;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.row;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.view;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.waitUntil;
import static com.rendanor.pdfreader.pdfeditor.TestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.AppManager;
import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.config.AppUtils;
import com.rendanor.pdfreader.pdfeditor.config.TimeUtils;
import com.rendanor.pdfreader.pdfeditor.database.FileDao;
import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every PDF the tests write goes under the external storage root, which the all list scans.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void startShowsTheThreeListsUnderTabsAndAsksForAllFilesAccess() {
        // Storage access is not granted here, so starting the activity opens the settings screen
        // that asks for all-files access.
        TestSupport.addStorage(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The application is registered with AppManager once the activity has started.
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getMapp());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("all").isVisible());
        // Tapping the favourite tab shows its fragment, hides the all fragment and marks the tab
        // selected.
        activity.findViewById(R.id.tab_favorite).performClick();
        assertTrue(fragments.findFragmentByTag("favorite").isVisible());
        assertFalse(fragments.findFragmentByTag("all").isVisible());
        assertTrue(activity.findViewById(R.id.tab_favorite).isSelected());
    }

    @Test
    public void allListShowsEveryPdfUnderExternalStorageNewestFirst() throws Exception {
        TestSupport.addStorage(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View none = view(controller.get(), "all", R.id.tv_no_files);
        // Waiting for the empty view ensures the first scan is finished before any files exist, so
        // the later rows can only come from a rescan.
        waitUntil(() -> none.getVisibility() == View.VISIBLE);

        // A nested folder, an upper-case ".PDF" and a text file check that the scan goes into
        // subfolders, matches the extension in any case and skips other files.
        File older = writePdf(new File(storage, "Docs/Work/older.pdf"), 1);
        older.setLastModified(1_500_000_000_000L);
        File newer = writePdf(new File(storage, "newer.PDF"), 2);
        newer.setLastModified(1_600_000_000_000L);
        new File(storage, "notes.txt").createNewFile();
        // Pausing and resuming makes the list rescan storage and pick up the new files.
        controller.pause().resume();

        RecyclerView rows = view(controller.get(), "all", R.id.rcv_list_pdf);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, none.getVisibility());
        // newer (1.6e12 ms) comes before older (1.5e12 ms), so rows are ordered by last-modified
        // time, newest first.
        assertEquals(Arrays.asList("newer.PDF", "older.pdf"), names(rows));
        View first = row(rows, 0);
        // The date and size cells use the TimeUtils and AppUtils formats, so these checks follow
        // whatever those helpers produce.
        assertEquals(TimeUtils.getTimeFromMiliSeconds(1_600_000_000_000L), ((TextView) first.findViewById(R.id.tv_date)).getText());
        assertEquals(AppUtils.getFileLength(newer.length()), ((TextView) first.findViewById(R.id.tv_size)).getText());
    }

    @Test
    public void recentListShowsThePdfsOpenedInTheViewerNewestFirst() throws Exception {
        TestSupport.addStorage(true);
        writePdf(new File(storage, "a.pdf"), 1).setLastModified(1_600_000_000_000L);
        writePdf(new File(storage, "b.pdf"), 1).setLastModified(1_500_000_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = view(activity, "all", R.id.rcv_list_pdf);
        RecyclerView recent = view(activity, "recent", R.id.rcv_list_pdf_recent);
        View none = view(activity, "recent", R.id.tv_no_files);
        // Both conditions must hold: the all scan has found both files, and the recent list starts
        // out empty.
        waitUntil(() -> all.getAdapter().getItemCount() == 2 && none.getVisibility() == View.VISIBLE);

        // Row 1 is b.pdf, the older file. Opening it first and a.pdf second gives the expected
        // recent order a, b, so the most recently opened file is listed first.
        row(all, 1).performClick();
        // Only building the viewer from the started intent marks the file recent; the row tap
        // alone just starts the intent.
        Robolectric.buildActivity(ShowPdfActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        waitUntil(() -> recent.getAdapter().getItemCount() == 1);
        row(all, 0).performClick();
        Robolectric.buildActivity(ShowPdfActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        waitUntil(() -> recent.getAdapter().getItemCount() == 2);

        assertEquals(View.GONE, none.getVisibility());
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(recent));
    }

    @Test
    public void favouritesListIsLiveAndTheMenuSearchesAndSortsIt() throws Exception {
        TestSupport.addStorage(true);
        // The second argument is the favourite flag, so other.pdf, stored with 0, is left out. The
        // third number decides the date sort order.
        TestSupport.store("/nowhere/beta.pdf", 1, 2);
        TestSupport.store("/nowhere/alpha.pdf", 1, 3);
        TestSupport.store("/nowhere/gamma.pdf", 1, 1);
        TestSupport.store("/nowhere/other.pdf", 0, 4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView favourites = view(activity, "favorite", R.id.rcv_list_pdf_favorite);
        waitUntil(() -> favourites.getAdapter().getItemCount() == 3);
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();

        // Each sort item flips direction on every press. Name goes A to Z, then Z to A. Date first
        // puts the lowest third number first (gamma 1, beta 2, alpha 3), then reverses. Sorting
        // keeps the favourite tab on screen.
        menu.performIdentifierAction(R.id.action_sort_name, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("favorite").isVisible());
        assertEquals(Arrays.asList("alpha.pdf", "beta.pdf", "gamma.pdf"), names(favourites));
        menu.performIdentifierAction(R.id.action_sort_name, 0);
        assertEquals(Arrays.asList("gamma.pdf", "beta.pdf", "alpha.pdf"), names(favourites));
        menu.performIdentifierAction(R.id.action_sort_date, 0);
        assertEquals(Arrays.asList("gamma.pdf", "beta.pdf", "alpha.pdf"), names(favourites));
        menu.performIdentifierAction(R.id.action_sort_date, 0);
        assertEquals(Arrays.asList("alpha.pdf", "beta.pdf", "gamma.pdf"), names(favourites));
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("MM", false);
        // The query "MM" finds gamma.pdf, so the search ignores letter case.
        assertEquals(Arrays.asList("gamma.pdf"), names(favourites));

        FileDao dao = PdfDatabase.getInstance(activity).fileDao();
        // The database is changed directly, not through the screen, and the list still drops the
        // row, so the list follows the table.
        onDisk(() -> { dao.updatePDF("/nowhere/gamma.pdf", 0); return null; });
        waitUntil(() -> favourites.getAdapter().getItemCount() == 2);
        onDisk(() -> { dao.updatePDF("/nowhere/alpha.pdf", 0); dao.updatePDF("/nowhere/beta.pdf", 0); return null; });
        View none = view(activity, "favorite", R.id.tv_no_files);
        // Once no favourites remain, the no-files view appears.
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
    }
}
