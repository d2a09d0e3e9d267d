/*
 * Adapts a caller-owned list to RecyclerView rows, wrapped between an optional header row and an
 * optional footer row. getItemViewType splits positions into three ranges: [0, h) header, [h, h +
 * n) data, and the rest footer, where h and the footer count are each 0 or 1. onCreateViewHolder
 * inflates a data row or hands out the shared header or footer layout, and it wires click
 * listeners that turn a row's layout position back into a data position. onBindViewHolder binds
 * ButterKnife fields and calls the subclass's convert for data rows only. mContext and
 * mDataManager are set only once the adapter is attached to a RecyclerView.
 */
package com.cyreto.compass.znzlibray.views.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyreto.compass.znzlibray.common.DataManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter over a list the caller keeps (the caller changes its list and calls
 * notifyDataSetChanged). Header views sit in one row before the data, footer views in one row
 * after it. Positions handed to the listeners and to {@link #getItem} are data positions
 * (headers not counted).
 * <p>
 * Subclasses are ButterKnife targets: their {@code @Bind} fields are bound to the row right
 * before each {@link #convert}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * The header and footer values only need to differ from each other and from the data type 0.
     */
    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_FOOTER = 0x333;

    protected Context mContext;
    protected DataManager mDataManager;
    protected List<T> mDataList;
    private final int mLayoutResId;

    /**
     * One LinearLayout each, created on the first add; every header (or footer) view stacks inside
     * it, and together they fill a single adapter row.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Package-private so that BaseViewHolder.addOnClickListener can read it.
     */
    OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes a new empty list, so getItemCount never dereferences null; a
        // non-null list is stored as is.
        this.mDataList = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Set here rather than in the constructor, so gotoActivity and subclasses see a null
        // mContext until the adapter is attached.
        mContext = recyclerView.getContext();
        mDataManager = DataManager.getInstance(mContext);
    }

    @Override
    public int getItemCount() {
        // Example: one header, 5 data items and a footer give 1 + 5 + 1 = 7 rows.
        return getHeaderLayoutCount() + mDataList.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        // Continuing the example, position 0 is the header, 1 to 5 are data, and 6 (>= 1 + 5) is
        // the footer.
        if (position >= getHeaderLayoutCount() + mDataList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_DATA;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            view = viewType == TYPE_HEADER ? mHeaderLayout : mFooterLayout;
            // The same layout object serves every header holder, and a view may have only one
            // parent, so it is detached from an earlier row before the RecyclerView adds it again.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        final BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        // Only data rows get item click and long-click listeners; header and footer views keep
        // their own.
        if (viewType == TYPE_DATA) {
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The listener is read at tap time, so it may be set after rows exist. With
                    // one header, layout position 3 gives data position 2.
                    mOnItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
            // Returns false when no long-click listener is set, so the long press is not consumed.
            view.setOnLongClickListener(v -> mOnItemLongClickListener != null
                    && mOnItemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header and footer rows already hold their views, so there is nothing to bind.
        if (holder.getItemViewType() != TYPE_DATA) {
            return;
        }
        // Rebinds the subclass's @Bind fields to this row on every bind, so those fields point at
        // the row being converted only until the next bind.
        ButterKnife.bind(this, holder.itemView);
        // Subtracting the header count maps the adapter position to a list index.
        convert(holder, mDataList.get(position - getHeaderLayoutCount()));
    }

    /**
     * Item at a data position (headers not counted).
     */
    public T getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * 1 while any header view is added, else 0.
     */
    public int getHeaderLayoutCount() {
        // Counts the row, not the views, so three headers still give 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * 1 while any footer view is added, else 0.
     */
    public int getFooterLayoutCount() {
        // Drops to 0 when removeFooterView takes out the last footer view, which removes the
        // footer row.
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newViewLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        // A full refresh is needed because the first header shifts every data position by one.
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newViewLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the view is not a footer.
     */
    public void removeFooterView(View footer) {
        if (mFooterLayout != null) {
            mFooterLayout.removeView(footer);
            notifyDataSetChanged();
        }
    }

    private LinearLayout newViewLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    protected void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    public interface OnItemClickListener {
        /**
         * position is a data position that can be passed to getItem.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
