/*
 * Builds a d.c.a.a.d_2.b from what receiver.b().a yields for a wrapped ContextType7, with null as
 * the second constructor argument.
 */
package app.di;

public final class ClientFactory extends z.p.c.j implements z.p.b.l {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        // Unlike the view-model factories, this cast is to s.a.a.p0.n, not s.a.a.p0.k.
        s.a.a.i receiver = (s.a.a.p0.n) o;
        if (receiver != null) {
            return new d.c.a.a.d_2.b(receiver.b().a(s.a.a.a.a(new ContextType7()), null), null);
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
