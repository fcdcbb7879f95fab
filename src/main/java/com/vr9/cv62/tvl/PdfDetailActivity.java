package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PDFFileInfo;
import com.vr9.cv62.tvl.bean.UpdateDocEvent;
import com.vr9.cv62.tvl.utils.PdfUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * The picked PDF with its page count. Start runs the tool named by "type": 0 a .docx, 1 a .docx
 * opened in DocDetailActivity, 3 a compressed copy.
 */
public class PdfDetailActivity extends BaseActivity {

    @BindView(R.id.tv_pdf_name)
    public TextView tv_pdf_name;
    @BindView(R.id.tv_pdf_page)
    public TextView tv_pdf_page;

    public PDFFileInfo pdfInfo;
    public int type;

    @Override
    public int getLayout() {
        return R.layout.activity_pdf_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pdfInfo = getIntent().getParcelableExtra("scannerDoc");
        type = getIntent().getIntExtra("type", 0);
        tv_pdf_name.setText(pdfInfo.getFileName());
    }

    /**
     * Runs once activity is set, so the loading dialog says the PDF is being read.
     */
    @Override
    public void initAnylayerShow() {
        showLoadingDialog();
        new Thread(() -> {
            int pages = PdfUtil.pageCount(this, pdfInfo.getFilePath());
            runOnUiThread(() -> showPageCount(pages));
        }).start();
    }

    public void showPageCount(int pages) {
        hideLoadingDialog();
        if (pages < 0) {
            ToastUtils.showShort(getString(R.string.pdf_read_fail));
        } else {
            tv_pdf_page.setText(getString(R.string.pdf_page_count, pages));
        }
    }

    @OnClick(R.id.btn_pdf_start)
    public void onViewClicked() {
        if (isFastClick()) return;
        showLoadingDialog();
        new Thread(() -> {
            File out;
            try {
                out = runTool();
            } catch (Exception e) {
                out = null;
            }
            File done = out;
            runOnUiThread(() -> onToolDone(done));
        }).start();
    }

    public File runTool() throws IOException {
        return PdfUtil.runTool(this, pdfInfo, type);
    }

    /**
     * A written file closes the screen with 1002 so the file tab lists it; null is a PDF that
     * could not be read.
     */
    public void onToolDone(File out) {
        hideLoadingDialog();
        if (out == null) {
            ToastUtils.showShort(getString(R.string.pdf_read_fail));
            return;
        }
        if (type == 1) {
            Intent intent = new Intent(this, DocDetailActivity.class);
            intent.putExtra("scannerDoc", new PDFFileInfo(out.getName(), out.getAbsolutePath()));
            startActivity(intent);
        }
        EventBus.getDefault().post(new UpdateDocEvent(true));
        setResult(1002);
        finish();
    }
}
