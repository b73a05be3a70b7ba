/*
 * The property groups arrive as a serialized copy in the arguments and are read back in
 * onCreateView. Taps on options inside a group's grid reach onChildClicked through the
 * OnAdapterCallback passed to the adapter. The check marks are stored on the option entities
 * themselves, so onChildClicked rewrites them across every group and redraws the whole list before
 * telling the host. The host calls are made only when the fragment sits in a GoodsListActivity.
 */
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

import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.adapter.GoodsConditionProductPropertyRecyclerAdapter;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.ProductPropertyResponse.PropertyEntity;
import com.valvivan.mall.entity.response.ProductPropertyResponse.PropertyEntity.PropertyChildEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Property panel in GoodsListActivity's FliterChooseContainer: collapsible groups of options. One
 * option applies at a time: a tap checks it alone and hands its id to the host as the property; a
 * tap on the checked option unchecks it and hands "" (no property).
 */
public class GoodsConditionFliterFragment extends BaseFragment {

    /**
     * Called by the child grids with the group's position and the option's position in it.
     */
    public interface OnAdapterCallback {
        void onChildClickCallback(int parentPos, int childPos);
    }

    @BindView(R.id.optionsRV)
    RecyclerView optionsRV;

    Unbinder unbinder;
    /**
     * Shared by the adapter and onChildClicked; the adapter draws the isChecked flags of these
     * same entries.
     */
    List<PropertyEntity> list;
    GoodsConditionProductPropertyRecyclerAdapter adapter;

    public static GoodsConditionFliterFragment newInstance(List<PropertyEntity> list) {
        GoodsConditionFliterFragment fragment = new GoodsConditionFliterFragment();
        Bundle args = new Bundle();
        // A null list becomes an empty one. The list is copied into an ArrayList, which is
        // Serializable, before it goes into the Bundle.
        args.putSerializable("list", list == null ? new ArrayList<PropertyEntity>() : new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read back before the adapter is built, because the adapter and onChildClicked must work
        // on this same list.
        list = (List<PropertyEntity>) getArguments().getSerializable("list");
        optionsRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new GoodsConditionProductPropertyRecyclerAdapter(list, new OnAdapterCallback() {
            @Override
            public void onChildClickCallback(int parentPos, int childPos) {
                onChildClicked(parentPos, childPos);
            }
        });
        adapter.bindToRecyclerView(optionsRV);
        return view;
    }

    void onChildClicked(int parentPos, int childPos) {
        // A group index outside the list is ignored.
        if (parentPos < 0 || parentPos >= list.size()) {
            return;
        }
        PropertyChildEntity chosen = list.get(parentPos).getChild().get(childPos);
        // The old state is read first, because the loop below clears it.
        boolean wasChecked = chosen.isChecked;
        // Clearing every option in every group keeps at most one option checked across the whole
        // panel, not just within one group.
        for (PropertyEntity group : list) {
            for (PropertyChildEntity child : group.getChild()) {
                child.isChecked = false;
            }
        }
        // Example: with option B of group 0 checked, a tap on option A of group 1 clears B, checks
        // A, and sends A's id to the host. A second tap on A clears A as well and sends "".
        chosen.isChecked = !wasChecked;
        // The whole list is redrawn, because the option that was cleared may sit in another
        // group's grid.
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof GoodsListActivity) {
            ((GoodsListActivity) getActivity()).callbackProductPorperty(wasChecked ? "" : chosen.id);
        }
    }

    /**
     * A tap on the shade only closes the container; the current choice is kept.
     */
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
