/*
 * One click handler for two BatteryActivity views, chosen by the type given at construction. Type
 * 0 builds a dialog listing the activity's circle names in list order and hands the choice to
 * CircleSelectAction. Type 1 starts InviteCodeActivity with the selected circle as the
 * intent_circle extra.
 */
package com.calterex.sysavio.ui.activities.battery;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.ui.activities.invite.InviteCodeActivity;

import app.battery.CircleSelectAction;

import com.afollestad.materialdialogs.MaterialDialog;
import d.f.a.a.d.n.u.b;

import java.util.ArrayList;

import z.p.c.i;

// type 0 opens the circle picker, type 1 opens the invite screen.
public final class BatteryClickListener implements View.OnClickListener {
  public final int type;
  
  /**
   * Held as Object and cast to BatteryActivity on every use; any other target fails with
   * ClassCastException on click.
   */
  public final Object target;
  
  @Override
  public final void onClick(View view) {
    switch (this.type) {
      // Any type other than 0 or 1 throws NullPointerException on click.
      default:
        throw null;
      case 0:
        // With an empty circle list no dialog is built, so the click does nothing.
        if (!((BatteryActivity)this.target).circles.isEmpty()) {
          BatteryActivity activity = (BatteryActivity)this.target;
          if (activity == null)
            throw null; 
          MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
          dialog.getView().getTitleLayout().setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.toolbar_bg));
          dialog.title(Integer.valueOf(R.string.txt_select_circle), null);
          dialog.cornerRadius(Float.valueOf(16.0F), null);
          Iterable circles = activity.circles;
          // Names are collected in the same order as circles, so positions in the dialog follow
          // that list.
          ArrayList circleNames = new ArrayList(b.a(circles, 10));
          for (Object item : circles) {
            Circle circle = (Circle)item;
            String str = circle.getCircleName();
            circleNames.add(str);
          } 
          u.a.a.a.a.a(dialog, null, circleNames, null, false, new CircleSelectAction(activity), 13);
          dialog.show();
        } 
        return;
      case 1:
        break;
    } 
    Intent intent = new Intent((BatteryActivity)this.target, InviteCodeActivity.class);
    Circle circle = ((BatteryActivity)this.target).selectedCircle;
    // Without a selected circle the click throws instead of opening the invite screen.
    if (circle == null) {
      i.b("selectedCircle");
      throw null;
    } 
    intent.putExtra("intent_circle", circle);
    ((BatteryActivity)this.target).startActivity(intent);
  }
  
  public BatteryClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }
}
