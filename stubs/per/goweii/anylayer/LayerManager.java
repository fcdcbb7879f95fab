// Stand-in for AnyLayer's LayerManager (no registry serves it): the callback types a layer takes.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {

    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }
}
