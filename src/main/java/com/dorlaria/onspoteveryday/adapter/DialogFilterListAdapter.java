/*
 * Lists ShaixuanBean items as checkable rows. Each row is the inflated item view itself, showing
 * the bean's name and check flag. A click reports the row's current position to the listener. The
 * adapter never toggles anything itself, so the listener must update the beans and notify the
 * adapter before rows change.
 */
package com.dorlaria.onspoteveryday.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.bean.ShaixuanBean;
import com.dorlaria.onspoteveryday.utils.OnItemClickListener;

import java.util.List;

public class DialogFilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShaixuanBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public DialogFilterListAdapter(List<ShaixuanBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; nothing is cached,
        // since the item view is the only view used.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_filter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The item layout's root must be a CheckedTextView.
        CheckedTextView tvName = (CheckedTextView) holder.itemView;
        tvName.setText(mList.get(position).getName());
        tvName.setChecked(mList.get(position).isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so it stays correct after rows above are
                    // inserted or removed; during a removal it can be NO_POSITION (-1).
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
