// Stand-in for the maker's billing callbacks (no registry serves it).
package com.raldator.zh.bafenyipaylib;

public class PayListener {
    public interface GetPayResult {
        void onSuccess();
    }
}
