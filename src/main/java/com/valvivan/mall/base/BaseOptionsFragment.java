package com.valvivan.mall.base;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Options panel (fragment_options_choose) shown in a list host's choose container: the options from
 * the arguments' "list" in a RecyclerView, and a shade below them. A tap on an option goes to
 * onOptionClicked; a tap on the shade goes to hideOptions.
 */
public abstract class BaseOptionsFragment<T> extends BaseFragment {

    @BindView(R.id.optionsRV)
    RecyclerView optionsRV;

    Unbinder unbinder;

    /**
     * Puts a copy of the list into the fragment's arguments (none for null); the entries stay the
     * host's own objects.
     */
    protected static <F extends BaseOptionsFragment<T>, T> F withList(F fragment, List<T> list) {
        Bundle args = new Bundle();
        // An ArrayList is Serializable whatever list type the caller passes. The entries must be
        // Serializable too, for when the arguments are saved with the fragment's state.
        args.putSerializable("list", list == null ? new ArrayList<T>() : new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must come from withList; a fragment made without them throws here.
        final List<T> list = (List<T>) getArguments().getSerializable("list");
        optionsRV.setLayoutManager(newLayoutManager());
        final BaseQuickAdapter<T, ?> adapter = newAdapter(list);
        adapter.bindToRecyclerView(optionsRV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The list and the adapter hold the same entries in the same order, so position
                // indexes both.
                onOptionClicked(list, position, adapter.getItem(position));
            }
        });
        return view;
    }

    /**
     * A grid of three columns unless a panel lays its options out otherwise.
     */
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(getActivity(), 3);
    }

    protected abstract BaseQuickAdapter<T, ?> newAdapter(List<T> list);

    /**
     * Hands the tapped option and its position in the list to the host.
     */
    protected abstract void onOptionClicked(List<T> list, int position, T option);

    /**
     * Asks the host to close the panel.
     */
    protected abstract void hideOptions();

    @OnClick(R.id.optionsShade)
    public void onShadeClicked() {
        hideOptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound list so the fragment holds no views once its view
        // is gone.
        unbinder.unbind();
    }
}
