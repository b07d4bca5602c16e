package com.rendanor.pdfreader.pdfeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsHelper;
import com.rendanor.pdfreader.pdfeditor.adspace.wrap.NqcWap;
import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;
import com.rendanor.pdfreader.pdfeditor.database.PdfRepository;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.activity.MainActivity;
import com.rendanor.pdfreader.pdfeditor.ui.activity.ShowPdfActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's start, waits, files and clicks. */
public final class TestSupport {

    /** Runs a blocking database call off the main thread, as Room requires. */
    public static <T> T onDisk(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks, then runs what the click posts (dialog buttons, ButterKnife's click guard). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first value, not null, a LiveData delivers while observed. */
    public static <T> T firstValue(LiveData<T> liveData) throws InterruptedException {
        liveData.observeForever(value -> { });
        waitUntil(() -> liveData.getValue() != null);
        return liveData.getValue();
    }

    /** Stores a row for the file at this path, named after it. */
    public static void store(String path, int favorite, long date) {
        PdfEntityModel model = new PdfEntityModel();
        model.setPath(path);
        model.setName(new File(path).getName());
        model.setFavorite(favorite);
        model.setDate(date);
        onDisk(() -> { PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).fileDao().insertPDFFile(model); return null; });
    }

    /** The view with this id in the launcher's list fragment with this tag. */
    public static <T extends View> T view(MainActivity main, String tag, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id);
    }

    /** Adds the storage volume Environment.isExternalStorageManager() reads, granted or not. */
    public static void addStorage(boolean granted) {
        ShadowEnvironment.addExternalDir("emulated");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Drops the app's singletons: each test starts on an empty database and new ads. */
    public static void resetStores() throws Exception {
        StartAppAd.calls.clear();
        StartAppSDK.failLoads = false;
        StartAppSDK.failShows = false;
        for (Class<?> type : new Class<?>[]{PdfDatabase.class, PdfRepository.class, AdsHelper.class, NqcWap.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            Object old = field.get(null);
            if (old instanceof PdfDatabase) {
                ((PdfDatabase) old).close();
            }
            field.set(null, null);
        }
    }

    /** Writes a PDF of blank pages; outline title i leads to page i (0-based). */
    public static File writePdf(File file, int pages, String... outline) throws IOException {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            if (outline.length > 0) {
                PDDocumentOutline documentOutline = new PDDocumentOutline();
                for (int i = 0; i < outline.length; i++) {
                    PDOutlineItem item = new PDOutlineItem();
                    item.setTitle(outline[i]);
                    PDPageFitDestination destination = new PDPageFitDestination();
                    destination.setPage(document.getPage(i));
                    item.setDestination(destination);
                    documentOutline.addLast(item);
                }
                document.getDocumentCatalog().setDocumentOutline(documentOutline);
            }
            document.save(file);
        }
        return file;
    }

    /** Opens the viewer as the app does, from the PDF's row in the all list. */
    public static ShowPdfActivity openViewer(String name) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = view(main, "all", R.id.rcv_list_pdf);
        waitUntil(() -> all.getAdapter().getItemCount() > 0);
        row(all, names(all).indexOf(name)).performClick();
        ShowPdfActivity viewer = Robolectric.buildActivity(ShowPdfActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView pageNumber = viewer.findViewById(R.id.tv_page_number);
        waitUntil(() -> pageNumber.getText().length() > 0);
        return viewer;
    }

    /** The laid-out row view at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The file names the list's rows show, in order. */
    public static List<String> names(RecyclerView list) {
        return texts(list, R.id.tv_name_file);
    }

    /** The texts of the view with this id in each of the list's rows, in order. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Picks the item from the activity's action bar menu; gives the dialog that is then up. */
    public static Dialog menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(id, 0);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the item with this id in the popup menu that is up. */
    public static void clickPopupItem(int id) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no popup item " + id);
    }
}
