/*
 * Holder for rows of a TreeViewAdapter tree. It looks up the content view once in the constructor
 * and reuses it each time a node is bound to the row.
 */
package ai.fenvavex.pureplayer.netdisk;

import ai.fenvavex.pureplayer.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeViewHolder;

/**
 * Holder of a fragment_item row: shows the node value's name, indented by the node level.
 */
public class FileViewHolder extends TreeViewHolder {
    private static final int BASE_PADDING = 16;
    private static final int LEVEL_PADDING = 40;
    private final TextView content;

    public FileViewHolder(@NonNull View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.content);
    }

    @Override
    public void bindTreeNode(TreeNode node) {
        super.bindTreeNode(node);
        content.setText(node.getValue().toString());
        // Left padding is level * 40 + 16 px, so a level-2 node gets 96. Top, right and bottom
        // keep their current values, so a recycled row changes only its left side.
        itemView.setPadding(node.getLevel() * LEVEL_PADDING + BASE_PADDING, itemView.getPaddingTop(),
                itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
}
