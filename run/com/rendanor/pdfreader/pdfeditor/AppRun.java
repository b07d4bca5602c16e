/*
 * Runs the app's launcher under Robolectric with native graphics to show what the screen holds for
 * a given folder of PDFs. It copies the PDFs into emulated external storage, builds MainActivity,
 * waits until the list's adapter counts them, lays the window out at 1080x1920, prints the visible
 * text and tries to save a PNG. The copy comes before the activity is built, and layout comes
 * before both the print and the draw.
 */
package com.rendanor.pdfreader.pdfeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanor.pdfreader.pdfeditor.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Not part of the test run. Starts the app's launcher in Robolectric with the PDFs of the folder
 * named by -Dpdfs in the device's external storage, prints the text the screen shows and saves a
 * screenshot to target/app-run.png where the host can draw one:
 * mvn -B test -Dtest=AppRun -Dpdfs=/path/to/folder
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        TestSupport.addStorage(true);
        // With no -Dpdfs the current folder is read. The name is lowercased first, so "A.PDF"
        // matches too. listFiles gives null when the path is not a folder.
        File[] pdfs = new File(System.getProperty("pdfs", ".")).listFiles((dir, name) -> name.toLowerCase().endsWith(".pdf"));
        for (File pdf : pdfs == null ? new File[0] : pdfs) {
            // Files.copy without options throws if a file of that name is already in storage.
            Files.copy(pdf.toPath(), new File(Environment.getExternalStorageDirectory(), pdf.getName()).toPath());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView all = activity.findViewById(R.id.rcv_list_pdf);
        int count = pdfs == null ? 0 : pdfs.length;
        // The condition compares the adapter's row count with the number of copied PDFs: for 3
        // files it holds once the list shows 3 rows, and for none it holds at 0.
        TestSupport.waitUntil(() -> all.getAdapter().getItemCount() == count);
        // Measure and layout give the tree the same 1080x1920 size as the bitmap drawn below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        print(screen, "");
        try {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/app-run.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/app-run.png");
        } catch (Throwable e) {
            System.out.println("no screenshot on this host: " + e);
        }
    }

    /**
     * Walks the tree depth first and skips any view that is not shown, together with its subtree.
     * Each child of a RecyclerView gets two more spaces of indent, so the list rows stand out from
     * the rest.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
