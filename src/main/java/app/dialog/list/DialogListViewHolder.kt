/*
 * Handles taps on rows of a list dialog. Depending on the adapter's flags, a tap either marks the
 * row as the pending choice, stored in the dialog config under "activated_index", or reports it at
 * once to the adapter's selection callback.
 */
package app.dialog.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.actions.getActionButton
import app.dialog.actions.isVisible
import com.afollestad.materialdialogs.WhichButton

/** ViewHolder for the regular list dialog. */
class DialogListViewHolder(itemView: View, internal val adapter: DialogListAdapter) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * First child of the item frame; the row layout must put a TextView at index 0 or the cast in
     * init throws.
     */
    internal val itemText: TextView

    init {
        itemView.setOnClickListener(this)
        val frame = itemView as ViewGroup
        itemText = frame.getChildAt(0) as TextView
    }

    override fun onClick(view: View) {
        val pos = adapterPosition
        // Pending-choice mode needs both the adapter flag and a visible positive button; otherwise
        // the tap is reported at once.
        if (adapter.waitForPositiveButton &&
                adapter.dialog.getActionButton(WhichButton.POSITIVE).isVisible()
        ) {
            // Rebinds the old and new rows so only one looks activated, e.g. prev 2 and pos 5
            // rebind rows 2 and 5.
            val prev = adapter.dialog.config["activated_index"] as? Int // null if first selection
            adapter.dialog.config["activated_index"] = pos
            if (prev != null) {
                adapter.notifyItemChanged(prev)
            }
            adapter.notifyItemChanged(pos)
        } else {
            if (adapter.selection != null)
                adapter.selection?.invoke(adapter.dialog, pos, adapter.items[pos])
            // A null buttons layout or null button list counts as no visible buttons, because null
            // != false is true.
            if (adapter.dialog.autoDismissEnabled &&
                    adapter.dialog.view.buttonsLayout?.visibleButtons?.isEmpty() != false) {
                adapter.dialog.dismiss()
            }
        }
    }
}
