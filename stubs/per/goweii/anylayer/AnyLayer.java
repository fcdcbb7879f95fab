// Stand-in for per.goweii.anylayer.AnyLayer (no registry serves it): a layer over the activity,
// shown by a full-screen android.app.Dialog holding the inflated content.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builder setters only store values; show() inflates the content into a full-screen Dialog, runs
 * the binder before wiring the registered clicks, and posts the in-animation so it starts once
 * layout has given the content a height.
 */
public class AnyLayer {

    public final Context context;
    public int layoutId;
    public int backgroundColor = Color.TRANSPARENT;
    public int gravity = Gravity.CENTER;
    public boolean cancelableOnTouchOutside = true;
    public boolean cancelableOnClickKeyBack = true;
    public LayerManager.IAnim anim;
    public LayerManager.IDataBinder binder;
    public final SparseArray<LayerManager.OnLayerClickListener> clicks = new SparseArray<>();
    public Dialog dialog;
    public View content;

    public AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layout) {
        layoutId = layout;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int g) {
        gravity = g;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim a) {
        anim = a;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder b) {
        binder = b;
        return this;
    }

    public AnyLayer onClick(int id, LayerManager.OnLayerClickListener listener) {
        clicks.put(id, listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    public void show() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content.getLayoutParams());
        lp.gravity = gravity;
        root.addView(content, lp);
        if (binder != null) binder.bind(this);
        for (int i = 0; i < clicks.size(); i++) {
            LayerManager.OnLayerClickListener l = clicks.valueAt(i);
            View v = getView(clicks.keyAt(i));
            if (v != null) v.setOnClickListener(view -> l.onClick(this, view));
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        if (anim != null) content.post(() -> anim.inAnim(content).start());
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Closes the dialog at once, so the anim's outAnim is never run here, whereas AnyLayer plays
     * the out animation before removing the layer.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
