/*
 * Home screen fragment that sends each tool tile to the file-picker activity, tagging the intent
 * with an integer "type", but only once storage access is granted; the search icon opens the
 * search screen instead. Each storage-gated tap checks only the first permission, and a persisted
 * flag allows the runtime request at most once, after which a toast points the user to system
 * settings. The fragment registers with the event bus when its view is built and unregisters when
 * the view is destroyed. Events either switch the host to the file tab or hide the upgrade icon
 * and refresh settings, and every host call casts to MainActivity.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.AllFileActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SearchActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.UpdateDocEvent;

import com.vr9.cv62.tvl.utils.PermissionUtils;
import com.vr9.cv62.tvl.utils.ProUtils;
import com.vr9.cv62.tvl.utils.ScreenUtils;
import com.vr9.cv62.tvl.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * Upgrade icon; hidden at view creation when the user is pro or payment is off, and later by
     * an event or hideVipIcon().
     */
    @BindView(R.id.iv_home_vip)
    public ImageView iv_home_vip;
    /**
     * Spacer row that starts hidden and is shown only on notched screens.
     */
    @BindView(R.id.ll_specification_top)
    public LinearLayout ll_specification_top;
    //存储权限，未授予时需动态申请
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        if (ScreenUtils.isNotchScreen(requireActivity())) {
            ll_specification_top.setVisibility(View.VISIBLE);
        }

        // Registers every time the view is built; the matching unregister in onDestroyView keeps
        // one registration per view lifetime.
        EventBus.getDefault().register(this);
        // isPro defaults to false, so a fresh install shows the icon whenever payment is enabled.
        if (SpUtils.get("isPro", false) || !ProUtils.isPayEnabled())
            iv_home_vip.setVisibility(View.GONE);
    }


    /**
     * Empty body, so calling it has no effect.
     */
    public void reset() {

    }

    @OnClick({R.id.csl_pdf_to_word, R.id.csl_pdf_compression, R.id.csl_pdf_watermaker, R.id.csl_text_extraction, R.id.iv_home_vip, R.id.iv_home_search})
    public void onViewClicked(View view) {
        // One intent serves all four tool cases and is captured by their permission callbacks;
        // only the "type" extra differs per case.
        Intent intent = new Intent(requireActivity(), AllFileActivity.class);
        switch (view.getId()) {
            case R.id.csl_pdf_to_word:   //pdf转word
                // Only the write permission is checked; if it is granted the picker opens at once
                // with no request.
                if (ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    // The flag defaults to true, so the first tap may prompt; the callback sets it
                    // to false on any result, so later taps with permission still missing only
                    // show the settings toast.
                    if (SpUtils.get("canRequestStorage", true)) {
                        // Request code 124; the picker opens only if the callback reports success,
                        // and a denial does nothing further.
                        PermissionUtils.requestPermissions(requireContext(), 124, "存储权限：用于读取系统pdf文件", storagePermissions, new PermissionUtils.Callback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                SpUtils.put("canRequestStorage", false);
                                if (isSuccess) {
                                    intent.putExtra("type", 0);
                                    // Started through the host activity, so the result goes to the
                                    // activity's onActivityResult rather than this fragment; all
                                    // tools use request code 0.
                                    requireActivity().startActivityForResult(intent, 0);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启" + "存储权限");//权限引导
                    }
                } else {
                    intent.putExtra("type", 0);
                    requireActivity().startActivityForResult(intent, 0);
                }

                break;
            case R.id.csl_pdf_compression://pdf压缩


                // Same gate as the case above, with request code 127 and type 3.
                if (ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    if (SpUtils.get("canRequestStorage", true)) {

                        PermissionUtils.requestPermissions(requireContext(), 127, "存储权限：用于读取系统pdf文件", storagePermissions, new PermissionUtils.Callback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                SpUtils.put("canRequestStorage", false);

                                if (isSuccess) {
                                    intent.putExtra("type", 3);
                                    requireActivity().startActivityForResult(intent, 0);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启" + "存储权限");//权限引导
                    }
                } else {
                    intent.putExtra("type", 3);
                    requireActivity().startActivityForResult(intent, 0);
                }

                break;
            case R.id.csl_pdf_watermaker: //pdf加水印
                // Same gate, with request code 126 and type 2.
                if (ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    if (SpUtils.get("canRequestStorage", true)) {

                        PermissionUtils.requestPermissions(requireContext(), 126, "存储权限：用于读取系统pdf文件", storagePermissions, new PermissionUtils.Callback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                SpUtils.put("canRequestStorage", false);

                                if (isSuccess) {
                                    intent.putExtra("type", 2);
                                    requireActivity().startActivityForResult(intent, 0);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启" + "存储权限");//权限引导
                    }
                } else {
                    intent.putExtra("type", 2);
                    requireActivity().startActivityForResult(intent, 0);
                }
                break;
            case R.id.csl_text_extraction:  //文本提取

                // Same gate, with request code 125 and type 1.
                if (ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    if (SpUtils.get("canRequestStorage", true)) {

                        PermissionUtils.requestPermissions(requireContext(), 125, "存储权限：用于读取系统pdf文件", storagePermissions, new PermissionUtils.Callback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                SpUtils.put("canRequestStorage", false);

                                if (isSuccess) {
                                    intent.putExtra("type", 1);
                                    requireActivity().startActivityForResult(intent, 0);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启" + "存储权限");//权限引导
                    }
                } else {
                    intent.putExtra("type", 1);
                    requireActivity().startActivityForResult(intent, 0);
                }
                break;
            // The dialog listener maps the buy button to payForType(0) and the restore button to
            // restorePurchase(); other ids are ignored.
            case R.id.iv_home_vip:
                ((MainActivity) requireActivity()).showVipDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_open_now:
                                ((MainActivity) requireActivity()).payForType(0);
                                break;
                            case R.id.tv_pro_restore:
                                ((MainActivity) requireActivity()).restorePurchase();
                                break;
                        }
                    }
                });
                break;
            case R.id.iv_home_search:  //搜索
                // Same permission gate with request code 128, but it starts SearchActivity with
                // type 4 from the fragment and expects no result.
                if (ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    if (SpUtils.get("canRequestStorage", true)) {

                        PermissionUtils.requestPermissions(requireContext(), 128, "存储权限：用于读取系统pdf文件", storagePermissions, new PermissionUtils.Callback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                SpUtils.put("canRequestStorage", false);

                                if (isSuccess) {
                                    // A new local intent shadows the shared picker intent, so the
                                    // search screen gets its own target.
                                    Intent intent = new Intent(requireActivity(), SearchActivity.class);
                                    intent.putExtra("type", 4);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启" + "存储权限");//权限引导
                    }
                } else {
                    Intent searchIntent = new Intent(requireActivity(), SearchActivity.class);
                    searchIntent.putExtra("type", 4);
                    startActivity(searchIntent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in finishCreateView, so events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateDocEvent event) {
        // Events can arrive while the fragment is detached, and requireActivity() would then throw
        // IllegalStateException.
        if (!isAdded()) {
            return;
        }
        // needEvent true switches the host to the file tab; false hides the upgrade icon and asks
        // the host to refresh its settings.
        if (event.needEvent) {
            ((MainActivity) requireActivity()).showFileTab();
        } else {
            // Null check because the bound view may not exist yet.
            if (iv_home_vip != null)
                iv_home_vip.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).refreshSettings();
        }
    }

    //隐藏pro图标
    public void hideVipIcon() {
        // Guarded because the view may not be bound when the host calls this.
        if (iv_home_vip != null)
            iv_home_vip.setVisibility(View.GONE);
    }
}
