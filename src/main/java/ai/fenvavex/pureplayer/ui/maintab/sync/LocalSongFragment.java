/*
 * Lists the device's songs in a vertical RecyclerView whose adapter a LocalSongLoader fills from a
 * scan. onCreate builds the empty adapter and a UiHandler, then asks for the storage permissions
 * through PermissionX and scans when all are granted. onViewCreated starts another scan without
 * checking the permissions. Both scans hand the loader the same adapter and handler, so these must
 * exist first. The loader signals through the handler with message code 1, which calls update to
 * show or hide the empty-list notice and redraw the list.
 */
package ai.fenvavex.pureplayer.ui.maintab.sync;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.loader.medialoader.LocalSongLoader;
import ai.fenvavex.pureplayer.notification.EventKey;
import ai.fenvavex.pureplayer.util.SysUtils;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.zalo.gitlabmobile.notification.MessageEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment listing the songs found on the device.
 */
public class LocalSongFragment extends Fragment {

    /**
     * Bundle key that newInstance writes the column count under and onCreate reads it back from.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final int REQUEST_CODE = 23;
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private int mColumnCount = 1;
    private Button mback;
    private View mStatusView;
private TextView mMessage;

    private SongRecyclerViewAdapter adapter;
    public static final  String TAG = "LocalSongFragment";

    private UiHandler handler;
    private RecyclerView recyclerView;
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public LocalSongFragment() {
    }

    /**
     * Stores the count in the argument bundle rather than a field, since Android keeps arguments
     * when it recreates the fragment.
     */
    public static LocalSongFragment newInstance(int columnCount) {
        LocalSongFragment fragment = new LocalSongFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        // The adapter starts empty and keeps this list as its data; scans fill it later.
        ArrayList<Song> songs = new ArrayList<>();
        adapter = new SongRecyclerViewAdapter(songs);
        // Created here, before any scan, because both scans pass it to the loader.
        handler = new UiHandler(this);
        // Shows the reason dialog for denied permissions before the system request, then reports
        // the outcome to the callback below.
        PermissionX.init(requireActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.grant_permission_order_description), getString(R.string.allow_access), getString(R.string.deny_access));
                    }
                })

                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Scans only when every requested permission was granted; otherwise the
                        // denied ones are only logged.
                        if (allGranted) {

                            LocalSongLoader localSongLoader = new LocalSongLoader(handler, adapter, getContext());
                            localSongLoader.doScan();
                        } else {
                            Log.e(TAG, "onResult: " + deniedList);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_local_song, container, false);
 recyclerView = view.findViewById(R.id.song_recycle_view);
mback = view.findViewById(R.id.back_button);
mStatusView = view.findViewById(R.id.status_bar);
mMessage =  view.findViewById(R.id.notice_message);

        SysUtils.updateInsets(mStatusView);
        // The back button removes this fragment from its parent manager.
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

          // Runs on each view creation, whether or not the permission request has finished or
          // succeeded.
          new LocalSongLoader(  handler, adapter, getContext()).doScan();

    }

    public void quit() {
        // commitAllowingStateLoss lets the removal go through even after state is saved, though it
        // may then be lost on restore.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

    }

    private void update() {
        Log.d(TAG, "update: triggered");
        // An empty adapter shows the no-song notice; any songs hide it and post a media-store
        // event. The adapter is refreshed in both cases, so an emptied list is redrawn too.
        if (adapter.getItemCount() > 0) {
            Log.d(TAG, "update: refresh the recycle view ");
            mMessage.setVisibility(View.INVISIBLE);
            // The event carries only the OnMediaStoreChanged key; its other three fields are null.
            EventBus.getDefault().post(new MessageEvent(EventKey.OnMediaStoreChanged.INSTANCE, null, null, null));
        }else{
            mMessage.setVisibility(View.VISIBLE);
            mMessage.  setText(R.string.no_local_song_found);

        } adapter.refresh();
    }

    private static class UiHandler extends Handler {
        /**
         * Holds the fragment weakly so pending messages do not keep it alive.
         */
        private final WeakReference<LocalSongFragment> mTarget;

        private UiHandler(LocalSongFragment fg) {

            mTarget = new WeakReference<>(fg);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Log.d(TAG, "handleMessage: got  message");
            // Only code 1 triggers an update; any other message is just logged.
            if (msg.what == 1) {
                LocalSongFragment fragment = mTarget.get();
                // Null once the fragment has been collected, in which case the message is ignored.
                if (fragment != null) {
                    fragment.update();
                }
            }
        }
    }

}
