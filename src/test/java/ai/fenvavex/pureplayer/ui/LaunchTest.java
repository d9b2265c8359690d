/*
 * Covers the first-launch flow and the main screen it leads to. On a first launch the guide fills
 * the main container with the privacy dialog over it: agree, reject, skip, or tapping through all
 * three guide pages each lead to their own outcome. A later launch goes straight to two tabs.
 * assertMainScreen checks the tab titles, the fragment behind each tab tag, and that selecting tab
 * 1 swaps which fragment is hidden.
 */
package ai.fenvavex.pureplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.launch.LaunchGuideFragment;
import ai.fenvavex.pureplayer.ui.launch.LaunchPrivacyFragment;
import ai.fenvavex.pureplayer.ui.maintab.setting.SettingTabFragment;
import ai.fenvavex.pureplayer.ui.maintab.sync.SyncManagement;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class LaunchTest extends AppTestSupport {

    @Test
    public void firstLaunchShowsGuideAndPrivacyThenSkipOpensMainScreen() {
        AppActivity activity = launch().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // With fresh preferences the app treats this as a first launch.
        assertTrue(fm.findFragmentById(R.id.main_container) instanceof LaunchGuideFragment);
        assertTrue(fm.findFragmentById(R.id.blank_fragment_container) instanceof LaunchPrivacyFragment);

        activity.findViewById(R.id.agree).performClick();
        idle();
        // Agreeing removes only the privacy overlay; the guide stays underneath.
        assertNull(fm.findFragmentById(R.id.blank_fragment_container));
        assertTrue(fm.findFragmentById(R.id.main_container) instanceof LaunchGuideFragment);

        activity.findViewById(R.id.skipButton).performClick();
        idle();
        assertMainScreen(activity);
        assertFalse(PreferenceUtil.getInstance().isFirstTime());
    }

    @Test
    public void tappingGuidePagesTurnsThemAndTheLastOpensMainScreen() {
        AppActivity activity = launch().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        int[] texts = {R.string.guide_page_1, R.string.guide_page_2, R.string.guide_page_3};
        assertEquals(texts.length, pager.getAdapter().getCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(i, pager.getCurrentItem());
            // The pager also keeps neighbouring pages as children, so the page to tap is found by
            // its text rather than by child index.
            pageShowing(pager, activity.getString(texts[i])).performClick();
            idle();
        }
        assertMainScreen(activity);
    }

    @Test
    public void laterLaunchGoesStraightToMainScreen() {
        PreferenceUtil.getInstance().setFirstTime(false);
        AppActivity activity = launch().get();
        assertMainScreen(activity);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container));
    }

    @Test
    public void rejectingPrivacyFinishesAndKeepsFirstTime() {
        AppActivity activity = launch().get();
        activity.findViewById(R.id.reject).performClick();
        idle();
        // Rejecting closes the app and leaves the first-time flag set, so the guide shows again on
        // the next launch.
        assertTrue(activity.isFinishing());
        assertTrue(PreferenceUtil.getInstance().isFirstTime());
    }

    private static View pageShowing(ViewPager pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text.equals(((TextView) page.findViewById(R.id.guide_text)).getText().toString())) return page;
        }
        // Fails with the missing text when no child shows it, for example after the pager has
        // moved past that page.
        throw new AssertionError("no page shows " + text);
    }

    private static void assertMainScreen(AppActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sync", tabs.getTabAt(0).getText().toString());
        assertEquals("Settings", tabs.getTabAt(1).getText().toString());
        assertTrue(fm.findFragmentByTag("tab_sync") instanceof SyncManagement);
        assertTrue(fm.findFragmentByTag("tab_settings") instanceof SettingTabFragment);
        assertTrue(fm.findFragmentByTag("tab_sync").isVisible());
        // Tabs are shown and hidden rather than replaced, so both fragments stay added under their
        // tags.
        assertTrue(fm.findFragmentByTag("tab_settings").isHidden());
        assertNull(fm.findFragmentByTag("launch_guide"));

        // Selecting the second tab must flip visibility between the two fragments.
        tabs.getTabAt(1).select();
        idle();
        assertTrue(fm.findFragmentByTag("tab_settings").isVisible());
        assertTrue(fm.findFragmentByTag("tab_sync").isHidden());
    }
}
