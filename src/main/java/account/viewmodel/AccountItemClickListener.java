/*
 * Routes taps on rows of the account list by comparing the tapped item's name with localized
 * string resources. The change-password row hides the account list, shows the change-password form
 * and makes the activity's menu item visible. The delete-account row hands off to the activity's
 * delete-account screen. Any other row is only logged.
 */
package account.viewmodel;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.groupie.AccountItem;
import com.calterex.sysavio.ui.activities.account.AccountActivity;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItemClickListener implements OnItemClickListener {
    public final AccountActivity activity;

    public AccountItemClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final void onItemClick(Item<GroupieViewHolder> item, View view) {
        // The cast assumes every item in this adapter is an AccountItem; any other item type
        // throws ClassCastException here.
        AccountItem accountItem = (AccountItem) item;
        Log.d("AccountActivity", accountItem.getName());
        if (Intrinsics.areEqual(accountItem.getName(), this.activity.getString(R.string.txt_change_password))) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the form takes over the space
            // the list used.
            Object accountsList = this.activity.findCachedViewById(ViewIds.rvAccounts);
            ((RecyclerView) accountsList).setVisibility(8);
            Object changePasswordGroup = this.activity.findCachedViewById(ViewIds.gpChangePassword);
            ((Group) changePasswordGroup).setVisibility(0);
            MenuItem menuItem = this.activity.menuItem;
            menuItem.setVisible(true);
        } else if (Intrinsics.areEqual(accountItem.getName(), this.activity.getString(R.string.txt_delete_account))) {
            AccountActivity.openDeleteAccount(this.activity);
        }
    }
}
