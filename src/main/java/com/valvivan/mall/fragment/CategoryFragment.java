/*
 * Shows a vertical category list beside a child fragment in rightContainer that follows the
 * selected row. loadCategoryList fetches categories through Api, puts a local hot recommendation
 * entry first, replaces the adapter data and shows position 0. Tapping a row makes it the only
 * checked entry and then replaces the right pane: position 0 gets CategoryHotIndexFragment, and
 * any other row gets a CategoryListFragment for that category's id. A pull to refresh reloads the
 * list while it is empty, and otherwise asks the current right fragment to refresh.
 */
package com.valvivan.mall.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.CategoryRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.CategoryResponse;
import com.valvivan.mall.fragment.category.CategoryHotIndexFragment;
import com.valvivan.mall.fragment.category.CategoryListFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView; its unbind() nulls the two bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.smartRefreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Created in onCreateView; its item count decides whether a pull reloads the left list or
     * refreshes the right pane.
     */
    CategoryRecyclerAdapter mAdapter;
    //右边的fragment
    BaseFragment rightFragment;

    public CategoryFragment() {
    }

    /**
     * Passes an empty Bundle, so getArguments() returns non-null for this fragment.
     */
    public static CategoryFragment newInstance() {

        Bundle args = new Bundle();

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, view);

        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //是否第一次数据
                if (mAdapter.getItemCount() == 0) {
                    // An empty adapter means no load has succeeded yet, so the whole list is
                    // fetched again; loadCategoryList's onFinish ends the spinner.
                    loadCategoryList();
                } else {
                    // The spinner stops at once; the right fragment's refresh() is not waited on.
                    smartRefreshlayout.finishRefresh();
                    //刷新右边的fragment
                    if (rightFragment != null) {
                        // rightFragment is only ever assigned one of these two types, so one of
                        // the two casts applies.
                        if (rightFragment instanceof CategoryListFragment) {
                            ((CategoryListFragment) rightFragment).refresh();
                        }
                        if (rightFragment instanceof CategoryHotIndexFragment) {
                            ((CategoryHotIndexFragment) rightFragment).refresh();
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration sectionItemDecoration = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(sectionItemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        List<CategoryResponse.CategoryEntity> list = new ArrayList<>();
        mAdapter = new CategoryRecyclerAdapter(list);
        // Attaches the adapter to the RecyclerView; the list starts empty until loadCategoryList
        // fills it.
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checked flag is updated before the pane swap, so the highlight and the right
                // fragment change together.
                reverseCheckStatus(position);
                changeRightFragment(position);
            }
        });
        //加载数据
        loadCategoryList();
        return view;
    }


    /**
     * Position 0 is always the local hot entry that loadCategoryList puts first, so its id is
     * never read; for another row, an id of 12 is passed as "12".
     */
    public void changeRightFragment(int position) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (position == 0) {
            rightFragment = CategoryHotIndexFragment.newInstance();
            // replace removes whatever was in rightContainer, so only one right fragment is
            // attached at a time.
            beginTransaction.replace(R.id.rightContainer, rightFragment, "CategoryHotIndexFragment");
        } else {
            rightFragment = CategoryListFragment.newInstance(mAdapter.getItem(position).id + "");
            beginTransaction.replace(R.id.rightContainer, rightFragment, "CategoryListFragment");
        }
        // Permits the commit after state has been saved, which a late network callback can hit;
        // such a swap may be lost if the fragment is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Clears every flag and then sets one, so exactly one row is checked; tapping row 3 after row
     * 0 leaves only entry 3 true.
     */
    public void reverseCheckStatus(int position) {
        for (CategoryResponse.CategoryEntity categoryEntity : mAdapter.getData()) {
            categoryEntity.isChecked = false;
        }
        CategoryResponse.CategoryEntity categoryEntity = mAdapter.getItem(position);
        categoryEntity.isChecked = true;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new Api around the activity on each call.
     */
    public void loadCategoryList() {
        Api mApi = new Api(getActivity());
        mApi.categoryCategory(new JsonCallback<CategoryResponse>() {
            @Override
            public void onSuccess(Response<CategoryResponse> response) {
                // The server's list is changed in place and then handed to the adapter as its new
                // data.
                List<CategoryResponse.CategoryEntity> categoryEntityList = response.body().data;
                //添加热门推荐
                CategoryResponse.CategoryEntity entity = new CategoryResponse.CategoryEntity();
                // id -1 and an empty code mark the local entry, which has no server category
                // behind it.
                entity.id = -1;
                entity.code = "";
                entity.isChecked = true;
                entity.name = "热门推荐";
                // Inserted at index 0, so every server category moves down one: the server's first
                // item shows at position 1.
                categoryEntityList.add(0, entity);
                mAdapter.setNewData(categoryEntityList);

                // Runs on every successful load, so a reload always resets the right pane to the
                // hot view.
                changeRightFragment(0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ending the spinner here rather than in onSuccess also stops it when the request
                // fails.
                smartRefreshlayout.finishRefresh();
            }
        });
    }
}
