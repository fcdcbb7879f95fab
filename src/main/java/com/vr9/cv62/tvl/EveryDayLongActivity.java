/*
 * Displays a single drawable, possibly very tall, whose width and height come from intent extras.
 * initView passes them to setLongImage, which fixes the ImageView's aspect ratio to width:height.
 * Before API 26, images more than five times taller than wide are decoded here and scaled down to
 * the tallest bitmap the device reports it can draw, from getMaxBitmapHeight, or 4096 when none is
 * known. All other images go straight to setImageResource.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import ext.app.core.common.util.CommonUtil;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;


    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setStatusHeight(iv_screen);

        if (getIntent() != null) {
            int imageWidth = getIntent().getIntExtra("width",0);
            int imageHeight = getIntent().getIntExtra("height",0);
            int src = getIntent().getIntExtra("src", 0);

            setLongImage(imageWidth,imageHeight,src);
        }
    }

    public final void setLongImage(int width,int height,int resId) {
        ConstraintLayout.LayoutParams params;
        Bitmap bitmap;
        //设置iv的宽高比例
        params = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        // The ratio string is "W:H", e.g. "1080:7200", which makes the view 7200/1080 times as
        // tall as it is wide.
        params.dimensionRatio = width + ":" + height;
        // Integer division: 1080x7200 gives 6 and takes the long-image path, while 1000x5999 gives
        // 5 and does not; on API 26 and later this path is never taken.
        if ((height/width) > 5 && Build.VERSION.SDK_INT < 26) {
            //长图优化
            bitmap = BitmapFactory.decodeResource(getResources(),resId);
            int maxHeight = getMaxBitmapHeight();

            if (bitmap.getHeight() > maxHeight) {
                //按比例压缩到最大显示高度
                bitmap = CommonUtil.scaleBitmap(bitmap, bitmap.getWidth() * maxHeight / bitmap.getHeight(), maxHeight);
            }
            iv_src.setImageBitmap(bitmap);

        } else {
            iv_src.setImageResource(resId);
        }
        // The layout params are set back on the view after the image, so the new dimensionRatio
        // takes effect.
        iv_src.setLayoutParams(params);
    }


    //获取当前手机系统最大支持的绘图高度
    public final int getMaxBitmapHeight() {
        int maxHeight;
        // API 24 (N) and later use getMaxTextureSize, older releases the compat variant; either
        // may return 0, handled below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            maxHeight = CommonUtil.getMaxTextureSize();
        } else {
            maxHeight = CommonUtil.getMaxTextureSizeCompat();
        }
        //取不到时使用4096
        return maxHeight == 0 ? 4096 : maxHeight;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
