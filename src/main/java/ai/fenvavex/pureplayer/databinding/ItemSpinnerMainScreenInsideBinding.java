/*
 * Gives typed access to the item_spinner_main_screen_inside layout, a single TextView that is also
 * its root. inflate builds the layout and passes the root to bind, which casts it and keeps the
 * one object as both rootView and text1.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerMainScreenInsideBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemSpinnerMainScreenInsideBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerMainScreenInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerMainScreenInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_main_screen_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerMainScreenInsideBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because the cast below would let a null pass through
    // silently into non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; any root other than a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemSpinnerMainScreenInsideBinding((TextView) rootView, text1);
  }
}
