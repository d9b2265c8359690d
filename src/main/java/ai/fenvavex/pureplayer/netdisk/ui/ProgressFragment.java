/*
 * Shows the progress of a song sync from the netdisk or from a web transfer. onCreate reads the
 * transfer type from the arguments, builds a UIHandler and hands it to the matching
 * MusicPlayerRemote sync call, which reports back through handler messages. The handler fills the
 * progress bar and the two text views that onViewCreated looks up. When the sync finishes it posts
 * EventBus events and quits five seconds later. quit hides the fragment while the web transfer
 * preference is on and removes it otherwise, and the back button calls quit as well.
 */
package ai.fenvavex.pureplayer.netdisk.ui;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.netdisk.model.AppEvent;
import ai.fenvavex.pureplayer.notification.EventKey;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.util.SysUtils;
import ai.fenvavex.pureplayer.webtransfer.FileConst;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalo.gitlabmobile.notification.MessageEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ProgressFragment extends Fragment {
    private static final String TAG = "ProgressFragment";

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String TRANSFER_TYPE_KEY = "transfer_type";

    /**
     * Picks which sync onCreate starts; compared against the FileConst type values.
     */
    private Integer transferType;
    private ProgressBar progressBar;
    private TextView syncMessage;//文件名称

    private TextView syncProgressNum; //数量

    /**
     * Given to the sync as the target for its messages, and also used to schedule the delayed
     * quit.
     */
    private UIHandler uiHandler;

    /**
     * Status bar view whose insets SysUtils.updateInsets adjusts.
     */
    private View mStatusView;


    /**
     * Holds the fragment only through a WeakReference, so queued messages do not keep it alive,
     * and keeps the counters that span all messages of one sync.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<ProgressFragment> mTarget;
        /**
         * Counts succeeded files; it only goes up and is never reset, so each handler serves a
         * single sync.
         */
        private int syncedFiles = 0;
        /**
         * Total file count taken from the file-list message.
         */
        private int maxFiles = 0;

        private UIHandler(ProgressFragment fg) {
            this.mTarget = new WeakReference<>(fg);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the fragment has been removed or collected, every later message is dropped.
            ProgressFragment mFg = mTarget.get();
            if (mFg == null || !mFg.isAdded()) {
                return;
            }
            switch (msg.what) {
                case 3:
                    //network error
                    Toast.makeText(mFg.getContext(), R.string.network_exception, Toast.LENGTH_LONG).show();
                    break;
                case 25:
                    //file list received; arg1 is the total file count
                    mFg.progressBar.setMax(msg.arg1);
                    maxFiles = msg.arg1;
                    // syncedFiles will just be updated by per file callback
                    mFg.syncProgressNum.setText(mFg.getString(R.string.progress_in_num,syncedFiles,maxFiles));
                    break;
                case 36:
                    //start one file
                    mFg.syncMessage.setText(mFg.getString(R.string.netdisk_single_song_syncing,msg.obj.toString()));
                    break;
                // One file done: the done count goes up, the bar and the text show "done/total"
                // with the file name from msg.obj.
                case 33:
                    // Example: with 12 files, the third success sets the bar to 3 and the text to
                    // 3/12.
                    syncedFiles++;
                    mFg.progressBar.setProgress(syncedFiles);
                    mFg.syncProgressNum.setText(mFg.getString(R.string.progress_in_num,syncedFiles,maxFiles));
                    // The word succeed is appended to the name before it is formatted into the
                    // succeed string.
                    String text = msg.obj.toString()+" succeed";
                    mFg.syncMessage.setText(mFg.getString(R.string.netdisk_single_song_sync_succeed,text));
                    break;
                case 34:
                    // A failed file only raises a toast with its name formatted into the failed
                    // string; the counter and the bar stay where they are.
                    Toast.makeText(mFg.getContext(),mFg.getStringFromResId(msg.obj.toString(),R.string.netdisk_single_song_sync_failed),Toast.LENGTH_LONG).show();
                    Log.d(TAG, "handleMessage: get netdisk directory succeed then update ui");
                    break;
                case 37:
                    // If media store changed, loading from local will be refreshed
                    EventBus.getDefault().post(new MessageEvent(EventKey.OnMediaStoreChanged.INSTANCE,null, null, null));
                    // Subscribers also get the offline-task-finished event.
                    EventBus.getDefault().post(AppEvent.OFFLINE_TASK_SYNC_FINISHED);
                    mFg.syncMessage.setText(R.string.netdisk_sync_finished);
                    Toast.makeText(mFg.getContext(),R.string.netdisk_sync_finished,Toast.LENGTH_LONG).show();
                    // quit runs 5000 ms later on this handler's thread, leaving the finished text
                    // on screen in the meantime.
                    mFg.uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFg.quit();
                        }
                    },5000);

                    break;
                case 35:
                    mFg.syncMessage.setText(R.string.netdisk_no_file_tosync);
                    Toast.makeText(mFg.getContext(),R.string.netdisk_no_file_tosync,Toast.LENGTH_LONG).show();
                    // Quits at once; with no break it falls into default, which only breaks.
                    mFg.quit();
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the type in the arguments Bundle, which the framework restores together with the
     * fragment.
     */
    public static ProgressFragment newInstance(Integer transferType) {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putInt(TRANSFER_TYPE_KEY, transferType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: the tag is " + getTag());
        if (getArguments() != null) {
            transferType = getArguments().getInt(TRANSFER_TYPE_KEY);
        }
        // The handler must exist before the sync call, since the sync reports through it.
        uiHandler = new UIHandler(this);
        // Only these two types start a sync; any other value starts none.
        if (transferType == FileConst.NETDISK_SYNC_TYPE) {
            MusicPlayerRemote.syncSongFromNetdisk(uiHandler);
        }
        if (transferType == FileConst.WEB_TRANS_TYPE) {
            MusicPlayerRemote.syncSongFromWeb(uiHandler);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_netdisk_sync_progress, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife binds first; the fields below are still looked up by hand.
        ButterKnife.bind(this, view);
        progressBar = view.findViewById(R.id.netdisk_sync_progress_bar);

        syncMessage = view.findViewById(R.id.syncing_message);
        syncProgressNum = view.findViewById(R.id.progress_num);
        mStatusView = view.findViewById(R.id.status_bar);
        Button backButton = view.findViewById(R.id.back_button);
        // Adjusts the insets of the status bar view.
        SysUtils.updateInsets(mStatusView);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });

    }

    /**
     * commitAllowingStateLoss lets the change commit even after the activity state is saved;
     * removal is skipped when the fragment is no longer added.
     */
    public void quit() {
        // Hide while a web transfer is on, otherwise remove
        if (PreferenceUtil.getInstance().getWebTransferStatus()) {
            Log.d(TAG, "quit: gonging to hide");
            hide();
        } else if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Log.d(TAG, "quit: gonging to remove ");
        }
    }

    /**
     * Formats rawStr into the string resource resId as its format argument.
     */
    private String getStringFromResId(String rawStr,int resId){
        return getString(resId,rawStr);
    }

    /**
     * Hides without removing, so the fragment and its handler stay in the manager and show can
     * bring it back.
     */
    public void hide() {
        getParentFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }

    /**
     * Shows only when hidden, so a visible fragment gets no extra transaction.
     */
    public void show() {
        if (isHidden()) {
            getParentFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

}
