package ai.fenvavex.pureplayer.netdisk;

import ai.fenvavex.pureplayer.common.Constants;
import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlink;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlinkWrapper;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskFile;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskTreeNode;
import ai.fenvavex.pureplayer.netdisk.model.NetdiskFileWrapper;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeViewAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Netdisk calls with the stored access token. Failures reach the handler as message 3, a loaded
 * directory tree level as message 11.
 */
public class NetDiskClient {
    private static final String TAG = "NetDiskClient";
    private static final int MSG_NET_DISK_REQUEST_EXCEPTION = 3;
    private static final int MSG_DIRECTORY_LOADED = 11;
    private final NetDiskService netDiskService;

    private NetDiskClient(Context context) {
        netDiskService = new NetDiskRestClient(context).getNetDiskService();
    }

    public static NetDiskClient newInstance(Context context) {
        return new NetDiskClient(context);
    }

    /**
     * Loads the root directories off the main thread, then puts them into the adapter on the main
     * thread.
     */
    public void getRootNode(Handler handler, TreeViewAdapter adapter) {
        ExecutorManager.getExecutorService().execute(() -> {
            List<NetDiskFile> dirs = listOrNotify(Constants.NETDISK_ROOT, Constants.NETDISK_LIST_DIRS, handler);
            if (dirs == null) {
                return;
            }
            List<TreeNode> nodes = new ArrayList<>();
            for (NetDiskFile file : dirs) {
                nodes.add(new NetDiskTreeNode(file));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                adapter.updateTreeNodes(nodes);
                handler.sendEmptyMessage(MSG_DIRECTORY_LOADED);
            });
        });
    }

    /**
     * Loads the sub-directories of the node's path off the main thread, then adds them as children
     * and expands the node on the main thread.
     */
    public void getSubNode(Handler handler, TreeViewAdapter adapter, TreeNode node) {
        String path = ((NetDiskFile) node.getValue()).getPath();
        ExecutorManager.getExecutorService().execute(() -> {
            List<NetDiskFile> dirs = listOrNotify(path, Constants.NETDISK_LIST_DIRS, handler);
            if (dirs == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                for (NetDiskFile file : dirs) {
                    node.addChild(new NetDiskTreeNode(file));
                }
                adapter.expandNode(node);
                node.setExpanded(true);
                handler.sendEmptyMessage(MSG_DIRECTORY_LOADED);
            });
        });
    }

    /**
     * Synchronous. All entries of dir, or an empty list on failure.
     */
    public List<NetDiskFile> getFileList(String dir, Handler handler) {
        List<NetDiskFile> files = listOrNotify(dir, Constants.NETDISK_LIST_ALL, handler);
        return files == null ? new ArrayList<>() : files;
    }

    /**
     * Synchronous. Metas with download links of the given files; directories are skipped. Empty list
     * on failure.
     */
    public List<NetDiskDlink> getDlinkUrls(List<NetDiskFile> files, Handler handler) {
        List<Long> fsIds = new ArrayList<>();
        for (NetDiskFile file : files) {
            if (file.getIsdir() != 1) {
                fsIds.add(file.getFsId());
            }
        }
        if (fsIds.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Response<NetDiskDlinkWrapper> response = netDiskService
                    .getDlinks(SessionManager.getLocalAccessToken(), JSON.toJSONString(fsIds)).execute();
            NetDiskDlinkWrapper wrapper = response.body();
            if (response.isSuccessful() && wrapper != null && wrapper.getErrNo() == 0 && wrapper.getDlinks() != null) {
                return wrapper.getDlinks();
            }
            Log.d(TAG, "getDlinkUrls: failed " + response.code() + " " + (wrapper == null ? "" : wrapper.getErrNo()));
        } catch (IOException e) {
            Log.e(TAG, "getDlinkUrls: ", e);
        }
        handler.sendEmptyMessage(MSG_NET_DISK_REQUEST_EXCEPTION);
        return new ArrayList<>();
    }

    /**
     * Synchronous. The file's byte stream, or null (after message 3) if the response is unsuccessful.
     */
    public InputStream getFileStream(String dlink, Handler handler) throws IOException {
        Response<ResponseBody> response = netDiskService
                .downloadFile(dlink, SessionManager.getLocalAccessToken()).execute();
        if (response.isSuccessful()) {
            return response.body().byteStream();
        }
        Log.d(TAG, "getFileStream result: " + response.message());
        handler.sendEmptyMessage(MSG_NET_DISK_REQUEST_EXCEPTION);
        return null;
    }

    /**
     * Lists dir with the given folder mode; on any failure sends message 3 and returns null.
     */
    private List<NetDiskFile> listOrNotify(String dir, int folder, Handler handler) {
        try {
            Response<NetdiskFileWrapper> response = netDiskService
                    .getFileList(SessionManager.getLocalAccessToken(), dir, folder).execute();
            NetdiskFileWrapper wrapper = response.body();
            if (response.isSuccessful() && wrapper != null && wrapper.getErrno() == 0 && wrapper.getList() != null) {
                return wrapper.getList();
            }
            Log.d(TAG, "list " + dir + " failed " + response.code() + " " + (wrapper == null ? "" : wrapper.getErrno()));
        } catch (IOException e) {
            Log.e(TAG, "list " + dir + ": ", e);
        }
        handler.sendEmptyMessage(MSG_NET_DISK_REQUEST_EXCEPTION);
        return null;
    }
}
