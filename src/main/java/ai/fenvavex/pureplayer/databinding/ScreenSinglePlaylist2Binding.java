/*
 * Gives typed access to the four views of the screen_single_playlist_2 layout. inflate builds the
 * tree, optionally attaches it, and passes the root to bind. bind checks back, recycler_view,
 * springBackLayout and swipe_refresh in that order and throws a NullPointerException naming the
 * first one not found. If all four are present, the root is cast to ConstraintLayout and
 * everything is stored in the private constructor.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.view.MPRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldt.springback.view.SpringBackLayout;

public final class ScreenSinglePlaylist2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MPRecyclerView recyclerView;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ScreenSinglePlaylist2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull MPRecyclerView recyclerView, @NonNull SpringBackLayout springBackLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.springBackLayout = springBackLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSinglePlaylist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSinglePlaylist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies the root's layout
    // parameters, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.screen_single_playlist_2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSinglePlaylist2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup is cast to MPRecyclerView on assignment, so a view of another class
      // under recycler_view throws ClassCastException rather than the missing-view error.
      MPRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The ConstraintLayout cast runs only after all four lookups have passed, so a wrongly typed
      // root shows up as a ClassCastException, not as a missing view.
      return new ScreenSinglePlaylist2Binding((ConstraintLayout) rootView, back, recyclerView,
          springBackLayout, swipeRefresh);
    }
    // id still holds the failed lookup's id, and getResourceName gives it in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
