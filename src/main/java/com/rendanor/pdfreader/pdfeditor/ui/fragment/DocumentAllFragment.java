/*
 * Rebuilds the whole list on each reload. A background task walks external storage depth-first,
 * turns each .pdf into a model, sorts them all and posts the result to the main thread, where
 * showFiles replaces the adapter's contents. Reloads go to one single-thread executor, so
 * overlapping triggers run one after another and the last posted result is what stays on screen.
 */
package com.rendanor.pdfreader.pdfeditor.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsHelper;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.adapter.AllPDFAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every .pdf file under external storage, newest first. The search runs off the main thread each
 * time the list comes back into view (resumed, or its tab shown again), so files added, renamed,
 * deleted or permitted meanwhile show up.
 */
public class DocumentAllFragment extends Fragment {

    @BindView(R.id.layout_native_ads)
    FrameLayout frameLayoutNative;
    @BindView(R.id.rcv_list_pdf)
    RecyclerView mListPdf;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AllPDFAdapter pdfAdapter;

    public static DocumentAllFragment newInstance() {
        return new DocumentAllFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_all, container, false);
        ButterKnife.bind(this, view);
        // Starts empty; the first loadFiles fills it.
        pdfAdapter = new AllPDFAdapter(getActivity(), new ArrayList<>());
        mListPdf.setAdapter(pdfAdapter);
        AdsHelper.getInstance().showBanner(requireActivity(), frameLayoutNative);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    /**
     * Tabs are switched by hide/show, which doesn't resume the fragment, so this is what reloads
     * the list on a tab switch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadFiles();
        }
    }

    private void loadFiles() {
        executor.execute(() -> {
            List<PdfEntityModel> files = new ArrayList<>();
            findPdfFiles(Environment.getExternalStorageDirectory(), files);
            // Comparing b before a gives newest first: dates 5 and 9 come out as 9, 5.
            // Long.compare avoids the overflow a subtraction could hit.
            files.sort((a, b) -> Long.compare(b.getDate(), a.getDate()));
            mainHandler.post(() -> showFiles(files));
        });
    }

    private void showFiles(List<PdfEntityModel> files) {
        // The view may be gone by the time the walk finishes; the result is then dropped.
        if (getView() == null) {
            return;
        }
        tv_no_files.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        mListPdf.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        pdfAdapter.clear();
        pdfAdapter.addAll(files);
    }

    private static void findPdfFiles(File dir, List<PdfEntityModel> files) {
        File[] children = dir.listFiles();
        // Null for folders that can't be read, which are skipped; without storage access the
        // result may be empty, and then the empty message shows.
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                findPdfFiles(file, files);
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                files.add(PdfEntityModel.fromFile(file));
            }
        }
    }
}
