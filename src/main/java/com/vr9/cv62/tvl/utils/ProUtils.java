package com.vr9.cv62.tvl.utils;

import com.raldator.zh.bafenyilib.config.BFYConfig;

public class ProUtils {

    /**
     * Payment is on unless the configuration's "isPay" turns it off.
     */
    public static boolean isPayEnabled() {
        return !"false".equals(BFYConfig.getOtherParamsForKey("isPay", "true"));
    }
}
