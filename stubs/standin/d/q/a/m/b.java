// Stand-in for com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder under its shrunk name d.q.a.m.b (groupie is not served).
package d.q.a.m;

import android.view.View;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

public class b extends GroupieViewHolder {

    public b(View itemView) {
        super(itemView);
    }

    /** _$_findCachedViewById under its shrunk name. */
    public View a(int id) {
        return _$_findCachedViewById(id);
    }
}
