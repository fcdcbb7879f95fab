// Stand-in for the maker's SDK actions (no registry serves it): rate in the market, share the
// app, open the feedback / more-apps address the configuration holds.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethod {

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName());
        activity.startActivity(Intent.createChooser(send, AppUtils.getAppName()));
    }

    public static void openUrl(BFYBaseActivity activity, Enum.UrlType type) {
        String url = type == Enum.UrlType.UrlTypeFeedBack
                ? BFYConfig.getOtherParamsForKey("feedbackUrl", "https://example.com/feedback")
                : BFYConfig.getOtherParamsForKey("moreAppUrl", "https://example.com/moreapp");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
