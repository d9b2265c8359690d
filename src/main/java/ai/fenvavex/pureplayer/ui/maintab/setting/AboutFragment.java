/*
 * Builds the settings tab's About screen by inflating the setting_about layout, finding its three
 * text views, feedback input and submit button, and filling the text views with fixed strings. The
 * views are looked up on each onCreateView call and kept in fields, so the submit listener can
 * reach the feedback input later.
 */
package ai.fenvavex.pureplayer.ui.maintab.setting;

import ai.fenvavex.pureplayer.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AboutFragment extends Fragment {

    private TextView appVersionTextView;
    private TextView emailAddressTextView;
    private TextView imNumberTextView;
    private EditText feedbackTextInput;
    private Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself, and a view that already has a parent cannot be added again.
        rootView = inflater.inflate(R.layout.setting_about, container, false);
        // These assignments throw ClassCastException if setting_about changes the type of one of
        // these widgets.
        appVersionTextView = rootView.findViewById(R.id.app_version_textView);
        emailAddressTextView = rootView.findViewById(R.id.emai_address_textView);
        imNumberTextView = rootView.findViewById(R.id.imNumberTextView);
        feedbackTextInput = rootView.findViewById(R.id.feedback_textInput);
        submitButton = rootView.findViewById(R.id.submit_button);

        appVersionTextView.setText("Version 1.3.3");
        emailAddressTextView.setText("example@email.com");
        imNumberTextView.setText("IM Number");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is clicked, so it holds whatever the user has
                // typed since the view was created.
                String feedbackText = feedbackTextInput.getText().toString();
            }
        });

        return rootView;
    }

}
