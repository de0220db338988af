/*
 * Shows an account screen with a back button, a save action hidden at start, and a list of two
 * entries (change password, delete account) built from string resources. onCreate gets
 * AccountViewModel from the injected factory and registers the activity as the view model's
 * callback. It then fills the list, whose clicks go to AccountItemClickListener. The
 * change-password group and the list take turns on screen: back from the group returns to the
 * list, otherwise it leaves. Save launches ChangePasswordJob, and results arrive through the
 * ResultCallback methods, where a success stores the password field and closes the screen.
 */
package com.calterex.sysavio.ui.activities.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.groupie.AccountItem;
import com.calterex.sysavio.data.network.responses.SuccessResponse;
import com.calterex.sysavio.ui.activities.delete.DeleteAccountActivity;
import com.xwray.groupie.GroupAdapter;

import app.di.ViewIds;
import app.delegates.PreferenceStore;
import app.delegates.ResultCallback;
import app.delegates.ToastHelper;
import account.viewmodel.AccountItemClickListener;
import account.viewmodel.AccountViewModel;
import account.viewmodel.AccountViewModelFactory;
import account.viewmodel.ChangePasswordJob;
import app.base.CoroutineScopeActivity;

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

public final class AccountActivity extends CoroutineScopeActivity implements q, ResultCallback {
  /**
   * Property metadata built in the static block: index 0 kodein, 1 sharedPref, 2 ts, 3
   * viewModelFactory. The constructor passes entries 1 to 3 to the matching delegates, so the
   * order here must stay in step with it.
   */
  public static final e[] properties;
  
  /**
   * Assigned once in onCreate; anything that reads it before onCreate finds it null.
   */
  public AccountViewModel viewModel;
  
  /**
   * The save action found in onCreateOptionsMenu; it starts hidden and is hidden again when home
   * leaves the change-password group.
   */
  public MenuItem menuItem;
  
  public final d_2 kodein$delegate = b.a(new c(this));
  
  public final d_2 sharedPref$delegate;
  
  public final d_2 toastMe$delegate;
  
  public final d_2 viewModelFactory$delegate;
  
  /**
   * Starts empty; onSuccess stores whatever value it holds at that moment under
   * pref_user_password.
   */
  public String password = "";
  
  /**
   * Holds the list produced by MenuTitlesProvider in the constructor; onCreate turns each title
   * into one AccountItem.
   */
  public final d_2 menuTitles;
  
  /**
   * Maps view ids to views found by findCachedViewById; created on first use rather than at
   * construction.
   */
  public HashMap findViewCache;
  
