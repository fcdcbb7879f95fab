/*
 * Robolectric tests of MainActivity's knowledge and settings tabs. The first test opens the
 * knowledge tab, expects three rows, then clicks row 1, a text item, and row 2, a long picture. It
 * checks that each started screen shows the title, text, image and ratio it was sent. The second
 * test sets a "PrivacyPolicy" parameter so both red dots show, and opens About from settings.
 * After a pause and resume it expects the dots gone, then resets the parameter.
 */
package com.vr9.cv62.tvl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeAboutTest {

    /**
     * Takes the next intent that from started, checks its target class, and launches that class
     * with the same intent so its extras arrive as in a real start.
     */
    static <T extends Activity> T open(Class<T> c, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void knowledgeItemsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_knowledge).performClick();
        // Idling lets the tab switch run, so ll_knowledge has its rows before it is counted.
        shadowOf(getMainLooper()).idle();
        ViewGroup list = main.findViewById(R.id.ll_knowledge);
        // Three rows, one per entry in the knowledge_titles array.
        assertEquals(3, list.getChildCount());

        list.getChildAt(1).performClick();
        EveryDayImageContentActivity page = open(EveryDayImageContentActivity.class, main);
        assertEquals("PDF和Word的区别", page.tv_title.getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.knowledge_texts)[1], page.tv_text.getText().toString());
        assertEquals(R.drawable.knowledge_word, shadowOf(page.iv_src.getDrawable()).getCreatedFromResId());

        list.getChildAt(2).performClick();
        EveryDayLongActivity pic = open(EveryDayLongActivity.class, main);
        // The ratio is "width:height" built from the row's extras, 100 and 700.
        assertEquals("100:700", ((ConstraintLayout.LayoutParams) pic.iv_src.getLayoutParams()).dimensionRatio);
        assertEquals(R.drawable.knowledge_long, shadowOf(pic.iv_src.getDrawable()).getCreatedFromResId());
        // The drawable's intrinsic height in this environment, set by the knowledge_long image.
        assertEquals(700, pic.iv_src.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void aboutOpensFromSettingsAndClearsThePrivacyDot() {
        BFYConfig.setOtherParams("PrivacyPolicy", "v2");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.rl_main_setting).performClick();
        // Two seconds of looper time let the delayed work that shows the dots run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        SettingFragment set = main.settingFragment;
        assertEquals(View.VISIBLE, set.viewTag.getVisibility());
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());

        set.requireView().findViewById(R.id.rly_l_about).performClick();
        AboutActivity about = open(AboutActivity.class, main);
        assertEquals("PDF转换器", about.tv_about_name.getText().toString());
        // Going through pause and resume runs onResume after About has been opened, and that is
        // when both dots are expected to hide.
        c.pause().resume();
        assertEquals(View.GONE, set.viewTag.getVisibility());
        assertEquals(View.GONE, main.viewTag.getVisibility());
        // Puts the parameter back to empty once the checks are done.
        BFYConfig.setOtherParams("PrivacyPolicy", "");
    }
}
