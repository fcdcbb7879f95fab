package com.vr9.cv62.tvl;

import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.utils.PdfUtil;

import java.io.File;
import java.io.IOException;

/**
 * Writes a copy of the picked PDF with the typed text across each page; reading the PDF and the
 * success path are PdfDetailActivity's.
 */
public class AddWatermarkActivity extends PdfDetailActivity {

    @BindView(R.id.et_watermark)
    public EditText et_watermark;

    public String text;

    @Override
    public int getLayout() {
        return R.layout.activity_add_watermark;
    }

    @Override
    public void onViewClicked() {
        text = et_watermark.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort(getString(R.string.pdf_watermark_hint));
            return;
        }
        super.onViewClicked();
    }

    @Override
    public File runTool() throws IOException {
        return PdfUtil.watermark(this, pdfInfo, text);
    }
}
