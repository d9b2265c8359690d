/*
 * Wraps the folder-list tab layout, whose only exposed view is the root itself. bind does no id
 * lookups and stores the same object twice: once as rootView for getRoot and once as bubblePicker.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenTabFolderListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubblePicker;

  private ScreenTabFolderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubblePicker) {
    this.rootView = rootView;
    this.bubblePicker = bubblePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTabFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; addView attaches it afterwards when
    // asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.screen_tab_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabFolderListBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged and end up in both fields, so it is rejected
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout bubblePicker = (ConstraintLayout) rootView;

    return new ScreenTabFolderListBinding((ConstraintLayout) rootView, bubblePicker);
  }
}
