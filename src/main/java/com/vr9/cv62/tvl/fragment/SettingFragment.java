/*
 * Settings screen fragment that hides the more-apps row, hides the upgrade entry for pro users or
 * when payment is off, and on each resume shows a marker when the remote privacy-policy value
 * differs from the stored one. Row clicks go to helper-library calls, the about screen or the
 * host's upgrade dialog. One shared timestamp limits the share, about, feedback and more-apps rows
 * to one accepted tap per second; rating and upgrade taps are not limited.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.ms.banner.Banner;
import com.vr9.cv62.tvl.AboutActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import com.vr9.cv62.tvl.utils.ProUtils;
import com.vr9.cv62.tvl.utils.ScreenUtils;
import com.vr9.cv62.tvl.utils.SpUtils;

public class SettingFragment extends BaseFragment {
    /**
     * Marker that is visible only while the remote and stored privacy-policy values differ.
     */
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.ll_specification_top)
    public LinearLayout ll_specification_top;
    @BindView(R.id.banner_more)
    public Banner banner_more;
    @BindView(R.id.rly_moreapp)
    public ConstraintLayout rly_moreapp;
    @BindView(R.id.csl_setting_pro)
    public ConstraintLayout csl_setting_pro;
    /**
     * Time of the last accepted limited tap, in milliseconds; it starts at 0, so the first tap
     * always passes.
     */
    public long lastClickTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle state) {
        if (ScreenUtils.isNotchScreen(requireActivity())) {
            ll_specification_top.setVisibility(View.VISIBLE);
        }

        // Always hidden when the view is built.
        rly_moreapp.setVisibility(View.GONE);

        if (SpUtils.get("isPro", false) || !ProUtils.isPayEnabled())
            csl_setting_pro.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the marker clears once the stored value matches; for example,
        // remote "v2" with stored "v1" shows it.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(SpUtils.get("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);

    }

    @OnClick({R.id.rly_score, R.id.rly_share,  R.id.rly_l_about, R.id.rly_feedback,R.id.csl_setting_pro,R.id.rly_moreapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_score:
                BFYMethod.score(requireActivity());
                break;
            case R.id.rly_share:

                // Example: after an accepted tap at t=5000, a tap at 5600 is dropped (600 < 1000)
                // and the time stays 5000; a tap at 6200 passes. The field is shared, so a quick
                // tap on another limited row is dropped too.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.share(requireActivity());
                break;

            case R.id.rly_l_about:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent about = new Intent(requireActivity(), AboutActivity.class);
                startActivity(about);
                break;

            case R.id.rly_feedback:

                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The cast requires the host activity to extend BFYBaseActivity, or it throws
                // ClassCastException.
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                break;


            case R.id.rly_moreapp:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeMoreApp);
                break;

            // Same dialog as on the home screen, but the buy button calls payForType(1) instead of
            // 0.
            case R.id.csl_setting_pro:
                ((MainActivity)requireActivity()).showVipDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_open_now:
                                ((MainActivity)requireActivity()).payForType(1);
                                break;
                            case R.id.tv_pro_restore:
                                ((MainActivity)requireActivity()).restorePurchase();
                                break;
                        }
                    }
                });

                break;
        }
    }

    //隐藏pro图标
    public void hideProEntry(){
        // Null check because the bound view may not exist yet.
        if (csl_setting_pro != null)
            csl_setting_pro.setVisibility(View.GONE);
    }
}
