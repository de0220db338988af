/*
 * Runs the create-circle screen, which starts on an option list, switches to a custom or school
 * form through ClickListener, and goes back to the list from the toolbar home button. The
 * preference store, toast helper and view-model factory are held in Lazy fields built from Kodein
 * type references, each paired with a slot of the static properties array. onCreate sets the
 * layout, gets the FirstGpsViewModel from the injected factory, sets the starting visibility and
 * wires click and text listeners. Every view is fetched through _$_findCachedViewById, which keeps
 * findViewById results in a map. Creation itself runs in coroutine classes started by the two
 * static launch methods, which receive the activity.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.User;

import app.di.ViewIds;
import app.delegates.PreferenceStore;
import app.delegates.ToastHelper;
import app.base.CoroutineScopeActivity;
import app.circle.create.CreateCircleCoroutine;
import app.circle.create.CreateSchoolCircleCoroutine;
import app.circle.create.FirstGpsViewModel;
import app.circle.create.FirstGpsViewModelFactory;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Job;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class CreateCircleActivity extends CoroutineScopeActivity implements KodeinAware {
    /**
     * Filled once in the static block; slots 0 to 3 hold kodein, sharedPref, ts and
     * createCircleViewModelFactory, and the fields and getters below read them by those indices.
     */
    public static final KProperty[] properties;

    /**
     * Maps a view id to the View found for it; created on the first lookup rather than at
     * construction.
     */
    public HashMap _$_findViewCache;
    public final Lazy kodein$delegate = d.f.a.a.d.n.u.b.a(new s.a.a.o0.c(this));
    /**
     * Reading properties[1] here works because class initialisation, including the static block,
     * finishes before any instance field initialiser runs.
     */
    public final Lazy sharedPref$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new SharedPrefType()), null).a(this, properties[1]);
    public final Lazy toastMe$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new ToastMeType()), null).a(this, properties[2]);
    public final Lazy createCircleViewModelFactory$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new ViewModelFactoryType()), null).a(this, properties[3]);
    public final Lazy gson$delegate = d.f.a.a.d.n.u.b.a(GsonProvider.INSTANCE);
    /**
     * UserLoader reads both sharedPref$delegate and gson$delegate, so this value depends on those
     * two fields.
     */
    public final Lazy user$delegate = d.f.a.a.d.n.u.b.a(new UserLoader());

    /**
     * Assigned in onCreate and null until then.
     */
    public FirstGpsViewModel viewModel;

    // Property references for the delegated properties, in declaration order.
    static {
        // Slot order is a fixed contract: the instance fields and getters index this array
        // directly, so adding or reordering a property means updating every index that refers to
        // it.
        KProperty[] delegatedProperties = new KProperty[4];

        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateCircleActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        Reflection.property1(kodeinProperty);
        delegatedProperties[0] = kodeinProperty;

        PropertyReference1Impl sharedPrefProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateCircleActivity.class), "sharedPref", "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
        Reflection.property1(sharedPrefProperty);
        delegatedProperties[1] = sharedPrefProperty;

        PropertyReference1Impl toastProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateCircleActivity.class), "ts", "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
        Reflection.property1(toastProperty);
        delegatedProperties[2] = toastProperty;

        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateCircleActivity.class), "createCircleViewModelFactory", "getCreateCircleViewModelFactory()Lcom/calterex/sysavio/ui/activities/circle/create/CreateCircleViewModelFactory;");
        Reflection.property1(factoryProperty);
        delegatedProperties[3] = factoryProperty;

        properties = delegatedProperties;
    }

    // Reads the stored user JSON from the preferences and parses it.
    class UserLoader extends Lambda<User> implements Function0<User> {
        UserLoader() {
            super(0);
        }

        @Override
        public final User invoke() {
            // getValue on the preference Lazy yields the injected PreferenceStore that holds the
            // saved user.
            Lazy lazy = CreateCircleActivity.this.sharedPref$delegate;
            KProperty property = properties[1];
            // Reads the stored user under the "pref_user" key, with an empty default, and passes
            // the string to Gson as read.
            String json = ((PreferenceStore) lazy.getValue()).getString("pref_user", "");
            // Gson maps the JSON fields onto a new User; malformed JSON makes fromJson throw a
            // JsonSyntaxException.
            return ((Gson) CreateCircleActivity.this.gson$delegate.getValue()).fromJson(json, User.class);
        }
    }

    public CreateCircleActivity() {
    }

    /**
     * Calls findViewById only when the map holds no non-null View for the id. A null result is
     * stored but reads back as null, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The int id is boxed to an Integer key, so get and put use the same key.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * The User comes from UserLoader through the Lazy, so it reflects the stored preference at the
     * moment the Lazy first computes it.
     */
    public final User getCurrentUser() {
        return (User) user$delegate.getValue();
    }

    /**
     * Static and taking the activity as an argument, so a caller that holds only the activity
     * instance can reach its toast helper.
     */
    public static final ToastHelper getToastMe(CreateCircleActivity activity) {
        Lazy lazy = activity.toastMe$delegate;
        KProperty property = properties[2];
        return (ToastHelper) lazy.getValue();
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodein$delegate;
        KProperty property = properties[0];
        return (Kodein) lazy.getValue();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return s.a.a.b.c;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Writes to the layout's own toolbar TextView rather than the action bar title, which onCreate
     * clears.
     */
    public final void setToolbarTitle(String title) {
        ((TextView) this._$_findCachedViewById(ViewIds.tvToolbarTitle)).setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any _$_findCachedViewById call; without the layout, findViewById
        // returns null and the casts and setVisibility calls below throw NullPointerException.
        this.setContentView(R.layout.activity_create_circle);
        Lazy factoryLazy = this.createCircleViewModelFactory$delegate;
        KProperty property = properties[3];
        FirstGpsViewModelFactory factory = (FirstGpsViewModelFactory) factoryLazy.getValue();
        // The provider is scoped to this activity, so it returns the same FirstGpsViewModel across
        // configuration changes and uses the injected factory only when none exists yet.
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        ViewModel model = provider.get(FirstGpsViewModel.class);
        this.viewModel = (FirstGpsViewModel) model;

        // Setup Action Bar
        this.setSupportActionBar((Toolbar) this._$_findCachedViewById(ViewIds.toolbarCreateCircle));
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, so the title and up-button setup is guarded.
        if (actionBar != null) {
            // Empty so that only the tvToolbarTitle text is shown as the screen title.
            actionBar.setTitle("");
            actionBar.setDisplayShowHomeEnabled(true);
            // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Starting state: both forms gone (8) and both option groups visible (0);
        // onOptionsItemSelected restores exactly this state.
        Group group = (Group) this._$_findCachedViewById(ViewIds.gpCreateCustomCircle);
        group.setVisibility(8);

        group = (Group) this._$_findCachedViewById(ViewIds.gpCreateSchoolCircle);
        group.setVisibility(8);

        group = (Group) this._$_findCachedViewById(ViewIds.gpCustomCircleOption);
        group.setVisibility(0);

        group = (Group) this._$_findCachedViewById(ViewIds.gpSchoolCircleOptoin);
        group.setVisibility(0);

        this.setToolbarTitle(this.getString(R.string.title_create_circle));

        // Tapping an option group opens the matching creation form.
        group = (Group) this._$_findCachedViewById(ViewIds.gpCustomCircleOption);
        // Action numbers follow ClickListener: 0 and 1 on the option groups switch forms, while 2
        // and 3 on the buttons below start creation.
        d.f.a.a.d.n.u.b.a(group, new ClickListener(0, this));

        group = (Group) this._$_findCachedViewById(ViewIds.gpSchoolCircleOptoin);
        d.f.a.a.d.n.u.b.a(group, new ClickListener(1, this));

        ((Button) this._$_findCachedViewById(ViewIds.btnCreateCustomCircle)).setOnClickListener(new ClickListener(2, this));

        ((Button) this._$_findCachedViewById(ViewIds.btnCreateSchoolCircle)).setOnClickListener(new ClickListener(3, this));

        ((TextInputEditText) this._$_findCachedViewById(ViewIds.etCreateCustomCircleName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the custom create button exactly when the name has at least one
                // character; null or empty text disables it.
                Button button = (Button) CreateCircleActivity.this._$_findCachedViewById(ViewIds.btnCreateCustomCircle);
                button.setEnabled(!(s == null || s.length() == 0));
            }
        });

        // The school circle needs both a name and a danger distance.
        ((TextInputEditText) this._$_findCachedViewById(ViewIds.etCreateSchoolCircleName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Button button = (Button) CreateCircleActivity.this._$_findCachedViewById(ViewIds.btnCreateSchoolCircle);
                // Both school fields must be non-empty, so this watcher checks its own new text
                // and reads the distance field, because either field may be typed last. Example:
                // name "A" with an empty distance keeps the button disabled.
                boolean enabled = false;
                if (s != null && s.length() != 0) {
                    TextInputEditText danger = (TextInputEditText) CreateCircleActivity.this._$_findCachedViewById(ViewIds.etCreateSchoolCircleDangerDistance);
                    if (String.valueOf(danger.getText()).length() > 0) {
                        enabled = true;
                    }
                }

                button.setEnabled(enabled);
            }
        });

        ((TextInputEditText) this._$_findCachedViewById(ViewIds.etCreateSchoolCircleDangerDistance)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Button button = (Button) CreateCircleActivity.this._$_findCachedViewById(ViewIds.btnCreateSchoolCircle);
                // Mirrors the name watcher. Continuing the example: typing "5" into the distance
                // gives s a length of 1 and a name length of 1, so the button becomes enabled.
                boolean enabled = false;
                if (s != null && s.length() != 0) {
                    TextInputEditText name = (TextInputEditText) CreateCircleActivity.this._$_findCachedViewById(ViewIds.etCreateSchoolCircleName);
                    if (String.valueOf(name.getText()).length() > 0) {
                        enabled = true;
                    }
                }

                button.setEnabled(enabled);
            }
        });
    }

    public static final Job launchCustomCircleCreation(CreateCircleActivity activity) {
        // Each call builds a new CreateCircleCoroutine around the activity and runs its
        // createCircle with the supplied continuation; ClickListener ignores the returned Job.
        return d.f.a.a.d.n.u.b.a(activity, null, null, (scope, cont) -> new CreateCircleCoroutine(activity).createCircle((kotlin.coroutines.Continuation) cont), 3, null);
    }

    public static final Job launchSchoolCircleCreation(CreateCircleActivity activity) {
        // Same shape for the school form, using CreateSchoolCircleCoroutine.createSchoolCircle.
        return d.f.a.a.d.n.u.b.a(activity, null, null, (scope, cont) -> new CreateSchoolCircleCoroutine(activity).createSchoolCircle((kotlin.coroutines.Continuation) cont), 3, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item, or any item other than the home button, goes to the superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            // Back from a creation form returns to the option list; otherwise leave the screen.
            Group group = (Group) this._$_findCachedViewById(ViewIds.gpCreateCustomCircle);
            // If either form is visible, control falls through to the reset below. Only when both
            // forms are hidden, on the option list, does home leave the screen via onBackPressed.
            // Example: with the custom form showing, its visibility is 0, so the list is restored
            // and the screen stays open.
            if (group.getVisibility() != 0) {
                group = (Group) this._$_findCachedViewById(ViewIds.gpCreateSchoolCircle);
                if (group.getVisibility() != 0) {
                    this.onBackPressed();
                    return true;
                }
            }

            // Restores the onCreate starting state, including the default title, and consumes the
            // event by returning true.
            group = (Group) this._$_findCachedViewById(ViewIds.gpCreateCustomCircle);
            group.setVisibility(8);
            group = (Group) this._$_findCachedViewById(ViewIds.gpCreateSchoolCircle);
            group.setVisibility(8);
            group = (Group) this._$_findCachedViewById(ViewIds.gpCustomCircleOption);
            group.setVisibility(0);
            group = (Group) this._$_findCachedViewById(ViewIds.gpSchoolCircleOptoin);
            group.setVisibility(0);
            this.setToolbarTitle(this.getString(R.string.title_create_circle));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
