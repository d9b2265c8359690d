/*
 * Binds the views of the screen_setting_tab layout, whose root is a SpringBackLayout, to
 * twenty-four typed final child fields plus the root. Both inflate overloads build the tree
 * without attaching it during inflation, optionally add it to a parent afterwards, and then pass
 * it to bind. bind looks up every child in a fixed order and stops at the first missing one,
 * reporting its resource name. Only after all lookups succeed is the root cast and the private
 * constructor called, so a finished binding never holds a null view.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.rangeseekbar.RangeSeekBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldt.springback.view.SpringBackLayout;

public final class ScreenSettingTabBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Unlike the children, it is obtained by casting the view passed to bind,
   * not by an id lookup.
   */
  @NonNull
  private final SpringBackLayout rootView;

  @NonNull
  public final TextView aboutMe;

  @NonNull
  public final ImageView aboutMeIcon;

  @NonNull
  public final FrameLayout blankFragmentContainer;

  @NonNull
  public final TextView changeLanguage;

  @NonNull
  public final TextView changeLanguageNote;

  @NonNull
  public final TextView customization;

  @NonNull
  public final View customizationPanel;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group is found by id like any other view and is required. Setting its
   * visibility also applies to the views it references in the layout.
   */
  @NonNull
  public final Group group3;

  @NonNull
  public final SwitchCompat hideSwitch;

  @NonNull
  public final TextView inAppVolume;

  /**
   * Both seek bar fields share the app's RangeSeekBar type, so only their ids tell them apart
   * during bind.
   */
  @NonNull
  public final RangeSeekBar inAppVolumeSeekBar;

  @NonNull
  public final RangeSeekBar leftRightBalanceSeekBar;

  @NonNull
  public final TextView leftRightBalanceTitle;

  @NonNull
  public final TextView moreSetting;

  @NonNull
  public final ImageView moreSettingIcon;

  @NonNull
  public final TextView playTimer;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView switchToCn;

  @NonNull
  public final TextView switchToEn;

  /**
   * The four RadioButton fields are independent references. Nothing in this class groups them or
   * tracks which one is checked.
   */
  @NonNull
  public final RadioButton timer120m;

  @NonNull
  public final RadioButton timer30m;

  @NonNull
  public final RadioButton timer60m;

  @NonNull
  public final RadioButton timerClose;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check.
   * Every field is final and keeps its view for the binding's whole lifetime.
   */
  private ScreenSettingTabBinding(@NonNull SpringBackLayout rootView, @NonNull TextView aboutMe,
      @NonNull ImageView aboutMeIcon, @NonNull FrameLayout blankFragmentContainer,
      @NonNull TextView changeLanguage, @NonNull TextView changeLanguageNote,
      @NonNull TextView customization, @NonNull View customizationPanel, @NonNull View divider,
      @NonNull Group group3, @NonNull SwitchCompat hideSwitch, @NonNull TextView inAppVolume,
      @NonNull RangeSeekBar inAppVolumeSeekBar, @NonNull RangeSeekBar leftRightBalanceSeekBar,
      @NonNull TextView leftRightBalanceTitle, @NonNull TextView moreSetting,
      @NonNull ImageView moreSettingIcon, @NonNull TextView playTimer, @NonNull View statusBar,
      @NonNull TextView switchToCn, @NonNull TextView switchToEn, @NonNull RadioButton timer120m,
      @NonNull RadioButton timer30m, @NonNull RadioButton timer60m,
      @NonNull RadioButton timerClose) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.aboutMeIcon = aboutMeIcon;
    this.blankFragmentContainer = blankFragmentContainer;
    this.changeLanguage = changeLanguage;
    this.changeLanguageNote = changeLanguageNote;
    this.customization = customization;
    this.customizationPanel = customizationPanel;
    this.divider = divider;
    this.group3 = group3;
    this.hideSwitch = hideSwitch;
    this.inAppVolume = inAppVolume;
    this.inAppVolumeSeekBar = inAppVolumeSeekBar;
    this.leftRightBalanceSeekBar = leftRightBalanceSeekBar;
    this.leftRightBalanceTitle = leftRightBalanceTitle;
    this.moreSetting = moreSetting;
    this.moreSettingIcon = moreSettingIcon;
    this.playTimer = playTimer;
    this.statusBar = statusBar;
    this.switchToCn = switchToCn;
    this.switchToEn = switchToEn;
    this.timer120m = timer120m;
    this.timer30m = timer30m;
    this.timer60m = timer60m;
    this.timerClose = timerClose;
  }

  @Override
  @NonNull
  public SpringBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gets no parent to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the root take layout parameters suited to
    // that parent without being added yet.
    View root = inflater.inflate(R.layout.screen_setting_tab, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means a null parent with attachToParent true fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.about_me;
      // findChildViewById searches below rootView, and its result is cast to the declared variable
      // type. A view with this id but a different class throws ClassCastException here instead of
      // taking the break.
      TextView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.about_me_icon;
      ImageView aboutMeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeIcon == null) {
        break missingId;
      }

      id = R.id.blank_fragment_container;
      FrameLayout blankFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (blankFragmentContainer == null) {
        break missingId;
      }

      id = R.id.change_language;
      TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.change_language_note;
      TextView changeLanguageNote = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageNote == null) {
        break missingId;
      }

      id = R.id.customization;
      TextView customization = ViewBindings.findChildViewById(rootView, id);
      if (customization == null) {
        break missingId;
      }

      id = R.id.customization_panel;
      View customizationPanel = ViewBindings.findChildViewById(rootView, id);
      if (customizationPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.hide_switch;
      SwitchCompat hideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideSwitch == null) {
        break missingId;
      }

      id = R.id.in_app_volume;
      TextView inAppVolume = ViewBindings.findChildViewById(rootView, id);
      if (inAppVolume == null) {
        break missingId;
      }

      id = R.id.in_app_volume_seek_bar;
      RangeSeekBar inAppVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (inAppVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.left_right_balance_seek_bar;
      RangeSeekBar leftRightBalanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (leftRightBalanceSeekBar == null) {
        break missingId;
      }

      id = R.id.left_right_balance_title;
      TextView leftRightBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftRightBalanceTitle == null) {
        break missingId;
      }

      id = R.id.more_setting;
      TextView moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
        break missingId;
      }

      id = R.id.more_setting_icon;
      ImageView moreSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingIcon == null) {
        break missingId;
      }

      id = R.id.play_timer;
      TextView playTimer = ViewBindings.findChildViewById(rootView, id);
      if (playTimer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switch_to_cn;
      TextView switchToCn = ViewBindings.findChildViewById(rootView, id);
      if (switchToCn == null) {
        break missingId;
      }

      id = R.id.switch_to_en;
      TextView switchToEn = ViewBindings.findChildViewById(rootView, id);
      if (switchToEn == null) {
        break missingId;
      }

      id = R.id.timer_120m;
      RadioButton timer120m = ViewBindings.findChildViewById(rootView, id);
      if (timer120m == null) {
        break missingId;
      }

      id = R.id.timer_30m;
      RadioButton timer30m = ViewBindings.findChildViewById(rootView, id);
      if (timer30m == null) {
        break missingId;
      }

      id = R.id.timer_60m;
      RadioButton timer60m = ViewBindings.findChildViewById(rootView, id);
      if (timer60m == null) {
        break missingId;
      }

      id = R.id.timer_close;
      RadioButton timerClose = ViewBindings.findChildViewById(rootView, id);
      if (timerClose == null) {
        break missingId;
      }

      // The SpringBackLayout cast runs only here, after all twenty-four lookups, so a tree that
      // lacks a child reports the missing id even when its root has the wrong type.
      return new ScreenSettingTabBinding((SpringBackLayout) rootView, aboutMe, aboutMeIcon,
          blankFragmentContainer, changeLanguage, changeLanguageNote, customization,
          customizationPanel, divider, group3, hideSwitch, inAppVolume, inAppVolumeSeekBar,
          leftRightBalanceSeekBar, leftRightBalanceTitle, moreSetting, moreSettingIcon, playTimer,
          statusBar, switchToCn, switchToEn, timer120m, timer30m, timer60m, timerClose);
    }
    // id still holds the value set just before the failing lookup, because every check breaks out
    // at once. Checks run in the order written, so if divider and timer_close are both absent,
    // divider is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks a layout missing a required view, not a null argument.
    // getResourceName gives the full package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
