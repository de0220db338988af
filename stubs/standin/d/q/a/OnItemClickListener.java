// Stand-in for com.xwray.groupie.OnItemClickListener under its shrunk spelling d.q.a.OnItemClickListener (groupie is not served).
package d.q.a;

import android.view.View;

public interface OnItemClickListener extends com.xwray.groupie.OnItemClickListener {

    void onItemClick(Item<l> item, View view);

    @Override
    default void onItemClick(com.xwray.groupie.Item<l> item, View view) {
        onItemClick((Item<l>) item, view);
    }
}
