/*
 * Backs a ListView with a list of PDFFileInfo, filling each item_pdf_file row with the entry's
 * name and path. Callers replace the whole list through setList, which redraws the rows.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.PDFFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per file: its name and path.
 */
public class PdfFileAdapter extends BaseAdapter {

    public List<PDFFileInfo> list = new ArrayList<>();

    public void setList(List<PDFFileInfo> list) {
        // The caller's list is kept as is, not copied, and it must not be null, since getCount
        // calls size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PDFFileInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its file across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled row is offered. The parent supplies layout
            // params, but the row is not attached, since the ListView adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_file, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_pdf_name)).setText(list.get(position).getFileName());
        ((TextView) convertView.findViewById(R.id.tv_item_pdf_path)).setText(list.get(position).getFilePath());
        return convertView;
    }
}
