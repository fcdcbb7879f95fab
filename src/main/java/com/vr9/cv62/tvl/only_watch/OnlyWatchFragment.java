/*
 * Builds the knowledge list from five parallel resource arrays, inflating one row per title into
 * ll_knowledge and giving each row a click that opens a detail screen. Rows with a positive height
 * open EveryDayLongActivity with "width" and "height". Other rows open
 * EveryDayImageContentActivity with "title" and "text". Both kinds also get the image resource id
 * as "src". Rows are added once, when finishCreateView runs.
 */
package com.vr9.cv62.tvl.only_watch;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * The knowledge tab: one row per item of arrays_knowledge. An item with a size is a long picture.
 */
public class OnlyWatchFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_watch;
    }

    @Override
    public void finishCreateView(Bundle state) {
        LinearLayout list = requireView().findViewById(R.id.ll_knowledge);
        Resources res = getResources();
        String[] titles = res.getStringArray(R.array.knowledge_titles);
        String[] texts = res.getStringArray(R.array.knowledge_texts);
        int[] widths = res.getIntArray(R.array.knowledge_widths);
        int[] heights = res.getIntArray(R.array.knowledge_heights);
        TypedArray images = res.obtainTypedArray(R.array.knowledge_images);
        // titles sets the row count, so texts, widths, heights and images must each have at least
        // as many entries or the indexing below throws.
        for (int i = 0; i < titles.length; i++) {
            // Gives 0 when the entry at i is not a resource.
            int src = images.getResourceId(i, 0);
            // Passing list with attachToRoot false gives the row list's layout params, and addView
            // below attaches it.
            View item = getLayoutInflater().inflate(R.layout.item_knowledge_row, list, false);
            ((ImageView) item.findViewById(R.id.iv_knowledge_image)).setImageResource(src);
            ((TextView) item.findViewById(R.id.tv_knowledge_title)).setText(titles[i]);
            Intent intent;
            // For example, width 100 and height 700 send the row to the long-picture screen, which
            // uses them as its image ratio.
            if (heights[i] > 0) {
                intent = new Intent(requireActivity(), EveryDayLongActivity.class)
                        .putExtra("width", widths[i]).putExtra("height", heights[i]);
            } else {
                intent = new Intent(requireActivity(), EveryDayImageContentActivity.class)
                        .putExtra("title", titles[i]).putExtra("text", texts[i]);
            }
            intent.putExtra("src", src);
            // intent is a fresh local on each pass, so each row's lambda keeps its own screen and
            // extras.
            item.setOnClickListener(v -> startActivity(intent));
            list.addView(item);
        }
        // The ids are already copied into the intents, so the TypedArray can go back to the pool
        // before any click happens.
        images.recycle();
    }
}
