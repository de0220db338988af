// Stand-in for com.xwray.groupie.Group (groupie is not served): a run of adapter rows.
package com.xwray.groupie;

import java.util.List;

public interface Group {

    int getItemCount();

    Item getItem(int position);

    /**
     * These helpers exist only in this stub; the library's Group has no static methods.
     */
    static int countOf(List<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    static Item itemAt(List<? extends Group> groups, int position) {
        for (Group group : groups) {
            if (position < group.getItemCount()) {
                return group.getItem(position);
            }
            position -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }
}
