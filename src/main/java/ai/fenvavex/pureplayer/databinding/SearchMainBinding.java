/*
 * Binds the search_main layout to typed view references. inflate builds the tree from
 * R.layout.search_main and passes its root to bind. bind looks up nine child views by id and, only
 * if all are found, hands them with the root to the private constructor. Any binding that exists
 * therefore has every public field set, so callers need no null checks. The root of the layout
 * must be a ConstraintLayout for the cast in bind to succeed.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and it is the view a caller attaches or shows,
   * while the public fields point into it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView netdiskAuthTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout statusBarParent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and checks nothing itself.
   */
  private SearchMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull View dimView, @NonNull ImageView icon, @NonNull TextView netdiskAuthTitle,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText,
      @NonNull ConstraintLayout searchView, @NonNull View statusBar,
      @NonNull FrameLayout statusBarParent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dimView = dimView;
    this.icon = icon;
    this.netdiskAuthTitle = netdiskAuthTitle;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.statusBarParent = statusBarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element have no container to build
   * LayoutParams from, and the view is left detached.
   */
  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, still supplies the root's
    // LayoutParams, and inflate then returns the new root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.search_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Labeled block: a null lookup breaks out with id still holding the view that failed, skipping
    // the constructor. Lookups run in this order, so only the first absent view is reported.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView, and its result is cast to Button at this
      // assignment, so a different view class under this id throws ClassCastException.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.netdisk_auth_title;
      TextView netdiskAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (netdiskAuthTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_view;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SearchMainBinding((ConstraintLayout) rootView, backButton, dimView, icon,
          netdiskAuthTitle, recyclerView, searchEditText, searchView, statusBar, statusBarParent);
    }
    // Turns the numeric id into its resource name. For example, if searchEditText is absent but
    // the four views before it exist, id holds R.id.searchEditText and the message ends with
    // "<package>:id/searchEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
