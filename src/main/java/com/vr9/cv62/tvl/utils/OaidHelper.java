package com.vr9.cv62.tvl.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asks the device's identifier service for the OAID. This host has no such service, so every
 * request fails with its reason.
 */
public class OaidHelper {

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onFailure(@NonNull String errorMsg);
    }

    public Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        callback.onFailure("no OAID service on this device");
    }
}
