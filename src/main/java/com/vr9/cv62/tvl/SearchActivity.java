/*
 * Lists every PDF found on storage and narrows the list as the user types. A background thread
 * gathers the files once into allPdfs. Filter then rebuilds the shown list from that copy on each
 * text change, and tapping a row opens the file in PDFRenderActivity.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.vr9.cv62.tvl.adapter.PdfFileAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PDFFileInfo;
import com.vr9.cv62.tvl.utils.PdfUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the PDFs on storage whose name holds the typed text; a tap opens the PDF.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.lv_search)
    public ListView lv_search;

    /**
     * Empty until the scan finishes, so anything typed before then shows no rows.
     */
    public List<PDFFileInfo> allPdfs = new ArrayList<>();
    public final PdfFileAdapter adapter = new PdfFileAdapter();

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lv_search.setAdapter(adapter);
        lv_search.setOnItemClickListener((parent, view, position, id) -> {
            if (isFastClick()) return;
            Intent intent = new Intent(this, PDFRenderActivity.class);
            intent.putExtra("scannerDoc", adapter.getItem(position));
            startActivity(intent);
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        new Thread(() -> {
            List<PDFFileInfo> list = PdfUtil.findPdfs();
            runOnUiThread(() -> {
                // Set on the UI thread, which is the only thread filter runs on, so the two never
                // touch the list at the same time.
                allPdfs = list;
                // Applies whatever was typed while the scan ran.
                filter();
            });
        }).start();
    }

    public void filter() {
        // An empty box gives an empty key, and every name contains the empty string, so all files
        // are shown.
        String key = et_search.getText().toString().trim().toLowerCase();
        List<PDFFileInfo> hits = new ArrayList<>();
        for (PDFFileInfo info : allPdfs) {
            // Matching ignores case: typing "Report" finds "annual_report.pdf".
            if (info.getFileName().toLowerCase().contains(key)) hits.add(info);
        }
        // A new list is handed over each time, so filtering never changes allPdfs itself.
        adapter.setList(hits);
    }
}
