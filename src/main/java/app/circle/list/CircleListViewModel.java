/*
 * Keeps the GPS repository given at construction and a mutable user id, which the circle fetch
 * sets before loading circles.
 */
package app.circle.list;

import androidx.lifecycle.ViewModel;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class CircleListViewModel extends ViewModel {
    public final GpsRepository gpsRepository;

    public int userId;

    public CircleListViewModel(GpsRepository gpsRepository) {
        super();
        this.gpsRepository = gpsRepository;
    }
}
