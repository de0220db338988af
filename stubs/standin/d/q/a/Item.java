// Stand-in for com.xwray.groupie.Item under its shrunk name d.q.a.Item (groupie is not served); every groupie Item is one.
package d.q.a;

public interface Item<VH> {
}
