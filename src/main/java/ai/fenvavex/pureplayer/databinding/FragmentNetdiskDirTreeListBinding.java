/*
 * Holds typed references to the views of the fragment_netdisk_dir_tree_list layout, whose root is
 * a LinearLayout. Callers can inflate the layout through either inflate overload, both of which
 * end in bind, or pass an already inflated view straight to bind. bind looks up the title TextView
 * and the RecyclerView by ID under the root. If one is absent it throws a NullPointerException
 * naming the first missing ID, so a binding is only ever built with every field set.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNetdiskDirTreeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choseSyncDirectoryTitle;

  @NonNull
  public final RecyclerView dirsRecyclerView;

  @NonNull
  public final LinearLayout list;

  private FragmentNetdiskDirTreeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choseSyncDirectoryTitle, @NonNull RecyclerView dirsRecyclerView,
      @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.choseSyncDirectoryTitle = choseSyncDirectoryTitle;
    this.dirsRecyclerView = dirsRecyclerView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetdiskDirTreeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetdiskDirTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to the next step. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_netdisk_dir_tree_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetdiskDirTreeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chose_sync_directory_title;
      TextView choseSyncDirectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (choseSyncDirectoryTitle == null) {
        break missingId;
      }

      id = R.id.dirs_recycler_view;
      RecyclerView dirsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dirsRecyclerView == null) {
        break missingId;
      }

      // The root itself is exposed as list, so list and getRoot() return the same object. The cast
      // throws ClassCastException if the layout root is of another type.
      LinearLayout list = (LinearLayout) rootView;

      return new FragmentNetdiskDirTreeListBinding((LinearLayout) rootView, choseSyncDirectoryTitle,
          dirsRecyclerView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
