/*
 * Lists the user's saved places and lets the user add or delete them. onCreate builds a
 * PlacesViewModel from the injected factory, sets up the toolbar with an up button and wires the
 * add button to AddPlaceActivity. Every onResume launches FetchMyPlacesCoroutine, and the static
 * helpers mapToItems and bindPlaces turn a SavedPlace list into SavedPlaceItem rows in the
 * RecyclerView. A place click reaches onSavedPlaceClick, which opens a dialog handled by
 * PlaceDeleteDialogCallback, while removePlace launches RemovePlaceCoroutine for one id.
 * Preferences, toasts, the factory and Gson are resolved by type through the TypeReference
 * classes, each paired with an entry of delegatedProperties.
 */
package com.calterex.sysavio.ui.activities.places.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.ui.callbacks.SavedPlaceListener;
import app.delegates.PreferenceStore;
import app.delegates.ToastHelper;
import app.base.CoroutineScopeActivity;
import app.places.coroutines.FetchMyPlacesCoroutine;
import app.places.coroutines.PlaceDeleteDialogCallback;
import app.places.coroutines.PlaceItemClickListener;
import app.places.coroutines.PlacesViewModel;
import app.places.coroutines.PlacesViewModelFactory;
import app.places.coroutines.RemovePlaceCoroutine;

import com.calterex.sysavio.data.db.model.SavedPlace;
import com.calterex.sysavio.data.db.model.User;
import com.calterex.sysavio.data.groupie.SavedPlaceItem;
import com.calterex.sysavio.ui.activities.places.add.AddPlaceActivity;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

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

public final class PlacesActivity extends CoroutineScopeActivity implements q, SavedPlaceListener {
    /**
     * Holds the descriptors built in the static block; code reads them only by index.
     */
    public static final z.r.e[] delegatedProperties;
    /**
     * Assigned in onCreate, so it is null until then.
     */
    public PlacesViewModel placesViewModel;
    // Lazily filled cache of views looked up by id
    public HashMap viewCache;
    public final d_2 kodein;
    public final d_2 sharedPref;
    public final d_2 toastHelper;
    public final d_2 placesViewModelFactory;
    /**
     * Set to this activity in the constructor and passed to every SavedPlaceItem that mapToItems
     * builds.
     */
    public final SavedPlaceListener savedPlaceListener;
    public final d_2 gson;
    /**
     * Built from LoadUser, which parses the stored pref_user JSON with the resolved Gson.
     */
    public final d_2<User> user;
    /**
     * Built from LoadUserPassword, which reads pref_user_password with an empty-string default.
     */
    public final d_2<String> userPassword;
    /**
     * Option list handed to the place dialog in onSavedPlaceClick.
     */
    public final List<String> deleteLabel;

