/*
 * Exercises the Settings tab through the real activity: a language switch that recreates the
 * screen and persists, the artist-image switch, the timer buttons, and the More settings page
 * opened in the activity's overlay. Setup skips the guide; each test launches, selects tab 1 and
 * clicks views inside the settings fragment, idling the main looper after each step.
 */
package ai.fenvavex.pureplayer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.ui.maintab.setting.AboutFragment;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingTabTest extends AppTestSupport {

    @Before
    public void pastTheGuide() {
        PreferenceUtil.getInstance().setFirstTime(false);
    }

    /** Launches the app and opens the Settings tab. */
    private AppActivity openSettings() {
        return openSettings(launch());
    }

    /**
     * This overload takes the controller, so a test can keep it and read the recreated activity
     * after a language change.
     */
    private static AppActivity openSettings(ActivityController<AppActivity> controller) {
        AppActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(1).select();
        idle();
        // Fails at once if tab 1 did not bring up the settings fragment.
        assertTrue(settingsTab(activity).isVisible());
        return activity;
    }

    private static Fragment settingsTab(AppActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab_settings");
    }

    private static String tabText(AppActivity activity, int position) {
        return ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(position).getText().toString();
    }

    private static void click(AppActivity activity, int id) {
        settingsTab(activity).requireView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void chineseThenEnglishSwitchTheTextsAndTheChoiceSurvivesARestart() {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = openSettings(controller);
        click(activity, R.id.switch_to_cn);
        // The language switch recreates the activity, so it is read again from the controller; the
        // old reference would hold stale views.
        activity = controller.get();
        assertEquals("设置", tabText(activity, 1));
        assertEquals("语言", ((TextView) settingsTab(activity).requireView().findViewById(R.id.change_language)).getText().toString());

        // A fresh launch stands for a restart; the Chinese tab title shows the choice was read
        // back from preferences.
        ActivityController<AppActivity> restart = launch();
        assertEquals("同步", tabText(openSettings(restart), 0));

        click(restart.get(), R.id.switch_to_en);
        assertEquals("Settings", tabText(restart.get(), 1));
        assertEquals("en", PreferenceUtil.getInstance().getLanguage());
    }

    @Test
    public void artistImageSwitchIsShownAgainAndTimerButtonsReachTheTimer() {
        AppActivity activity = openSettings();
        click(activity, R.id.hide_switch);
        assertTrue(PreferenceUtil.getInstance().isUseArtistImgAsBg());
        // A separate launch still shows the switch checked, so its state comes from the stored
        // preference.
        assertTrue(((SwitchCompat) openSettings().findViewById(R.id.hide_switch)).isChecked());

        click(activity, R.id.timer_30m);
        assertNotNull(MusicPlayerRemote.getTimer());
    }

    @Test
    public void moreSettingsOpensAboutOverTheTabAndBackReturns() {
        AppActivity activity = openSettings();
        click(activity, R.id.more_setting);
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment about = fm.findFragmentById(R.id.blank_fragment_container);
        assertTrue(about instanceof AboutFragment);
        // the activity's overlay holds it, not the container inside the tab
        assertEquals(0, ((ViewGroup) settingsTab(activity).requireView().findViewById(R.id.blank_fragment_container)).getChildCount());

        View page = about.requireView();
        assertEquals("Version 1.3.3", text(page, R.id.app_version_textView));
        assertEquals("example@email.com", text(page, R.id.emai_address_textView));
        assertEquals("IM Number", text(page, R.id.imNumberTextView));

        // Back pops the About overlay and leaves the settings tab showing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(fm.findFragmentById(R.id.blank_fragment_container));
        assertTrue(settingsTab(activity).isVisible());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
