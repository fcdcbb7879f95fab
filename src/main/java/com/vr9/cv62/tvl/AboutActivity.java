/*
 * Shows the app's name and version on the about screen and stores the privacy policy value from
 * the remote config as seen. The back control closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.utils.SpUtils;

@SuppressLint("NonConstantResourceId")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_about_name)
    public TextView tv_about_name;
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_about_name.setText(AppUtils.getAppName());
        // The version name fills the placeholder in the about_version string resource through
        // getString's format arguments.
        tv_about_version.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
        // The privacy policy counts as seen: the settings and main screens drop their dot.
        SpUtils.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
    }

    @OnClick({R.id.tv_about_back})
    public void onViewClicked(View view) {
        // Back only finishes this activity; no result is handed to the caller.
        finish();
    }
}
