/*
 * Browses external storage one folder at a time. showFolder rebuilds two parallel lists: the rows
 * the adapter shows and the File behind each row. The adapter reports a tap as a position, and
 * openItem looks that position up in both lists. Folder and parent rows navigate by calling
 * showFolder again, and a PDF row starts ShowPdfActivity.
 */
package com.rendanor.pdfreader.pdfeditor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.ChoosePDFItem;
import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.adapter.ListFolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The folder browser: starts at external storage and lists the way up (except at the top), then
 * the folders and the PDF files of the folder shown, each sorted by name. A PDF opens the viewer.
 */
public class FolderActivity extends AppCompatActivity {

    /**
     * This is both the starting folder and the upper bound: only folders other than this one get a
     * parent row, so browsing can't climb above it.
     */
    private final File top = Environment.getExternalStorageDirectory();
    private final List<ChoosePDFItem> items = new ArrayList<>();
    // The file of each entry, at the same position as in items.
    private final List<File> files = new ArrayList<>();
    private ListFolderAdapter adapter;
    private TextView tvPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        tvPath = findViewById(R.id.tv_path);
        // Taps come back as adapter positions, which index items and files alike.
        adapter = new ListFolderAdapter(items, this::openItem);
        ((RecyclerView) findViewById(R.id.rcv_folder)).setAdapter(adapter);
        showFolder(top);
    }

    private void showFolder(File folder) {
        tvPath.setText(folder.getPath());
        items.clear();
        files.clear();
        if (!folder.equals(top)) {
            addItem(ChoosePDFItem.Type.PARENT, getString(R.string.parent_folder), folder.getParentFile());
        }
        // listFiles gives null when the folder can't be read, e.g. without storage permission;
        // then only the parent row shows.
        File[] children = folder.listFiles();
        if (children != null) {
            // One sort serves both passes below, so folders come first and then PDFs, each by name
            // ignoring case: B.pdf, a.pdf sorts as a.pdf, B.pdf.
            Arrays.sort(children, Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER));
            for (File file : children) {
                if (file.isDirectory()) {
                    addItem(ChoosePDFItem.Type.DIR, file.getName(), file);
                }
            }
            for (File file : children) {
                // Lowercasing makes X.PDF match too; other files are left out.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".pdf")) {
                    addItem(ChoosePDFItem.Type.DOC, file.getName(), file);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void addItem(ChoosePDFItem.Type type, String name, File file) {
        items.add(new ChoosePDFItem(type, name));
        files.add(file);
    }

    private void openItem(int position) {
        File file = files.get(position);
        // PARENT and DIR rows both just navigate to their File.
        if (items.get(position).type != ChoosePDFItem.Type.DOC) {
            showFolder(file);
            return;
        }
        PdfEntityModel pdfEntityModel = PdfEntityModel.fromFile(file);
        Intent i = new Intent(this, ShowPdfActivity.class);
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.fromFile(file));
        // The viewer reads this serialized model first and uses the data URI only when the extra
        // is absent.
        i.putExtra("SEND_FILE_PDF", pdfEntityModel);
        startActivity(i);
    }
}
