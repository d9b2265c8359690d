// Stand-in for the com.amrdeveloper:treeview library (not served by any registry here): one node of
// the tree shown by TreeViewAdapter, holding a value and the layout its row is drawn with.
package com.amrdeveloper.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private final Object value;
    private final int layoutId;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private int level = 0;
    private boolean isExpanded = false;

    public TreeNode(Object value, int layoutId) {
        this.value = value;
        this.layoutId = layoutId;
    }

    public Object getValue() {
        return value;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Makes this node the child's parent and puts the child one level below it.
     */
    public void addChild(TreeNode child) {
        child.parent = this;
        child.level = level + 1;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
