// Stand-in for com.xwray.groupie.ExpandableItem (groupie is not served): a header told of its ExpandableGroup.
package com.xwray.groupie;

public interface ExpandableItem {

    void setExpandableGroup(ExpandableGroup onToggleListener);
}
