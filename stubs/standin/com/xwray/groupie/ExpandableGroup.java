// Stand-in for com.xwray.groupie.ExpandableGroup (groupie is not served): a header followed, while expanded, by its children.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group {

    private final Group parent;
    /**
     * Fixed at construction here; the library's group can toggle it with onToggleExpanded.
     */
    private final boolean isExpanded;
    private final List<Group> children = new ArrayList<>();

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    public void add(Group group) {
        children.add(group);
    }

    @Override
    public int getItemCount() {
        return parent.getItemCount() + (isExpanded ? Group.countOf(children) : 0);
    }

    @Override
    public Item getItem(int position) {
        int headerCount = parent.getItemCount();
        return position < headerCount ? parent.getItem(position) : Group.itemAt(children, position - headerCount);
    }
}
