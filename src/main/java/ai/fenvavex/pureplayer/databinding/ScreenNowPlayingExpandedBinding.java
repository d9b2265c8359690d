/*
 * Inflates and binds the expanded now-playing layout, exposing 24 of its child views as final
 * public fields next to the MotionLayout root. Both inflate overloads end in bind. bind looks each
 * child up by resource id in a fixed order, stops at the first one not found, and throws with that
 * id's resource name. Only when every lookup succeeds does it pass all views to the private
 * constructor. An instance therefore exists only with every field set, and callers reach the views
 * through the fields and the root through getRoot.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dirror.lyricviewx.LyricViewX;

public final class ScreenNowPlayingExpandedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the MotionLayout type the
   * layout's root must have.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView bigArtist;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final ImageView buttonRight;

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
  public final ImageView playingNoLyric;

  @NonNull
  public final WebView playingNoLyricArts;

  @NonNull
  public final ImageView playlistTitle;

  @NonNull
  public final ImageView prevButton;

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
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * parameter. The argument order here must match the order used in bind's constructor call.
   */
  private ScreenNowPlayingExpandedBinding(@NonNull MotionLayout rootView,
      @NonNull TextView bigArtist, @NonNull TextView bigTitle, @NonNull View bottomGradient,
      @NonNull ImageView buttonRight, @NonNull View divider, @NonNull ImageView lightSwitch,
      @NonNull LyricViewX lyricViewX, @NonNull ImageView menuButton, @NonNull View minimizeBar,
      @NonNull ImageView nextButton, @NonNull TextView playElapseTime,
      @NonNull TextView playEndTime, @NonNull ImageView playPauseButton,
      @NonNull ImageView playingNoLyric, @NonNull WebView playingNoLyricArts,
      @NonNull ImageView playlistTitle, @NonNull ImageView prevButton,
      @NonNull FrameLayout safeViewBottom, @NonNull FrameLayout safeViewTop,
      @NonNull ImageView songILike, @NonNull SeekBar songPlayProgressbar, @NonNull TextView title,
      @NonNull ConstraintLayout titlePanel, @NonNull View topGradient) {
    this.rootView = rootView;
    this.bigArtist = bigArtist;
    this.bigTitle = bigTitle;
    this.bottomGradient = bottomGradient;
    this.buttonRight = buttonRight;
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
    this.playlistTitle = playlistTitle;
    this.prevButton = prevButton;
    this.safeViewBottom = safeViewBottom;
    this.safeViewTop = safeViewTop;
    this.songILike = songILike;
    this.songPlayProgressbar = songPlayProgressbar;
    this.title = title;
    this.titlePanel = titlePanel;
    this.topGradient = topGradient;
  }

  /**
   * Returns the same object bind received, already cast, so callers can use MotionLayout methods
   * without casting again.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static ScreenNowPlayingExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build layout params for the root, and attachment is
   * always false there. Attaching is done separately with addView so that bind runs on the root
   * either way.
   */
  @NonNull
  public static ScreenNowPlayingExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_now_playing_expanded, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id it cannot find, and
   * ClassCastException if a found view or the root has an unexpected type. It never returns a
   * partly filled binding.
   */
  @NonNull
  public static ScreenNowPlayingExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw after the block. The id variable then still
    // holds the id whose lookup failed.
    missingId: {
      // The id is stored before each lookup so the error message after the block names this view.
      // Changing the order of the lookups changes only which missing id is reported first.
      id = R.id.big_artist;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // layout whose view under this id is not a TextView fails with ClassCastException rather
      // than a null.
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
      ImageView playingNoLyric = ViewBindings.findChildViewById(rootView, id);
      if (playingNoLyric == null) {
        break missingId;
      }

      id = R.id.playing_no_lyric_arts;
      WebView playingNoLyricArts = ViewBindings.findChildViewById(rootView, id);
      if (playingNoLyricArts == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      ImageView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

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

      // The root is cast to MotionLayout only here, after all 24 lookups succeed. A missing child
      // is therefore reported before a wrong root type would be.
      return new ScreenNowPlayingExpandedBinding((MotionLayout) rootView, bigArtist, bigTitle,
          bottomGradient, buttonRight, divider, lightSwitch, lyricViewX, menuButton, minimizeBar,
          nextButton, playElapseTime, playEndTime, playPauseButton, playingNoLyric,
          playingNoLyricArts, playlistTitle, prevButton, safeViewBottom, safeViewTop, songILike,
          songPlayProgressbar, title, titlePanel, topGradient);
    }
    // getResourceName gives the full package:type/entry form. If big_title is absent, the message
    // ends in id/big_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
