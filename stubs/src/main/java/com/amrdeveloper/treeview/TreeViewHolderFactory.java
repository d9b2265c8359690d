// Stand-in for the com.amrdeveloper:treeview library (not served by any registry here): builds the
// row holders of TreeViewAdapter.
package com.amrdeveloper.treeview;

import android.view.View;

public interface TreeViewHolderFactory {
    /**
     * @param view   the row inflated from layout
     * @param layout the layout id of the row's node, which is also the row's view type
     */
    TreeViewHolder getTreeViewHolder(View view, int layout);
}