  // Metadata of the delegated properties, in the order used by the delegates below.
  static {
    e[] props = new e[4];
    o kodeinProperty = new o(r_2.a(AccountActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
    r_2.a(kodeinProperty);
    props[0] = kodeinProperty;
    o sharedPrefProperty = new o(r_2.a(AccountActivity.class), "sharedPref", "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
    r_2.a(sharedPrefProperty);
    props[1] = sharedPrefProperty;
    o toastProperty = new o(r_2.a(AccountActivity.class), "ts", "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
    r_2.a(toastProperty);
    props[2] = toastProperty;
    o factoryProperty = new o(r_2.a(AccountActivity.class), "viewModelFactory", "getViewModelFactory()Lcom/calterex/sysavio/ui/activities/account/AccountViewModelFactory;");
    r_2.a(factoryProperty);
    props[3] = factoryProperty;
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
  
  /**
   * Used by onSuccess and onError to show toasts; the value comes from the delegate the
   * constructor creates with metadata index 2.
   */
  public final ToastHelper getToastMe() {
    d_2 prop = this.toastMe$delegate;
    e property = properties[2];
    return (ToastHelper)prop.getValue();
  }
  
  /**
   * Must run before any toolbar, list or callback use: it creates the view model, registers this
   * activity as its callback, then sets up the toolbar and the list.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account);
    setSupportActionBar((Toolbar)findCachedViewById(ViewIds.toolbarAccount));
    d_2 viewModelFactory$delegate = this.viewModelFactory$delegate;
    e property = properties[3];
    // The view model is built with the injected factory taken from the delegate at metadata index
    // 3.
    l0 viewModelProvider = new l0(this, (AccountViewModelFactory)viewModelFactory$delegate.getValue());
    androidx.lifecycle.ViewModel viewModel = viewModelProvider.a(AccountViewModel.class);
    i.a(viewModel, "ViewModelProvider(\n     …untViewModel::class.java)");
    this.viewModel = (AccountViewModel)viewModel;
    AccountViewModel viewModel2 = this.viewModel;
    if (viewModel2 == null)
      i.b("viewModel"); 
    // Registering here lets the view model deliver results to onSuccess, onError and onDone;
    // without it no result would reach this screen.
    viewModel2.callback = this;
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The action bar's own title is blanked because the visible title text goes into
      // tvToolbarTitle instead.
      actionBar.setTitle("");
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    } 
    String title = getString(R.string.title_account);
    i.a(title, "getString(R.string.title_account)");
    TextView tvToolbarTitle = (TextView)findCachedViewById(ViewIds.tvToolbarTitle);
    i.a(tvToolbarTitle, "tvToolbarTitle");
    tvToolbarTitle.setText(title);
    Group gpChangePassword = (Group)findCachedViewById(ViewIds.gpChangePassword);
    i.a(gpChangePassword, "gpChangePassword");
    // 8 is View.GONE and 0 is View.VISIBLE: the screen opens with the password group removed and
    // the list showing.
    gpChangePassword.setVisibility(8);
    RecyclerView rvAccounts = (RecyclerView)findCachedViewById(ViewIds.rvAccounts);
    i.a(rvAccounts, "rvAccounts");
    rvAccounts.setVisibility(0);
    GroupAdapter groupAdapter = new GroupAdapter();
    Iterable<String> titles = (Iterable<String>)this.menuTitles.getValue();
    ArrayList items = new ArrayList(b.a(titles, 10));
    // One AccountItem per title, in list order, so the first row is change password and the second
    // is delete account.
    for (String itemTitle : titles) {
      AccountItem accountItem = new AccountItem(itemTitle);
      items.add(accountItem);
    } 
    groupAdapter.addAll(items);
    RecyclerView recyclerView = (RecyclerView)findCachedViewById(ViewIds.rvAccounts);
    Context context = getApplicationContext();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(groupAdapter);
    // Item clicks go to AccountItemClickListener, which is given this activity to act on.
    groupAdapter.setOnItemClickListener(new AccountItemClickListener(this));
  }
  
  /**
   * Inflates the save menu and keeps its actionSave item in menuItem, hidden until something makes
   * it visible; returning true shows the menu.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.save, menu);
    MenuItem menuItem = (menu != null) ? menu.findItem(R.id.actionSave) : null;
    if (menuItem == null)
      i.a(); 
    this.menuItem = menuItem;
    if (menuItem == null)
      i.b("menuItem"); 
    menuItem.setVisible(false);
    return true;
  }
  
  /**
   * Home works as a two-level back: while the change-password group is visible it swaps back to
   * the list and hides save, otherwise it leaves the screen. Both cases return true so the press
   * is not passed on.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item != null && item.getItemId() == android.R.id.home) {
      Group gpChangePassword = (Group)findCachedViewById(ViewIds.gpChangePassword);
      i.a(gpChangePassword, "gpChangePassword");
      // A visibility of 0 means VISIBLE, so the password group is currently on screen.
      if (gpChangePassword.getVisibility() == 0) {
        Group group1 = (Group)findCachedViewById(ViewIds.gpChangePassword);
        i.a(group1, "gpChangePassword");
        group1.setVisibility(8);
        RecyclerView rvAccounts = (RecyclerView)findCachedViewById(ViewIds.rvAccounts);
        i.a(rvAccounts, "rvAccounts");
        rvAccounts.setVisibility(0);
        MenuItem menuItem = this.menuItem;
        if (menuItem == null)
          i.b("menuItem"); 
        menuItem.setVisible(false);
      } else {
        onBackPressed();
      } 
      return true;
    } 
    if (item != null && item.getItemId() == R.id.actionSave) {
      // Save hands a new ChangePasswordJob for this activity to b.a, and unlike home it still
      // falls through to the superclass handler afterwards.
      b.a(this, null, null, new ChangePasswordJob(this, null), 3, null);
    } 
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Only a SuccessResponse has an effect: the password field is saved under pref_user_password,
   * the response message is shown as a success toast and the screen closes. Other response types
   * are ignored, and a null response throws NullPointerException.
   */
  @Override
  public void onSuccess(Object response) {
    if (response == null) {
      i.a("response");
      throw null;
    } 
    if (response instanceof SuccessResponse) {
      d_2 sharedPref$delegate = this.sharedPref$delegate;
      e property = properties[1];
      ((PreferenceStore)sharedPref$delegate.getValue()).putString("pref_user_password", this.password);
      ToastHelper.showSuccessToast$default(getToastMe(), ((SuccessResponse)response).getMessage(), false, 2);
      onBackPressed();
    } 
  }
  
  /**
   * Completion needs no handling here; the outcome is handled in onSuccess and onError.
   */
  @Override
  public void onDone() {}
  
  /**
   * Shows the message as an error toast and leaves the screen as it is; a null message throws
   * NullPointerException.
   */
  @Override
  public void onError(String message) {
    if (message == null) {
      i.a("message");
      throw null;
    } 
    ToastHelper.showErrorToast$default(getToastMe(), message, false, 2);
  }
  
  /**
   * Static and takes the activity explicitly; a null argument throws NullPointerException before
   * any intent is built.
   */
  public static final void openDeleteAccount(AccountActivity activity) {
    if (activity == null)
      throw null; 
    Intent intent = new Intent((Context)activity, DeleteAccountActivity.class);
    activity.startActivity(intent);
  }
  
  /**
   * Looks each id up once: a hit returns the stored view, a miss calls findViewById and stores the
   * result. A null result is stored too, but a null entry reads as a miss, so that id is searched
   * again on every call.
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
   * Creates the injected delegates for sharedPref, toastMe and viewModelFactory, each bound to its
   * metadata entry, then the menu title holder.
   */
  public AccountActivity() {
    this.sharedPref$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new SharedPrefType()), null).a(this, properties[1]);
    this.toastMe$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new ToastMeType()), null).a(this, properties[2]);
    this.viewModelFactory$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new AccountViewModelFactoryType()), null).a(this, properties[3]);
    // Lazily builds the list of account menu entries.
    final class MenuTitlesProvider extends j implements Function0 {
      @Override
      public Object invoke() {
        // getString needs the activity's resources, so this must not run before the activity is
        // attached; the order here sets the row order in the list.
        return b.b(new String[] { AccountActivity.this.getString(R.string.txt_change_password), 
              AccountActivity.this.getString(R.string.txt_delete_account) });
      }
      
      MenuTitlesProvider() {
        super(0);
      }
    }
    this.menuTitles = b.a(new MenuTitlesProvider());
  }
}
