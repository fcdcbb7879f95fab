// Stand-in for the com.ms.banner Banner view (no registry serves it): an empty frame.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
