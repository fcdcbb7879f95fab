// Stand-in for LitePal's Application base class, which App extends.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
