// Stand-in for com.xwray.groupie.Section (groupie is not served): a list of groups shown one after another.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {

    private final List<Group> children;

    public Section(Collection<? extends Group> children) {
        // Unlike groupie's Section, this one registers no observer on the children.
        this.children = new ArrayList<>(children);
    }

    @Override
    public int getItemCount() {
        return Group.countOf(children);
    }

    @Override
    public Item getItem(int position) {
        return Group.itemAt(children, position);
    }
}
