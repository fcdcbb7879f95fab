/*
 * Shows the text of a .doc or .docx file passed in by intent, and lets the user edit a copy of it,
 * copy it to the clipboard, or share the file itself. initView reads the PDFFileInfo extra
 * "scannerDoc" and closes at once when it is absent. Otherwise it loads the parsed text into both
 * a display TextView and an EditText. onViewClicked swaps between the edit panel and the save
 * panel, and confirming an edit pushes the editor text into the display view, which copyContent
 * reads. The shown handlers only change views and never write the file.
 */
package com.vr9.cv62.tvl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PDFFileInfo;

import ext.app.core.common.util.CommonUtil;
import ext.doc.core.common.DocReader;
import ext.file.core.common.FileUriUtil;

import java.io.File;

public class DocDetailActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.et_editor)
    public EditText et_editor;
    @BindView(R.id.csl_ocr_edit)
    public ConstraintLayout csl_ocr_edit;
    @BindView(R.id.csl_ocr_save)
    public ConstraintLayout csl_ocr_save;

    /**
     * Set once in initView; the share handler reads its path, so every click after a normal
     * initView sees a non-null value.
     */
    public PDFFileInfo docInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_doc_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        docInfo = getIntent().getParcelableExtra("scannerDoc");

        // Finishing and returning here keeps the lines below from dereferencing a null docInfo.
        if (docInfo == null) {
            finish();
            return;
        }

        tvPageTitle.setText(CommonUtil.getDisplayName(docInfo.getFileName()));

        //显示doc格式文件
        if (docInfo.getFileName().endsWith(".doc")) {
            // The suffix check is case-sensitive and ".docx" does not end with ".doc", so "a.doc"
            // takes this branch, "a.docx" the next, and "A.DOC" or any other name leaves both
            // views as laid out.
            tv_content.setText(DocReader.readDoc(docInfo.getFilePath()));
            // The file is parsed a second time for the editor, so both views start with the same
            // text.
            et_editor.setText(DocReader.readDoc(docInfo.getFilePath()));
        } else if (docInfo.getFileName().endsWith(".docx")) {
            //显示docx格式文件
            tv_content.setText(DocReader.readDocx(docInfo.getFilePath()));
            et_editor.setText(DocReader.readDocx(docInfo.getFilePath()));

        }

        }


    @OnClick({R.id.ivPageBack, R.id.fl_export, R.id.flRegulate, R.id.tv_edit_complete, R.id.iv_close_edit, R.id.flCopyContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击返回按钮，关闭界面
            case R.id.ivPageBack:
                finish();
                break;
            //    分享按钮
            case R.id.fl_export:
                CommonUtil.onEvent(this, "008_1.0.0_function8");
                // The file path is turned into a URI through FileUriUtil before being handed to
                // the share call.
                CommonUtil.shareFile(this, FileUriUtil.getUriForFile(new File(docInfo.getFilePath())));
                break;
                 //点击复制文件文本
            case R.id.flRegulate:
                // flRegulate starts the copy, while flCopyContent below opens the editor.
                copyContent();
                break;
                //点击保存修改的文本
            case R.id.tv_edit_complete:
                KeyboardUtils.hideSoftInput(this);
                csl_ocr_edit.setVisibility(View.GONE);
                csl_ocr_save.setVisibility(View.VISIBLE);
                // Only this confirm step moves edited text into tv_content, so later copies
                // include the edit; the file on disk is not touched.
                tv_content.setText(et_editor.getText().toString());
                break;
                //关闭输入框
            case R.id.iv_close_edit:
                // Closing keeps whatever is in the EditText, so reopening the editor shows the
                // unconfirmed edit while tv_content still holds the old text.
                KeyboardUtils.hideSoftInput(this);
                csl_ocr_edit.setVisibility(View.GONE);
                csl_ocr_save.setVisibility(View.VISIBLE);
                break;
            case R.id.flCopyContent:
                csl_ocr_edit.setVisibility(View.VISIBLE);
                csl_ocr_save.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(et_editor);

                break;
        }
    }
    /**
     * Copies tv_content rather than the editor, so text not yet confirmed is not copied; when no
     * clipboard service is returned it exits without a toast.
     */
    public final void copyContent() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null)return ;
        ClipData cd = ClipData.newPlainText("copy", tv_content.getText().toString());
        cm.setPrimaryClip(cd);

        ToastUtils.showShort(R.string.toast_copy_success);
    }


}
