/*
 * Hosts the app's screens and picks the first one: the launch guide on the first run, and
 * afterwards the two tabs straight away through showMainUI. Before any resource is read,
 * attachBaseContext applies the language that the settings tab stored. onCreate records the system
 * bar insets in AppConfig and binds to the music service, and onDestroy unbinds it. showMainUI
 * clears the first-run flag, adds both tab fragments once, and removes the guide and any overlay.
 * It then rebuilds the tab strip so that choosing a tab shows its fragment and hides the other.
 */
package ai.fenvavex.pureplayer.ui;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.common.AppConfig;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.ui.launch.LaunchGuideFragment;
import ai.fenvavex.pureplayer.ui.maintab.setting.SettingTabFragment;
import ai.fenvavex.pureplayer.ui.maintab.sync.SyncManagement;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

/**
 * The launcher activity: the launch guide on the first start, then the main screen with the Sync
 * and Settings tabs. Sub-screens are put into R.id.blank_fragment_container, drawn over the tabs.
 */
public class AppActivity extends AppCompatActivity {
    private static final String TAG_GUIDE = "launch_guide";
    /**
     * Tag of each tab fragment, indexed by tab position; the listener finds the other tab as 1 -
     * position, so exactly two entries work.
     */
    private static final String[] TAB_TAGS = {"tab_sync", "tab_settings"};

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // the language chosen in the settings tab, "" for the system's
        String language = PreferenceUtil.getInstance().getLanguage();
        // An empty value leaves newBase unchanged, so the system locale applies; otherwise a
        // copied configuration carries the locale, and the base context's own configuration stays
        // as it was.
        if (!language.isEmpty()) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // Runs on each insets dispatch and stores left, top, right and bottom in that order;
        // passing the insets on keeps the decor view's normal handling.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            AppConfig.setSystemBarsInset(new int[]{insets.left, insets.top, insets.right, insets.bottom});
            return ViewCompat.onApplyWindowInsets(v, windowInsets);
        });
        MusicPlayerRemote.bindToService(this);

        if (!PreferenceUtil.getInstance().isFirstTime()) {
            showMainUI();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, LaunchGuideFragment.newInstance(null, null), TAG_GUIDE)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        MusicPlayerRemote.unbindFromService(this);
        super.onDestroy();
    }

    /**
     * Leaves the launch guide for good and shows the Sync and Settings tabs.
     */
    public void showMainUI() {
        PreferenceUtil.getInstance().setFirstTime(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment guide = fragmentManager.findFragmentByTag(TAG_GUIDE);
        Fragment sync = fragmentManager.findFragmentByTag(TAB_TAGS[0]);
        Fragment settings = fragmentManager.findFragmentByTag(TAB_TAGS[1]);
        // sync is null only if the tabs were never added; commitNow creates both at once, with
        // Settings hidden so that Sync shows first.
        if (sync == null) {
            sync = new SyncManagement();
            settings = new SettingTabFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.main_container, sync, TAB_TAGS[0])
                    .add(R.id.main_container, settings, TAB_TAGS[1])
                    .hide(settings)
                    .commitNow();
        }
        if (guide != null) {
            // the privacy page may still be over the guide
            Fragment privacy = fragmentManager.findFragmentById(R.id.blank_fragment_container);
            // The overlay is removed before the guide, each synchronously, so it does not stay
            // over the tabs.
            if (privacy != null) {
                fragmentManager.beginTransaction().remove(privacy).commitNow();
            }
            fragmentManager.beginTransaction().remove(guide).commitNow();
        }

        TabLayout tabs = findViewById(R.id.main_tabs);
        // Cleared first so that a second call, as after recreation, does not add duplicate tabs or
        // listeners.
        tabs.removeAllTabs();
        tabs.clearOnTabSelectedListeners();
        // The selection follows the restored state: with Settings hidden, Sync is selected; the
        // listener is added afterwards, so these calls do not fire it.
        tabs.addTab(tabs.newTab().setText(R.string.tab_sync), settings.isHidden());
        tabs.addTab(tabs.newTab().setText(R.string.tab_settings), !settings.isHidden());
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentManager manager = getSupportFragmentManager();
                // For position 1 this shows tab_settings and hides TAB_TAGS[0], which is tab_sync.
                manager.beginTransaction()
                        .show(manager.findFragmentByTag(TAB_TAGS[tab.getPosition()]))
                        .hide(manager.findFragmentByTag(TAB_TAGS[1 - tab.getPosition()]))
                        .commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabs.setVisibility(View.VISIBLE);
    }
}
