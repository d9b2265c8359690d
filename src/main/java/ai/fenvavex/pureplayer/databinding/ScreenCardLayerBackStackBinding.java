/*
 * Gives typed access to the views of the screen_card_layer_back_stack layout. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * creates the binding only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.viewpager.SmoothScrollerViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenCardLayerBackStackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View dimView;

  /**
   * Holds the same CardView as rootView; bind takes both from one cast of the root rather than
   * from an id lookup.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final SmoothScrollerViewPager viewPager;

  private ScreenCardLayerBackStackBinding(@NonNull CardView rootView, @NonNull ImageView backImage,
      @NonNull View dimView, @NonNull CardView root, @NonNull SmoothScrollerViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.dimView = dimView;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCardLayerBackStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCardLayerBackStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can shape the layout params, but it never attaches the view
    // itself. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.screen_card_layer_back_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCardLayerBackStackBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after back_image and
      // dim_view were found but before view_pager is checked.
      CardView root = (CardView) rootView;

      id = R.id.view_pager;
      SmoothScrollerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScreenCardLayerBackStackBinding((CardView) rootView, backImage, dimView, root,
          viewPager);
    }
    // Example: back_image is found and dim_view is absent, so the break leaves id at R.id.dim_view
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
