// Stand-in for com.xwray.groupie.GroupAdapter (groupie is not served): a RecyclerView adapter over groups of items.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();

    /** The row tap listener, read when a row is tapped. */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void add(Group group) {
        groups.add(group);
        // Redraws every row, where the library notifies only the inserted range.
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Group> newGroups) {
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, where the library diffs the old and new groups and animates only the
     * changes.
     */
    public void update(Collection<? extends Group> newGroups) {
        groups.clear();
        addAll(newGroups);
    }

    public Item getItem(int position) {
        return Group.itemAt(groups, position);
    }

    @Override
    public int getItemCount() {
        return Group.countOf(groups);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int layout) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        for (int position = 0; ; position++) {
            Item item = getItem(position);
            if (item.getLayout() == layout) {
                return (VH) item.createViewHolder(itemView);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        Item item = getItem(position);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, view);
            }
        });
        item.bind(holder, position);
    }
}
