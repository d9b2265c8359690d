/*
 * Gives typed access to the required children of the screen_media_store_info layout, whose root is
 * a FrameLayout. It uses the same inflate-then-bind flow: bind finds each child by ID and either
 * builds the binding or throws naming the first missing ID.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.SeeThroughTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenMediaStoreInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backWallBlank;

  @NonNull
  public final LinearLayout backWallDrawnOn;

  @NonNull
  public final SeeThroughTextView tradeMark;

  private ScreenMediaStoreInfoBinding(@NonNull FrameLayout rootView, @NonNull View backWallBlank,
      @NonNull LinearLayout backWallDrawnOn, @NonNull SeeThroughTextView tradeMark) {
    this.rootView = rootView;
    this.backWallBlank = backWallBlank;
    this.backWallDrawnOn = backWallDrawnOn;
    this.tradeMark = tradeMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMediaStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMediaStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.screen_media_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMediaStoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first. A break therefore leaves id naming the
    // view not found, for example trade_mark when only the last lookup fails.
    missingId: {
      id = R.id.back_wall_blank;
      View backWallBlank = ViewBindings.findChildViewById(rootView, id);
      if (backWallBlank == null) {
        break missingId;
      }

      id = R.id.back_wall_drawn_on;
      LinearLayout backWallDrawnOn = ViewBindings.findChildViewById(rootView, id);
      if (backWallDrawnOn == null) {
        break missingId;
      }

      id = R.id.trade_mark;
      // SeeThroughTextView is the declared type, so a view with this ID but another class fails
      // with ClassCastException on assignment.
      SeeThroughTextView tradeMark = ViewBindings.findChildViewById(rootView, id);
      if (tradeMark == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here, after all three children were found.
      return new ScreenMediaStoreInfoBinding((FrameLayout) rootView, backWallBlank,
          backWallDrawnOn, tradeMark);
    }
    // Turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
