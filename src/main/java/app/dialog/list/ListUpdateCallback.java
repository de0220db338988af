/*
 * Callback to replace items with a selection, set selected positions, or clear the list.
 */
package app.dialog.list;

import java.util.List;

public interface ListUpdateCallback<IT, SL> {

    void updateItems(List<? extends IT> items, SL selectedItems);

    void setSelectedPositions(int[] positions);

    void clear();

}
