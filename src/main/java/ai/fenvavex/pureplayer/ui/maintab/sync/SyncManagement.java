/*
 * Drives the sync management screen. It shows whether a netdisk account is bound and lets the user
 * bind or unbind it, sync files, change the sync folder, open web transfer, browse locally scanned
 * songs, and submit or query an offline download task. Click handlers swap fragments into
 * R.id.blank_fragment_container through the parent fragment manager. OfflineTask reports its
 * results to SyncHandler, which turns message codes into dialogs. EventBus events arrive from
 * onAttach until onDetach and either show the bound layout or clean up a finished offline task.
 * onViewCreated must build syncHandler and offlineTask and bind the views before refresh runs,
 * because refresh reads all of them.
 */
package ai.fenvavex.pureplayer.ui.maintab.sync;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.common.AppConfig;
import ai.fenvavex.pureplayer.netdisk.model.AppEvent;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;
import ai.fenvavex.pureplayer.netdisk.ui.BaiduOauthFragment;
import ai.fenvavex.pureplayer.netdisk.ui.NetdiskDirTreeFragment;
import ai.fenvavex.pureplayer.netdisk.ui.ProgressFragment;
import ai.fenvavex.pureplayer.ui.maintab.MusicServiceNavigationFragment;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.util.NetUtil;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.webtransfer.FileConst;
import ai.fenvavex.pureplayer.webtransfer.FileHelper;
import ai.fenvavex.pureplayer.webtransfer.OfflineTask;
import ai.fenvavex.pureplayer.webtransfer.OfflineTaskConst;
import ai.fenvavex.pureplayer.webtransfer.TaskHelper;
import ai.fenvavex.pureplayer.webtransfer.WebFileClient;
import ai.fenvavex.pureplayer.webtransfer.ui.WebTransferDiag;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyncManagement extends MusicServiceNavigationFragment {
    @BindView(R.id.status_bar)
    View mStatusView;

    @BindView(R.id.netddisk_bind_btn)
    TextView mNetdisk_bind_btn;
    @BindView(R.id.netddisk_sync_btn)
    TextView mNetdisk_sync_btn;
    @BindView(R.id.bind_netdisk_path)
    TextView mNetdisk_sync_path;
    @BindView(R.id.change_netdisk_path)
    TextView mNetdisk_change_path;
    //WebPreference web transfer
    @BindView(R.id.music_web_transfer_btn)
    TextView mWebTransBtn;

    /**
     * These three views are looked up by hand in onViewCreated; the ButterKnife binding does not
     * touch them.
     */
    TextView mNetdiskOfflineBtn, mNetdiskOfflineMenu, mLocalScanBtn;

    private static final String TAG = "SyncManagement";

    /**
     * Both are created in onViewCreated, and offlineTask posts each result it gets to syncHandler.
     */
    SyncHandler syncHandler;
    OfflineTask offlineTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Points FileUtil at the app's private files directory before any sync work; syncFiles
        // sets the same path again just before it starts.
        FileUtil.setmPath(getContext().getFilesDir().toString());

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.screeen_sync_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ButterKnife later assigns mWebTransBtn again, but the binding sets no click listener on
        // it, so this listener stays in place.
        mWebTransBtn = view.findViewById(R.id.music_web_transfer_btn);
        mWebTransBtn.setOnClickListener(new GetTokenListener());

        mLocalScanBtn = view.findViewById(R.id.music_local_scan_btn);
        mLocalScanBtn.setOnClickListener(new LocalScanListener());

        mNetdiskOfflineMenu = view.findViewById(R.id.netdisk_offline_menu);
        mNetdiskOfflineBtn = view.findViewById(R.id.netdisk_offline_btn);
        mNetdiskOfflineBtn.setOnClickListener(new NetdiskOfflineListner());
        syncHandler = new SyncHandler(this);
        offlineTask = new OfflineTask(getContext(), syncHandler);

        // Binding fills mStatusView and the netdisk views, which updateInsets and refresh read
        // right after, so this call must come before them.
        ButterKnife.bind(this, view);
        updateInsets();
        refresh();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    private void updateInsets() {
        int[] insets = AppConfig.getSystemBarsInset();
        // The second element of the system bar inset array sets the height of the status bar
        // spacer view.
        mStatusView.getLayoutParams().height = insets[1];
    }

    private void refresh() {
        // "Bound" means a non-empty stored token that SessionManager also reports as valid. For
        // example, an empty token leaves the bind label on the button, while a valid token such as
        // "abc" switches to the bound layout.
        if (!(SessionManager.getLocalAccessToken().length() >= 1 && SessionManager.isTokenValid())) {
            /*now not bound to netdisk */
            mNetdisk_bind_btn.setText(R.string.netdisk_bind);
        } else {
            /*already built the connection ,display the netdisk info */
            netdiskBindSucceed();
        }

        // query the status of a pending offline task
        offlineTask.submitTaskQuery();
    }

    /**
     * Formats the stored sync path into the path label, turns the bind button into an unbind
     * button and reveals the sync, change-path and offline controls.
     */
    private void netdiskBindSucceed() {
        mNetdisk_sync_path.setText(getString(R.string.netdisk_bind_path, SessionManager.getSyncPath()));
        mNetdisk_sync_btn.setVisibility(View.VISIBLE);
        mNetdisk_sync_btn.setText(R.string.netdisk_sync);
        mNetdisk_bind_btn.setText(R.string.netdisk_ubind);

        mNetdisk_sync_btn.setVisibility(View.VISIBLE);
        mNetdisk_change_path.setVisibility(View.VISIBLE);
        mNetdisk_change_path.setText(R.string.netdisk_change_path);
        mNetdiskOfflineBtn.setVisibility(View.VISIBLE);
        mNetdiskOfflineMenu.setVisibility(View.VISIBLE);

    }

    /**
     * Clears the path label and hides the sync and change-path buttons; the offline button and
     * menu keep whatever visibility they had.
     */
    private void unbindNetdisk() {
        mNetdisk_sync_path.setText("");
        mNetdisk_bind_btn.setText(R.string.netdisk_bind);
        mNetdisk_sync_btn.setVisibility(View.GONE);
        mNetdisk_change_path.setVisibility(View.GONE);

    }

    /**
     * Toggles the binding and needs a network connection in both directions. When already bound,
     * it wipes the stored path and token locally and opens no fragment. Otherwise it opens the
     * OAuth page.
     */
    @OnClick(R.id.netddisk_bind_btn)
    void bindNetdisk() {

        Context context = getContext();
        if (context != null) {

            if (NetUtil.isConnected(context)) {
                // Uses an implicit grant (response_type=token) with the out-of-band redirect, so
                // BaiduOauthFragment has to pick up the token from the authorization page itself.
                String url = "https://openapi.baidu.com/oauth/2.0/authorize?" +
                        "response_type=token" + "&redirect_uri=oob" +
                        "&client_id=YOUR_BAIDU_CLIENT_ID" + "&scope=basic,netdisk" + "&display=mobile";
                BaiduOauthFragment baiduOauthFragment = BaiduOauthFragment.newInstance(url);
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                if (SessionManager.getLocalAccessToken().length() >= 1 && SessionManager.isTokenValid()) {
                    // Storing an empty token makes every later binding check fail, so the app
                    // treats the account as unbound from here on.
                    SessionManager.writeSyncPath("");
                    SessionManager.writeAccessToken("", 0);
                    unbindNetdisk();
                } else {
                    // The transaction opened above is committed only in this branch; the unbind
                    // branch leaves it unused.
                    fragmentTransaction.replace(R.id.blank_fragment_container, baiduOauthFragment);
                    fragmentTransaction.commit();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "bindNetdisk: application  exception ");
        }
    }

    /*start to sync files from netdisk */
    @OnClick(R.id.netddisk_sync_btn)
    void syncFiles() {
        Context context = getContext();
        if (context != null) {
            if (NetUtil.isConnected(context)) {

                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                FileUtil.setmPath(getContext().getFilesDir().toString());

                // When the web transfer status flag is false, a new ProgressFragment replaces the
                // container. When it is true, the fragment already tagged "progress_fragment" is
                // shown again, or a new one is created if none exists. loadProgressFg reuses the
                // same tag.
                if (!PreferenceUtil.getInstance().getWebTransferStatus()) {
                    /*should show the progress now */
                    ProgressFragment progressFragment = ProgressFragment.newInstance(FileConst.NETDISK_SYNC_TYPE);
                    fragmentTransaction.replace(R.id.blank_fragment_container, progressFragment, "progress_fragment");
                    fragmentTransaction.commit();

                } else {
                    Fragment fragment = fragmentManager.findFragmentByTag("progress_fragment");
                    if (fragment != null) {
                        Log.d(TAG, "onClick: show the  hide progress fg ");
                        fragmentTransaction.show(fragment);
                    } else {
                        Log.d(TAG, "onClick: show a new create progress fg ");
                        ProgressFragment progressFragment = ProgressFragment.newInstance(FileConst.NETDISK_SYNC_TYPE);
                        fragmentTransaction.replace(R.id.blank_fragment_container, progressFragment, "progress_fragment");
                    }
                    fragmentTransaction.commit();

                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "syncFiles: application  exception ");
        }
    }

    @OnClick(R.id.change_netdisk_path)
    void changeNetdiskPath() {
        Context context = getContext();
        if (context != null) {

            if (NetUtil.isConnected(context)) {

                // This check is stricter than refresh: the token and the sync path must each be
                // longer than one character. If they are not, the click does nothing and gives no
                // feedback.
                if ((SessionManager.getLocalAccessToken().length() > 1) && SessionManager.isTokenValid()
                        && SessionManager.getSyncPath().length() > 1) {
                    NetdiskDirTreeFragment netdiskDirTreeFragment = NetdiskDirTreeFragment.newInstance(1);
                    FragmentManager fragmentManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.blank_fragment_container, netdiskDirTreeFragment);
                    fragmentTransaction.commit();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "changeNetdiskPath: application  exception ");
        }
    }


    // Handles the offline task results posted by OfflineTask
    private static class SyncHandler extends Handler {
        // weak reference to the fragment
        private final WeakReference<SyncManagement> mTarget;

        /**
         * The class is static and holds the fragment only weakly, so queued messages do not keep a
         * destroyed fragment alive. Its no-argument Handler constructor ties it to the looper of
         * the thread that builds it, which is the main thread in onViewCreated.
         */
        private SyncHandler(SyncManagement fg) {
            mTarget = new WeakReference<>(fg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SyncManagement fragment = mTarget.get();
            // Once the fragment has been collected, the message is dropped.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {

                // A finished task shows a dialog and then opens the web transfer flow through
                // loadProgressFg with WEB_TRANS_TYPE.
                case OfflineTaskConst.OFFLINE_TASK_FINISHED:
                    /*this query is totally in the background so should
                     * call it out */
                    fragment.showNormalDialog(R.string.offline_task_finished_hint);
                    fragment.loadProgressFg(FileConst.WEB_TRANS_TYPE);
                    break;
                // The remaining codes are passed to popTaskInfo, which maps each one to a dialog
                // message.
                case OfflineTaskConst.OFFLINE_TASK_ADD_SUCCEED:
                    fragment.popTaskInfo(OfflineTaskConst.OFFLINE_TASK_ADD_SUCCEED);
                    break;
                case OfflineTaskConst.OFFLINE_TASK_ADD_FAILED:
                    fragment.popTaskInfo(OfflineTaskConst.OFFLINE_TASK_ADD_FAILED);
                    break;
                case OfflineTaskConst.OFFLINE_TASK_EXCEPTION:
                    fragment.popTaskInfo(OfflineTaskConst.OFFLINE_TASK_EXCEPTION);
                    break;
                case OfflineTaskConst.OFFLINE_TASK_NOT_FINISHED:
                    fragment.popTaskInfo(OfflineTaskConst.OFFLINE_TASK_NOT_FINISHED);
                    break;
                case OfflineTaskConst.OFFLINE_TASK_NO_FILES_TO_SYNC:
                    // With no break here, control falls into default, which only breaks.
                    fragment.popTaskInfo(OfflineTaskConst.OFFLINE_TASK_NO_FILES_TO_SYNC);
                default:
                    break;

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach limits event delivery to the attached
        // period. Because the subscriber is sticky, the most recently posted AppEvent is also
        // delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        Log.d(TAG, "onAttach: register");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "onAttach:  unregister");
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(AppEvent event) {
        switch (event) {
            case NETDISK_BOUND_SUCCEED:
                netdiskBindSucceed();
                break;
            case OFFLINE_TASK_SYNC_FINISHED:
                // clean up the finished offline task
                offlineTask.submitCleanTask();
            default:
                break;
        }

    }

    /**
     * Maps an OfflineTask result code to its dialog text; any unknown code shows the generic
     * some_thing_wrong message.
     */
    private void popTaskInfo(int errCode) {
        switch (errCode) {
            case OfflineTaskConst.OFFLINE_TASK_ADD_SUCCEED:
                showNormalDialog(R.string.offline_task_add_success_mesage);
                break;
            case OfflineTaskConst.OFFLINE_TASK_ADD_FAILED:
                showNormalDialog(R.string.offline_task_add_failed_mesage);
                break;
            case OfflineTaskConst.OFFLINE_TASK_EXCEPTION:
                showNormalDialog(R.string.offline_task_add_exception_mesage);
                break;
            case OfflineTaskConst.OFFLINE_TASK_NOT_FINISHED:
                showNormalDialog(R.string.offline_task_add_unfinished_mesage);
                break;
            case OfflineTaskConst.OFFLINE_TASK_NO_FILES_TO_SYNC:
                showNormalDialog(R.string.offline_task_nothing_to_sync_mesage);
                break;
            default:
                showNormalDialog(R.string.some_thing_wrong);
                break;

        }

    }

    /**
     * When the web transfer status flag is false, this opens WebTransferDiag without a tag and
     * ignores taskState. Otherwise it follows the same show-or-create logic as syncFiles, and
     * taskState is passed to any newly created ProgressFragment.
     */
    private void loadProgressFg(int taskState) {
        Context context = getContext();
        if (context != null) {
            if (NetUtil.isConnected(context)) {

                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (!PreferenceUtil.getInstance().getWebTransferStatus()) {
                    WebTransferDiag webTransferDiag = WebTransferDiag.newInstance();
                    fragmentTransaction.replace(R.id.blank_fragment_container, webTransferDiag);
                    fragmentTransaction.commit();
                } else {
                    Fragment fragment = fragmentManager.findFragmentByTag("progress_fragment");
                    if (fragment != null) {
                        Log.d(TAG, "onClick: show the  hide progress fg ");
                        fragmentTransaction.show(fragment);
                    } else {
                        Log.d(TAG, "onClick: show a new create progress fg ");
                        ProgressFragment progressFragment = ProgressFragment.newInstance(taskState);
                        fragmentTransaction.replace(R.id.blank_fragment_container, progressFragment, "progress_fragment");
                    }
                    fragmentTransaction.commit();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "loadProgressFg: system exception ");
        }
    }

    /**
     * Builds the dialog on the main activity; its one button only closes it.
     */
    private void showNormalDialog(int messageResId) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getMainActivity());
        normalDialog.setTitle(R.string.hint_title);
        normalDialog.setMessage(messageResId);
        normalDialog.setPositiveButton(R.string.submit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        normalDialog.show();
    }


    private class GetTokenListener implements View.OnClickListener {
        WebFileClient webFileClient;

        @Override
        public void onClick(View v) {
            // Opens the web transfer flow the same way a finished offline task does.
            loadProgressFg(FileConst.WEB_TRANS_TYPE);

        }
    }

    private class LocalScanListener implements View.OnClickListener {
        Context context;

        LocalScanListener() {
            context = getContext();
        }


        @Override
        public void onClick(View v) {
            // Delegates to showLocalAddedList, which checks the context itself at click time.
            showLocalAddedList();
        }
    }

    /* presents the locally scanned songs */
    private void showLocalAddedList() {
        // Replaces the container with a LocalSongFragment created with argument 0 and tagged with
        // LocalSongFragment.TAG.
        if (getContext() != null) {
            Log.i(TAG, "showLocalAddedList: presenting the local song fragment");
            LocalSongFragment localSongFragment= LocalSongFragment.newInstance(0);
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.blank_fragment_container, localSongFragment, LocalSongFragment.TAG);
            fragmentTransaction.commit();
        } else {
            Log.e(TAG, "showLocalAddedList: context null please check");
        }

    }


    private class NetdiskOfflineListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The checks run in order: binding, then agreement, then any existing task. For
            // example, with a valid token and agreement given but an empty task id, the click
            // submits a new task.
            if (!(SessionManager.getLocalAccessToken().length() >= 1 && SessionManager.isTokenValid())) {
                /* ask the user to bind the netdisk first */
                showNormalDialog(R.string.bind_netdisk_first);
                Log.d(TAG, "onClick: no binding of netdisk ");

            } else if (!FileHelper.isAgreedOfflineTask()) {
                showSubmitDialog();

            } else if (!TaskHelper.getTaskId().equals("")) {

                Log.d(TAG, "onClick: have task ,check the status");
                offlineTask.submitTaskQuery();

            } else {
                Log.d(TAG, "onClick: no task submit new task");
                offlineTask.submitTask();
            }

        }
    }

    /**
     * The confirm button saves the agreement before it submits, so later clicks skip this dialog.
     * The cancel button only closes it, which leaves the agreement unsaved.
     */
    private void showSubmitDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getMainActivity());
        normalDialog.setIcon(R.drawable.fengche_icon);
        normalDialog.setTitle(R.string.hint_title);
        normalDialog.setMessage(R.string.offline_task_hints);
        normalDialog.setPositiveButton(R.string.submit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Saving first means the next click on the offline button goes straight to
                        // querying or submitting.
                        FileHelper.saveAgreementOfOfflineTask();
                        Log.d(TAG, "onClick: you agreed to offline download");
                        offlineTask.submitTask();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Showing Alert Message
        normalDialog.show();
    }


}
