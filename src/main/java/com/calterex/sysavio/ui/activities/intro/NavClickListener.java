/*
 * Handles clicks for both intro buttons, chosen by index, and acts on an IntroActivity passed as
 * target. Next moves the pager forward one page. Done returns to the previous screen when the
 * intro was opened from the main activity. Otherwise it opens GetStartedActivity, MainActivity or
 * CreateOrJoinCircleActivity, depending on the login flag and the stored user's circle count, and
 * finishes the intro so it leaves the back stack.
 */
package com.calterex.sysavio.ui.activities.intro;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.di.ViewIds;
import app.delegates.PreferenceStore;

import com.calterex.sysavio.data.db.model.User;
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity;
import com.calterex.sysavio.ui.activities.main.MainActivity;
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity;

/** Handles the next button (0) and the done button (1) of the intro screen. */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Set to 0 for the next button and 1 for the done button in IntroActivity.onCreate.
     */
    public final int index;
    /**
     * Held as Object but cast to IntroActivity on every path, so it must be one.
     */
    public final Object target;

    public NavClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                // Throwing null raises a NullPointerException, so any index other than 0 or 1
                // fails on click.
                throw null;
            } else if (((IntroActivity) this.target).fromMainActivity) {
                ((IntroActivity) this.target).onBackPressed();
            } else if (!((PreferenceStore) ((IntroActivity) this.target).sharedPref$delegate.getValue()).prefs.getBoolean("pref_has_logged_in", false)) {
                // The login flag defaults to false, so a missing preference counts as not logged
                // in.
                Intent intent = new Intent((IntroActivity) this.target, GetStartedActivity.class);
                IntroActivity introActivity = (IntroActivity) this.target;
                introActivity.startActivity(intent);
                introActivity.finish();
            } else if (((User) ((IntroActivity) this.target).user$delegate.getValue()).getCircleCount() > 0) {
                // A logged-in user with a circle count of 1 or more goes to MainActivity; a count
                // of 0 goes to CreateOrJoinCircleActivity.
                IntroActivity introActivity2 = (IntroActivity) this.target;
                Intent intent2 = new Intent((IntroActivity) this.target, MainActivity.class);
                introActivity2.startActivity(intent2);
                introActivity2.finish();
            } else {
                IntroActivity introActivity3 = (IntroActivity) this.target;
                Intent intent3 = new Intent((IntroActivity) this.target, CreateOrJoinCircleActivity.class);
                introActivity3.startActivity(intent3);
                introActivity3.finish();
            }
        } else {
            ViewPager viewPager = (ViewPager) ((IntroActivity) this.target)._$_findCachedViewById(ViewIds.viewPager);
            ViewPager viewPager2 = (ViewPager) ((IntroActivity) this.target)._$_findCachedViewById(ViewIds.viewPager);
            // Advances to the current item plus one; on the last page the next button is hidden,
            // and ViewPager clamps any item past the end.
            viewPager.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }
}
