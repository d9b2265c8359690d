/*
 * Binds the library-end screen layout, whose root is a MotionLayout, to the same eleven fields as
 * ScreenTabLibraryBinding, but inflates screen_tab_library_end. The inflate overloads pass the
 * inflated root to bind. bind looks up ten ids in declaration order and throws at the first absent
 * one, naming its resource. When all are found, it returns one instance in which getRoot and the
 * root field both refer to the root passed in.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.view.MPSearchLikeView;
import ai.fenvavex.pureplayer.ui.widget.viewpager.SmoothScrollerViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ScreenTabLibraryEndBinding implements ViewBinding {

  /**
   * Holds the same object as the root field; getRoot returns it typed as MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as plain View, like gradientBack, gradientLine and statusBar, so callers cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View backColorView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View gradientBack;

  @NonNull
  public final View gradientLine;

  @NonNull
  public final TextView header;

  /**
   * Filled by casting the view passed to bind, not by an id lookup.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final MPSearchLikeView searchView;

  @NonNull
  public final View statusBar;

  /**
   * A FrameLayout wrapping the status-bar area; its lookup runs just before tab_layout and
   * view_pager.
   */
  @NonNull
  public final FrameLayout statusBarParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SmoothScrollerViewPager viewPager;

  /**
   * Only bind calls this, with ten views already checked for null plus the cast root.
   */
  private ScreenTabLibraryEndBinding(@NonNull MotionLayout rootView, @NonNull View backColorView,
      @NonNull ImageView backImage, @NonNull View gradientBack, @NonNull View gradientLine,
      @NonNull TextView header, @NonNull MotionLayout root, @NonNull MPSearchLikeView searchView,
      @NonNull View statusBar, @NonNull FrameLayout statusBarParent, @NonNull TabLayout tabLayout,
      @NonNull SmoothScrollerViewPager viewPager) {
    this.rootView = rootView;
    this.backColorView = backColorView;
    this.backImage = backImage;
    this.gradientBack = gradientBack;
    this.gradientLine = gradientLine;
    this.header = header;
    this.root = root;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.statusBarParent = statusBarParent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTabLibraryEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabLibraryEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build LayoutParams, so the inflated root is returned rather than parent.
    View root = inflater.inflate(R.layout.screen_tab_library_end, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabLibraryEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id equal to the lookup that failed. The order starts at
    // back_color_view and ends at view_pager, so if header and view_pager are both missing, header
    // is reported.
    missingId: {
      id = R.id.back_color_view;
      View backColorView = ViewBindings.findChildViewById(rootView, id);
      if (backColorView == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.gradient_back;
      View gradientBack = ViewBindings.findChildViewById(rootView, id);
      if (gradientBack == null) {
        break missingId;
      }

      id = R.id.gradient_line;
      View gradientLine = ViewBindings.findChildViewById(rootView, id);
      if (gradientLine == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root itself, cast to MotionLayout; a root of another type throws ClassCastException
      // here rather than reporting a missing id.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.search_view;
      // If the view with this id has another type, the assignment throws ClassCastException and
      // skips the missing-id path.
      MPSearchLikeView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SmoothScrollerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast once more for rootView and is the same object as root.
      return new ScreenTabLibraryEndBinding((MotionLayout) rootView, backColorView, backImage,
          gradientBack, gradientLine, header, root, searchView, statusBar, statusBarParent,
          tabLayout, viewPager);
    }
    // Produces a name in package:type/entry form, so a missing search view yields a message ending
    // in ":id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
