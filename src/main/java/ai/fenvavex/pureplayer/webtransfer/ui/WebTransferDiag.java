/*
 * Runs a screen that fetches a transfer token and lets the user start a web transfer with it.
 * onCreateView and each tap on the refresh icon ask WebFileClient for a token, passing the shared
 * handler, and UIHandler hands the reply to refresh. refresh fills the token and hint texts. It
 * enables the start button with a StartSync listener only on success, and each listed failure code
 * shows a placeholder and disables it. StartSync shows or inserts the progress fragment. The back
 * and cancel buttons both remove this fragment through quit.
 */
package ai.fenvavex.pureplayer.webtransfer.ui;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.netdisk.model.MessageBee;
import ai.fenvavex.pureplayer.netdisk.ui.ProgressFragment;
import ai.fenvavex.pureplayer.util.SysUtils;
import ai.fenvavex.pureplayer.webtransfer.FileConst;
import ai.fenvavex.pureplayer.webtransfer.WebFileClient;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

public class WebTransferDiag extends Fragment {

    /**
     * newInstance puts nothing under these keys, so mParam1 and mParam2 stay null for fragments
     * built by it.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static final String TAG = "WebTransferDiag";

    private WebFileClient webFileClient;

    private TextView tokenDisplay;
    private TextView syncMessage;

    private Button startBtn;
    private Button cancelBtn;
    private View mStatusView;
    private TextView transfer_hint;
    private ImageView refresh_token;

    private MessageBee mParam1;
    private String mParam2;

    /**
     * Created in onCreate, which runs before onCreateView sends the first token request through
     * it.
     */
    private Handler handler;

    public WebTransferDiag() {
        // Required empty public constructor
    }

    public static WebTransferDiag newInstance() {
        WebTransferDiag fragment = new WebTransferDiag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The handler and the client must both exist here, because onCreateView uses them right
        // away to send the first request.
        handler = new UIHandler(this);
        webFileClient = WebFileClient.newInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The reply comes back later through handler and goes to refresh, which writes into the
        // views that onViewCreated looks up.
        webFileClient.getToken(handler);
        return inflater.inflate(R.layout.fragment_web_sync_diag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        tokenDisplay = view.findViewById(R.id.web_access_token);
        syncMessage = view.findViewById(R.id.webtrans_syncing_message);
        cancelBtn = view.findViewById(R.id.sync_cancel_button);
        startBtn = view.findViewById(R.id.sync_start_button);
        Button backButton = view.findViewById(R.id.back_button);
        mStatusView = view.findViewById(R.id.status_bar);
        transfer_hint = view.findViewById(R.id.web_trans_syncing_hints);
        refresh_token = view.findViewById(R.id.refresh);
        SysUtils.updateInsets(mStatusView);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        refresh_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webFileClient.getToken(handler);
            }
        });
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the host has saved its state,
     * where a plain commit would throw IllegalStateException.
     */
    public void quit() {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.remove(this).commitAllowingStateLoss();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, here
     * the thread running onCreate. The weak reference keeps queued replies from holding the
     * fragment in memory.
     */
    private static class UIHandler extends Handler{
        private final WeakReference<WebTransferDiag> mTarget;

        private UIHandler(WebTransferDiag target) {
            mTarget = new WeakReference<WebTransferDiag>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WebTransferDiag diag = mTarget.get();
            Log.d(TAG, "handleMessage: got message");
            // Messages with other what values are dropped. Replies that arrive after the fragment
            // is removed or collected are also dropped.
            if(msg.what == FileConst.TOKEN_REQUEST && diag != null && diag.isAdded()) diag.refresh((MessageBee) msg.obj);
        }
    }

    /**
     * Any code not listed falls to default and leaves every view as it was. Each success attaches
     * a new StartSync bound to the current parent FragmentManager.
     */
    public void refresh(MessageBee bee) {

        switch (bee.getCode()) {
            case FileConst.RESPONSE_SUCCEED:
                // String.valueOf turns whatever getToken returns into text for display.
                tokenDisplay.setText(String.valueOf(bee.getToken()));
                syncMessage.setText(R.string.web_trans_addr);
                transfer_hint.setText(R.string.web_syncing_hints);
                startBtn.setEnabled(true);
                startBtn.setOnClickListener(new StartSync(getParentFragmentManager()));
                break;
            case FileConst.RESPONSE_MAX_ONLINE:
                // Disabling start on failure keeps the listener from an earlier success from
                // firing, since a disabled button gets no clicks.
                tokenDisplay.setText("-_-");
                syncMessage.setText(R.string.online_too_much);
                startBtn.setEnabled(false);
                break;
            case FileConst.AUTH_TOKEN_INVALID:
                tokenDisplay.setText("-_-");
                syncMessage.setText(R.string.web_token_error);
                startBtn.setEnabled(false);
                break;
            case FileConst.NETWORK_ERROR:
                tokenDisplay.setText("-_-");
                syncMessage.setText(R.string.network_exception);
                startBtn.setEnabled(false);
                break;
            case FileConst.GET_TOKEN_ERROR:
                tokenDisplay.setText("-_-");
                syncMessage.setText(R.string.no_token_get);
                startBtn.setEnabled(false);
                break;
            case FileConst.GET_TOKEN_CONTENT_EXCEPTION:
                tokenDisplay.setText("-_-");
                syncMessage.setText(R.string.token_content_exception);
                startBtn.setEnabled(false);
                break;
            default: ;
        }
    }

    /**
     * Captures the FragmentManager that was current when the token succeeded, and uses it for
     * every later tap.
     */
    private class StartSync implements View.OnClickListener {
        FragmentManager fm;

        public StartSync(FragmentManager fm) {
            this.fm = fm;
        }

        @Override
        public void onClick(View v) {
            // The tag lookup means repeated taps reuse one progress fragment instead of stacking
            // new ones. replace also removes whatever fragment already sits in
            // blank_fragment_container.
            Fragment progress = fm.findFragmentByTag("progress_fragment");
            FragmentTransaction ft = fm.beginTransaction();
            if(progress != null) ft.show(progress);
            else ft.replace(
                    R.id.blank_fragment_container,
                    ProgressFragment.newInstance(FileConst.WEB_TRANS_TYPE),
                    "progress_fragment"
            );
            ft.commit();
            // The button stays disabled until a later successful refresh enables it again, so one
            // token starts at most one commit from this button.
            startBtn.setEnabled(false);
        }
    }
}
