/*
 * A RecyclerView adapter that inflates one md_listitem row per item and binds that item's text.
 * The selection callback and waitForPositiveButton are only held as fields. Each view holder
 * receives a reference to this adapter.
 */
package app.dialog.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R

/** Adapter for the regular list dialog: one text row per item, the dialog's "activated_index" row drawn activated. */
class DialogListAdapter(
    internal val dialog: MaterialDialog,
    internal var items: List<CharSequence>,
    internal val waitForPositiveButton: Boolean,
    internal var selection: ((MaterialDialog, Int, CharSequence) -> Unit)?
) : RecyclerView.Adapter<DialogListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DialogListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.md_listitem, parent, false), this)

    /**
     * items is a var, so assigning a new list changes this count; RecyclerView sees the change
     * only after a notify call.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DialogListViewHolder, position: Int) {
        // Read from the dialog's config on every bind, so rows scrolled back into view reflect a
        // changed index. With no entry the lookup is null, which matches no position.
        holder.itemView.isActivated = dialog.config["activated_index"] == position
        holder.itemText.text = items[position]
    }
}
