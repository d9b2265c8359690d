/*
 * Binds the setting_about layout, whose root is a LinearLayout, to five typed child views. inflate
 * creates the tree and delegates to bind. bind resolves each view by id and builds the instance
 * only if all five are found; otherwise it throws with the name of the first missing id. The
 * fields are final, so a binding always refers to the one tree it was made from.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView emaiAddressTextView;

  @NonNull
  public final EditText feedbackTextInput;

  @NonNull
  public final TextView imNumberTextView;

  @NonNull
  public final Button submitButton;

  /**
   * Reached only from bind, so every argument is already non-null when stored.
   */
  private SettingAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTextView,
      @NonNull TextView emaiAddressTextView, @NonNull EditText feedbackTextInput,
      @NonNull TextView imNumberTextView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.emaiAddressTextView = emaiAddressTextView;
    this.feedbackTextInput = feedbackTextInput;
    this.imNumberTextView = imNumberTextView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, even when a parent is given;
    // attaching is then done by hand so bind does not receive the parent.
    View root = inflater.inflate(R.layout.setting_about, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Every check below leaves the block with id set to the failing view. Falling out of the block
    // is the only path to the exception, and the return inside is the only path to an instance.
    missingId: {
      id = R.id.app_version_textView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.emai_address_textView;
      TextView emaiAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (emaiAddressTextView == null) {
        break missingId;
      }

      id = R.id.feedback_textInput;
      EditText feedbackTextInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextInput == null) {
        break missingId;
      }

      id = R.id.imNumberTextView;
      TextView imNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (imNumberTextView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires setting_about's root element to be a LinearLayout.
      return new SettingAboutBinding((LinearLayout) rootView, appVersionTextView,
          emaiAddressTextView, feedbackTextInput, imNumberTextView, submitButton);
    }
    // For example, if only imNumberTextView is absent, the first three lookups pass, id is
    // R.id.imNumberTextView, and the thrown message names that entry by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
