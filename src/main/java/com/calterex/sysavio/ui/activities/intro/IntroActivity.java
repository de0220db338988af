/*
 * Runs a four-page, full-screen intro slideshow with a dots indicator, a next button and a done
 * button. The activity's dependencies (kodein, the preference store and Gson) sit in d_2 delegates
 * read through getValue(), each paired with a property descriptor from $$delegatedProperties. The
 * user delegate combines two of them: it takes the stored user JSON from the preference store and
 * parses it with Gson. onCreate builds the slides, wires the adapter and indicator, attaches a
 * NavClickListener to each button, and then adds a PageChangeListener that swaps the two buttons
 * on the last page. The fromMainActivity flag comes from the launching intent, and
 * NavClickListener reads it to decide where the done button goes.
 */
package com.calterex.sysavio.ui.activities.intro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.di.ViewIds;
import app.delegates.PreferenceStore;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.IntroSlider;
import com.calterex.sysavio.data.db.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import s.a.a.n;
import s.a.a.o0.c;
import s.a.a.q;
import s.a.a.u_2;
import s.a.a.z_2;

import z.d_2;
import z.p.c.j;
import z.p.c.o;
import z.p.c.r_2;
import z.r.e;

public final class IntroActivity extends AppCompatActivity implements q {
    /**
     * Descriptors indexed 0 for kodein, 1 for sharedPref and 2 for gson; each delegate below and
     * each getter reads the entry at its own index, so the array order must not change.
     */
    public static final e[] $$delegatedProperties;

    static {
        // The descriptor order built here fixes the indices used by the delegate fields and by
        // UserLoader.
        o kodeinProperty = new o(r_2.a(IntroActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        r_2.a(kodeinProperty);
        o sharedPrefProperty = new o(r_2.a(IntroActivity.class), "sharedPref",
                "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
        r_2.a(sharedPrefProperty);
        o gsonProperty = new o(r_2.a(IntroActivity.class), "gson", "getGson()Lcom/google/gson/Gson;");
        r_2.a(gsonProperty);
        $$delegatedProperties = new e[]{kodeinProperty, sharedPrefProperty, gsonProperty};
    }

    public final d_2 kodein$delegate = d.f.a.a.d.n.u.b.a(new c(this));
    /**
     * Built from a SharedPrefTypeToken and descriptor 1; NavClickListener reads this delegate
     * directly to check the login flag.
     */
    public final d_2 sharedPref$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new SharedPrefTypeToken()), null).a(this, $$delegatedProperties[1]);
    /**
     * Built from a GsonTypeToken and descriptor 2; UserLoader is its only reader here.
     */
    public final d_2 gson$delegate = a0.j0.d_2.a(this, s.a.a.a.a(new GsonTypeToken()), null).a(this, $$delegatedProperties[2]);
    /**
     * Its value is produced by UserLoader; NavClickListener reads it only on the logged-in branch
     * of the done button.
     */
    public final d_2 user$delegate = d.f.a.a.d.n.u.b.a(new UserLoader());
    /**
     * Stays false unless the launching intent carries "intent_has_from_activity_main".
     */
    public boolean fromMainActivity;
    /**
     * Created on the first lookup in _$_findCachedViewById; it maps view ids to views.
     */
    public HashMap viewCache;

    /** Reads the stored user JSON from the preferences and parses it. */
    public final class UserLoader extends j implements Function0 {

        public UserLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            d_2 gsonDelegate = IntroActivity.this.gson$delegate;
            e gsonProperty = IntroActivity.$$delegatedProperties[2];
            com.google.gson.Gson gson = (com.google.gson.Gson) gsonDelegate.getValue();
            d_2 sharedPrefDelegate = IntroActivity.this.sharedPref$delegate;
            e sharedPrefProperty = IntroActivity.$$delegatedProperties[1];
            // With no "pref_user" stored, the empty default string is parsed, and Gson returns
            // null for empty input.
            return (User) gson.fromJson(((PreferenceStore) sharedPrefDelegate.getValue()).getString("pref_user", ""), User.class);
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
        d_2 delegate = kodein$delegate;
        e property = $$delegatedProperties[0];
        return (n) delegate.getValue();
    }

    /**
     * Adapts the slide list to the pager, one IntroSlideFragment per slide, so getCount drives the
     * last-page check in PageChangeListener.
     */
    public final class IntroPagerAdapter extends FragmentStatePagerAdapter {
        public final List<IntroSlider> intros;

        public IntroPagerAdapter(FragmentManager fm, List<IntroSlider> intros) {
            // The behavior flag 1 is FragmentStatePagerAdapter's
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible slide is resumed.
            super(fm, 1);
            this.intros = intros;
        }

        @Override
        public int getCount() {
            return this.intros.size();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // The state adapter may destroy off-screen fragments and call this again later, so
            // each call builds a new fragment from the slide at that position.
            return IntroSlideFragment.of(this.intros.get(position));
        }
    }

    /** Shows the done button on the last page and the next button on all others. */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        public final IntroPagerAdapter adapter;

        public PageChangeListener(IntroPagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.d("IntroActivity", "onPageSelected: " + position + ", " + (this.adapter.getCount() - 1));
            // The last index is count minus one; with the four slides built in onCreate, selecting
            // position 3 hides next (8 is GONE) and shows done (0 is VISIBLE).
            if (position == this.adapter.getCount() - 1) {
                Button button = (Button) IntroActivity.this._$_findCachedViewById(ViewIds.btnNext);
                button.setVisibility(8);
                Button button2 = (Button) IntroActivity.this._$_findCachedViewById(ViewIds.btnDone);
                button2.setVisibility(0);
                return;
            }
            // Any other page restores next and hides done, so swiping back from 3 to 2 undoes the
            // swap.
            Button button3 = (Button) IntroActivity.this._$_findCachedViewById(ViewIds.btnDone);
            button3.setVisibility(8);
            Button button4 = (Button) IntroActivity.this._$_findCachedViewById(ViewIds.btnNext);
            button4.setVisibility(0);
        }
    }

