// Stand-in for the com.amrdeveloper:treeview library (not served by any registry here): shows a tree
// of TreeNodes as a flat list, one row per root plus the children of every expanded node.
package com.amrdeveloper.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<TreeViewHolder> {

    public interface OnTreeNodeClickListener {
        void onTreeNodeClick(TreeNode treeNode, View view);
    }

    private final TreeViewHolderFactory treeViewHolderFactory;

    /**
     * The visible rows, in display order.
     */
    private final List<TreeNode> treeNodes = new ArrayList<>();

    private OnTreeNodeClickListener treeNodeClickListener;

    public TreeViewAdapter(TreeViewHolderFactory factory) {
        this.treeViewHolderFactory = factory;
    }

    @Override
    public int getItemViewType(int position) {
        return treeNodes.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public TreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return treeViewHolderFactory.getTreeViewHolder(view, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull TreeViewHolder holder, int position) {
        TreeNode node = treeNodes.get(position);
        holder.bindTreeNode(node);
        holder.itemView.setOnClickListener(v -> {
            if (treeNodeClickListener != null) {
                treeNodeClickListener.onTreeNodeClick(node, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return treeNodes.size();
    }

    /**
     * Replaces the shown tree with roots, each followed by the rows of its expanded descendants.
     */
    public void updateTreeNodes(List<TreeNode> roots) {
        treeNodes.clear();
        for (TreeNode root : roots) {
            addVisibleRows(root, treeNodes);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks node expanded and, when node has a row, shows its children right below it.
     */
    public void expandNode(TreeNode node) {
        node.setExpanded(true);
        int index = treeNodes.indexOf(node);
        if (index < 0) {
            return;
        }
        // Rows already shown under node are replaced, so children added since are picked up.
        removeDescendantRows(node, index);
        List<TreeNode> rows = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            addVisibleRows(child, rows);
        }
        treeNodes.addAll(index + 1, rows);
        notifyItemRangeInserted(index + 1, rows.size());
    }

    /**
     * Marks node collapsed and removes the rows of all its descendants.
     */
    public void collapseNode(TreeNode node) {
        node.setExpanded(false);
        int index = treeNodes.indexOf(node);
        if (index >= 0) {
            removeDescendantRows(node, index);
        }
    }

    /**
     * Redraws the row of node, if it has one.
     */
    public void updateSingleNode(TreeNode node) {
        int index = treeNodes.indexOf(node);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * @return the visible rows, in display order
     */
    public List<TreeNode> getTreeNodes() {
        return treeNodes;
    }

    public void setTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.treeNodeClickListener = listener;
    }

    private static void addVisibleRows(TreeNode node, List<TreeNode> rows) {
        rows.add(node);
        if (node.isExpanded()) {
            for (TreeNode child : node.getChildren()) {
                addVisibleRows(child, rows);
            }
        }
    }

    /**
     * Descendant rows always follow their ancestor's row directly, so they form one run after index.
     */
    private void removeDescendantRows(TreeNode node, int index) {
        int end = index + 1;
        while (end < treeNodes.size() && isDescendant(treeNodes.get(end), node)) {
            end++;
        }
        int count = end - index - 1;
        if (count > 0) {
            treeNodes.subList(index + 1, end).clear();
            notifyItemRangeRemoved(index + 1, count);
        }
    }

    private static boolean isDescendant(TreeNode node, TreeNode ancestor) {
        for (TreeNode p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}
