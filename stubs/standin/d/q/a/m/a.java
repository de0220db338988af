// Stand-in for com.xwray.groupie.kotlinandroidextensions.Item under its shrunk name d.q.a.m.a (groupie is not served): binds through d.q.a.m.b.
package d.q.a.m;

import android.view.View;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public abstract class a extends Item {

    public abstract void bind(b viewHolder, int position);

    @Override
    public final void bind(GroupieViewHolder viewHolder, int position) {
        bind((b) viewHolder, position);
    }

    @Override
    public b createViewHolder(View itemView) {
        return new b(itemView);
    }
}
