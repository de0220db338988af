// Stand-in for com.xwray.groupie.GroupieViewHolder (groupie is not served): holds one row's view.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(View itemView) {
        super(itemView);
    }
}
