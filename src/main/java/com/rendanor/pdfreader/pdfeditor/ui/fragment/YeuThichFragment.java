/*
 * Lists favourite PDFs from YeuThichViewModel in a RecyclerView and lets the host search and sort
 * them. onCreateView binds views, gets the view model and attaches an empty adapter. onViewCreated
 * then observes the model's LiveData, and every emitted list goes to initData, which rebuilds
 * filesMap and switches the empty-state text. searchFiles, sortByName and sortByDate read filesMap
 * without changing it and replace the adapter's contents with their result. They return early
 * until the first list has arrived.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;
import com.rendanor.pdfreader.pdfeditor.ui.adapter.PdfFavoriteAdapter;
import com.rendanor.pdfreader.pdfeditor.ui.mview.YeuThichViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class YeuThichFragment extends Fragment {

    /**
     * Each sort uses the current direction and then flips it, so repeated calls alternate,
     * starting ascending.
     */
    private boolean nameAscending = true;
    private boolean dateAscending = true;
    private PdfFavoriteAdapter pdfAdapter;
    @BindView(R.id.rcv_list_pdf_favorite)
    RecyclerView rcv_list_pdf_favorite;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    private YeuThichViewModel mViewModel;
    /**
     * Keys are the positions 0 to n-1 of the last list received, so a loop from 0 to size-1 visits
     * files in their original order.
     */
    private HashMap<Integer, PdfEntityModel> filesMap;

    public static YeuThichFragment newInstance() {
        return new YeuThichFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yeu_thich, container, false);
        ButterKnife.bind(this, view);
        // The factory receives the Application, and the model is scoped to this fragment.
        mViewModel = ViewModelProviders.of(this, new YeuThichViewModel.FavoriteFactory(requireActivity().getApplication())).get(YeuThichViewModel.class);
        pdfAdapter = new PdfFavoriteAdapter(getActivity(), new ArrayList<>());
        rcv_list_pdf_favorite.setAdapter(pdfAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observed with the fragment as lifecycle owner. Each new list replaces the previous data,
        // search and sort result.
        mViewModel.getPdfLiveData().observe(this, new Observer<List<PdfEntityModel>>() {
            @Override
            public void onChanged(List<PdfEntityModel> pdfEntityModels) {
                initData(pdfEntityModels);
            }
        });

    }

    /**
     * Matching is a case-insensitive substring test: both sides are upper-cased, so "rep" finds
     * "Report.pdf". Empty text matches every file, since indexOf of "" is 0.
     */
    public void searchFiles(String text){
        if (filesMap == null){
            return;
        }
        List<PdfEntityModel> files = new ArrayList<>();
        for (int i = 0; i < filesMap.size(); i++) {
            if (filesMap.get(i).getName().toUpperCase().indexOf(text.toUpperCase()) != -1) {
                files.add(filesMap.get(i));
            }
        }
        pdfAdapter.clear();
        pdfAdapter.addAll(files);
    }

    public void sortByName(){
        if (filesMap == null){
            return;
        }
        List<PdfEntityModel> files = new ArrayList<>();
        for (int i = 0; i < filesMap.size(); i++) {
            files.add(filesMap.get(i));
        }
        // The comparator reads nameAscending during the sort, and the flag flips only afterwards,
        // so one sort uses one direction. String.compareTo is case-sensitive, so "Zeta" sorts
        // before "alpha".
        Collections.sort(files, new Comparator<PdfEntityModel>() {
            public int compare(PdfEntityModel a, PdfEntityModel b) {
                if (nameAscending) {
                    return a.getName().compareTo(b.getName());
                } else {
                    return b.getName().compareTo(a.getName());
                }
            }
        });
        nameAscending = !nameAscending;
        pdfAdapter.clear();
        pdfAdapter.addAll(files);
    }

    public void sortByDate(){
        if (filesMap == null){
            return;
        }
        List<PdfEntityModel> files = new ArrayList<>();
        for (int i = 0; i < filesMap.size(); i++) {
            files.add(filesMap.get(i));
        }
        Collections.sort(files, new Comparator<PdfEntityModel>() {
            public int compare(PdfEntityModel a, PdfEntityModel b) {
                if (dateAscending) {
                    // Dates are compared as longs, e.g. 5 and 9 come out as 5, 9 when ascending
                    // and 9, 5 otherwise.
                    return Long.valueOf(a.getDate()).compareTo(Long.valueOf(b.getDate()));
                }
                return Long.valueOf(b.getDate()).compareTo(Long.valueOf(a.getDate()));
            }
        });
        dateAscending = !dateAscending;
        pdfAdapter.clear();
        pdfAdapter.addAll(files);
    }

    /**
     * Called for every LiveData emission; it discards any earlier filesMap, search or sort.
     */
    public void initData(List<PdfEntityModel> listPDF) {
        filesMap = new HashMap<>();
        for (int i = 0; i < listPDF.size(); i++) {
            filesMap.put(i, listPDF.get(i));

        }
        // An empty list shows the no-files text and hides the list; any other size does the
        // reverse.
        if (listPDF.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_list_pdf_favorite.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_list_pdf_favorite.setVisibility(View.VISIBLE);
        }
        // The adapter receives the list in the order received, undoing any previous search or
        // sort.
        pdfAdapter.clear();
        pdfAdapter.addAll(listPDF);
    }
}
