/*
 * Shows the battery screen: a circle name that opens a circle picker, an invite button, and
 * battery alerts for the chosen circle. onCreate builds BatteryViewModel from the injected
 * factory, registers the activity as its callback and stores the current user's id on it. It then
 * observes a circles stream with BatteryCircleObserver and the view model's alertResponse with
 * BatteryAlertObserver, showing a loading layout that onError hides. The current user is read from
 * preferences as JSON and parsed into a User with Gson. Toggling an alert runs
 * setBatteryAlertSettingsCoroutine with the user, the member, the selected circle and the opposite
 * status.
 */
package com.calterex.sysavio.ui.activities.battery;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.BatteryAlert;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.data.db.model.User;

import app.di.ViewIds;
import app.ui.callbacks.BatteryAlertListener;
import app.delegates.PreferenceStore;
import app.delegates.ResultCallback;
import app.delegates.ToastHelper;
import app.base.CoroutineScopeActivity;
import app.battery.BatteryAlertObserver;
import app.battery.BatteryCircleObserver;
import app.battery.BatteryViewModel;
import app.battery.BatteryViewModelFactory;
import app.battery.GetCirclesCoroutineKt;
import app.battery.SetBatteryAlertSettingsCoroutineKt;

import kotlin.jvm.functions.Function0;

import d.f.a.a.d.n.u.b;

import java.util.ArrayList;
import java.util.HashMap;

import s.a.a.n;
import s.a.a.o0.c;
import s.a.a.q;
import s.a.a.u_2;
import s.a.a.z_2;

import v.q.k0;
import v.q.l0;

import z.d_2;
import z.p.c.i;
import z.p.c.j;
import z.p.c.o;
import z.p.c.r_2;
import z.r.e;

public final class BatteryActivity extends CoroutineScopeActivity implements q, ResultCallback, BatteryAlertListener {
  /**
   * Metadata indices: 0 kodein, 1 sharedPref, 2 ts, 3 gson, 4 batteryViewModelFactory. The
   * constructor and UserProvider read entries by these indices, so reordering this array breaks
   * them.
   */
  public static final e[] properties;
  
  /**
   * Assigned in onCreate; onBatteryAlert reads it, so alerts must not arrive before onCreate has
   * run.
   */
  public BatteryViewModel viewModel;
  
  public final d_2 kodein$delegate = b.a(new c(this));
  
  public final d_2 sharedPref$delegate;
  
  public final d_2 toastMe$delegate;
  
  public final d_2 gson$delegate;
  
  public final d_2 batteryViewModelFactory$delegate;
  
  /**
   * Holds the User that UserProvider parses from the pref_user JSON.
   */
  public final d_2 user$delegate;
  
  /**
   * Not added to in this class; BatteryClickListener opens its picker only when this list is
   * non-empty and shows the names in this order.
   */
  public final ArrayList<Circle> circles;
  
  /**
   * The circle whose alerts are changed and which the invite screen receives; it is not set in
   * this class, and onBatteryAlert and the invite click both read it.
   */
  public Circle selectedCircle;
  
  /**
   * Points back at this activity itself, set in the constructor.
   */
  public final BatteryAlertListener circleListener;
  
  /**
   * Maps view ids to views found by findCachedViewById; created on first use.
   */
  public HashMap findViewCache;
  
