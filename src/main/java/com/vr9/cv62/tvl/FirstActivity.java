/*
 * Entry screen that waits for a tap on one panel before opening MainActivity. Swipe-back is
 * disabled, so leaving without the tap needs two back presses within two seconds. Tapping the
 * panel hides it, shows the other layout, starts MainActivity and finishes this screen, so
 * pressing back in MainActivity does not return here.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

public class FirstActivity extends BaseActivity {

    @BindView(R.id.rl_wifi_discorrect)
    public RelativeLayout rl_wifi_discorrect;
    @BindView(R.id.rl_wifi_correct)
    public ConstraintLayout rl_wifi_correct;

    @Override
    public int getLayout() {
        return R.layout.activity_first;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addScaleTouch(rl_wifi_discorrect);

       // With the gesture off, the only way out is the panel tap or the double back press in
       // onKeyDown.
       getSwipeBackLayout().setEnableGesture(false);
    }

    @OnClick({R.id.rl_wifi_correct, R.id.rl_wifi_discorrect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wifi_discorrect:
                rl_wifi_discorrect.setVisibility(View.GONE);
                rl_wifi_correct.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes this screen from the back stack once MainActivity is started.
                finish();
                break;
        }
    }
    /**
     * Time of the last back press that showed the hint; starting at 0, the first press is always
     * more than 2000 ms later and only shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // E.g. a press at t then another at t+1500 finishes the screen, while one at t+2500
            // shows the hint again and restarts the window; returning true stops the default back
            // handling.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    public void onResume() {
        super.onResume();
    }
}
