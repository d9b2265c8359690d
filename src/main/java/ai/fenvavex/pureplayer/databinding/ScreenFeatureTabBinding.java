/*
 * Gives typed access to the views of the screen_feature_tab layout, such as the toolbar
 * background, the scroll and spring-back containers, the status bar views and the swipe-refresh
 * layout. Inflating goes through bind, which casts the root to ConstraintLayout and then checks
 * nine required children by id in a fixed order. The constructor is private, so instances exist
 * only through bind, and every field is set once and is non-null.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldt.springback.view.SpringBackLayout;

public final class ScreenFeatureTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the cast root here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout UILayer;

  @NonNull
  public final View backGroundToolbar;

  @NonNull
  public final View gradientLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchBoxImg;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout statusBarParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments must keep the order bind passes them in. Several share the View or ImageView type,
   * so a swap would still compile and bind views to the wrong fields.
   */
  private ScreenFeatureTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout UILayer, @NonNull View backGroundToolbar,
      @NonNull View gradientLine, @NonNull NestedScrollView scrollView, @NonNull ImageView search,
      @NonNull ImageView searchBoxImg, @NonNull SpringBackLayout springBackLayout,
      @NonNull View statusBar, @NonNull FrameLayout statusBarParent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.UILayer = UILayer;
    this.backGroundToolbar = backGroundToolbar;
    this.gradientLine = gradientLine;
    this.scrollView = scrollView;
    this.search = search;
    this.searchBoxImg = searchBoxImg;
    this.springBackLayout = springBackLayout;
    this.statusBar = statusBar;
    this.statusBarParent = statusBarParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFeatureTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFeatureTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. When attachToParent is true the view
    // is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_feature_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFeatureTabBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout UILayer = (ConstraintLayout) rootView;

      id = R.id.back_ground_toolbar;
      // Each lookup searches the tree under rootView, and the result is cast at this assignment. A
      // view with this id but another class therefore throws ClassCastException instead of
      // breaking out.
      View backGroundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backGroundToolbar == null) {
        break missingId;
      }

      id = R.id.gradient_line;
      View gradientLine = ViewBindings.findChildViewById(rootView, id);
      if (gradientLine == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_box_img;
      ImageView searchBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxImg == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar_parent;
      FrameLayout statusBarParent = ViewBindings.findChildViewById(rootView, id);
      if (statusBarParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ScreenFeatureTabBinding((ConstraintLayout) rootView, UILayer, backGroundToolbar,
          gradientLine, scrollView, search, searchBoxImg, springBackLayout, statusBar,
          statusBarParent, swipeRefresh);
    }
    // Reached only through a break, with id still holding the failed lookup. Example: if
    // search_box_img is absent while the four lookups before it succeed, the message names the
    // full resource name of search_box_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
