/*
 * Asks the user for a page number and returns it through OnResult. newInstance creates the dialog
 * with a fixed theme and binds its views in the constructor. It then sets the callback and
 * context, so both fields stay null if only the constructor is used. Cancel just dismisses. OK
 * reports the parsed number and dismisses, but an empty field shows a toast and leaves the dialog
 * open.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendanor.pdfreader.pdfeditor.R;

public class GoToPageDialog extends Dialog {

    private Context context;
    private OnResult onResult;

    private int pageCount;
    @BindView(R.id.edtPage)
    EditText edtPage;

    public GoToPageDialog(@NonNull Context context, int themeResId){
        super(context, themeResId);
        // The layout must be set before ButterKnife.bind, because binding searches the window for
        // edtPage and the two buttons.
        setContentView(R.layout.dialog_go_to_page);
        ButterKnife.bind(this);
        initControl();
    }

    public static GoToPageDialog newInstance(Context context, OnResult onResult) {
        GoToPageDialog goToPageDialog = new GoToPageDialog(context, R.style.MyThemeDialogNoBg);
        goToPageDialog.onResult = onResult;
        goToPageDialog.context = context;
        return goToPageDialog;
    }

    private void initControl() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                // Empty input is caught here before it reaches Integer.parseInt.
                if ("".equals(edtPage.getText().toString())){
                    // keep the dialog open so the user can enter a page
                    Toast.makeText(context,context.getString(R.string.please_enter_page),Toast.LENGTH_LONG).show();
                    return;
                }
                // The number is passed as typed, e.g. text "12" gives ok(12).
                onResult.ok(Integer.parseInt(edtPage.getText().toString()));
                break;
        }
        // Reached after cancel and after a successful OK; the empty-input branch has already
        // returned.
        dismiss();
    }

    public interface OnResult {
        void ok(int page);
    }

}
