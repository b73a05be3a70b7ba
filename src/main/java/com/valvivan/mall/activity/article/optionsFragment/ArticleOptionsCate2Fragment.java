package com.valvivan.mall.activity.article.optionsFragment;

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
import com.valvivan.mall.activity.article.ArticleListActivity;
import com.valvivan.mall.adapter.ArticleOptionsCate2RecyclerAdapter;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.Cate2Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-category panel in ArticleListActivity's optionsChooseContainer. A tap on an option hands its
 * position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class ArticleOptionsCate2Fragment extends BaseFragment {

    @BindView(R.id.optionsRV)
    RecyclerView optionsRV;

    Unbinder unbinder;

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static ArticleOptionsCate2Fragment newInstance(List<Cate2Entity> list) {
        ArticleOptionsCate2Fragment fragment = new ArticleOptionsCate2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list == null ? new ArrayList<Cate2Entity>() : new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<Cate2Entity> list = (List<Cate2Entity>) getArguments().getSerializable("list");
        optionsRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final ArticleOptionsCate2RecyclerAdapter adapter = new ArticleOptionsCate2RecyclerAdapter(list);
        adapter.bindToRecyclerView(optionsRV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                if (getActivity() instanceof ArticleListActivity) {
                    ((ArticleListActivity) getActivity()).callbackOptionsCate2(position, adapter.getItem(position));
                }
            }
        });
        return view;
    }

    @OnClick(R.id.optionsShade)
    public void onShadeClicked() {
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).hideOptionsContainer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
