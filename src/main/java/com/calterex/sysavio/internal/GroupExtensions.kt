/*
 * Applies one click listener across a ConstraintLayout Group. Ids not found from rootView are
 * skipped, and passing null clears the listeners.
 */
package com.calterex.sysavio.internal

import android.view.View
import androidx.constraintlayout.widget.Group

/** Sets [listener] on every view the group references. */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id -> rootView.findViewById<View>(id)?.setOnClickListener(listener) }
}
