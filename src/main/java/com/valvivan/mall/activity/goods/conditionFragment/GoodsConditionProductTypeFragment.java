package com.valvivan.mall.activity.goods.conditionFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.adapter.GoodsConditionProductTypeRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.ProductTypesResponse.ProductTypeEntity;

import java.util.List;

/**
 * Product type panel in GoodsListActivity's FliterChooseContainer. A tap clears the old check mark and hands
 * the option's position and the option to the host, which checks it and closes the panel.
 */
public class GoodsConditionProductTypeFragment extends BaseOptionsFragment<ProductTypeEntity> {

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static GoodsConditionProductTypeFragment newInstance(List<ProductTypeEntity> list) {
        return withList(new GoodsConditionProductTypeFragment(), list);
    }

    @Override
    protected RecyclerView.LayoutManager newLayoutManager() {
        // One option per row, top to bottom.
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected BaseQuickAdapter<ProductTypeEntity, ?> newAdapter(List<ProductTypeEntity> list) {
        return new GoodsConditionProductTypeRecyclerAdapter(list);
    }

    @Override
    protected void onOptionClicked(List<ProductTypeEntity> list, int position, ProductTypeEntity option) {
        // Every check mark is cleared before the host is called, so only the option the host then
        // marks stays checked. Nothing is redrawn here.
        for (ProductTypeEntity item : list) {
            item.isChecked = false;
        }
        // With a host other than GoodsListActivity the check marks are still cleared, but nothing
        // is chosen.
        if (getActivity() instanceof GoodsListActivity) {
            ((GoodsListActivity) getActivity()).callbackProductType(position, option);
        }
    }

    @Override
    protected void hideOptions() {
        // The same container holds this panel and the other condition panels, so the host does the
        // hiding.
        if (getActivity() instanceof GoodsListActivity) {
            ((GoodsListActivity) getActivity()).hideFliterContainer();
        }
    }
}