    /**
     * A miss calls findViewById and stores the result; a stored null reads back as a miss, so an
     * id absent from the layout is searched again on every call.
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
        // requestWindowFeature must run before setContentView, so these three calls keep this
        // order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);
        // The default of true applies only when the extra exists but holds no boolean; with no
        // extra the field keeps false.
        if (getIntent().hasExtra("intent_has_from_activity_main")) {
            this.fromMainActivity = getIntent().getBooleanExtra("intent_has_from_activity_main", true);
        }
        SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) _$_findCachedViewById(ViewIds.dotIndicator);
        // Dot clicks are disabled, so pages change only by swiping or through the next button.
        if (springDotsIndicator != null) {
            springDotsIndicator.setDotsClickable(false);
        }
        IntroSlider introSlider = new IntroSlider(getString(R.string.txt_intro_circle_title), getString(R.string.txt_intro_circle_des), R.drawable.ic_intro_circle);
        IntroSlider introSlider2 = new IntroSlider(getString(R.string.txt_intro_school_circle_title), getString(R.string.txt_intro_school_circle_des), R.drawable.ic_intro_school_circle);
        IntroSlider introSlider3 = new IntroSlider(getString(R.string.txt_intro_chatting_title), getString(R.string.txt_intro_chatting_des), R.drawable.ic_intro_chatting);
        IntroSlider introSlider4 = new IntroSlider(getString(R.string.txt_intro_driving_title), getString(R.string.txt_intro_driving_des), R.drawable.ic_intro_driving);
        // The array order is the page order; the fourth slide, the driving one, is the page that
        // shows done.
        List<IntroSlider> intros = d.f.a.a.d.n.u.b.b(new IntroSlider[]{introSlider, introSlider2, introSlider3, introSlider4});
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        IntroPagerAdapter adapter = new IntroPagerAdapter(supportFragmentManager, intros);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(ViewIds.viewPager);
        if (viewPager != null) {
            // The indicator is bound after the adapter is set so that it can read the page count.
            viewPager.setAdapter(adapter);
            ((SpringDotsIndicator) _$_findCachedViewById(ViewIds.dotIndicator)).setViewPager(viewPager);
        }
        ((Button) _$_findCachedViewById(ViewIds.btnNext)).setOnClickListener(new NavClickListener(0, this));
        ((Button) _$_findCachedViewById(ViewIds.btnDone)).setOnClickListener(new NavClickListener(1, this));
        // Adds the page listener after the adapter is set.
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(ViewIds.viewPager);
        PageChangeListener pageChangeListener = new PageChangeListener(adapter);
        // Adding the listener does not fire onPageSelected for the current page, so on page 0 the
        // button visibility comes from the layout.
        viewPager2.addOnPageChangeListener(pageChangeListener);
    }
}
