/*
 * Handles clicks on a net disk folder tree. A node without children either opens
 * ChoseDirectoryDialog for its path, when getIsEmpty() is 1, or asks NetDiskClient to load its sub
 * nodes into the adapter. A node that has children toggles between expanded and collapsed and then
 * redraws its row.
 */
package ai.fenvavex.pureplayer.netdisk.listenner;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.netdisk.NetDiskClient;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskFile;
import ai.fenvavex.pureplayer.netdisk.ui.ChoseDirectoryDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeViewAdapter;

public class NetdiskDirOnTreeNodeClickListener implements TreeViewAdapter.OnTreeNodeClickListener {
    private static final String TAG = "OnTreeNodeClickListener";
    private final  Handler handler;
    private final TreeViewAdapter adapter;
    private final NetDiskClient netDiskClient ;
    private final FragmentManager manager ;
    public NetdiskDirOnTreeNodeClickListener(Handler handler, TreeViewAdapter adapter, NetDiskClient netDiskClient , FragmentManager fragmentManager) {
        this.handler = handler;
        this.adapter= adapter ;
        this.netDiskClient = netDiskClient ;
        this.manager= fragmentManager ;
    }

    @Override
    public void onTreeNodeClick(TreeNode treeNode, View view) {
        // Every node value must be a NetDiskFile; any other value makes this cast throw.
        NetDiskFile file = (NetDiskFile) treeNode.getValue();
        Log.d(TAG, "onTreeNodeClick: current node status "+treeNode.isExpanded());
        Log.d(TAG, "onTreeNodeClick: clicked "+treeNode);
        // No children here can mean they have not been loaded yet, so this branch either picks the
        // folder or fetches its contents.
        if (treeNode.getChildren().size()==0) {
            if(file.getIsEmpty()==1){
                new ChoseDirectoryDialog(file.getPath() ,manager ,handler).show(manager, "test now ");
            }else{
                Log.d(TAG, "onTreeNodeClick: going to get sub nodes");
                netDiskClient.getSubNode(handler, adapter, treeNode);
            }

        } else {
            if (treeNode.isExpanded()) {
                adapter.collapseNode(treeNode);
                // The node's own flag is set to match the adapter, because the next click reads
                // isExpanded() to choose between expanding and collapsing.
                treeNode.setExpanded(false);
                Log.d(TAG, "onTreeNodeClick: collapseNode "+treeNode);
            } else {
                adapter.expandNode(treeNode);
                treeNode.setExpanded(true);
                Log.d(TAG, "onTreeNodeClick: expandNode "+treeNode);
            }
           adapter.updateSingleNode(treeNode);
        }
    }

  /**
   * Builds an alert dialog with submit and cancel buttons whose click handlers do nothing.
   */
  protected void dialog(Context context , String messagePath) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context.getApplicationContext());
      builder.setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
              // User clicked OK button

          }
      });
      builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {

          }
      });
      builder.setMessage(R.string.netdisk_submit_title);

      // Create the AlertDialog
      AlertDialog dialog = builder.create();
  }

}
