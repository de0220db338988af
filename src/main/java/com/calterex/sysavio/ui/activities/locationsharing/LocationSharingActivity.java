/*
 * Shows the current user's name and photo along with a toggle for location sharing. onCreate
 * obtains a LocationSharingViewModel through the injected factory, stores the activity in the
 * model's state field and launches GetLocationStatusCoroutine for the user's id. It then observes
 * locationStatus through a LocationStatusObserver, and each toggle click flips the sharing flag
 * and launches EnableLocationSharingCoroutine with 1 or 0. The ResultCallback methods show result
 * messages as toasts. The user comes from stored JSON parsed with a Gson made by GsonFactory.
 */
package com.calterex.sysavio.ui.activities.locationsharing;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import app.di.ViewIds;
import app.base.CoroutineScopeActivity;
import app.delegates.PreferenceStore;
import app.delegates.ResultCallback;
import app.delegates.ToastHelper;
import app.locationsharing.EnableLocationSharingCoroutine;
import app.locationsharing.GetLocationStatusCoroutine;
import app.locationsharing.LocationSharingViewModel;
import app.locationsharing.LocationSharingViewModelFactory;
import app.locationsharing.LocationStatusObserver;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.User;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import s.a.a.n;
import s.a.a.o0.c;
import s.a.a.q;
import s.a.a.u_2;
import s.a.a.z_2;

import v.q.k0;
import v.q.l0;

import z.d_2;
import z.p.c.j;
import z.p.c.o;
import z.p.c.r_2;
import z.r.e;

public final class LocationSharingActivity extends CoroutineScopeActivity implements q, ResultCallback {
    /**
     * Descriptors indexed 0 for kodein, 1 for sharedPref, 2 for ts and 3 for the factory; the gson
     * and user delegates have no descriptor.
     */
    public static final e[] $$delegatedProperties;

