/*
 * Lists product properties for the filter screen, each row showing a title over a three-column
 * grid of that property's values. convert builds a new child adapter for the row on every bind,
 * attaches it to the row's nested RecyclerView, and wires two handlers. Tapping the title folds or
 * unfolds the grid, with an arrow icon and a slide animation. Tapping a value reports the parent
 * and child positions through the shared callback. Selection state is not changed here; the
 * callback receiver must update isChecked and refresh.
 */
package com.valvivan.mall.adapter;

import android.animation.Animator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.conditionFragment.GoodsConditionFliterFragment;
import com.valvivan.mall.entity.response.ProductPropertyResponse;
import com.valvivan.mall.utils.DrawableUtils;

import java.util.List;

public class GoodsConditionProductPropertyRecyclerAdapter extends BaseQuickAdapter<ProductPropertyResponse.PropertyEntity, BaseViewHolder> {

    GoodsConditionFliterFragment.OnAdapterCallback callback;

    public GoodsConditionProductPropertyRecyclerAdapter(@Nullable List<ProductPropertyResponse.PropertyEntity> data, GoodsConditionFliterFragment.OnAdapterCallback callback) {
        super(R.layout.recyclerview_item_goods_condition_fliter_parent, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPropertyResponse.PropertyEntity item) {
        final TextView title = helper.getView(R.id.title);
        title.setText(item.name);
        final RecyclerView rv = helper.getView(R.id.rv);
        // A new child adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous property's values.
        GoodsConditionProductPropertyChildRecyclerAdapter adapter = new GoodsConditionProductPropertyChildRecyclerAdapter(item.getChild(), helper.getAdapterPosition(), callback);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.bindToRecyclerView(rv);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is false while the grid is GONE, so the next tap takes the expand
                // branch; the down arrow marks the folded state.
                if (rv.isShown()) {
                    DrawableUtils.setDrawableRight(mContext, R.drawable.ic_arrow_down_dark, title);
                    rv.setVisibility(View.GONE);
                } else {
                    DrawableUtils.setDrawableRight(mContext, R.drawable.ic_arrow_up_dark, title);
                    rv.setVisibility(View.VISIBLE);
                    // The slide-in runs for 1000 ms, and visibility is set to VISIBLE again when
                    // it ends.
                    YoYo.with(Techniques.SlideInUp).duration(1000).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            rv.setVisibility(View.VISIBLE);
                        }
                    }).playOn(rv);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The parent position is read at click time, not captured at bind, so it reflects
                // the row's current place; it is -1 if the row is no longer in the adapter.
                // position is the tapped value's index in the child list.
                callback.onChildClickCallback(helper.getAdapterPosition(), position);
            }
        });
    }
}
