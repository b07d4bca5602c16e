package com.rendanor.pdfreader.pdfeditor.database;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's access to pdf_table. Writes run one after another on a background thread, never on
 * the main thread.
 */
public class PdfRepository {

    private static PdfRepository instance;

    private final FileDao fileDao;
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

    public void deleteFileById(final String path) {
        executor.execute(() -> fileDao.deleteFile(path));
    }

    public void updatePath(final String pathOld, final String pathNew, final String nameNew) {
        executor.execute(() -> fileDao.updatePath(pathOld, pathNew, nameNew));
    }
}
