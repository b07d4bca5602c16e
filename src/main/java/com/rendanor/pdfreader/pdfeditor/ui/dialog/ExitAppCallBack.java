package com.rendanor.pdfreader.pdfeditor.ui.dialog;

/**
 * Set on FeedbackDialog by its opener; the dialog keeps it and calls nothing on it.
 */
public interface ExitAppCallBack {
}
