/*
 * Inflates and binds the playing-queue layout, whose root is a FrameLayout, and exposes twelve
 * views as final public fields. Eleven are found by id among the root's descendants. The root
 * field is the root view itself. Both inflate overloads feed bind, which either builds the binding
 * with every field non-null or throws naming the first missing id.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dtrung98.insetsview.viewgroup.InsetsFrameLayout;
import com.ldt.springback.view.SpringBackLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ScreenPlayingQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MotionLayout constraintRoot;

  @NonNull
  public final ImageView currentQueue;

  @NonNull
  public final View dimView;

  @NonNull
  public final View minimizeBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ImageView repeatButton;

  /**
   * Holds the same object as rootView, so root and getRoot() return one instance under two names.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final InsetsFrameLayout spacingInsetTop;

  @NonNull
  public final FrameLayout spacingInsetTopParent;

  @NonNull
  public final SpringBackLayout springBackLayout;

  /**
   * Reached only through bind, which supplies every argument non-null and in this order.
   */
  private ScreenPlayingQueueBinding(@NonNull FrameLayout rootView,
      @NonNull MotionLayout constraintRoot, @NonNull ImageView currentQueue, @NonNull View dimView,
      @NonNull View minimizeBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull ImageView repeatButton, @NonNull FrameLayout root, @NonNull CardView rootCardView,
      @NonNull ImageView shuffleButton, @NonNull InsetsFrameLayout spacingInsetTop,
      @NonNull FrameLayout spacingInsetTopParent, @NonNull SpringBackLayout springBackLayout) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.currentQueue = currentQueue;
    this.dimView = dimView;
    this.minimizeBar = minimizeBar;
    this.recyclerView = recyclerView;
    this.repeatButton = repeatButton;
    this.root = root;
    this.rootCardView = rootCardView;
    this.shuffleButton = shuffleButton;
    this.spacingInsetTop = spacingInsetTop;
    this.spacingInsetTopParent = spacingInsetTopParent;
    this.springBackLayout = springBackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPlayingQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params for the root without attaching it.
   * The manual addView attaches it only when asked. With attachToParent true the parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ScreenPlayingQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_playing_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn and leaves the labeled block at the first null, so the throw below
   * reports that id. Type mismatches surface as ClassCastException at the assignment.
   */
  @NonNull
  public static ScreenPlayingQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break lands on the lines after this block, where id still holds the failed lookup's
    // id.
    missingId: {
      id = R.id.constraint_root;
      MotionLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.current_queue;
      ImageView currentQueue = ViewBindings.findChildViewById(rootView, id);
      if (currentQueue == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.minimize_bar;
      View minimizeBar = ViewBindings.findChildViewById(rootView, id);
      if (minimizeBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      ImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      // The root is taken from rootView itself rather than searched for among its children. The
      // cast runs only after the six lookups above succeed, so a non-FrameLayout root fails here
      // with ClassCastException, and any later missing child is never reached.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rootCardView;
      CardView rootCardView = ViewBindings.findChildViewById(rootView, id);
      if (rootCardView == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.spacingInsetTop;
      InsetsFrameLayout spacingInsetTop = ViewBindings.findChildViewById(rootView, id);
      if (spacingInsetTop == null) {
        break missingId;
      }

      id = R.id.spacingInsetTopParent;
      FrameLayout spacingInsetTopParent = ViewBindings.findChildViewById(rootView, id);
      if (spacingInsetTopParent == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. Once the earlier cast has passed, this
      // one cannot fail.
      return new ScreenPlayingQueueBinding((FrameLayout) rootView, constraintRoot, currentQueue,
          dimView, minimizeBar, recyclerView, repeatButton, root, rootCardView, shuffleButton,
          spacingInsetTop, spacingInsetTopParent, springBackLayout);
    }
    // The message ends with the resource name of the id that was missing, for example
    // id/rootCardView if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
