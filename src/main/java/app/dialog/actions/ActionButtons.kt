package app.dialog.actions

import android.view.View
import android.widget.Button

/** Visible means shown on screen and, for a button, carrying some non-blank text. */
fun <T : View> T.isVisible(): Boolean =
    visibility == View.VISIBLE && (this !is Button || text.isNotBlank())
