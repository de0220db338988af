package app.di;

/**
 * The argument is only null-checked; each call returns a new d.f.d.j.
 */
public final class GsonFactory extends z.p.c.j implements z.p.b.l {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        if ((s.a.a.p0.n) o != null) {
            return new d.f.d.j();
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
