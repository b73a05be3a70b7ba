package com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.adapter.EffectImageOptionsSortRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse.AlbumAndProjectListEntity.SortEntity;

import java.util.List;

/**
 * Sort panel in EffectImageAndProjectListActivity's optionsChooseContainer. A tap on an option hands
 * its position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class EffectImageAndProjectOptionsSortFragment extends BaseOptionsFragment<SortEntity> {

    /**
     * The host's list may still be null before the first list response; it then shows no options.
     */
    public static EffectImageAndProjectOptionsSortFragment newInstance(List<SortEntity> list) {
        return withList(new EffectImageAndProjectOptionsSortFragment(), list);
    }

    /**
     * The adapter is built from the list handed to newInstance, so positions match the host's
     * list.
     */
    @Override
    protected BaseQuickAdapter<SortEntity, ?> newAdapter(List<SortEntity> list) {
        return new EffectImageOptionsSortRecyclerAdapter(list);
    }

    /**
     * When getActivity() is null or not the list activity, instanceof fails and the chosen sort is
     * dropped.
     */
    @Override
    protected void onOptionClicked(List<SortEntity> list, int position, SortEntity option) {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).callbackOptionsSort(position, option);
        }
    }

    /**
     * The host owns the options container and hides it. A detached fragment does nothing here.
     */
    @Override
    protected void hideOptions() {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).hideOptionsContainer();
        }
    }
}
