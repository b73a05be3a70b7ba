/*
 * Search entry screen with two lists: hot keywords fetched from the server and local search
 * history from LocalPreference. Submitting text from the keyboard, or tapping a hot keyword, saves
 * the keyword to history and opens SearchResultActivity. Tapping a history entry opens the results
 * without saving it again. The history list is rebuilt from LocalPreference on every onResume,
 * after deleting one entry, and after clearing everything, so it always mirrors stored
 * preferences.
 */
package com.valvivan.mall.activity.home.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.SearchHistoryRecycerAdapter;
import com.valvivan.mall.adapter.SearchHotRecycerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.HotSearchResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.hotRV)
    RecyclerView hotRV;
    @BindView(R.id.historyRV)
    RecyclerView historyRV;
    /**
     * Starts with an empty list; getHotSearch replaces its data when the server answers.
     */
    SearchHotRecycerAdapter hotAdapter;
    /**
     * Its contents are always replaced as a whole by getLocalSearchHistory.
     */
    SearchHistoryRecycerAdapter historyAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        //统一搜索按钮变化
        searchET.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(
                            TextView v, int actionId, KeyEvent event) {
                        // Reacts only to a key event with IME_NULL or IME_ACTION_SEARCH;
                        // returning false leaves default editor handling in place.
                        if ((actionId == EditorInfo.IME_NULL ||
                                actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                            // TextUtils.isEmpty only rejects empty text, so a keyword made only of
                            // spaces is still saved and searched.
                            String keyword = searchET.getText().toString();
                            if (TextUtils.isEmpty(keyword)) {
                                ToastUtils.showShort("请先填写关键词");
                            } else {
                                LocalPreference.addSearchHistory(keyword);
                                SearchResultActivity.startSearchResultActivity(SearchActivity.this, keyword);
                            }
                        }
                        return false;
                    }
                });
        //设置热搜关键词数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hotRV.setLayoutManager(layoutManager);
        hotAdapter = new SearchHotRecycerAdapter(new ArrayList<>());
        hotAdapter.bindToRecyclerView(hotRV);
        // Saves the keyword to history before opening the results; the history list shows it after
        // the next onResume reload.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalPreference.addSearchHistory(hotAdapter.getItem(position));
            SearchResultActivity.startSearchResultActivity(SearchActivity.this,hotAdapter.getItem(position));
        });
        // Must run after hotAdapter is created, because onSuccess writes into it.
        getHotSearch();

        //设置历史搜索记录
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyRV.setLayoutManager(layoutManager2);
        historyAdapter = new SearchHistoryRecycerAdapter(new ArrayList<>());
        historyAdapter.bindToRecyclerView(historyRV);
        // Shown by the adapter whenever the history list has no items.
        historyAdapter.setEmptyView(R.layout.layout_empty_default);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // History taps open results without re-adding the keyword, so the stored history does
            // not change.
            SearchResultActivity.startSearchResultActivity(SearchActivity.this,historyAdapter.getItem(position));
        });
        // Only the delete button inside a row removes that entry; the list is then reloaded from
        // storage.
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() ==R.id.deleteHistory){
                LocalPreference.deleteSearchHistory(historyAdapter.getItem(position));
                getLocalSearchHistory();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up keywords saved while another screen was in front, for
        // example a new search made on the results screen.
        getLocalSearchHistory();
    }

    /**
     * 获取热搜关键词
     */
    public void getHotSearch() {
        String provider_id = LocalPreference.getProviderId();
        new Api(this).searchIndex(provider_id, new JsonCallback<HotSearchResponse>() {
            @Override
            public void onSuccess(Response<HotSearchResponse> response) {
                // Only a response with ok == 1 replaces the hot keywords; any other value leaves
                // the current list.
                if (response.body().ok == 1) {
                    hotAdapter.setNewData(response.body().data.getHot_keywords());
                }
            }
        });
    }

    /**
     * 获取本地搜索记录
     */
    public void getLocalSearchHistory() {
        List<String> searchHistory = LocalPreference.getSearchHistory();
        historyAdapter.setNewData(searchHistory);
        // With no history the footer is removed, so only the empty view remains. Otherwise a newly
        // inflated footer with a clear-all button is set on each reload.
        if (searchHistory.size() == 0) {
            historyAdapter.removeAllFooterView();
        } else {
            View footerView = getLayoutInflater().inflate(R.layout.layout_footer_search, null);
            footerView.findViewById(R.id.clearHistory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores an empty list and reloads, which takes the empty branch above and
                    // removes this footer.
                    LocalPreference.setSearchHistory(new ArrayList<>());
                    getLocalSearchHistory();
                }
            });
            historyAdapter.setFooterView(footerView);
        }
    }

    @OnClick({R.id.back, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Cancel only empties the input field; the screen stays open.
                searchET.setText("");
                break;
        }
    }
}
