/*
 * Holds one lazily built PdfDatabase for the whole process and hands out its FileDao.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

/**
 * The app's one Room database, holding pdf_table. Room finds PdfDatabase_Impl by its name.
 */
@Database(entities = {PdfEntityModel.class}, version = 1, exportSchema = false)
public abstract class PdfDatabase extends RoomDatabase {

    private static volatile PdfDatabase instance;

    public abstract FileDao fileDao();

    public static PdfDatabase getInstance(Context context) {
        // Double-checked locking: volatile plus the second check inside the lock keeps two threads
        // from building two databases.
        if (instance == null) {
            synchronized (PdfDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), PdfDatabase.class, "pdf_database").build();
                }
            }
        }
        return instance;
    }
}