  // Metadata of the delegated properties, in the order used by the delegates below.
  static {
    e[] props = new e[5];
    o kodeinProperty = new o(r_2.a(BatteryActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
    r_2.a(kodeinProperty);
    props[0] = kodeinProperty;
    o sharedPrefProperty = new o(r_2.a(BatteryActivity.class), "sharedPref", "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
    r_2.a(sharedPrefProperty);
    props[1] = sharedPrefProperty;
    o toastProperty = new o(r_2.a(BatteryActivity.class), "ts", "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
    r_2.a(toastProperty);
    props[2] = toastProperty;
    o gsonProperty = new o(r_2.a(BatteryActivity.class), "gson", "getGson()Lcom/google/gson/Gson;");
    r_2.a(gsonProperty);
    props[3] = gsonProperty;
    o factoryProperty = new o(r_2.a(BatteryActivity.class), "batteryViewModelFactory", "getBatteryViewModelFactory()Lcom/calterex/sysavio/ui/activities/battery/BatteryViewModelFactory;");
    r_2.a(factoryProperty);
    props[4] = factoryProperty;
    properties = props;
  }
  
  @Override
  public u_2<?> f() {
    return s.a.a.b.c;
  }
  
  /**
   * Hands out the value of kodein$delegate, which the field initializer builds from this activity.
   */
  @Override
  public n b() {
    d_2 kodein$delegate = this.kodein$delegate;
    e property = properties[0];
    return (n)kodein$delegate.getValue();
  }
  
  @Override
  public z_2 e() {
    return null;
  }
  
  public final ToastHelper getToastMe() {
    d_2 prop = this.toastMe$delegate;
    e property = properties[2];
    return (ToastHelper)prop.getValue();
  }
  
  /**
   * Each call reads the user$delegate value; callers use getId() on it directly, with no null
   * check.
   */
  public final User getCurrentUser() {
    return (User)this.user$delegate.getValue();
  }
  
  // Requests the opposite of the alert's current state.
  @Override
  public void onBatteryAlert(BatteryAlert alert) {
    if (alert == null) {
      i.a("batteryAlert");
      throw null;
    } 
    try {
      // A getAlertOn() of 1 sends "off"; any other value, such as 0, sends "on".
      String status = (alert.getAlertOn() == 1) ? "off" : "on";
      BatteryViewModel batteryViewModel = this.viewModel;
      if (batteryViewModel == null)
        i.b("viewModel"); 
      // The request carries three ids: the current user, the alert's own user as the member, and
      // the selected circle.
      int userId = getCurrentUser().getId();
      int memberId = alert.getUserId();
      Circle circle = this.selectedCircle;
      if (circle == null)
        i.b("selectedCircle"); 
      int circleId = circle.getId();
      // The lambda captures the ids read above, so a later change to selectedCircle does not alter
      // a request already handed over.
      b.a(u.a.a.a.a.a(batteryViewModel), null, null, (scope, cont) -> SetBatteryAlertSettingsCoroutineKt.setBatteryAlertSettingsCoroutine(batteryViewModel, userId, memberId, circleId, status, (kotlin.coroutines.Continuation) cont), 3, null);
    } catch (Exception e) {
      // Any exception while reading the ids or handing the request over is shown as a toast and
      // logged instead of being thrown.
      ToastHelper.showErrorToast$default(getToastMe(), "Failed change status", false, 2);
      Log.e("BatteryActivity", "ERROR: ", e);
    } 
  }
  
  /**
   * Order matters: the view model and its callback are set before the observers are attached, and
   * userId is stored on the view model before the circles stream starts.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_battery);
    setSupportActionBar((Toolbar)findCachedViewById(ViewIds.toolbarBattery));
    d_2 factory$delegate = this.batteryViewModelFactory$delegate;
    e property = properties[4];
    l0 viewModelProvider = new l0(this, (BatteryViewModelFactory)factory$delegate.getValue());
    androidx.lifecycle.ViewModel viewModelBattery = viewModelProvider.a(BatteryViewModel.class);
    i.a(viewModelBattery, "ViewModelProvider(this, …eryViewModel::class.java)");
    this.viewModel = (BatteryViewModel)viewModelBattery;
    this.viewModel.callback = this;
    String TAG = "BatteryActivity";
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("");
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    } 
    TextView tvToolbarTitle = (TextView)findCachedViewById(ViewIds.tvToolbarTitle);
    i.a(tvToolbarTitle, "tvToolbarTitle");
    tvToolbarTitle.setText(getString(R.string.title_battery));
    try {
      LinearLayout loadingLayout = (LinearLayout)findCachedViewById(ViewIds.llBatteryLoading);
      i.a(loadingLayout, "llBatteryLoading");
      // The loading layout is shown before each load; it is hidden only when a load step throws
      // here or when onError runs.
      loadingLayout.setVisibility(0);
      BatteryViewModel batteryViewModel = this.viewModel;
      if (batteryViewModel == null)
        i.b("viewModel"); 
      // userId must be on the view model before the circles load, because getCirclesCoroutine is
      // given that view model.
      batteryViewModel.userId = getCurrentUser().getId();
      batteryViewModel = this.viewModel;
      if (batteryViewModel == null)
        i.b("viewModel"); 
      // The circles stream wraps getCirclesCoroutine with this activity's view model and is
      // observed for this activity's lifecycle by BatteryCircleObserver.
      u.a.a.a.a.a(null, 0L, (scope, cont) -> GetCirclesCoroutineKt.getCirclesCoroutine((androidx.lifecycle.LiveDataScope) scope, viewModel, (kotlin.coroutines.Continuation) cont), 3).observe(this, new BatteryCircleObserver(this));
    } catch (Exception e) {
      LinearLayout loadingLayout = (LinearLayout)findCachedViewById(ViewIds.llBatteryLoading);
      i.a(loadingLayout, "llBatteryLoading");
      loadingLayout.setVisibility(8);
      Log.e(TAG, "ERROR: ", e);
    } 
    try {
      LinearLayout loadingLayout = (LinearLayout)findCachedViewById(ViewIds.llBatteryLoading);
      i.a(loadingLayout, "llBatteryLoading");
      loadingLayout.setVisibility(0);
      BatteryViewModel batteryViewModel = this.viewModel;
      if (batteryViewModel == null)
        i.b("viewModel"); 
      // Observed with this activity as lifecycle owner, so BatteryAlertObserver stops receiving
      // updates once the activity is destroyed.
      batteryViewModel.alertResponse.observe(this, new BatteryAlertObserver(this));
    } catch (Exception e) {
      Log.e(TAG, "ERROR: ", e);
      LinearLayout loadingLayout = (LinearLayout)findCachedViewById(ViewIds.llBatteryLoading);
      i.a(loadingLayout, "llBatteryLoading");
      loadingLayout.setVisibility(8);
    } 
    ((TextView)findCachedViewById(ViewIds.tvBatteryCircleName)).setOnClickListener(new BatteryClickListener(0, this));
    ((Button)findCachedViewById(ViewIds.btnInviteMember)).setOnClickListener(new BatteryClickListener(1, this));
  }
  
  /**
   * Home leaves the screen and consumes the event; every other item goes to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item != null && item.getItemId() == android.R.id.home) {
      onBackPressed(); 
      return true;
    } 
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Only a String response produces a success toast with that text; other types are ignored, and
   * null throws NullPointerException.
   */
  @Override
  public void onSuccess(Object response) {
    if (response == null) {
      i.a("response");
      throw null;
    } 
    if (response instanceof String)
      ToastHelper.showSuccessToast$default(getToastMe(), (String)response, false, 2); 
  }
  
  @Override
  public void onDone() {}
  
  /**
   * Besides the error toast, hides the loading layout, so a failed load does not leave the spinner
   * showing.
   */
  @Override
  public void onError(String message) {
    if (message == null) {
      i.a("message");
      throw null;
    } 
    ToastHelper.showErrorToast$default(getToastMe(), message, false, 2);
    ((LinearLayout)findCachedViewById(ViewIds.llBatteryLoading)).setVisibility(8);
  }
  
  /**
   * Looks each id up once and stores the result; a stored null reads as a miss, so that id is
   * searched again each time.
   */
  public View findCachedViewById(int id) {
    if (this.findViewCache == null)
      this.findViewCache = new HashMap<Object, Object>(); 
    View view1 = (View)this.findViewCache.get(Integer.valueOf(id));
    if (view1 == null) {
      View view2 = findViewById(id);
      this.findViewCache.put(Integer.valueOf(id), view2);
      view1 = view2;
    } 
    return view1;
  }
  
  /**
   * Creates the delegates for sharedPref, toastMe, gson and the view model factory by metadata
   * index, then the user holder, the empty circle list and circleListener.
   */
  public BatteryActivity() {
    this.sharedPref$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new BatterySharedPrefType()), null).a(this, properties[1]);
    this.toastMe$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new BatteryToastMeType()), null).a(this, properties[2]);
    this.gson$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new GsonType()), null).a(this, properties[3]);
    this.batteryViewModelFactory$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new BatteryViewModelFactoryType()), null).a(this, properties[4]);
    // Lazily reads the stored user from preferences.
    final class UserProvider extends j implements Function0 {
      @Override
      public Object invoke() {
        d_2 gson$delegate = BatteryActivity.this.gson$delegate;
        e gsonProperty = BatteryActivity.properties[3];
        com.google.gson.Gson gson = (com.google.gson.Gson)gson$delegate.getValue();
        d_2 sharedPref$delegate = BatteryActivity.this.sharedPref$delegate;
        e sharedPrefProperty = BatteryActivity.properties[1];
        // Parses the string that the sharedPref delegate (index 1) stores under pref_user into a
        // User, using the gson delegate (index 3).
        return (User)gson.fromJson(((PreferenceStore)sharedPref$delegate.getValue()).getString("pref_user", ""), User.class);
      }
      
      UserProvider() {
        super(0);
      }
    }
    this.user$delegate = b.a(new UserProvider());
    this.circles = new ArrayList<Circle>();
    this.circleListener = this;
  }
}
