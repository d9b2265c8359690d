/*
 * Shows the privacy policy in a WebView with agree and reject buttons. Agreeing removes this
 * fragment from the parent fragment manager, uncovering whatever sits beneath it in that
 * container. Rejecting stores the first-time flag as true through the app's preferences and
 * finishes the host activity.
 */
package ai.fenvavex.pureplayer.ui.launch;

import ai.fenvavex.pureplayer.App;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.fragmentnavigationcontroller.NavigationFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

public class LaunchPrivacyFragment extends NavigationFragment {
    private static final String PRIVACY_URL = "http://privacy-policy.example/pureplayer_privacy.html";
    private Button reject;
    private Button agree;
    public LaunchPrivacyFragment() {
        super();
    }

    public static LaunchPrivacyFragment newInstance() {
        LaunchPrivacyFragment fragment = new LaunchPrivacyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy, container, false);
        WebView webView = rootView.findViewById(R.id.webview);
        reject = rootView.findViewById(R.id.reject);
        agree = rootView.findViewById(R.id.agree);
        reject.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Rejecting leaves the first-time flag set to true, then closes the whole activity
                // rather than just this fragment.
                App.getInstance().getPreferencesUtility().setFirstTime(true);
                getMainActivity().finish();
            }
        });
        agree.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        // The page is requested only after both buttons are wired, so they respond while it loads.
        webView.loadUrl(PRIVACY_URL);
        return rootView;
    }

    private void quit(){
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, in which case the removal can be lost if the activity is recreated.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
