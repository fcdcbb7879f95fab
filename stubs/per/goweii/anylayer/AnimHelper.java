// Stand-in for AnyLayer's AnimHelper (no registry serves it): slide in from / out to the bottom.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {

    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", 0, target.getHeight());
    }
}
