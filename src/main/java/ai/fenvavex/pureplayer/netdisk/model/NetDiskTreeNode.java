package ai.fenvavex.pureplayer.netdisk.model;

import ai.fenvavex.pureplayer.R;

import com.amrdeveloper.treeview.TreeNode;

import java.util.List;

/**
 * Tree node that renders itself with the fragment_item layout. addChildren adds the given nodes
 * themselves as its children.
 */
public class NetDiskTreeNode extends TreeNode {
    private static final int LIST_ITEM_LAYOUT = R.layout.fragment_item;

    private NetDiskFile netDiskFile;

    public NetDiskTreeNode(NetDiskFile value) {
        super(value, LIST_ITEM_LAYOUT);
        this.netDiskFile = value;
    }

    /**
     * netDiskFile stays null here; set it before toString, which dereferences it.
     */
    public NetDiskTreeNode(Object value) {
        super(value, LIST_ITEM_LAYOUT);
    }

    public NetDiskFile getNetDiskFile() {
        return netDiskFile;
    }

    public void setNetDiskFile(NetDiskFile netDiskFile) {
        this.netDiskFile = netDiskFile;
    }

    public void addChildren(List<TreeNode> nodeList) {
        for (TreeNode node : nodeList) {
            super.addChild(node);
        }
    }

    @Override
    public String toString() {
        // override this method to avoid the toString of TreeNode use the toString of
        // the TreeItem
        return netDiskFile.toString();
    }
}
