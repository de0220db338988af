// Stand-in for com.xwray.groupie.OnItemClickListener under its shrunk name d.q.a.i (groupie is not served); a(..) is onItemClick.
package d.q.a;

import android.view.View;

import com.xwray.groupie.OnItemClickListener;

public interface i extends OnItemClickListener {

    void a(g<l> item, View view);

    @Override
    default void onItemClick(com.xwray.groupie.Item<l> item, View view) {
        a(item, view);
    }
}
