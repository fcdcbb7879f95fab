package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.EditText;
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

/**
 * Writes a copy of the picked PDF with the typed text across each page.
 */
public class AddWatermarkActivity extends BaseActivity {

    @BindView(R.id.tv_watermark_name)
    public TextView tv_watermark_name;
    @BindView(R.id.tv_watermark_page)
    public TextView tv_watermark_page;
    @BindView(R.id.et_watermark)
    public EditText et_watermark;

    public PDFFileInfo pdfInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_add_watermark;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pdfInfo = getIntent().getParcelableExtra("scannerDoc");
        tv_watermark_name.setText(pdfInfo.getFileName());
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
            tv_watermark_page.setText(getString(R.string.pdf_page_count, pages));
        }
    }

    @OnClick(R.id.btn_watermark_start)
    public void onViewClicked() {
        if (isFastClick()) return;
        String text = et_watermark.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort(getString(R.string.pdf_watermark_hint));
            return;
        }
        showLoadingDialog();
        new Thread(() -> {
            File out;
            try {
                out = PdfUtil.watermark(this, pdfInfo, text);
            } catch (Exception e) {
                out = null;
            }
            boolean ok = out != null;
            runOnUiThread(() -> onWatermarkDone(ok));
        }).start();
    }

    public void onWatermarkDone(boolean ok) {
        hideLoadingDialog();
        if (!ok) {
            ToastUtils.showShort(getString(R.string.pdf_read_fail));
            return;
        }
        EventBus.getDefault().post(new UpdateDocEvent(true));
        setResult(1002);
        finish();
    }
}
