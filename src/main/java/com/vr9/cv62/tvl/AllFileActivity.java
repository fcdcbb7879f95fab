package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vr9.cv62.tvl.adapter.PdfFileAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PDFFileInfo;
import com.vr9.cv62.tvl.utils.PdfUtil;

import java.util.List;

/**
 * Lists the PDFs on storage for the home tool named by "type" (0 Word, 1 text, 2 watermark,
 * 3 compression) and opens the picked one in that tool's screen.
 */
public class AllFileActivity extends BaseActivity {

    @BindView(R.id.lv_all_file)
    public ListView lv_all_file;

    public int type;
    public final PdfFileAdapter adapter = new PdfFileAdapter();

    @Override
    public int getLayout() {
        return R.layout.activity_all_file;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        lv_all_file.setAdapter(adapter);
        lv_all_file.setOnItemClickListener((parent, view, position, id) -> {
            if (isFastClick()) return;
            Intent intent = new Intent(this, type == 2 ? AddWatermarkActivity.class : PdfDetailActivity.class);
            intent.putExtra("scannerDoc", adapter.getItem(position));
            intent.putExtra("type", type);
            startActivityForResult(intent, 0);
        });
        new Thread(() -> {
            List<PDFFileInfo> list = PdfUtil.findPdfs();
            runOnUiThread(() -> adapter.setList(list));
        }).start();
    }

    /**
     * A tool that wrote its file answers 1002; it is handed on to MainActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {
            setResult(1002);
            finish();
        }
    }
}
