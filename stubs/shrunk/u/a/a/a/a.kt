// Shrunk grab-bag of library functions: viewModelScope and liveData (lifecycle-ktx), customView, getCustomView and
// listItems (material-dialogs), getColumnIndexOrThrow and databaseBuilder (room). An int `mask` marks the arguments
// left at their defaults, bit n for the n-th parameter.
package u.a.a.a

import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.CursorUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object a {
    @JvmStatic
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun a(context: CoroutineContext?, timeoutInMs: Long, block: suspend LiveDataScope<Any?>.() -> Unit, mask: Int): LiveData<Any?> =
        liveData(if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) 5000L else timeoutInMs) {
            block(this)
        }

    @JvmStatic
    fun a(dialog: MaterialDialog, viewRes: Int?, view: View?, scrollable: Boolean, noVerticalPadding: Boolean,
          dialogWrapContent: Boolean, mask: Int): MaterialDialog =
        dialog.customView(
            if (mask and 1 != 0) null else viewRes,
            if (mask and 2 != 0) null else view,
            mask and 4 == 0 && scrollable,
            mask and 8 == 0 && noVerticalPadding,
            dialogWrapContent = mask and 16 == 0 && dialogWrapContent
        )

    @JvmStatic
    fun a(dialog: MaterialDialog): View = dialog.getCustomView()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(dialog: MaterialDialog, res: Int?, items: List<CharSequence>?, disabledIndices: IntArray?,
          waitForPositiveButton: Boolean, selection: Function3<*, *, *, *>?, mask: Int): MaterialDialog =
        dialog.listItems(
            if (mask and 1 != 0) null else res,
            if (mask and 2 != 0) null else items,
            if (mask and 4 != 0) null else disabledIndices,
            mask and 8 != 0 || waitForPositiveButton,
            if (mask and 16 != 0) null else selection as ((MaterialDialog, Int, CharSequence) -> Unit)?
        )

    @JvmStatic
    fun a(cursor: Cursor, column: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, column)

    @JvmStatic
    fun <T : RoomDatabase> a(context: Context, dbClass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, dbClass, name)
}
