/*
 * Shows the repository's recent list. onCreateView builds an empty adapter, and onViewCreated
 * observes getRecentPDF. On each emission the observer replaces the adapter's contents and
 * switches between the list and the empty message. The order matters, because the observer uses
 * the adapter made in onCreateView.
 */
package com.rendanor.pdfreader.pdfeditor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.database.PdfRepository;
import com.rendanor.pdfreader.pdfeditor.ui.adapter.AllPDFAdapter;

import java.util.ArrayList;

/**
 * The PDFs opened in the viewer, newest first, kept live as pdf_table changes.
 */
public class GanDayFragment extends Fragment {

    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    @BindView(R.id.rcv_list_pdf_recent)
    RecyclerView rcv_list_pdf_recent;

    private AllPDFAdapter pdfAdapter;

    public static GanDayFragment newInstance() {
        return new GanDayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gan_day, container, false);
        ButterKnife.bind(this, view);
        // Starts empty; the first emission fills it.
        pdfAdapter = new AllPDFAdapter(getActivity(), new ArrayList<>());
        rcv_list_pdf_recent.setAdapter(pdfAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle, so the observer goes away with the view and a rebuilt view
        // gets exactly one new observer.
        PdfRepository.getInstance(requireContext()).getRecentPDF().observe(getViewLifecycleOwner(), pdfEntityModels -> {
            // An empty list shows the message and hides the list; otherwise the reverse.
            tv_no_files.setVisibility(pdfEntityModels.isEmpty() ? View.VISIBLE : View.GONE);
            rcv_list_pdf_recent.setVisibility(pdfEntityModels.isEmpty() ? View.GONE : View.VISIBLE);
            pdfAdapter.clear();
            pdfAdapter.addAll(pdfEntityModels);
        });
    }
}
