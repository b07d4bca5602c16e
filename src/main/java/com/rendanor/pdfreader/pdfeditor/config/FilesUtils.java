package com.rendanor.pdfreader.pdfeditor.config;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FilesUtils {

    /**
     * Asks the media scanner to index the path again, so other apps see a file that was added,
     * renamed or deleted.
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Renames the file within its folder and returns the renamed file. The new name keeps the
     * ".pdf" extension, added when it is not typed. When the rename fails the original file is
     * returned.
     */
    public static File rename(Context context, File file, String newName) {
        if (!newName.toLowerCase().endsWith(".pdf")) {
            newName = newName + ".pdf";
        }
        File newFile = new File(file.getParentFile(), newName);
        if (file.renameTo(newFile)) {
            return newFile;
        }
        return file;
    }
}
