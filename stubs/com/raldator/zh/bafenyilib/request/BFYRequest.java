// Stand-in for the maker's licence server (no registry serves it): it always refuses.
package com.raldator.zh.bafenyilib.request;

import helper.base.account.TimeStampCallback;

public class BFYRequest {

    public static void getTimeStamp(TimeStampCallback callback) {
        callback.onResult("refused");
    }
}
