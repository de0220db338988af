// Stand-in for com.xwray.groupie.GroupAdapter under its shrunk name d.q.a.e (groupie is not served).
package d.q.a;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public class e<VH extends GroupieViewHolder> extends GroupAdapter<VH> {
}
