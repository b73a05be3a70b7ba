package com.valvivan.mall.activity.home.effectImageAndProject.optionsFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.adapter.EffectImageOptionsSystemRecyclerAdapter;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * System panel in EffectImageAndProjectListActivity's optionsChooseContainer. A tap on an option hands
 * its position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class EffectImageAndProjectOptionsSystemFragment extends BaseFragment {

    @BindView(R.id.optionsRV)
    RecyclerView optionsRV;

    Unbinder unbinder;

    /**
     * The host's list may still be null before the first list response; it then shows no options.
     */
    public static EffectImageAndProjectOptionsSystemFragment newInstance(List<SystemEntity> list) {
        EffectImageAndProjectOptionsSystemFragment fragment = new EffectImageAndProjectOptionsSystemFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list == null ? new ArrayList<SystemEntity>() : new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<SystemEntity> list = (List<SystemEntity>) getArguments().getSerializable("list");
        optionsRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final EffectImageOptionsSystemRecyclerAdapter adapter = new EffectImageOptionsSystemRecyclerAdapter(list);
        adapter.bindToRecyclerView(optionsRV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                if (getActivity() instanceof EffectImageAndProjectListActivity) {
                    ((EffectImageAndProjectListActivity) getActivity()).callbackOptionsSystem(position, adapter.getItem(position));
                }
            }
        });
        return view;
    }

    @OnClick(R.id.optionsShade)
    public void onShadeClicked() {
        if (getActivity() instanceof EffectImageAndProjectListActivity) {
            ((EffectImageAndProjectListActivity) getActivity()).hideOptionsContainer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
