/*
 * Gives typed, non-null access to the views of the screen_now_playing layout, whose root is a
 * CardView. Among them are ImageView buttons, a SeekBar, time TextViews, a LyricViewX, a
 * BubbleView and a WebView. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up each required view by ID in field order and either returns a binding holding all of
 * them or throws naming the first missing ID. Every field is final and set once, so callers
 * holding an instance need no null checks.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.base.BubbleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dirror.lyricviewx.LyricViewX;

public final class ScreenNowPlayingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bigArtist;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final MotionLayout constraintRoot;

  @NonNull
  public final ImageView currentPlayingList;

  @NonNull
  public final View dimView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView lightSwitch;

  @NonNull
  public final LyricViewX lyricViewX;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final View minimizeBar;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView playElapseTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final BubbleView playingNoLyric;

  @NonNull
  public final WebView playingNoLyricArts;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final CardView root;

  @NonNull
  public final FrameLayout safeViewBottom;

  @NonNull
  public final FrameLayout safeViewTop;

  @NonNull
  public final ImageView songILike;

  @NonNull
  public final SeekBar songPlayProgressbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titlePanel;

  @NonNull
  public final View topGradient;

  /**
   * Private, so instances come only from bind, which passes every view after checking it is
   * non-null; arguments follow the field order.
   */
  private ScreenNowPlayingBinding(@NonNull CardView rootView, @NonNull TextView bigArtist,
      @NonNull TextView bigTitle, @NonNull View bottomGradient, @NonNull ImageView buttonRight,
      @NonNull MotionLayout constraintRoot, @NonNull ImageView currentPlayingList,
      @NonNull View dimView, @NonNull View divider, @NonNull ImageView lightSwitch,
      @NonNull LyricViewX lyricViewX, @NonNull ImageView menuButton, @NonNull View minimizeBar,
      @NonNull ImageView nextButton, @NonNull TextView playElapseTime,
      @NonNull TextView playEndTime, @NonNull ImageView playPauseButton,
      @NonNull BubbleView playingNoLyric, @NonNull WebView playingNoLyricArts,
      @NonNull ImageView prevButton, @NonNull CardView root, @NonNull FrameLayout safeViewBottom,
      @NonNull FrameLayout safeViewTop, @NonNull ImageView songILike,
      @NonNull SeekBar songPlayProgressbar, @NonNull TextView title,
      @NonNull ConstraintLayout titlePanel, @NonNull View topGradient) {
    this.rootView = rootView;
    this.bigArtist = bigArtist;
    this.bigTitle = bigTitle;
    this.bottomGradient = bottomGradient;
    this.buttonRight = buttonRight;
    this.constraintRoot = constraintRoot;
    this.currentPlayingList = currentPlayingList;
    this.dimView = dimView;
    this.divider = divider;
    this.lightSwitch = lightSwitch;
    this.lyricViewX = lyricViewX;
    this.menuButton = menuButton;
    this.minimizeBar = minimizeBar;
    this.nextButton = nextButton;
    this.playElapseTime = playElapseTime;
    this.playEndTime = playEndTime;
    this.playPauseButton = playPauseButton;
    this.playingNoLyric = playingNoLyric;
    this.playingNoLyricArts = playingNoLyricArts;
    this.prevButton = prevButton;
    this.root = root;
    this.safeViewBottom = safeViewBottom;
    this.safeViewTop = safeViewTop;
    this.songILike = songILike;
    this.songPlayProgressbar = songPlayProgressbar;
    this.title = title;
    this.titlePanel = titlePanel;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNowPlayingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that failed. For
    // example, if the first eight views resolve but light_switch is absent, the error names
    // light_switch and nothing after it is searched.
    int id;
    missingId: {
      id = R.id.big_artist;
      // The generic lookup casts to the declared type on assignment, so a view with the right ID
      // but another class raises ClassCastException instead of the missing-view error.
      TextView bigArtist = ViewBindings.findChildViewById(rootView, id);
      if (bigArtist == null) {
        break missingId;
      }

      id = R.id.big_title;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      MotionLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.current_playing_list;
      ImageView currentPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayingList == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.light_switch;
      ImageView lightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightSwitch == null) {
        break missingId;
      }

      id = R.id.lyricViewX;
      // The declared type is the library's LyricViewX, so the view with this ID must be that class
      // or a subclass.
      LyricViewX lyricViewX = ViewBindings.findChildViewById(rootView, id);
      if (lyricViewX == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.minimize_bar;
      View minimizeBar = ViewBindings.findChildViewById(rootView, id);
      if (minimizeBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_elapse_time;
      TextView playElapseTime = ViewBindings.findChildViewById(rootView, id);
      if (playElapseTime == null) {
        break missingId;
      }

      id = R.id.play_end_time;
      TextView playEndTime = ViewBindings.findChildViewById(rootView, id);
      if (playEndTime == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playing_no_lyric;
      BubbleView playingNoLyric = ViewBindings.findChildViewById(rootView, id);
      if (playingNoLyric == null) {
        break missingId;
      }

      id = R.id.playing_no_lyric_arts;
      // Required like every other view here: if the layout lacks a view with this ID, bind throws
      // and no binding is made.
      WebView playingNoLyricArts = ViewBindings.findChildViewById(rootView, id);
      if (playingNoLyricArts == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a CardView throws ClassCastException here. This
      // happens only after the preceding lookups succeed, so a missing earlier view is reported
      // first.
      CardView root = (CardView) rootView;

      id = R.id.safeViewBottom;
      FrameLayout safeViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (safeViewBottom == null) {
        break missingId;
      }

      id = R.id.safeViewTop;
      FrameLayout safeViewTop = ViewBindings.findChildViewById(rootView, id);
      if (safeViewTop == null) {
        break missingId;
      }

      id = R.id.song_i_like;
      ImageView songILike = ViewBindings.findChildViewById(rootView, id);
      if (songILike == null) {
        break missingId;
      }

      id = R.id.song_play_progressbar;
      SeekBar songPlayProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (songPlayProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_panel;
      ConstraintLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
      if (titlePanel == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView goes in twice, cast once as rootView
      // and once as root, so getRoot() and root are the same object.
      return new ScreenNowPlayingBinding((CardView) rootView, bigArtist, bigTitle, bottomGradient,
          buttonRight, constraintRoot, currentPlayingList, dimView, divider, lightSwitch,
          lyricViewX, menuButton, minimizeBar, nextButton, playElapseTime, playEndTime,
          playPauseButton, playingNoLyric, playingNoLyricArts, prevButton, root, safeViewBottom,
          safeViewTop, songILike, songPlayProgressbar, title, titlePanel, topGradient);
    }
    // A missing view fails here, at bind time, rather than as a null later. The message names the
    // full resource, e.g. ai.fenvavex.pureplayer:id/big_artist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
