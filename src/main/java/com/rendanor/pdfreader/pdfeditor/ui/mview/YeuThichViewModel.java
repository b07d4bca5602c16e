/*
 * Fetches the favourites LiveData once, in the constructor, so it outlives a rotation together
 * with the ViewModel and each observer reattaches to the same stream.
 */
package com.rendanor.pdfreader.pdfeditor.ui.mview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.rendanor.pdfreader.pdfeditor.database.PdfRepository;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import java.util.List;

/**
 * Holds the favourite rows for YeuThichFragment, kept live as pdf_table changes.
 */
public class YeuThichViewModel extends AndroidViewModel {

    private final LiveData<List<PdfEntityModel>> pdfLiveData;

    public YeuThichViewModel(@NonNull Application application) {
        super(application);
        pdfLiveData = PdfRepository.getInstance(application).getFavoritePDF();
    }

    public LiveData<List<PdfEntityModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class FavoriteFactory implements ViewModelProvider.Factory {

        private final Application application;

        /**
         * Keeps the application to pass to each new view model.
         */
        public FavoriteFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored: any request builds a YeuThichViewModel, so this factory
            // serves that class alone.
            return (T) new YeuThichViewModel(application);
        }
    }
}
