/*
 * Runs the settings tab: once its view exists, it binds the fields, applies the status bar inset,
 * shows the stored artist-background choice and wires the sleep-timer buttons. A language choice
 * is stored and the activity is recreated, so AppActivity's attachBaseContext picks it up. The
 * about screen goes into the activity's overlay container with a back-stack entry, so Back returns
 * to the tabs.
 */
package ai.fenvavex.pureplayer.ui.maintab.setting;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.rangeseekbar.RangeSeekBar;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.util.SysUtils;
import ai.fenvavex.pureplayer.util.TimerUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Settings tab: language, the artist-image background switch, the sleep timer and the way to the
 * about screen. The fields and click methods are set and called by SettingTabFragment_ViewBinding.
 */
public class SettingTabFragment extends Fragment {
    /**
     * Package-private so the generated binding can assign them; they stay null until
     * ButterKnife.bind runs in onViewCreated.
     */
    View mStatusBar;
    TextView mSwitchToEn;
    TextView mSwitchToCn;
    RangeSeekBar mAppVolumeSeekBar;
    RangeSeekBar mBalanceSeekBar;
    SwitchCompat mUseArtistImgAsBg;
    View mMoreSettingView;
    View mMoreSettingIcon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.screen_setting_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        SysUtils.updateInsets(mStatusBar);
        // Shows the stored value; onChangedUseArtistImgAsBg writes changes back.
        mUseArtistImgAsBg.setChecked(PreferenceUtil.getInstance().isUseArtistImgAsBg());
        // Each button starts the timer with its own minute count, 30, 60 or 120; timer_close stops
        // it.
        view.findViewById(R.id.timer_30m).setOnClickListener(v -> TimerUtil.startTimer(30));
        view.findViewById(R.id.timer_60m).setOnClickListener(v -> TimerUtil.startTimer(60));
        view.findViewById(R.id.timer_120m).setOnClickListener(v -> TimerUtil.startTimer(120));
        view.findViewById(R.id.timer_close).setOnClickListener(v -> TimerUtil.stopTimer());
    }

    void switchToEN() {
        switchLanguage("en");
    }

    void switchToCN() {
        switchLanguage("zh");
    }

    /**
     * Keeps the choice; the activity is created again in that language.
     */
    private void switchLanguage(String language) {
        PreferenceUtil.getInstance().setLanguage(language);
        requireActivity().recreate();
    }

    void onChangedUseArtistImgAsBg(boolean checked) {
        PreferenceUtil.getInstance().setUseArtistImgAsBg(checked);
    }

    void goToMoreSetting() {
        // replace drops whatever sits in the overlay container, and the unnamed back-stack entry
        // lets Back remove AboutFragment again.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.blank_fragment_container, new AboutFragment())
                .addToBackStack(null)
                .commit();
    }
}
