package com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.adapter.EffectImageOptionsSystemRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity;

import java.util.List;

/**
 * System panel in EffectImageAndProjectListActivity's optionsChooseContainer. A tap on an option hands
 * its position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class EffectImageAndProjectOptionsSystemFragment extends BaseOptionsFragment<SystemEntity> {

    /**
     * The host's list may still be null before the first list response; it then shows no options.
     */
    public static EffectImageAndProjectOptionsSystemFragment newInstance(List<SystemEntity> list) {
        return withList(new EffectImageAndProjectOptionsSystemFragment(), list);
    }

    /**
     * The adapter is built from the list handed to newInstance, so positions index the host's
     * list.
     */
    @Override
    protected BaseQuickAdapter<SystemEntity, ?> newAdapter(List<SystemEntity> list) {
        return new EffectImageOptionsSystemRecyclerAdapter(list);
    }

    /**
     * When detached or hosted elsewhere, getActivity() fails the instanceof check and the chosen
     * system is not reported.
     */
    @Override
    protected void onOptionClicked(List<SystemEntity> list, int position, SystemEntity option) {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).callbackOptionsSystem(position, option);
        }
    }

    /**
     * Hiding is delegated to the host, which owns the options container. A detached fragment
     * ignores the tap.
     */
    @Override
    protected void hideOptions() {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).hideOptionsContainer();
        }
    }
}
