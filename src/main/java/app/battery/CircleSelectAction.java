/*
 * Called with a dialog, an index and the chosen text. It stores the circle at that index as the
 * activity's selection and shows its name. It then starts loading battery alert settings for the
 * current user and that circle in the view model's scope.
 */
package app.battery;

import android.widget.TextView;

import app.di.ViewIds;

import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.ui.activities.battery.BatteryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CircleSelectAction extends Lambda implements Function3 {
    public final BatteryActivity activity;

    public CircleSelectAction(BatteryActivity batteryActivity) {
        super(3);
        this.activity = batteryActivity;
    }

    @Override
    public Object invoke(Object dialog, Object index, Object text) {
        // The index goes straight into activity.circles, so the shown choices must follow that
        // list's order; an index out of range throws.
        int intValue = ((Number) index).intValue();
        Object selected = this.activity.circles.get(intValue);
        this.activity.selectedCircle = (Circle) selected;
        Object item = this.activity.circles.get(intValue);
        Circle circle = (Circle) item;
        Object circleName = this.activity.findCachedViewById(ViewIds.tvBatteryCircleName);
        ((TextView) circleName).setText(circle.getCircleName());
        BatteryViewModel viewModel = this.activity.viewModel;
        int userId = this.activity.getCurrentUser().getId();
        int circleId = circle.getId();
        // userId and circleId are read now, so the launched coroutine keeps this selection even if
        // another is picked before it runs.
        d.f.a.a.d.n.u.b.a(u.a.a.a.a.a(viewModel), null, null, (scope, cont) -> GetBatteryAlertSettingsCoroutineKt.getBatteryAlertSettingsCoroutine(viewModel, userId, circleId, (kotlin.coroutines.Continuation) cont), 3, null);
        return Unit.INSTANCE;
    }
}
