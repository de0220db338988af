// Shrunk name of com.squareup.picasso.Picasso; a() is get(), a(String) is load(String).
package d.m.a;

import com.squareup.picasso.Picasso;

public final class u_2 {
    private final Picasso picasso;

    private u_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static u_2 a() {
        return new u_2(Picasso.get());
    }

    public y_2 a(String path) {
        return new y_2(picasso.load(path));
    }
}
