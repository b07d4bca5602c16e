/*
 * Shows a file's current name next to an input for a new one and reports confirmation through
 * OnResult.rename, which takes no arguments. The receiver reads the entered text back with
 * getNewName. The constructor inflates and binds the layout and sizes the window. init must then
 * supply the model, context and callback and fill in the current name. Both buttons dismiss the
 * dialog, and OK notifies the callback first.
 */
package com.rendanor.pdfreader.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

public class RenameDialog extends Dialog {

    private Context context;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_new_name)
    EditText edtNewName;

    private PdfEntityModel pdfEntityModel;

    private OnResult onResult;

    public RenameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_menu_item);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Width and height MATCH_PARENT with centre gravity make the window cover the screen.
        // SOFT_INPUT_ADJUST_RESIZE lets the layout shrink when the keyboard opens rather than
        // being hidden behind it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * Must be called after construction and before the user can press OK, since onResult is set
     * only here.
     */
    public void init(PdfEntityModel pdfEntityModel, Context context, OnResult onResult) {
        this.pdfEntityModel = pdfEntityModel;
        this.context = context;
        this.onResult = onResult;
        initData();
    }

    /**
     * Returns the text at call time; because rename runs before dismiss, the callback sees what
     * the user typed.
     */
    public String getNewName(){
        return edtNewName.getText().toString();
    }

    public void initData() {
        // With a null model, tvName keeps whatever text the layout gave it.
        if (pdfEntityModel != null) {
            tvName.setText(pdfEntityModel.getName());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                // The callback runs before dismiss, so it can still call getNewName.
                onResult.rename();
                break;
        }
        dismiss();
    }

    public interface OnResult {
        void rename();
    }

}
