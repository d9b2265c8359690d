/*
 * Gives typed access to the views of the screen_grant_permission layout, whose root is a
 * SwipeRefreshLayout. Both inflate methods route through bind, which checks six required children
 * by id in order and creates the binding only if all exist. A missing child ends in a
 * NullPointerException that names its id.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.SeeThroughTranslucentTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenGrantPermissionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final SeeThroughTranslucentTextView detail;

  @NonNull
  public final TextView foregroundDetail;

  @NonNull
  public final TextView foregroundTitle;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind assigns it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SeeThroughTranslucentTextView title;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned exactly once
   * here.
   */
  private ScreenGrantPermissionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView allowButton, @NonNull SeeThroughTranslucentTextView detail,
      @NonNull TextView foregroundDetail, @NonNull TextView foregroundTitle,
      @NonNull ImageView image, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SeeThroughTranslucentTextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.detail = detail;
    this.foregroundDetail = foregroundDetail;
    this.foregroundTitle = foregroundTitle;
    this.image = image;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGrantPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGrantPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation. Because addView is called by hand
    // below, attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.screen_grant_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGrantPermissionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allow_button;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.detail;
      SeeThroughTranslucentTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.foreground_detail;
      TextView foregroundDetail = ViewBindings.findChildViewById(rootView, id);
      if (foregroundDetail == null) {
        break missingId;
      }

      id = R.id.foreground_title;
      TextView foregroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (foregroundTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between the image and title lookups, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException only after the first five children were
      // found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      SeeThroughTranslucentTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object already held
      // in swipeRefresh.
      return new ScreenGrantPermissionBinding((SwipeRefreshLayout) rootView, allowButton, detail,
          foregroundDetail, foregroundTitle, image, swipeRefresh, title);
    }
    // Example: if allow_button is present but detail is not, id still equals R.id.detail and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
