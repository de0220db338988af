/*
 * Switches the create-circle screen between its option list and its two forms, or starts circle
 * creation, depending on the fixed action number the listener was built with. Each click casts the
 * stored target to CreateCircleActivity. It then either toggles Group visibility and the toolbar
 * title through that activity's cached view lookup, or calls one of the activity's static launch
 * methods. The activity builds four instances in onCreate, one per action.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.di.ViewIds;

// Actions: 0 shows the custom circle form, 1 shows the school circle form,
// 2 creates a custom circle, 3 creates a school circle.
public final class ClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, so one instance always performs the same action.
     */
    public final int id;
    /**
     * Held as Object, but every branch that uses it casts it to CreateCircleActivity, so any other
     * type fails with ClassCastException on click.
     */
    public final Object target;

    public ClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        if (this.id != 0) {
            if (this.id != 1) {
                if (this.id != 2) {
                    if (this.id != 3) {
                        // Reached for any id outside 0 to 3; throwing null raises a
                        // NullPointerException.
                        throw null;
                    }
                    CreateCircleActivity.launchSchoolCircleCreation((CreateCircleActivity) this.target);
                    return;
                }
                CreateCircleActivity.launchCustomCircleCreation((CreateCircleActivity) this.target);
                return;
            }
            // Action 1 hides (8 is View.GONE) the school form and both option groups, then shows
            // (0 is View.VISIBLE) the school form again, leaving it visible with the school title.
            Group group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpCreateSchoolCircle);
            group.setVisibility(8);
            group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpCustomCircleOption);
            group.setVisibility(8);
            group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpSchoolCircleOptoin);
            group.setVisibility(8);
            group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpCreateSchoolCircle);
            group.setVisibility(0);
            ((CreateCircleActivity) this.target).setToolbarTitle("Create School Circle");
            return;
        }
        // Action 0 follows the same hide-then-show pattern, ending with the custom form visible
        // and the custom title set.
        Group group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpCreateSchoolCircle);
        group.setVisibility(8);
        group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpCustomCircleOption);
        group.setVisibility(8);
        group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpSchoolCircleOptoin);
        group.setVisibility(8);
        group = (Group) ((CreateCircleActivity) this.target)._$_findCachedViewById(ViewIds.gpCreateCustomCircle);
        group.setVisibility(0);
        ((CreateCircleActivity) this.target).setToolbarTitle("Create Custom Circle");
    }
}
