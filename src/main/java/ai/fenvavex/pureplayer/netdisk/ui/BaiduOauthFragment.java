package ai.fenvavex.pureplayer.netdisk.ui;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.common.AppConfig;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;
import ai.fenvavex.pureplayer.util.Util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the OAuth page in a WebView and reads access_token and expires_in from the finished URL.
 * It stores them through SessionManager, then opens the directory chooser.
 */
public class BaiduOauthFragment extends Fragment {
    /**
     * Bundle key for the page URL; newInstance and onCreate must use the same key.
     */
    private static final String ARG_URL = "url";
    private final static String TAG = "BlankFragment";
    private TextView mWebTrans;
    private TextView mLocalScan;
    private boolean isAuthed;
    private String mUrl;
    private FragmentManager parentFragmentManager;
    public WebView mWebView;

    public BaiduOauthFragment() {
        isAuthed = false;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BaiduOauthFragment.
     */
    public static BaiduOauthFragment newInstance(String url) {
        BaiduOauthFragment fragment = new BaiduOauthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentFragmentManager = getParentFragmentManager();
        if (getArguments() != null) {
            // The page URL that onViewCreated loads.
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_netdisk_auth, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mWebView = view.findViewById(R.id.webview);
        final Button backButton = view.findViewById(R.id.back_button);
        // set page style
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Text and initial zoom start at 75; onPageFinished later sets the initial scale to 50.
        webSettings.setTextZoom(75);
        mWebView.setInitialScale(75);
        // Set before loadUrl so the first navigation already goes through the token-reading
        // client.
        mWebView.setWebViewClient(new AccessTokenWebViewClient());
        mWebView.loadUrl(mUrl);
        // redirect the web page to access token enquire fragment
        if (isAuthed) {
            getParentFragmentManager().popBackStack();
            Log.d(TAG, "onViewCreated: yes got the access token ");
            NetdiskDirTreeFragment fragment = NetdiskDirTreeFragment.newInstance(1);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.blank_fragment_container, fragment);
            fragmentTransaction.commit();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
    }

    public class AccessTokenWebViewClient extends WebViewClient {
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public void onPageFinished(WebView view, String url) {
            view.setInitialScale(50);
            // Any URL containing access_token triggers parsing, including on intermediate pages.
            if (url.contains("access_token")) {
                writeToken(url);
                // A stored token of one character or less counts as failure and closes this
                // fragment.
                if (SessionManager.getLocalAccessToken().length() > 1) {
                    jumpToChooseDirectory();
                } else {
                    // quit commits with state loss allowed, so closing from this WebView callback
                    // does not throw after state is saved.
                    quit();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
            // Returning false lets the WebView follow the link itself, so onPageFinished sees the
            // page it ends on. OkHttp also fetches the URL in the background.
            return false;
        }
    }

    private String getTokenFromUrl(String url) {
        String token;
        // Matches access_token=value either after & or at the start of the string, ending at the
        // next & or the end. For "x&access_token=abc&y" the match is "&access_token=abc".
        Pattern access_token = Pattern.compile("&access_token(\\=[^&]*)?(?=&|$)|^access_token(\\=[^&]*)?(&|$)");
        Matcher matcher = access_token.matcher(url);
        if (matcher.find()) {
            // replace strips the & that either branch may include. An empty value gives an empty
            // token (limit -1 keeps it); a key without = gives split a single element, so [1]
            // throws ArrayIndexOutOfBoundsException.
            token = matcher.group(0).split("=", -1)[1].replace("&", "");
        } else {
            // An empty token is stored, which onPageFinished treats as failure.
            token = "";
        }
        return token;
    }

    private int getLifeTimeFromUrl(String url) {
        int lifeTime = 0;
        // Not anchored to & or the start, so it also matches expires_in at the end of a longer
        // key. For "&expires_in=3600" the lifetime is 3600.
        Pattern expires_in = Pattern.compile("expires_in(\\=[^&]*)?(?=&|$)|^expires_in(\\=[^&]*)?(&|$)");
        Matcher matcher = expires_in.matcher(url);
        if (matcher.find()) {
            // parseInt throws NumberFormatException on a non-numeric or out-of-range value. A
            // missing key stores lifetime 0.
            lifeTime = Integer.parseInt(matcher.group(0).split("=")[1].replace("&", ""));
        }
        return lifeTime;
    }

    /**
     * write token and expire time
     * @param url
     */
    @SuppressWarnings("all")
    private void writeToken(String url) {
        // A null or empty URL writes nothing, leaving any earlier token in place.
        if (url == null || url.length() <= 0) {
            Log.d(TAG, "writeToken: got access token error or token is empty");
        } else {
            String token = getTokenFromUrl(url);
            // get life time from url
            int lifeTime = getLifeTimeFromUrl(url);
            SessionManager.writeAccessToken(token, lifeTime);
        }
    }

    private void jumpToChooseDirectory() {
        // Removes this fragment in its own transaction before the container is replaced with the
        // chooser. Both allow state loss, like quit, as the page may finish after state is saved.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

        // replace the current fragment with the dir chooser fragment
        FragmentManager fragmentManager = getParentFragmentManager();
        NetdiskDirTreeFragment fragment = NetdiskDirTreeFragment.newInstance(1);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.blank_fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * quit from current fragment
     */
    private void quit() {
        // close this fragment
        getParentFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * get webview page height to avoid the page be blocked by the system bars
     *
     * @param context
     * @return
     */
    private int getWebVewHeight(Context context) {
        // Index 0 is the top inset.
        int[] barInfo = AppConfig.getSystemBarsInset();
        int topBaInset = barInfo[0];

        // The key is spelled "screen_with" and must match the one getScreenSizeInDp stores.
        int screenWidth = (int) Util.getScreenSizeInDp(context).get("screen_with");
        // Derived from screen width, in dp. For example, width 360 with a top inset of 24 gives
        // 360 - 24 - 72 = 264.
        return screenWidth - topBaInset - 72;
    }
}
