/*
 * Generic RecyclerView adapter base: subclasses fill each row in setValueForItem, while this class
 * inflates rows, counts items from the caller's list and passes row clicks to an optional
 * listener. Rows come from one fixed layout, or, when a MultiItemSupport is given, from a layout
 * chosen for each view type. Each ViewHolder caches the child views it has looked up, so later
 * binds of a recycled row skip the view-tree search.
 */
package com.ellanix.happypay.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder> {
    protected Context context;
    protected List<T> dataList;
    /**
     * Set by the single-layout constructor; in multi-type mode onCreateViewHolder overwrites it
     * with the layout for each requested view type.
     */
    protected int layoutRes;
    private OnItemClickListener listener;
    /**
     * When non-null it takes priority over layoutRes; RecyclerView reports view type 0 unless a
     * subclass overrides getItemViewType, so other types need that override.
     */
    MultiItemSupport multiItemTypeSupport;

    public BaseRecyclerViewAdapter(Context context, List<T> dataList, int layoutRes) {
        this.context = context;
        this.dataList = dataList;
        this.layoutRes = layoutRes;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> dataList, MultiItemSupport multiItemTypeSupport) {
        this.context = context;
        this.dataList = dataList;
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (multiItemTypeSupport != null) {
            layoutRes = multiItemTypeSupport.getLayoutId(viewType);
        }
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new ViewHolder(view);
    }

    protected abstract void setValueForItem(BaseRecyclerViewAdapter.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewAdapter.ViewHolder holder, int position) {
        // The listener and the row's place are read at click time, so a listener set after binding
        // still applies; clicks do nothing while it is null.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
        setValueForItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the caller's later changes show after a notify call;
        // the list must not be null.
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SparseArray<View> sparseArray;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sparseArray = new SparseArray<>();
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getViewById(int resId) {
            // Each id is searched once per holder and then served from the cache; an id that is
            // not found stores null, so the next call searches again.
            View view = sparseArray.get(resId);
            if (view == null) {
                view = itemView.findViewById(resId);
                sparseArray.put(resId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the result is assigned.
            return (T) view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }

    public interface MultiItemSupport {
        int getLayoutId(int itemType);
    }
}
