package app.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.delegates.ResultCallback;

import com.calterex.sysavio.data.network.responses.BatteryAlertResponse;
import com.calterex.sysavio.data.repository.GpsRepository;

public final class BatteryViewModel extends ViewModel {
    /**
     * Created in the constructor, so observers can attach at once. It starts with no value.
     */
    public final MutableLiveData<BatteryAlertResponse> alertResponse;
    public final GpsRepository gpsRepository;
    /**
     * The current user's id, set by BatteryActivity before the circles load.
     */
    public int userId;
    /**
     * BatteryActivity, which shows the failures of the three battery calls.
     */
    public ResultCallback callback;

    public BatteryViewModel(GpsRepository gpsRepository) {
        this.gpsRepository = gpsRepository;
        this.alertResponse = new MutableLiveData<>();
    }
}
