/*
 * Opens the PDF passed in the intent on a background thread, then lists its pages, turning each
 * page into a bitmap as its row is drawn. The document and renderer are shared fields. The worker
 * thread fills them, the list adapter reads them on the UI thread, and onDestroy closes the
 * document.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PDFFileInfo;
import com.vr9.cv62.tvl.utils.PdfUtil;

import java.io.IOException;

/**
 * Shows the pages of the PDF under "scannerDoc" as images, each rendered when its row is shown.
 */
public class PDFRenderActivity extends BaseActivity {

    @BindView(R.id.tv_render_name)
    public TextView tv_render_name;
    @BindView(R.id.lv_render_page)
    public ListView lv_render_page;

    public PDFFileInfo pdfInfo;
    /**
     * Null until loading ends, and also null when loading failed, which showPages reads as
     * failure.
     */
    public PDDocument document;
    public PDFRenderer renderer;

    @Override
    public int getLayout() {
        return R.layout.activity_pdf_render;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent must carry a PDFFileInfo under this key, since the next line reads its name.
        pdfInfo = getIntent().getParcelableExtra("scannerDoc");
        tv_render_name.setText(pdfInfo.getFileName());
    }

    /**
     * Runs once activity is set, so the loading dialog says the PDF is being read.
     */
    @Override
    public void initAnylayerShow() {
        showLoadingDialog();
        new Thread(() -> {
            try {
                // Runs off the UI thread because reading the file can be slow.
                document = PdfUtil.load(this, pdfInfo.getFilePath());
                renderer = new PDFRenderer(document);
            } catch (IOException e) {
                // Marks the failure for showPages, which then shows a toast instead of a list.
                document = null;
            }
            // Returns to the UI thread so the dialog and the list can be touched.
            runOnUiThread(this::showPages);
        }).start();
    }

    public void showPages() {
        hideLoadingDialog();
        if (document == null) {
            ToastUtils.showShort(getString(R.string.pdf_read_fail));
            return;
        }
        lv_render_page.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One row per page, so a 12-page file gives rows 0 to 11, the same index that
                // renderImage takes.
                return document.getNumberOfPages();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row can be cast to ImageView because every row this adapter makes is
                // one.
                ImageView iv = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
                iv.setAdjustViewBounds(true);
                try {
                    // Rendering at scale 1 happens on the UI thread each time a row is shown, so
                    // scrolling back renders the page again.
                    iv.setImageBitmap(renderer.renderImage(position, 1f));
                } catch (IOException e) {
                    // A page that fails to render shows as an empty row instead of stopping the
                    // list.
                    iv.setImageBitmap(null);
                }
                return iv;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The document holds the open file, so it is closed here; it stays null if loading
            // failed.
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
    }
}
