/*
 * Shows netdisk directories as a tree in a RecyclerView and closes itself when the listing ends.
 * onCreate builds the NetDiskClient and a Handler that holds this fragment only weakly.
 * onCreateView, which the lifecycle runs after onCreate, passes the adapter and that handler both
 * to the client, to load the root node, and to the node click listener. Results come back as
 * Message codes: 3 shows a network toast and quits, 100 posts NETDISK_BOUND_SUCCEED and quits, and
 * 11 only logs.
 */
package ai.fenvavex.pureplayer.netdisk.ui;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.netdisk.FileViewHolder;
import ai.fenvavex.pureplayer.netdisk.NetDiskClient;
import ai.fenvavex.pureplayer.netdisk.listenner.NetdiskDirOnTreeNodeClickListener;
import ai.fenvavex.pureplayer.netdisk.model.AppEvent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.treeview.TreeViewAdapter;
import com.amrdeveloper.treeview.TreeViewHolderFactory;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class NetdiskDirTreeFragment extends Fragment {
    private static final String TAG = "NetdiskDirTreeFragment";
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int mColumnCount = 1;
    private NetdiskFileListUIHandler handler;
    private TreeViewAdapter treeViewAdapter;
    private NetDiskClient netDiskClient;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NetdiskDirTreeFragment() {
    }

    @SuppressWarnings("unused")
    public static NetdiskDirTreeFragment newInstance(int columnCount) {
        NetdiskDirTreeFragment fragment = new NetdiskDirTreeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netDiskClient = NetDiskClient.newInstance(getContext());
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        // The no-argument Handler binds to the Looper of the thread running onCreate, which is the
        // main thread. handleMessage therefore runs on the UI thread and may show Toasts and
        // commit fragment transactions.
        handler = new NetdiskFileListUIHandler(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_netdisk_dir_tree_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.dirs_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Set the adapter
        TreeViewHolderFactory factory = (v, viewType) -> new FileViewHolder(v);
        treeViewAdapter = new TreeViewAdapter(factory);
        recyclerView.setAdapter(treeViewAdapter);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The root load and the click listener get the same handler and adapter, so every result
        // lands in one place. The fragment manager passed to the listener is this fragment's child
        // manager.
        netDiskClient.getRootNode(handler, treeViewAdapter);
        treeViewAdapter.setTreeNodeClickListener(new NetdiskDirOnTreeNodeClickListener(handler, treeViewAdapter, netDiskClient, fragmentManager));
        return view;
    }

    /**
     * get adapter
     * @return tree  view adapter
     */
    public TreeViewAdapter getAdapter(){
        // Null until onCreateView has run.
        return treeViewAdapter;
    }

    /**
     * quit from current fragment
     */
    public void quit() {
        // close this fragment unless it is in the started state
        if (getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
            // Allows state loss, as a listing may end after the host state has been saved.
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Static, with only a WeakReference to the fragment, so messages still in the queue do not
     * keep a removed fragment alive.
     */
    private static class NetdiskFileListUIHandler extends Handler {
        private final WeakReference<NetdiskDirTreeFragment> mTarget;

        private NetdiskFileListUIHandler(NetdiskDirTreeFragment fg) {
            mTarget = new WeakReference<>(fg);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Null once the fragment has been collected; cases 3 and 100 use it only while it is
            // added.
            NetdiskDirTreeFragment fragment = mTarget.get();
            // isAdded is false once the fragment is removed, so a late error or finish message
            // does nothing to the UI.
            boolean added = fragment != null && fragment.isAdded();
            Log.d(TAG, "handleMessage: got message");
            // Any code other than 11, 3 and 100 matches no case and is only logged above.
            switch (msg.what) {
                case 11:
                    // do ui refresh things
                    Log.d(TAG, "handleMessage: get netdisk directory succeed then update ui");
                    break;
                case 3:
                    // do error things
                    if (added) {
                        Toast.makeText(fragment.getContext(), R.string.network_exception, Toast.LENGTH_LONG).show();
                        // quit removes the fragment only when its state is not STARTED, so the
                        // toast can show while the fragment stays.
                        fragment.quit();
                    }
                    break;
                case 100:
                    //  do quit things
                    EventBus.getDefault().post(AppEvent.NETDISK_BOUND_SUCCEED);
                    if (added) {
                        fragment.quit();
                    }
                    break;
            }
        }
    }

}
