/*
 * Room queries on pdf_table, keyed by path. The LiveData methods are run by Room off the main
 * thread and re-emit when the table changes. The others block and must be called from a background
 * thread, as PdfRepository does.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import java.util.List;

@Dao
public interface FileDao {

    /**
     * REPLACE means a row whose path is already stored overwrites the old row in every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PdfEntityModel> pdfEntityModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPDFFile(PdfEntityModel pdfEntityModel);

    /**
     * Returns the number of rows deleted, which is 0 when the path is not stored.
     */
    @Query("DELETE FROM pdf_table WHERE path = :path")
    int deleteFile(String path);

    @Query("DELETE FROM pdf_table")
    void deleteAll();

    @Query("UPDATE pdf_table SET favorite = :isFav WHERE path = :path ")
    void updatePDF(String path, int isFav);

    /**
     * Moves a row to a new primary key. A pathNew that is already stored breaks the key's
     * uniqueness and the update fails.
     */
    @Query("UPDATE pdf_table SET path = :pathNew, name = :nameNew WHERE path = :pathOld ")
    void updatePath(String pathOld, String pathNew, String nameNew);

    @Query("SELECT * FROM pdf_table")
    LiveData<List<PdfEntityModel>> getAllPdf();

    @Query("SELECT * FROM pdf_table WHERE path = :path")
    LiveData<PdfEntityModel> getPDFFile(String path);

    /**
     * Returns null when no row has the path.
     */
    @Query("SELECT * FROM pdf_table WHERE path = :path")
    PdfEntityModel getPDFFileById(String path);

    @Query("SELECT * FROM pdf_table WHERE path = :path")
    LiveData<PdfEntityModel> getPDFFileByPath(String path);

    /**
     * Newest updateAt first.
     */
    @Query("SELECT * FROM pdf_table WHERE recent = :isRecent ORDER BY updateAt DESC")
    LiveData<List<PdfEntityModel>> getRecentPDF(int isRecent);

    @Query("SELECT * FROM pdf_table WHERE favorite = :isFavorite")
    LiveData<List<PdfEntityModel>> getFavoritePDF(int isFavorite);
}
