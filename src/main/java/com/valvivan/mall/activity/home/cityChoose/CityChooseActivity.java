/*
 * Runs a city picker screen with a keyword search box, a current-city label, a four-column grid of
 * hot cities and an alphabetical city list driven by a letter side bar. initView wires up the
 * search box and the three lists, then starts three independent requests. Each request's callback
 * fills only its own view, so the responses can arrive in any order. The alphabetical list comes
 * from genRealDistrictList, which also records in letterMap where each letter's cities begin.
 * rvOnChange reads that map when the side bar reports a letter, so letter jumps only land
 * correctly once the district list has loaded. A successful search hides the browse view and shows
 * the result list in its place.
 */
package com.valvivan.mall.activity.home.cityChoose;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.adapter.DistrictSectionAdapter;
import com.valvivan.mall.adapter.HotCityRecyclerAdapter;
import com.valvivan.mall.adapter.SearchCityRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.LocationSection;
import com.valvivan.mall.entity.entity.ProviderEntity;
import com.valvivan.mall.entity.response.SiteCitySearchResponse;
import com.valvivan.mall.entity.response.SiteDistrictListResponse;
import com.valvivan.mall.entity.response.SiteHotCityResponse;
import com.valvivan.mall.entity.response.SiteLocationResponse;
import com.valvivan.mall.widget.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CityChooseActivity extends BaseActivity {


    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.root1)
    ScrollView root1;
    @BindView(R.id.root2)
    LinearLayout root2;
    @BindView(R.id.searchRV)
    RecyclerView searchRV;
    @BindView(R.id.currentCity)
    TextView currentCity;
    @BindView(R.id.refreshCity)
    ImageView refreshCity;
    @BindView(R.id.hotCityRV)
    RecyclerView hotCityRV;
    @BindView(R.id.allCityRV)
    RecyclerView allCityRV;
    @BindView(R.id.sb_sidebar)
    SideBar sbSidebar;


    SearchCityRecyclerAdapter mSearchCityRecyclerAdapter;

    HotCityRecyclerAdapter mHotCityRecyclerAdapter;

    DistrictSectionAdapter mDistrictSectionAdapter;

    /**
     * Maps each initial letter to the adapter position of its first city, which is the row just
     * after that letter's header. genRealDistrictList fills it and rvOnChange reads it. A later
     * load overwrites keys but never clears the map.
     */
    Map<String, Integer> letterMap = new HashMap<>();

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }


    /**
     * Wiring happens before the three requests start, so every adapter exists by the time a
     * callback calls setNewData on it.
     */
    @Override
    public void initView() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Any other action returns
                // false and keeps the default editor behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = searchET.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        ToastUtils.showShort("请输入搜索关键词");
                    } else {
                        // 搜索
                        searchCity(search);
                    }
                    // Returns true even when the box is empty. The search key is consumed, and the
                    // only result is the toast.
                    return true;
                }
                return false;
            }
        });

        searchRV.setHasFixedSize(true);
        searchRV.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for this list and the hot-city grid. The all-city list
        // keeps it, because rvOnChange and the refresh button scroll that list directly.
        searchRV.setNestedScrollingEnabled(false);
        // Starts with no data. BaseQuickAdapter treats null as an empty list until setNewData
        // supplies rows.
        mSearchCityRecyclerAdapter = new SearchCityRecyclerAdapter(null);
        mSearchCityRecyclerAdapter.bindToRecyclerView(searchRV);
        mSearchCityRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });


        allCityRV.setHasFixedSize(true);
        allCityRV.setLayoutManager(new LinearLayoutManager(this));
        mDistrictSectionAdapter = new DistrictSectionAdapter(null);
        mDistrictSectionAdapter.bindToRecyclerView(allCityRV);
        mDistrictSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });


        hotCityRV.setHasFixedSize(true);
        // Hot cities are laid out four per row, so eight results fill two rows.
        hotCityRV.setLayoutManager(new GridLayoutManager(this, 4));
        hotCityRV.setNestedScrollingEnabled(false);
        mHotCityRecyclerAdapter = new HotCityRecyclerAdapter(null);
        mHotCityRecyclerAdapter.bindToRecyclerView(hotCityRV);
        mHotCityRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        // 接口调定位获取当前城市
        getLocationByLngLat();
        // 接口调热门城市数据
        getHotCity();
        // 接口调字母城市索引
        getDistrictList();
    }

    /**
     * 获取当前城市
     */
    public void getLocationByLngLat() {
        // The lookup uses these fixed coordinates rather than a position read from the device, so
        // the label shows the same result on every launch.
        double longitude = 120.0;
        double latitude = 31.0;
        new Api(this).getLocationByLngLat(longitude, latitude, new JsonCallback<SiteLocationResponse>() {
            @Override
            public void onSuccess(Response<SiteLocationResponse> response) {
                // The label takes the name field of the response's data object. Nothing is written
                // on failure, so the label keeps its layout text.
                currentCity.setText(response.body().data.name);
            }
        });
    }

    /**
     * 城市搜索
     */
    public void searchCity(String keyWord) {
        // The keyword is sent with the fixed string arguments "1" and "50". Every search replaces
        // the adapter's rows rather than appending to them.
        new Api(this).citySearch(keyWord, "1", "50", new JsonCallback<SiteCitySearchResponse>() {
            @Override
            public void onSuccess(Response<SiteCitySearchResponse> response) {
                List<ProviderEntity> list = response.body().getData();
                mSearchCityRecyclerAdapter.setNewData(list);
                // Switches from the browse view to the result view on success. No code in this
                // class switches back.
                root1.setVisibility(View.GONE);
                root2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取热门城市
     */
    public void getHotCity() {
        new Api(this).getHotCity(new JsonCallback<SiteHotCityResponse>() {
            @Override
            public void onSuccess(Response<SiteHotCityResponse> response) {
                List<ProviderEntity> list = response.body().getData();
                // Replaces all grid rows with the server's list, in the server's order.
                mHotCityRecyclerAdapter.setNewData(list);
            }
        });
    }

    /**
     * 获取首字母排序城市列表
     */
    public void getDistrictList() {
        new Api(this).getDistrictList(new JsonCallback<SiteDistrictListResponse>() {
            @Override
            public void onSuccess(Response<SiteDistrictListResponse> response) {
                SiteDistrictListResponse.DistrictDataEntity dataEntity = response.body().data;
                List<String> letterList = dataEntity.initials;

                // The side bar is rebuilt from the same initials that genRealDistrictList turns
                // into section headers, so every letter it shows has a matching header.
                sbSidebar.reset(letterList);
                // 右侧快速选字母事件
                sbSidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
                    @Override
                    public void onChange(int position, String letter) {
                        LogUtils.i("当前点击---" + position + "___" + letter);
                        // 点击后滚动地址列表
                        rvOnChange(position, letter, allCityRV);
                    }
                });

                // Building the list here also refills letterMap, and it happens after the side bar
                // listener is attached.
                List<LocationSection> locations = genRealDistrictList(dataEntity);

                LogUtils.i(locations);
                mDistrictSectionAdapter.setNewData(locations);

            }
        });
    }

    /**
     * Scrolls the given list so the chosen letter sits at the top. Nothing happens when the list
     * is null or its layout manager is not a LinearLayoutManager.
     */
    public void rvOnChange(int position, String letter, RecyclerView rv) {
        if (rv == null) {
            return;
        }
        RecyclerView.LayoutManager lm = rv.getLayoutManager();

        if (null != lm && lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            // A side bar position of 0 always scrolls to row 0, the first header, instead of to
            // the first city under that letter.
            if (position == 0) {
                llm.scrollToPositionWithOffset(0, 0);
            } else {
                // Uses offset 0, so the first city of the letter lands at the very top and its
                // header sits just above the visible area.
                llm.scrollToPositionWithOffset(letterMap.get(letter), 0);
            }
        }
    }


    /**
     * 生成List<LocationSection>
     */
    public List<LocationSection> genRealDistrictList(SiteDistrictListResponse.DistrictDataEntity entity) {

        // Output is flat: one header row per initial, then that letter's cities, in the order of
        // entity.initials.
        List<LocationSection> list = new ArrayList<>();
        // list集合生成
        for (int i = 0; i < entity.initials.size(); i++) {
            String letter = entity.initials.get(i);
            // 首字母
            list.add(new LocationSection(true, letter));
            // Stored after the header is added, so the size points just past it. Example: header
            // "A" goes to index 0 and A maps to 1; with three A cities, header "B" goes to index 4
            // and B maps to 5.
            letterMap.put(letter, list.size());
            // Only the listed letters add cities. Any other initial, such as "I", gets a header
            // row with no cities under it, and its map entry then equals the next header's index.
            switch (letter) {
                case "A":
                    list.addAll(genSection(entity.list.A));
                    break;
                case "B":
                    list.addAll(genSection(entity.list.B));
                    break;
                case "C":
                    list.addAll(genSection(entity.list.C));
                    break;
                case "D":
                    list.addAll(genSection(entity.list.D));
                    break;
                case "E":
                    list.addAll(genSection(entity.list.E));
                    break;
                case "F":
                    list.addAll(genSection(entity.list.F));
                    break;
                case "G":
                    list.addAll(genSection(entity.list.G));
                    break;
                case "H":
                    list.addAll(genSection(entity.list.H));
                    break;
                case "J":
                    list.addAll(genSection(entity.list.J));
                    break;
                case "K":
                    list.addAll(genSection(entity.list.K));
                    break;
                case "L":
                    list.addAll(genSection(entity.list.L));
                    break;
                case "M":
                    list.addAll(genSection(entity.list.M));
                    break;
                case "N":
                    list.addAll(genSection(entity.list.N));
                    break;
                case "P":
                    list.addAll(genSection(entity.list.P));
                    break;
                case "Q":
                    list.addAll(genSection(entity.list.Q));
                    break;
                case "R":
                    list.addAll(genSection(entity.list.R));
                    break;
                case "S":
                    list.addAll(genSection(entity.list.S));
                    break;
                case "T":
                    list.addAll(genSection(entity.list.T));
                    break;
                case "W":
                    list.addAll(genSection(entity.list.W));
                    break;
                case "X":
                    list.addAll(genSection(entity.list.X));
                    break;
                case "Y":
                    list.addAll(genSection(entity.list.Y));
                    break;
                case "Z":
                    list.addAll(genSection(entity.list.Z));
                    break;
            }
        }
        return list;
    }

    /**
     * Wraps each entry in a non-header LocationSection, keeping input order and size. An empty
     * input gives an empty list.
     */
    public List<LocationSection> genSection(List<ProviderEntity> list) {

        List<LocationSection> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(new LocationSection(list.get(i)));
        }
        return list1;
    }


    /**
     * Handles the three views that the binding class registers for clicks. The current-city case
     * does nothing.
     */
    @OnClick({R.id.back, R.id.currentCity, R.id.refreshCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.currentCity:
                break;
            case R.id.refreshCity:
                // The cast assumes the LinearLayoutManager that initView set on allCityRV. The
                // fixed target 20 is an adapter position, so it has no fixed meaning relative to
                // any letter.
                LinearLayoutManager llm = (LinearLayoutManager) allCityRV.getLayoutManager();
                llm.scrollToPositionWithOffset(20, 0);
                break;
        }
    }


}
