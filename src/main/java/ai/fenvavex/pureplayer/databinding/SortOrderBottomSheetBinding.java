/*
 * Binds the sort_order_bottom_sheet layout, whose root is a ConstraintLayout, to seventeen child
 * views: five TextViews, eleven ImageViews and one plain View. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks up each view by id in a fixed order,
 * breaking out at the first miss and throwing with that view's resource name. It calls the private
 * constructor only after all seventeen lookups succeed. Every public field is therefore non-null
 * and final, tied to the single tree the binding was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortOrderBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet's tree, returned by getRoot; the seventeen fields below all lie under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView ascText;

  @NonNull
  public final ImageView ascTick;

  @NonNull
  public final ImageView byTimeTick;

  @NonNull
  public final TextView byTitleText;

  @NonNull
  public final ImageView byTitleTick;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView descTick;

  /**
   * Declared as View, so the lookup accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconAsc;

  @NonNull
  public final ImageView iconByTitle;

  @NonNull
  public final ImageView iconDesc;

  @NonNull
  public final ImageView iconLastAdded;

  @NonNull
  public final ImageView iconMostPlayed;

  @NonNull
  public final TextView lastAddedText;

  @NonNull
  public final ImageView mostPlayedTick;

  @NonNull
  public final ImageView toggle;

  /**
   * Eighteen positional parameters, eleven of them ImageView. Arguments are matched by position
   * alone, so two ImageViews given in swapped order would compile and leave fields pointing at the
   * wrong views.
   */
  private SortOrderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistName, @NonNull TextView ascText, @NonNull ImageView ascTick,
      @NonNull ImageView byTimeTick, @NonNull TextView byTitleText, @NonNull ImageView byTitleTick,
      @NonNull TextView descText, @NonNull ImageView descTick, @NonNull View divider,
      @NonNull ImageView iconAsc, @NonNull ImageView iconByTitle, @NonNull ImageView iconDesc,
      @NonNull ImageView iconLastAdded, @NonNull ImageView iconMostPlayed,
      @NonNull TextView lastAddedText, @NonNull ImageView mostPlayedTick,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.ascText = ascText;
    this.ascTick = ascTick;
    this.byTimeTick = byTimeTick;
    this.byTitleText = byTitleText;
    this.byTitleTick = byTitleTick;
    this.descText = descText;
    this.descTick = descTick;
    this.divider = divider;
    this.iconAsc = iconAsc;
    this.iconByTitle = iconByTitle;
    this.iconDesc = iconDesc;
    this.iconLastAdded = iconLastAdded;
    this.iconMostPlayed = iconMostPlayed;
    this.lastAddedText = lastAddedText;
    this.mostPlayedTick = mostPlayedTick;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no LayoutParams from a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. That way inflate returns the layout root,
    // which bind casts to ConstraintLayout; with true, it would return the parent instead. The
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.sort_order_bottom_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOrderBottomSheetBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Labeled block: id is updated before each lookup, so a break leaves it at the view that
    // failed. Views are checked in this order, so with several missing, only the earliest is
    // reported.
    missingId: {
      id = R.id.artist_name;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type at this assignment. A view of a different class under this id throws
      // ClassCastException instead of breaking out.
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.asc_text;
      TextView ascText = ViewBindings.findChildViewById(rootView, id);
      if (ascText == null) {
        break missingId;
      }

      id = R.id.asc_tick;
      ImageView ascTick = ViewBindings.findChildViewById(rootView, id);
      if (ascTick == null) {
        break missingId;
      }

      id = R.id.by_time_tick;
      ImageView byTimeTick = ViewBindings.findChildViewById(rootView, id);
      if (byTimeTick == null) {
        break missingId;
      }

      id = R.id.by_title_text;
      TextView byTitleText = ViewBindings.findChildViewById(rootView, id);
      if (byTitleText == null) {
        break missingId;
      }

      id = R.id.by_title_tick;
      ImageView byTitleTick = ViewBindings.findChildViewById(rootView, id);
      if (byTitleTick == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.desc_tick;
      ImageView descTick = ViewBindings.findChildViewById(rootView, id);
      if (descTick == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_asc;
      ImageView iconAsc = ViewBindings.findChildViewById(rootView, id);
      if (iconAsc == null) {
        break missingId;
      }

      id = R.id.icon_by_title;
      ImageView iconByTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconByTitle == null) {
        break missingId;
      }

      id = R.id.icon_desc;
      ImageView iconDesc = ViewBindings.findChildViewById(rootView, id);
      if (iconDesc == null) {
        break missingId;
      }

      id = R.id.icon_last_added;
      ImageView iconLastAdded = ViewBindings.findChildViewById(rootView, id);
      if (iconLastAdded == null) {
        break missingId;
      }

      id = R.id.icon_most_played;
      // For example, if only icon_most_played is absent, the first thirteen lookups pass, this one
      // returns null, and the block exits before last_added_text, most_played_tick and toggle are
      // checked.
      ImageView iconMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (iconMostPlayed == null) {
        break missingId;
      }

      id = R.id.last_added_text;
      TextView lastAddedText = ViewBindings.findChildViewById(rootView, id);
      if (lastAddedText == null) {
        break missingId;
      }

      id = R.id.most_played_tick;
      ImageView mostPlayedTick = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedTick == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout. The
      // argument list must follow the constructor's parameter order exactly.
      return new SortOrderBottomSheetBinding((ConstraintLayout) rootView, artistName, ascText,
          ascTick, byTimeTick, byTitleText, byTitleTick, descText, descTick, divider, iconAsc,
          iconByTitle, iconDesc, iconLastAdded, iconMostPlayed, lastAddedText, mostPlayedTick,
          toggle);
    }
    // getResourceName turns the numeric id into its "<package>:id/<entry>" form, so the message
    // names the view's resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