    static {
        // Fixed order: 0 kodein, 1 sharedPref, 2 ts, 3 placesViewModelFactory, 4 gson. The
        // constructor, LoadUser, getToastHelper, onCreate and b() all index into this array, so
        // reordering these entries would pair a dependency with the wrong descriptor.
        z.r.e[] properties = new z.r.e[5];
        o kodeinProperty = new o(r_2.a(PlacesActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        r_2.a(kodeinProperty);
        properties[0] = kodeinProperty;
        o sharedPrefProperty = new o(r_2.a(PlacesActivity.class), "sharedPref",
                "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
        r_2.a(sharedPrefProperty);
        properties[1] = sharedPrefProperty;
        o toastProperty = new o(r_2.a(PlacesActivity.class), "ts", "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
        r_2.a(toastProperty);
        properties[2] = toastProperty;
        o factoryProperty = new o(r_2.a(PlacesActivity.class), "placesViewModelFactory",
                "getPlacesViewModelFactory()Lcom/calterex/sysavio/ui/activities/places/list/PlacesViewModelFactory;");
        r_2.a(factoryProperty);
        properties[3] = factoryProperty;
        o gsonProperty = new o(r_2.a(PlacesActivity.class), "gson", "getGson()Lcom/google/gson/Gson;");
        r_2.a(gsonProperty);
        properties[4] = gsonProperty;
        delegatedProperties = properties;
    }

    public PlacesActivity() {
        // The static block always fills slot 0 before any instance exists, so this branch is not
        // taken in normal construction; throw null raises a NullPointerException.
        if (delegatedProperties[0] == null) {
            i.a("property");
            throw null;
        }
        kodein = d.f.a.a.d.n.u.b.a(new c(this));
        // Each dependency is requested by the generic type its TypeReference subclass carries and
        // bound to its descriptor: index 1 preferences, 2 toasts, 3 factory, 4 Gson.
        sharedPref = a0.j0.d_2.a(this, s.a.a.a.a(new PreferenceStoreTypeReference()), null).a(this, delegatedProperties[1]);
        toastHelper = a0.j0.d_2.a(this, s.a.a.a.a(new ToastHelperTypeReference()), null).a(this, delegatedProperties[2]);
        placesViewModelFactory = a0.j0.d_2.a(this, s.a.a.a.a(new PlacesViewModelFactoryTypeReference()), null).a(this, delegatedProperties[3]);
        savedPlaceListener = this;
        gson = a0.j0.d_2.a(this, s.a.a.a.a(new JsonParserTypeReference()), null).a(this, delegatedProperties[4]);
        // Reads the stored user JSON and parses it into a User
        final class LoadUser extends j implements Function0 {
            @Override
            public Object invoke() {
                d_2 sharedPrefLazy = PlacesActivity.this.sharedPref;
                z.r.e sharedPrefProperty = PlacesActivity.delegatedProperties[1];
                // A missing pref_user entry yields the empty default, which is handed to Gson
                // unchanged.
                String userJson = ((PreferenceStore) sharedPrefLazy.getValue()).getString("pref_user", "");
                d_2 gsonLazy = PlacesActivity.this.gson;
                z.r.e gsonProperty = PlacesActivity.delegatedProperties[4];
                return (User) ((com.google.gson.Gson) gsonLazy.getValue()).fromJson(userJson, User.class);
            }

            public LoadUser() {
                super(0);
            }
        }
        user = d.f.a.a.d.n.u.b.a(new LoadUser());
        // Reads the stored user password
        final class LoadUserPassword extends j implements Function0 {
            @Override
            public Object invoke() {
                d_2 sharedPrefLazy = PlacesActivity.this.sharedPref;
                z.r.e sharedPrefProperty = PlacesActivity.delegatedProperties[1];
                return ((PreferenceStore) sharedPrefLazy.getValue()).getString("pref_user_password", "");
            }

            public LoadUserPassword() {
                super(0);
            }
        }
        userPassword = d.f.a.a.d.n.u.b.a(new LoadUserPassword());
        deleteLabel = d.f.a.a.d.n.u.b.f("Delete");
    }

    /**
     * Static accessor that gives code holding the activity the ToastHelper bound at descriptor
     * index 2.
     */
    public static final ToastHelper getToastHelper(PlacesActivity activity) {
        d_2 toastLazy = activity.toastHelper;
        z.r.e property = delegatedProperties[2];
        return (ToastHelper) toastLazy.getValue();
    }

    /**
     * Keeps list order, wrapping each SavedPlace in a SavedPlaceItem that shares
     * savedPlaceListener. An empty list gives an empty result, and a null activity throws a
     * NullPointerException.
     */
    public static final List mapToItems(PlacesActivity activity, List list) {
        if (activity == null) {
            throw null;
        }
        ArrayList items = new ArrayList<>(d.f.a.a.d.n.u.b.a(list, 10));
        for (SavedPlace place : (List<SavedPlace>) list) {
            items.add(new SavedPlaceItem(place, activity.savedPlaceListener));
        }
        return items;
    }

    @Override
    public u_2<?> f() {
        return s.a.a.b.c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findCachedViewById call, because the views exist only
        // once the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(com.calterex.sysavio.R.layout.activity_places);
        d_2 factoryLazy = placesViewModelFactory;
        z.r.e property = delegatedProperties[3];
        PlacesViewModelFactory factory = (PlacesViewModelFactory) factoryLazy.getValue();
        // Builds the PlacesViewModel from the factory resolved at descriptor index 3.
        androidx.lifecycle.ViewModel viewModel = new l0(this, factory).a(PlacesViewModel.class);
        i.a(viewModel, "ViewModelProvider(this, \u2026cesViewModel::class.java)");
        placesViewModel = (PlacesViewModel) viewModel;
        // Installing the toolbar first is what lets getSupportActionBar below return a bar to
        // configure.
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbarPlaces));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The built-in title is blanked because the title text goes into the separate
            // tvToolbarTitle view.
            supportActionBar.setTitle("");
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView view = (TextView) findCachedViewById(ViewIds.tvToolbarTitle);
        i.a(view, "tvToolbarTitle");
        view.setText(getString(com.calterex.sysavio.R.string.title_places));
        ((Button) findCachedViewById(ViewIds.btnAddPlace)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens AddPlaceActivity with the fixed place type "other".
                PlacesActivity.openAddPlace(PlacesActivity.this, "other");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list reloads when the user comes back,
        // for example from AddPlaceActivity after adding a place.
        d.f.a.a.d.n.u.b.a(this, null, null, (scope, cont) -> new FetchMyPlacesCoroutine(this).fetch((kotlin.coroutines.Continuation) cont), 3, null);
    }

    /**
     * Each call builds a fresh GroupAdapter and layout manager, so the previous list and click
     * listener are replaced, not merged.
     */
    public static final void bindPlaces(PlacesActivity activity, List list) {
        if (activity == null) {
            throw null;
        }
        GroupAdapter groupieAdapter = new GroupAdapter<>();
        groupieAdapter.addAll(list);
        RecyclerView view = (RecyclerView) activity.findCachedViewById(ViewIds.rvPlaces);
        view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Declares that item changes never resize the RecyclerView itself, which spares it full
        // relayouts.
        view.setHasFixedSize(true);
        view.setAdapter(groupieAdapter);
        // Item clicks at adapter level go to a PlaceItemClickListener bound to this activity.
        groupieAdapter.setOnItemClickListener(new PlaceItemClickListener(activity));
    }

    public static final void openAddPlace(PlacesActivity activity, String placeType) {
        if (activity == null) {
            throw null;
        }
        // The place type travels under the intent_place_type extra key.
        Intent intent = new Intent(activity, AddPlaceActivity.class);
        intent.putExtra("intent_place_type", placeType);
        activity.startActivity(intent);
    }

    public static final Job removePlace(PlacesActivity activity, int placeId) {
        if (activity == null) {
            throw null;
        }
        // Launches RemovePlaceCoroutine for the given id and returns its Job, so a caller can wait
        // on or cancel the removal.
        return d.f.a.a.d.n.u.b.a(activity, null, null, (scope, cont) -> new RemovePlaceCoroutine(activity, placeId).remove((kotlin.coroutines.Continuation) cont), 3, null);
    }

    @Override
    public void onSavedPlaceClick(SavedPlace place) {
        // A null place throws before any dialog is built.
        if (place == null) {
            i.a("place");
            throw null;
        }
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(this, com.afollestad.materialdialogs.MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.title(Integer.valueOf(com.calterex.sysavio.R.string.title_place_option), null);
        dialog.getView().getTitleLayout()
                .setBackground(ContextCompat.getDrawable(getApplicationContext(), com.calterex.sysavio.R.drawable.toolbar_bg));
        dialog.cornerRadius(Float.valueOf(16.0F), null);
        // Shows deleteLabel as the dialog's items. A choice goes to a PlaceDeleteDialogCallback
        // bound to this activity and place.
        u.a.a.a.a.a(dialog, null, deleteLabel, null, false, new PlaceDeleteDialogCallback(this, place), 13);
        dialog.show();
    }

    /**
     * Looks each id up once and serves it from viewCache afterwards. An id that resolves to null
     * is stored as null, so it reads back as a miss and is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public n b() {
        d_2 kodeinLazy = kodein;
        z.r.e property = delegatedProperties[0];
        return (n) kodeinLazy.getValue();
    }

    @Override
    public z_2 e() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press. Returning true consumes the event, and a null item falls through to the
        // superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
