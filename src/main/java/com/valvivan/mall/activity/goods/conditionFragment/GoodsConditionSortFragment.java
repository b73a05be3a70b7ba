package com.valvivan.mall.activity.goods.conditionFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.adapter.GoodsConditionProductSortRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.ProductSortResponse.ProductSortEntity;

import java.util.List;

/**
 * Sort panel in GoodsListActivity's FliterChooseContainer. A tap clears the old check mark and hands
 * the option's position and the option to the host, which checks it and closes the panel.
 */
public class GoodsConditionSortFragment extends BaseOptionsFragment<ProductSortEntity> {

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static GoodsConditionSortFragment newInstance(List<ProductSortEntity> list) {
        return withList(new GoodsConditionSortFragment(), list);
    }

    @Override
    protected RecyclerView.LayoutManager newLayoutManager() {
        // One option per row, top to bottom.
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected BaseQuickAdapter<ProductSortEntity, ?> newAdapter(List<ProductSortEntity> list) {
        return new GoodsConditionProductSortRecyclerAdapter(list);
    }

    @Override
    protected void onOptionClicked(List<ProductSortEntity> list, int position, ProductSortEntity option) {
        // Every check mark is cleared before the host is called, so only the option the host then
        // marks stays checked. Nothing is redrawn here.
        for (ProductSortEntity item : list) {
            item.isChecked = false;
        }
        // With any other host the check marks are cleared anyway and no sort is chosen.
        if (getActivity() instanceof GoodsListActivity) {
            ((GoodsListActivity) getActivity()).callbackProductSort(position, option);
        }
    }

    @Override
    protected void hideOptions() {
        // The sort, product type and filter panels share this container, so closing goes through
        // the host.
        if (getActivity() instanceof GoodsListActivity) {
            ((GoodsListActivity) getActivity()).hideFliterContainer();
        }
    }
}
