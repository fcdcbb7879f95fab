package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.vr9.cv62.tvl.DocDetailActivity;
import com.vr9.cv62.tvl.PDFRenderActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.adapter.PdfFileAdapter;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.PDFFileInfo;
import com.vr9.cv62.tvl.utils.PdfUtil;

/**
 * The file tab: what the tools wrote, newest first. A document opens in DocDetailActivity, a PDF
 * in PDFRenderActivity.
 */
public class FileFragment extends BaseFragment {

    @BindView(R.id.lv_file)
    public ListView lv_file;

    public final PdfFileAdapter adapter = new PdfFileAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file;
    }

    @Override
    public void finishCreateView(Bundle state) {
        lv_file.setAdapter(adapter);
        lv_file.setOnItemClickListener((parent, view, position, id) -> {
            if (isFastClick()) return;
            PDFFileInfo info = adapter.getItem(position);
            String name = info.getFileName().toLowerCase();
            if (name.endsWith(".doc") || name.endsWith(".docx")) {
                startActivity(new Intent(requireActivity(), DocDetailActivity.class).putExtra("scannerDoc", info));
            } else if (name.endsWith(".pdf")) {
                startActivity(new Intent(requireActivity(), PDFRenderActivity.class).putExtra("scannerDoc", info));
            }
        });
        refreshFileList();
    }

    /**
     * MainActivity may call this before the tab was ever shown; the list is then read when the
     * view is created.
     */
    public void refreshFileList() {
        if (getContext() == null) return;
        adapter.setList(PdfUtil.listOutFiles(getContext()));
    }
}
