/*
 * The single point through which screens read and change pdf_table. Reads return Room LiveData.
 * Writes go to one background executor, so they run one at a time in the order they were called.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's access to pdf_table. Writes run one after another on a background thread, never on
 * the main thread.
 */
public class PdfRepository {

    private static PdfRepository instance;

    private final FileDao fileDao;
    /**
     * One thread, so a favourite change made after markRecent is also applied after it.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private PdfRepository(Context context) {
        fileDao = PdfDatabase.getInstance(context).fileDao();
    }

    public static synchronized PdfRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PdfRepository(context);
        }
        return instance;
    }

    public LiveData<List<PdfEntityModel>> getRecentPDF() {
        return fileDao.getRecentPDF(1);
    }

    public LiveData<List<PdfEntityModel>> getFavoritePDF() {
        return fileDao.getFavoritePDF(1);
    }

    public LiveData<PdfEntityModel> getPDFFileByPath(String path) {
        return fileDao.getPDFFileByPath(path);
    }

    public void updateFavorite(final String path, final int isFav) {
        executor.execute(() -> fileDao.updatePDF(path, isFav));
    }

    /**
     * Stores the file as opened now (recent = 1, updateAt = now), keeping the favourite of a row
     * already stored for its path.
     */
    public void markRecent(final PdfEntityModel pdfEntityModel) {
        // The read and the insert run in the same task, so no other write from this repository can
        // come between them.
        executor.execute(() -> {
            PdfEntityModel stored = fileDao.getPDFFileById(pdfEntityModel.getPath());
            if (stored != null) {
                // The passed model is changed in place. Without this line, the REPLACE insert
                // would reset the stored favourite to the model's value. For example, a stored
                // favorite = 1 reopened from fromFile (favorite 0) stays 1.
                pdfEntityModel.setFavorite(stored.getFavorite());
            }
            pdfEntityModel.setRecent(1);
            pdfEntityModel.setUpdateAt(System.currentTimeMillis());
            // REPLACE writes every column from the model, so its size, date and page replace the
            // stored ones.
            fileDao.insertPDFFile(pdfEntityModel);
        });
    }

    public void deleteFileById(final String path) {
        executor.execute(() -> fileDao.deleteFile(path));
    }

    public void updatePath(final String pathOld, final String pathNew, final String nameNew) {
        executor.execute(() -> fileDao.updatePath(pathOld, pathNew, nameNew));
    }
}
