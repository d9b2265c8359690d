/*
 * Connects the views in a SettingTabFragment's layout to its fields and sends clicks and switch
 * changes to its methods, using ButterKnife helper calls. The constructor does every lookup at
 * once and stops at the first missing or mistyped view. It also keeps its own references to the
 * four views that get listeners, so unbind can detach them. unbind clears the fragment's fields
 * and those listeners, and only one unbind call per binding succeeds.
 */
package ai.fenvavex.pureplayer.ui.maintab.setting;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.rangeseekbar.RangeSeekBar;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that rejects a second unbind.
   */
  private SettingTabFragment target;

  private View switchToEnView;
  private View switchToCnView;
  private View hideSwitchView;
  private View moreSettingView;

  public SettingTabFragment_ViewBinding(final SettingTabFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not in source, and the quoted description names the
    // field and method in that error message.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.switch_to_en, "field 'mSwitchToEn' and method 'switchToEN'");
    // castView checks the type of the view already found above, so one lookup serves both the
    // field and the click listener.
    target.mSwitchToEn = Utils.castView(view, R.id.switch_to_en, "field 'mSwitchToEn'", TextView.class);
    switchToEnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // step it posts after each click, so a quick double tap calls switchToEN once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToEN();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_to_cn, "field 'mSwitchToCn' and method 'switchToCN'");
    target.mSwitchToCn = Utils.castView(view, R.id.switch_to_cn, "field 'mSwitchToCn'", TextView.class);
    switchToCnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToCN();
      }
    });
    // These views get no listener and need no kept reference, so one call both finds and casts
    // them.
    target.mAppVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.in_app_volume_seek_bar, "field 'mAppVolumeSeekBar'", RangeSeekBar.class);
    target.mBalanceSeekBar = Utils.findRequiredViewAsType(source, R.id.left_right_balance_seek_bar, "field 'mBalanceSeekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.hide_switch, "field 'mUseArtistImgAsBg' and method 'onChangedUseArtistImgAsBg'");
    target.mUseArtistImgAsBg = Utils.castView(view, R.id.hide_switch, "field 'mUseArtistImgAsBg'", SwitchCompat.class);
    hideSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on, and the CompoundButton argument is not used.
        target.onChangedUseArtistImgAsBg(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'mMoreSettingView' and method 'goToMoreSetting'");
    // Stored as a plain View with no cast, because the field takes any view type.
    target.mMoreSettingView = view;
    moreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMoreSetting();
      }
    });
    target.mMoreSettingIcon = Utils.findRequiredView(source, R.id.more_setting_icon, "field 'mMoreSettingIcon'");
  }

  @Override
  public void unbind() {
    SettingTabFragment target = this.target;
    // The target is read into a local and then cleared, so a second call fails here before
    // touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mSwitchToEn = null;
    target.mSwitchToCn = null;
    target.mAppVolumeSeekBar = null;
    target.mBalanceSeekBar = null;
    target.mUseArtistImgAsBg = null;
    target.mMoreSettingView = null;
    target.mMoreSettingIcon = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable after unbind.
    switchToEnView.setOnClickListener(null);
    switchToEnView = null;
    switchToCnView.setOnClickListener(null);
    switchToCnView = null;
    ((CompoundButton) hideSwitchView).setOnCheckedChangeListener(null);
    hideSwitchView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
  }
}