    static {
        o kodeinProperty = new o(r_2.a(LocationSharingActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        r_2.a(kodeinProperty);
        o sharedPrefProperty = new o(r_2.a(LocationSharingActivity.class), "sharedPref",
                "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
        r_2.a(sharedPrefProperty);
        o tsProperty = new o(r_2.a(LocationSharingActivity.class), "ts", "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
        r_2.a(tsProperty);
        o factoryProperty = new o(r_2.a(LocationSharingActivity.class), "locationSharingViewModelFactory",
                "getLocationSharingViewModelFactory()Lcom/calterex/sysavio/ui/activities/locationsharing/LocationSharingViewModelFactory;");
        r_2.a(factoryProperty);
        $$delegatedProperties = new e[]{kodeinProperty, sharedPrefProperty, tsProperty, factoryProperty};
    }

    public final d_2 kodein$delegate = d.f.a.a.d.n.u.b.a(new c(this));
    /**
     * Built from a SharedPrefTypeToken and descriptor 1; UserLoader reads the stored user JSON
     * from it.
     */
    public final d_2 sharedPref$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new SharedPrefTypeToken()), null).a(this, $$delegatedProperties[1]);
    /**
     * Built from a ToastMeTypeToken and descriptor 2; getToastMe reads it for every toast.
     */
    public final d_2 ts$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new ToastMeTypeToken()), null).a(this, $$delegatedProperties[2]);
    /**
     * Built from a ViewModelFactoryTypeToken and descriptor 3; onCreate reads it once to create
     * the view model.
     */
    public final d_2 locationSharingViewModelFactory$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new ViewModelFactoryTypeToken()), null).a(this, $$delegatedProperties[3]);
    /**
     * Unlike the other dependencies, Gson here comes from GsonFactory and not from a type-token
     * delegate.
     */
    public final d_2 gson$delegate = d.f.a.a.d.n.u.b.a(GsonFactory.INSTANCE);
    public final d_2 user$delegate = d.f.a.a.d.n.u.b.a(new UserLoader());
    /**
     * Assigned in onCreate before the status request, the observer and the toggle listener use it.
     */
    public LocationSharingViewModel viewModel;
    /**
     * Local on/off state: the toggle click handler flips it, and LocationStatusObserver sets it from
     * each status the server returns.
     */
    public boolean sharing;
    public HashMap viewCache;

    public final ToastHelper getToastMe() {
        d_2 delegate = this.ts$delegate;
        e property = $$delegatedProperties[2];
        return (ToastHelper) delegate.getValue();
    }

    /**
     * Both the header setup and each toggle click read the user id, name and picture through this
     * method.
     */
    public final User getCurrentUser() {
        return (User) this.user$delegate.getValue();
    }

    /** Reads the stored user JSON from the preferences and parses it. */
    public final class UserLoader extends j implements Function0 {

        public UserLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            d_2 sharedPrefDelegate = LocationSharingActivity.this.sharedPref$delegate;
            e property = LocationSharingActivity.$$delegatedProperties[1];
            // With no "pref_user" stored, the empty default string is parsed, and Gson returns
            // null for empty input.
            String string = ((PreferenceStore) sharedPrefDelegate.getValue()).getString("pref_user", "");
            return (User) ((Gson) LocationSharingActivity.this.gson$delegate.getValue()).fromJson(string, User.class);
        }
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onError(String str) {
        // Shows the given message as an error toast.
        ToastHelper.showErrorToast$default(getToastMe(), str, false, 2);
    }

    @Override
    public void onSuccess(Object obj) {
        // Only String payloads are shown; any other success value produces no toast.
        if (obj instanceof String) {
            ToastHelper.showSuccessToast$default(getToastMe(), (String) obj, false, 2);
        }
    }

    @Override
    public z_2 e() {
        return null;
    }

    @Override
    public u_2<?> f() {
        return s.a.a.b.c;
    }

    @Override
    public n b() {
        d_2 delegate = this.kodein$delegate;
        e property = $$delegatedProperties[0];
        return (n) delegate.getValue();
    }

    /**
     * A miss calls findViewById and stores the result; a stored null reads back as a miss, so an
     * absent id is searched again on each call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_location_sharing);
        LocationSharingViewModelFactory locationSharingViewModelFactory = (LocationSharingViewModelFactory) this.locationSharingViewModelFactory$delegate.getValue();
        // The injected factory and this activity are passed to l0, whose a call yields the model
        // for LocationSharingViewModel.class.
        androidx.lifecycle.ViewModel createdViewModel = new l0(this, locationSharingViewModelFactory).a(LocationSharingViewModel.class);
        LocationSharingViewModel locationSharingViewModel = (LocationSharingViewModel) createdViewModel;
        this.viewModel = locationSharingViewModel;
        // Set before any coroutine is launched, so the model's state already points at this
        // activity when the status request starts.
        locationSharingViewModel.state = this;
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbarLocationShare));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The bar's own title is blanked because tvToolbarTitle below shows the screen title.
            supportActionBar.setTitle("");
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tvToolbarTitle);
        textView.setText(getString(R.string.title_location_sharing));
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tvLocationSharingName);
        textView2.setText(getCurrentUser().getName());
        // The same default picture serves as the placeholder while loading and as the image on a
        // failed load.
        RequestCreator requestCreator = Picasso.get().load(getCurrentUser().getProfilePicture());
        requestCreator.placeholder(R.drawable.default_user);
        requestCreator.error(R.drawable.default_user);
        requestCreator.into((CircleImageView) _$_findCachedViewById(ViewIds.ivLocationSharingProfile), null);
        // The group is shown before the request starts and hidden again only if launching the
        // request throws here.
        try {
            Group group = (Group) _$_findCachedViewById(ViewIds.gpLocationSharing);
            group.setVisibility(0);
            LocationSharingViewModel locationSharingViewModel2 = this.viewModel;
            // The id is read into a local before the lambda, so the coroutine uses the value from
            // when it was launched.
            int id = getCurrentUser().getId();
            d.f.a.a.d.n.u.b.a(u.a.a.a.a.a(locationSharingViewModel2), null, null, (scope, cont) -> new GetLocationStatusCoroutine(locationSharingViewModel2, id).execute((kotlin.coroutines.Continuation) cont), 3, null);
        } catch (Exception exception) {
            Log.e("LocationSharing", "ERROR: ", exception);
            Group group2 = (Group) _$_findCachedViewById(ViewIds.gpLocationSharing);
            group2.setVisibility(8);
        }
        LocationSharingViewModel locationSharingViewModel3 = this.viewModel;
        // The observer receives this activity, which lets it set the sharing flag from each status
        // the server returns.
        locationSharingViewModel3.locationStatus.observe(this, new LocationStatusObserver(this));
        ((ImageView) _$_findCachedViewById(ViewIds.ivLocationSharingToggle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocationSharingActivity.this.sharing = !LocationSharingActivity.this.sharing;
                // Maps the new flag to the value sent to the server: switching from off to on
                // sends 1, and switching back sends 0.
                int sharingStatus = LocationSharingActivity.this.sharing ? 1 : 0;
                try {
                    Group group = (Group) LocationSharingActivity.this._$_findCachedViewById(ViewIds.gpLocationSharing);
                    group.setVisibility(0);
                    LocationSharingViewModel locationSharingViewModel = LocationSharingActivity.this.viewModel;
                    int id = LocationSharingActivity.this.getCurrentUser().getId();
                    // The coroutine captures the model, id and status from this click.
                    d.f.a.a.d.n.u.b.a(u.a.a.a.a.a(locationSharingViewModel), null, null, (scope, cont) -> new EnableLocationSharingCoroutine(locationSharingViewModel, id, sharingStatus).execute((kotlin.coroutines.Continuation) cont), 3, null);
                } catch (Exception exception) {
                    Log.e("LocationSharing", "ERROR: ", exception);
                    // A launch failure shows a fixed error toast and hides the group.
                    ToastHelper.showErrorToast$default(LocationSharingActivity.this.getToastMe(), "Failed to update location sharing status", false, 2);
                    Group group2 = (Group) LocationSharingActivity.this._$_findCachedViewById(ViewIds.gpLocationSharing);
                    group2.setVisibility(8);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item is the up arrow enabled in onCreate, and it acts as back; a null item
        // falls through to super.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
