/*
 * Holds a sort key and a sort order as two strings, set through the constructor and read through
 * getters; toString quotes both values.
 */
package ai.fenvavex.pureplayer.util;

//实体类
public class ListSortOrder {
    String sortKey;
    String sortOrder;

    public String getSortKey() {
        return sortKey;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public ListSortOrder(String sortKey, String sortOrder) {
        this.sortKey = sortKey;
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        return "ListSortOrder{" +
                "sortKey='" + sortKey + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                '}';
    }
}
