// Stand-in for the maker's ad SDK callback (no registry serves it).
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean flag, String error, int showFlag);
}
