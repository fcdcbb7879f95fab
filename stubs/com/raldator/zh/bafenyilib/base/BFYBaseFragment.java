// Stand-in for the maker's SDK base fragment (com.raldator.zh.bafenyilib), which no registry
// serves: it hands the created view on to initBaseView.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BFYBaseFragment extends Fragment {

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView(savedInstanceState);
    }
}
