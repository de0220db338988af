package app.dialog.color

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Shows [text], or else the string resource [textRes] (or [fallback]), in [textView] and applies
 * typeface and text color; hides the view when there is nothing to show.
 */
fun MaterialDialog.populateText(textView: TextView, textRes: Int?, text: CharSequence?, fallback: Int, typeface: Typeface?, textColor: Int?) {
    var str = text
    if (str == null) {
        val fallbackRes: Int? = fallback
        val context = windowContext
        // textRes wins over fallback. An id of zero from either source means nothing to show, so
        // the view is hidden.
        val resId = textRes ?: (if (fallbackRes != null) fallbackRes else 0)
        if (resId == 0) {
            str = null
        } else {
            val res = context.resources.getText(resId)
            if (false)
                str = Html.fromHtml(res.toString())
            else str = res
        }
    }
    if (str != null) {
        (textView.parent as View).visibility = View.VISIBLE
        textView.visibility = View.VISIBLE
        textView.text = str
        if (typeface != null)
            textView.typeface = typeface
        TextColorApplier.applyTextColors(TextColorApplier.INSTANCE, textView, windowContext, textColor, null, 4)
    } else {
        // Only the text view is hidden; the parent keeps its current visibility.
        textView.visibility = View.GONE
    }
}
