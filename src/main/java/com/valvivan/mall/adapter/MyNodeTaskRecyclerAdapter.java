/*
 * Lists TaskListEntity items. Each row gets a status marker background chosen by task_is_dark, the
 * task name and submit time, and exactly one of two finished labels chosen by is_finished. Both
 * flags are handled with if/else, so every bind sets the same views whatever the previous item
 * was. Taps on the note icon are passed to this adapter's child-click listener.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.MyNodeTaskResponse;

import java.util.List;

public class MyNodeTaskRecyclerAdapter extends BaseQuickAdapter<MyNodeTaskResponse.NodeTaskEntity.TaskListEntity, MyNodeTaskRecyclerAdapter.NodeViewHolder> {

    public MyNodeTaskRecyclerAdapter(@Nullable List<MyNodeTaskResponse.NodeTaskEntity.TaskListEntity> data) {
        super(R.layout.recyclerview_item_my_nodetask, data);
    }

    @Override
    protected void convert(NodeViewHolder helper, MyNodeTaskResponse.NodeTaskEntity.TaskListEntity item) {
        // true selects the gray ripple and false the blue one. Setting it in both branches keeps a
        // recycled row from keeping the previous item's color.
        if (item.task_is_dark) {
            helper.status.setBackgroundResource(R.drawable.ic_ripple_gray);
        }
        else {
            helper.status.setBackgroundResource(R.drawable.ic_ripple_blue);
        }
        helper.name.setText(item.name);
        helper.submitTime.setText(item.submitTime);

        // Exactly one label is VISIBLE and the other GONE, so the two labels never show together
        // or both stay hidden.
        if (item.is_finished) {
            helper.isFinishedYes.setVisibility(View.VISIBLE);
            helper.isFinishedNo.setVisibility(View.GONE);
        }
        else {
            helper.isFinishedYes.setVisibility(View.GONE);
            helper.isFinishedNo.setVisibility(View.VISIBLE);
        }
        // Only the note icon is registered for child clicks; taps elsewhere on the row are not
        // sent to that listener.
        helper.addOnClickListener(R.id.note);
    }

    /**
     * Holds the six row views, filled by ButterKnife.bind in the constructor when the adapter
     * creates a holder for an inflated recyclerview_item_my_nodetask row.
     */
    static class NodeViewHolder extends BaseViewHolder {
        @BindView(R.id.status)
        ImageView status;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.submitTime)
        TextView submitTime;
        @BindView(R.id.note)
        ImageView note;
        @BindView(R.id.is_finished_yes)
        TextView isFinishedYes;
        @BindView(R.id.is_finished_no)
        TextView isFinishedNo;

        NodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
