/*
 * Shows one PDF's name, path, formatted size and last-modified time, and closes on tv_ok.
 * newInstance stores the model and context, and initData must be called afterwards to fill the
 * views. With a null model, initData leaves the views as laid out. Name, path and size come from
 * the model, while the time is read from the file on disk when initData runs.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.config.AppUtils;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import java.io.File;
import java.text.SimpleDateFormat;

public class DetailDialog extends Dialog {

    @BindView(R.id.tv_fileName)
    TextView tvFileName;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_last_modified)
    TextView tvLastModified;

    private Context context;
    private PdfEntityModel pdfEntityModel;

    public DetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_detail_file);
        ButterKnife.bind(this);
    }

    public static DetailDialog newInstance(PdfEntityModel pdfEntityModel, Context context) {
        DetailDialog detailDl = new DetailDialog(context, R.style.MyThemeDialogNoBg);
        detailDl.pdfEntityModel = pdfEntityModel;
        detailDl.context = context;
        return detailDl;
    }

    public void initData() {
        // No model means nothing to show; the dialog's text views keep their layout text.
        if (pdfEntityModel == null) {
            return;
        }

        tvFileName.setText(pdfEntityModel.getName());
        tvPath.setText(pdfEntityModel.getPath());
        tvSize.setText(AppUtils.getFileLength(pdfEntityModel.getSize()));

        File file = pdfEntityModel.getFile();
        // Pattern is month/day/four-digit year, then 24-hour time, in the default locale and time
        // zone. A file that does not exist returns 0 from lastModified, which formats as the epoch
        // instant.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        tvLastModified.setText(sdf.format(file.lastModified()));
    }


    /**
     * tv_ok's click handler; it only dismisses the dialog.
     */
    @OnClick(R.id.tv_ok)
    void onClick() {
        dismiss();
    }
}
