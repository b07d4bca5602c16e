/*
 * A single pdf_table row describing a PDF on disk, with the flags and times the lists filter and
 * sort on. fromFile builds one from the file system. PdfRepository.markRecent fills in recent,
 * updateAt and the stored favourite.
 */
package com.rendanor.pdfreader.pdfeditor.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;

/**
 * One row of pdf_table. It travels to the viewer as an intent extra, so it is Serializable.
 */
@Entity(tableName = "pdf_table")
public class PdfEntityModel implements Serializable {

    /**
     * path is the key used by every query. It starts as "" so the non-null rule holds even before
     * setPath is called.
     */
    @PrimaryKey
    @NonNull
    private String path = "";
    private String name;
    private long size;
    private long date;
    /**
     * Used as a flag: the recent query asks for 1.
     */
    private int recent;
    /**
     * Used as a flag: the favourite query asks for 1, and markRecent carries it over from the
     * stored row.
     */
    private int favorite;
    /**
     * Milliseconds since the epoch, set by markRecent. The recent list sorts on it, newest first.
     */
    private long updateAt;
    private int page;

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getRecent() {
        return recent;
    }

    public void setRecent(int recent) {
        this.recent = recent;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public File getFile() {
        return new File(path);
    }

    /** A model of the file as it is on disk: its path, name, size and last-modified time. */
    public static PdfEntityModel fromFile(File file) {
        PdfEntityModel pdfEntityModel = new PdfEntityModel();
        pdfEntityModel.setPath(file.getPath());
        pdfEntityModel.setName(file.getName());
        pdfEntityModel.setSize(file.length());
        pdfEntityModel.setDate(file.lastModified());
        return pdfEntityModel;
    }
}
