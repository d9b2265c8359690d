/*
 * Binds the screen_single_playlist layout, whose root is a CoordinatorLayout, to fifteen typed
 * view fields. inflate builds the tree, adds it to the parent only when asked, and then calls
 * bind, which can also be given an existing root directly. bind tries each id in a fixed order,
 * keeping the current one in id, and throws a NullPointerException naming the first view it cannot
 * find. Only a complete set of views reaches the private constructor, so every public field of a
 * returned binding refers to a real view.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.BlurImageViewChildConstraintLayout;
import ai.fenvavex.pureplayer.ui.widget.view.MPRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ldt.springback.view.SpringBackLayout;

public final class ScreenSinglePlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to CoordinatorLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView art;

  @NonNull
  public final BlurImageViewChildConstraintLayout backgroundConstraint;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView playAllButton;

  @NonNull
  public final ImageView playAllIcon;

  @NonNull
  public final View playAllPanel;

  @NonNull
  public final View playOptionPanel;

  @NonNull
  public final MPRecyclerView playlistBigRv;

  @NonNull
  public final CollapsingToolbarLayout playlistPagerCollapsingToolbar;

  @NonNull
  public final TextView shufflePlayButton;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only caller, and it passes nothing until all fifteen lookups have found a
   * view.
   */
  private ScreenSinglePlaylistBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView art,
      @NonNull BlurImageViewChildConstraintLayout backgroundConstraint,
      @NonNull TextView description, @NonNull ImageView menuButton,
      @NonNull TextView playAllButton, @NonNull ImageView playAllIcon, @NonNull View playAllPanel,
      @NonNull View playOptionPanel, @NonNull MPRecyclerView playlistBigRv,
      @NonNull CollapsingToolbarLayout playlistPagerCollapsingToolbar,
      @NonNull TextView shufflePlayButton, @NonNull SpringBackLayout springBackLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.art = art;
    this.backgroundConstraint = backgroundConstraint;
    this.description = description;
    this.menuButton = menuButton;
    this.playAllButton = playAllButton;
    this.playAllIcon = playAllIcon;
    this.playAllPanel = playAllPanel;
    this.playOptionPanel = playOptionPanel;
    this.playlistBigRv = playlistBigRv;
    this.playlistPagerCollapsingToolbar = playlistPagerCollapsingToolbar;
    this.shufflePlayButton = shufflePlayButton;
    this.springBackLayout = springBackLayout;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Typed as CoordinatorLayout, so callers can use it as one without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root comes back detached, with no container layout
   * parameters.
   */
  @NonNull
  public static ScreenSinglePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSinglePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so this returns the layout root, with the parent used only
    // to build layout parameters.
    View root = inflater.inflate(R.layout.screen_single_playlist, parent, false);
    // Attaching is explicit; true with a null parent fails at addView, and a later bind failure
    // leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. For example, if menu_button and toolbar
   * are both absent, menu_button comes first, so the error names it and toolbar is never searched
   * for.
   */
  @NonNull
  public static ScreenSinglePlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.art;
      ImageView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.background_constraint;
      // The generic result is cast to BlurImageViewChildConstraintLayout on assignment; a
      // different view class under background_constraint throws ClassCastException instead of the
      // missing-view error.
      BlurImageViewChildConstraintLayout backgroundConstraint = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConstraint == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.play_all_button;
      TextView playAllButton = ViewBindings.findChildViewById(rootView, id);
      if (playAllButton == null) {
        break missingId;
      }

      id = R.id.play_all_icon;
      ImageView playAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (playAllIcon == null) {
        break missingId;
      }

      id = R.id.play_all_panel;
      View playAllPanel = ViewBindings.findChildViewById(rootView, id);
      if (playAllPanel == null) {
        break missingId;
      }

      id = R.id.play_option_panel;
      View playOptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (playOptionPanel == null) {
        break missingId;
      }

      id = R.id.playlist_big_rv;
      MPRecyclerView playlistBigRv = ViewBindings.findChildViewById(rootView, id);
      if (playlistBigRv == null) {
        break missingId;
      }

      id = R.id.playlist_pager_collapsing_toolbar;
      CollapsingToolbarLayout playlistPagerCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playlistPagerCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.shuffle_play_button;
      TextView shufflePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (shufflePlayButton == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the root is cast to CoordinatorLayout only
      // here, so a root of another class fails after every lookup has run.
      return new ScreenSinglePlaylistBinding((CoordinatorLayout) rootView, art, backgroundConstraint,
          description, menuButton, playAllButton, playAllIcon, playAllPanel, playOptionPanel,
          playlistBigRv, playlistPagerCollapsingToolbar, shufflePlayButton, springBackLayout,
          swipeRefresh, title, toolbar);
    }
    // id holds the lookup that returned null, and getResourceName gives its package:type/entry
    // name, such as one ending in id/art.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
