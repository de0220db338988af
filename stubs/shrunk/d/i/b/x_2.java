// Shrunk name of com.koushikdutta.ion.IonRequestBuilder; a(String) is load, a() is asBitmap().
package d.i.b;

import android.graphics.Bitmap;

import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.LoadBuilder;

import java.util.concurrent.Future;

public final class x_2 {
    private final LoadBuilder<Builders.Any.B> loader;
    private Builders.Any.B request;

    x_2(LoadBuilder<Builders.Any.B> loader) {
        this.loader = loader;
    }

    public Object a(String url) {
        request = loader.load(url);
        return request;
    }

    public Future<Bitmap> a() {
        return request.asBitmap();
    }
}
