/*
 * Robolectric tests that launch the main screen against the stub backend and check four things.
 * The pager holds five pages, and each tab's radio button selects its own page. Posting
 * "SKIP_MAIN_LIVE" selects the third tab. A first back press only shows a toast, while a second
 * one finishes the activity. Every test opens the screen through open(), and close() runs after
 * each test.
 */
package com.beltetix.phonelive;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.beltetix.common.utils.EventUtils;
import com.beltetix.phonelive.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The five main pages, their tabs, the live page event and back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    @After
    public void close() {
        // Runs after every test, including failed ones, so the host is closed before the next test
        // launches anything.
        Host.close();
    }

    private MainActivity open() {
        // Called for its effect before the launch; the returned backend is not kept here.
        Host.backend();
        MainActivity main = Host.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The condition never becomes true, so this works as a fixed pause of up to 1000 ms.
        Host.await(() -> false, 1000);
        return main;
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = open();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        int[] tabs = {R.id.rb_tab_1, R.id.rb_tab_2, R.id.rb_tab_3, R.id.rb_tab_4, R.id.rb_tab_5};
        // Goes from the last tab to the first, so every click must move the pager: i = 4 expects
        // item 4, and i = 0 expects item 0 last.
        for (int i = tabs.length - 1; i >= 0; i--) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            Host.await(() -> false, 300);
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void skipMainLiveShowsTheLivePage() {
        MainActivity main = open();
        // Posted on the event bus with no screen interaction; the next assertions expect tab 3,
        // which is pager index 2 because the index is zero-based.
        EventUtils.post("SKIP_MAIN_LIVE");
        Host.await(() -> false, 300);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_3)).isChecked());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = open();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The first press must leave the activity running and show this toast; only the second
        // press finishes it.
        assertEquals(main.getString(R.string.main_click_next_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
