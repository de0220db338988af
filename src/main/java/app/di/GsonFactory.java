package app.di;

/**
 * The argument is only null-checked; each call returns a new Gson.
 */
public final class GsonFactory extends z.p.c.j implements z.p.b.l {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        if ((s.a.a.p0.n) o != null) {
            return new com.google.gson.Gson();
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
