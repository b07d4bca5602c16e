/*
 * Collects feedback text and hands it to a mail app. The send button builds an ACTION_SENDTO
 * mailto intent addressed to email_app, with the app name as subject and the typed text as body.
 * The cancel button and the send button both close the dialog. newInstance only calls the
 * constructor, which sets the layout, binds the edit field and sets the keyboard mode.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendanor.pdfreader.pdfeditor.R;

public class FeedbackDialog extends Dialog {

    @BindView(R.id.edt_feedback)
    EditText edtFeedback;

    private Context context;
    private ExitAppCallBack mExitAppCallBack;

    public FeedbackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_feedback_app);
        ButterKnife.bind(this);
        // ADJUST_PAN moves the window so the focused field stays above the soft keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static FeedbackDialog newInstance(Context context) {
        return new FeedbackDialog(context, R.style.MyThemeDialogNoBg);
    }

    public void setExitAppCallBack(ExitAppCallBack exitAppCallBack) {
        this.mExitAppCallBack = exitAppCallBack;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_cancel, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // The text is sent as typed, so empty feedback still opens the mail app.
                String content = edtFeedback.getText().toString();
                // A mailto: uri with ACTION_SENDTO limits the choice to apps that handle mail
                // addresses.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getContext().getString(R.string.email_app)));
                intent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, content);
                getContext().startActivity(intent);
                break;
        }
        // Every click closes the dialog after the switch, including send. On cancel, this is a
        // second dismiss() call after the one in its case.
        dismiss();
    }
}
