// Stand-in for com.xwray.groupie.GroupieViewHolder under its shrunk name d.q.a.l (groupie is not served).
package d.q.a;

import android.view.View;

import com.xwray.groupie.GroupieViewHolder;

public class l extends GroupieViewHolder {

    public l(View itemView) {
        super(itemView);
    }
}
