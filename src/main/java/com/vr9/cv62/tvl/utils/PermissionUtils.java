/*
 * Runs a runtime permission request through a headless fragment added to the activity.
 * requestPermissions fills the fragment's public fields and commits it at once. The fragment's
 * onCreate then makes the system request, and onRequestPermissionsResult removes the fragment and
 * reports one combined result. The context passed in must be a FragmentActivity, because it is
 * cast to one.
 */
package com.vr9.cv62.tvl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

public class PermissionUtils {

    /**
     * Gets one boolean per request, and it is true only if every requested permission was granted.
     */
    public interface Callback {
        void onResult(boolean isSuccess);
    }

    /**
     * Shows the reason, asks the system through a headless fragment and calls back true only
     * when every permission is granted.
     */
    public static void requestPermissions(Context context, int requestCode, String reason, String[] permissions, Callback callback) {
        ToastUtils.showShort(reason);
        PermissionFragment fragment = new PermissionFragment();
        // These fields must be set before the commit, because commitNowAllowingStateLoss runs
        // onCreate right away and onCreate reads them.
        fragment.requestCode = requestCode;
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_" + requestCode).commitNowAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        public int requestCode;
        public String[] permissions;
        public Callback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This is Fragment's own requestPermissions, not the outer static method, so the
            // result comes back to this fragment.
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result, as from a cancelled request, counts as denied. [GRANTED, DENIED]
            // gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before the callback, so the callback sees the request
            // already finished.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(granted);
        }
    }
}
