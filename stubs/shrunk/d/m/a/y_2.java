// Shrunk name of com.squareup.picasso.RequestCreator; b/a(int) are placeholder/error, a(ImageView, Callback) is into.
package d.m.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class y_2 {
    private final RequestCreator request;

    y_2(RequestCreator request) {
        this.request = request;
    }

    public y_2 b(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    public y_2 a(int errorRes) {
        request.error(errorRes);
        return this;
    }

    public void a(ImageView target, Callback callback) {
        request.into(target, callback);
    }
}
