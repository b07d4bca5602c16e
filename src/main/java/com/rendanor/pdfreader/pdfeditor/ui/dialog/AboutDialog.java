/*
 * Shows an about box with the app name, the fixed version text "1.0" and the contact email, and
 * closes when tv_ok is clicked. Create it through newInstance. The constructor only sets the
 * layout and binds the views, while newInstance also sets context and then calls initData, which
 * reads it.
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

public class AboutDialog extends Dialog {

    private Context context;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_email)
    TextView tv_email;

    /**
     * tv_ok's click handler; it only closes the dialog.
     */
    @OnClick(R.id.tv_ok)
    void onClick() {
        dismiss();
    }


    public AboutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_about_app);
        ButterKnife.bind(this);


    }

    public static AboutDialog newInstance(Context context) {
        AboutDialog aboutDialog = new AboutDialog(context, R.style.MyThemeDialogNoBg);
        aboutDialog.context = context;
        aboutDialog.initData();
        return aboutDialog;
    }

    /**
     * Precondition: context must already be set, because all three texts come from it or from
     * constants.
     */
    public void initData(){
        tv_name.setText(context.getString(R.string.app_name));
        tv_version.setText("1.0");
        tv_email.setText(context.getString(R.string.email_app));
    }
}
