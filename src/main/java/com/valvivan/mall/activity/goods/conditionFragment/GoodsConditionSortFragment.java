package com.valvivan.mall.activity.goods.conditionFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.adapter.GoodsConditionProductSortRecyclerAdapter;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.ProductSortResponse.ProductSortEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort panel in GoodsListActivity's FliterChooseContainer. A tap clears the old check mark and hands
 * the option's position and the option to the host, which checks it and closes the panel.
 */
public class GoodsConditionSortFragment extends BaseFragment {

    @BindView(R.id.optionsRV)
    RecyclerView optionsRV;

    Unbinder unbinder;

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static GoodsConditionSortFragment newInstance(List<ProductSortEntity> list) {
        GoodsConditionSortFragment fragment = new GoodsConditionSortFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list == null ? new ArrayList<ProductSortEntity>() : new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        final List<ProductSortEntity> list = (List<ProductSortEntity>) getArguments().getSerializable("list");
        optionsRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final GoodsConditionProductSortRecyclerAdapter adapter = new GoodsConditionProductSortRecyclerAdapter(list);
        adapter.bindToRecyclerView(optionsRV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                for (ProductSortEntity item : list) {
                    item.isChecked = false;
                }
                if (getActivity() instanceof GoodsListActivity) {
                    ((GoodsListActivity) getActivity()).callbackProductSort(position, adapter.getItem(position));
                }
            }
        });
        return view;
    }

    @OnClick(R.id.optionsShade)
    public void onShadeClicked() {
        if (getActivity() instanceof GoodsListActivity) {
            ((GoodsListActivity) getActivity()).hideFliterContainer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
