package com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.adapter.EffectImageOptionsHouseTypeRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse.AlbumAndProjectListEntity.HouseTypeEntity;

import java.util.List;

/**
 * House-type panel in EffectImageAndProjectListActivity's optionsChooseContainer. A tap on an option hands
 * its position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class EffectImageAndProjectOptionsHouseTypeFragment extends BaseOptionsFragment<HouseTypeEntity> {

    /**
     * The host's list may still be null before the first list response; it then shows no options.
     */
    public static EffectImageAndProjectOptionsHouseTypeFragment newInstance(List<HouseTypeEntity> list) {
        return withList(new EffectImageAndProjectOptionsHouseTypeFragment(), list);
    }

    /**
     * The adapter is built from the list handed to newInstance.
     */
    @Override
    protected BaseQuickAdapter<HouseTypeEntity, ?> newAdapter(List<HouseTypeEntity> list) {
        return new EffectImageOptionsHouseTypeRecyclerAdapter(list);
    }

    /**
     * Nothing is passed on when the fragment is detached or hosted elsewhere: getActivity() is
     * then null or another type, and instanceof fails.
     */
    @Override
    protected void onOptionClicked(List<HouseTypeEntity> list, int position, HouseTypeEntity option) {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).callbackOptionsHouseType(position, option);
        }
    }

    /**
     * Closing the panel is left to the host, which owns optionsChooseContainer. When detached, the
     * tap is ignored.
     */
    @Override
    protected void hideOptions() {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).hideOptionsContainer();
        }
    }
}
