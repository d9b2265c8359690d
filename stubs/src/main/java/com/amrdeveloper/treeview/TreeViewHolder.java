// Stand-in for the com.amrdeveloper:treeview library (not served by any registry here): the row
// holder of TreeViewAdapter; subclasses fill the row in bindTreeNode.
package com.amrdeveloper.treeview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TreeViewHolder extends RecyclerView.ViewHolder {

    public TreeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows node in this row. Does nothing here.
     */
    public void bindTreeNode(TreeNode node) {
    }
}
