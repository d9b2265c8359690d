/*
 * Binds the views of the songs-tab layout to typed final fields, so callers reach them without
 * doing their own lookups. Both inflate overloads inflate screen_songs_tab and end in bind, and
 * bind can also be handed a tree that was inflated elsewhere. bind looks up nine required ids
 * under the root and throws at the first one that is absent, naming that id's resource. If all
 * nine are found, it builds the instance once, and its fields do not change after that.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldt.springback.view.SpringBackLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ScreenSongsTabBinding implements ViewBinding {

  /**
   * The root of the tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View previewRandomPanel;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, and changing its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group randomGroup;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ScreenSongsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RoundedImageView image,
      @NonNull View previewRandomPanel, @NonNull Group randomGroup,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull ImageView refresh,
      @NonNull ImageView shuffleButton, @NonNull SpringBackLayout springBackLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.previewRandomPanel = previewRandomPanel;
    this.randomGroup = randomGroup;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.shuffleButton = shuffleButton;
    this.springBackLayout = springBackLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static ScreenSongsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSongsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater build LayoutParams from parent
    // while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.screen_songs_tab, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static ScreenSongsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so breaking out of this block leaves it naming the missing view.
    // Lookups run in field order, so when several views are absent, the first one in that order is
    // the one reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.preview_random_panel;
      View previewRandomPanel = ViewBindings.findChildViewById(rootView, id);
      if (previewRandomPanel == null) {
        break missingId;
      }

      id = R.id.random_group;
      Group randomGroup = ViewBindings.findChildViewById(rootView, id);
      if (randomGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the view with this id is not a FastScrollRecyclerView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScreenSongsTabBinding((ConstraintLayout) rootView, description, image,
          previewRandomPanel, randomGroup, recyclerView, refresh, shuffleButton, springBackLayout,
          title);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // title gives a message ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
