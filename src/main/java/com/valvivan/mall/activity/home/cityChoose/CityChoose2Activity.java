/*
 * Lets the user pick a service city and stores it as the current provider. A search box fills a
 * result list. A header above the full district list shows the located city and a four-column
 * hot-city grid, and a side letter bar jumps between the lettered district sections. Location goes
 * from the permission request to MyLocationListener, then to a server lookup that fills
 * currentCityProviderEntity and the header text. Every pick stores the provider id, name and group
 * tags in LocalPreference, posts RefreshHomeEvent and closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.valvivan.mall.constant.Constant;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.LocationSection;
import com.valvivan.mall.entity.entity.ProviderEntity;
import com.valvivan.mall.entity.response.SiteCitySearchResponse;
import com.valvivan.mall.entity.response.SiteDistrictListResponse;
import com.valvivan.mall.entity.response.SiteHotCityResponse;
import com.valvivan.mall.entity.response.SiteLocationResponse;
import com.valvivan.mall.event.RefreshHomeEvent;
import com.valvivan.mall.widget.SideBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CityChoose2Activity extends BaseActivity {


    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.root2)
    LinearLayout root2;
    @BindView(R.id.searchRV)
    RecyclerView searchRV;
    @BindView(R.id.allCityRV)
    RecyclerView allCityRV;
    @BindView(R.id.sidebar)
    SideBar sidebar;

    SearchCityRecyclerAdapter mSearchCityRecyclerAdapter;

    /**
     * Inflated in initView and attached as the district adapter's header, so it sits at adapter
     * position 0 and scrolls with the district list.
     */
    View mHeaderView;
    HotCityRecyclerAdapter mHotCityRecyclerAdapter;
    DistrictSectionAdapter mDistrictSectionAdapter;

    // Section letter -> adapter position of its section header
    Map<String, Integer> letterMap = new HashMap<>();

    /**
     * These three live inside mHeaderView rather than the activity layout, so they are looked up
     * from it in initView instead of being bound by annotation.
     */
    RecyclerView hotCityRV;
    TextView currentCity;
    ImageView refreshCity;

    /**
     * Returning false hides the base activity's title bar; the layout has its own back button,
     * handled in onViewClicked.
     */
    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_city_choose_only_recyclerview;
    }


    @Override
    public void initView() {

        // Only the keyboard's search action is handled. Returning true consumes it even when the
        // box is empty, while any other action returns false and keeps its default behavior.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchET.getText().toString();
                    // A query of only spaces is not empty and is sent; the search button in
                    // onViewClicked applies the same check.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("请输入搜索关键词");
                    } else {
                        searchCity(content);
                    }
                    return true;
                }
                return false;
            }
        });


        searchRV.setHasFixedSize(true);
        searchRV.setLayoutManager(new LinearLayoutManager(this));
        searchRV.setNestedScrollingEnabled(false);
        // Starts with no data; each successful searchCity call replaces the whole list with the
        // new results.
        mSearchCityRecyclerAdapter = new SearchCityRecyclerAdapter(null);
        mSearchCityRecyclerAdapter.bindToRecyclerView(searchRV);
        mSearchCityRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The hot-city, district and located-city picks run this same sequence: store id
                // and name, replace the tag set, apply it, notify the home screen, then close.
                ProviderEntity item = mSearchCityRecyclerAdapter.getItem(position);
                LocalPreference.setProviderId(item.provider_id + "");
                LocalPreference.setProviderName(item.name);

                // A HashSet drops duplicates, so a provider whose group strings repeat stores
                // fewer than three tags.
                Set<String> tags = new HashSet<>();
                tags.add(item.allGroup);
                tags.add(item.provinceGroup);
                tags.add(item.cityGroup);
                LocalPreference.setLocalTagsInfo(tags);

                // Tags are read back from LocalPreference after the write, so setTags gets what
                // the preference store now holds, not the local set.
                Set<String> localTagsInfo = LocalPreference.getLocalTagsInfo();
                setTags(localTagsInfo);

                // Posted before finish so the home screen's subscribers reload for the newly
                // stored provider.
                EventBus.getDefault().post(new RefreshHomeEvent());
                finish();

            }
        });


        // Inflated with no parent because the district adapter attaches it later through
        // setHeaderView.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_header_top_city_choose, null);

        currentCity = mHeaderView.findViewById(R.id.currentCity);
        refreshCity = mHeaderView.findViewById(R.id.refreshCity);

        currentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null until a location lookup succeeds, so a tap before then only shows a
                // toast.
                if (currentCityProviderEntity != null) {
                    LocalPreference.setProviderId(currentCityProviderEntity.provider_id + "");
                    LocalPreference.setProviderName(currentCityProviderEntity.name);

                    Set<String> tags = new HashSet<>();
                    tags.add(currentCityProviderEntity.allGroup);
                    tags.add(currentCityProviderEntity.provinceGroup);
                    tags.add(currentCityProviderEntity.cityGroup);
                    LocalPreference.setLocalTagsInfo(tags);

                    Set<String> localTagsInfo = LocalPreference.getLocalTagsInfo();
                    setTags(localTagsInfo);

                    EventBus.getDefault().post(new RefreshHomeEvent());
                    finish();
                } else {
                    ToastUtils.showShort("暂无定位");
                }

            }
        });

        // Re-runs the whole permission and location sequence; a new result overwrites the shown
        // city.
        refreshCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaiduLocation();
            }
        });


        hotCityRV = mHeaderView.findViewById(R.id.hotCityRV);
        hotCityRV.setHasFixedSize(true);
        // Four cities per row. Nested scrolling is off because the grid sits inside the header of
        // allCityRV, which does the scrolling.
        hotCityRV.setLayoutManager(new GridLayoutManager(this, 4));
        hotCityRV.setNestedScrollingEnabled(false);
        mHotCityRecyclerAdapter = new HotCityRecyclerAdapter(null);
        mHotCityRecyclerAdapter.bindToRecyclerView(hotCityRV);
        mHotCityRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProviderEntity item = mHotCityRecyclerAdapter.getItem(position);

                LocalPreference.setProviderId(item.provider_id + "");
                LocalPreference.setProviderName(item.name);

                Set<String> tags = new HashSet<>();
                tags.add(item.allGroup);
                tags.add(item.provinceGroup);
                tags.add(item.cityGroup);
                LocalPreference.setLocalTagsInfo(tags);

                Set<String> localTagsInfo = LocalPreference.getLocalTagsInfo();
                setTags(localTagsInfo);

                EventBus.getDefault().post(new RefreshHomeEvent());
                finish();
            }
        });


        allCityRV.setHasFixedSize(true);
        allCityRV.setLayoutManager(new LinearLayoutManager(this));
        mDistrictSectionAdapter = new DistrictSectionAdapter(null);
        // letterMap counts this header as position 0, so it must stay attached for the stored
        // section positions to match the real rows.
        mDistrictSectionAdapter.setHeaderView(mHeaderView);
        mDistrictSectionAdapter.bindToRecyclerView(allCityRV);

        mDistrictSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocationSection locationSection = mDistrictSectionAdapter.getItem(position);
                // Letter headers are rows too; tapping one does nothing.
                if (locationSection.isHeader) return;
                ProviderEntity item = locationSection.t;

                LocalPreference.setProviderId(item.provider_id + "");
                LocalPreference.setProviderName(item.name);

                Set<String> tags = new HashSet<>();
                tags.add(item.allGroup);
                tags.add(item.provinceGroup);
                tags.add(item.cityGroup);
                LocalPreference.setLocalTagsInfo(tags);

                Set<String> localTagsInfo = LocalPreference.getLocalTagsInfo();
                setTags(localTagsInfo);

                EventBus.getDefault().post(new RefreshHomeEvent());
                finish();


            }
        });


        // The three requests are independent and their callbacks may arrive in any order; the side
        // bar only gets its letters and listener once the district list arrives.
        getBaiduLocation();
        getDistrictList();
        getHotCity();
    }


    /**
     * Asks for the location permission group at runtime. Only when it is granted does
     * myApp.initLoc start with MyLocationListener, whose callback leads to getLocationByLngLat. A
     * denial only shows a toast and leaves the current city unchanged.
     */
    public void getBaiduLocation() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {
                    myApp.initLoc(new MyLocationListener());
                })
                .onDenied(permissions -> {
                    ToastUtils.showShort("没有授权定位权限，去开启");
                })
                .start();
    }


    /**
     * Last position reported to MyLocationListener; both stay 0 until its first callback.
     */
    double lat = 0, lng = 0;

    /**
     * Takes longitude before latitude, in the same order the Api method receives them.
     */
    public void getLocationByLngLat(double lng, double lat) {
        new Api(this).getLocationByLngLat(lng, lat, new JsonCallback<SiteLocationResponse>() {
            @Override
            public void onSuccess(Response<SiteLocationResponse> response) {

                // A null body or data is caught and printed. When data is null,
                // currentCityProviderEntity is set to null before setText throws, so the header
                // keeps its old text while a tap reports no location.
                try {
                    currentCityProviderEntity = response.body().data;
                    currentCity.setText(response.body().data.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void searchCity(String name) {
        // Always asks for the first page, holding Constant.PAGESIZE results.
        new Api(this).citySearch(name, "1", Constant.PAGESIZE + "", new JsonCallback<SiteCitySearchResponse>() {
            @Override
            public void onSuccess(Response<SiteCitySearchResponse> response) {

                List<ProviderEntity> list = response.body().getData();
                mSearchCityRecyclerAdapter.setNewData(list);

                // Results replace the default view: root1 is hidden and root2, which holds the
                // search list, is shown before the keyboard is closed.
                root1.setVisibility(View.GONE);
                root2.setVisibility(View.VISIBLE);

                KeyboardUtils.hideSoftInput(CityChoose2Activity.this);

            }
        });
    }


    /**
     * Fills the header's hot-city grid with the server's list, replacing any earlier data.
     */
    public void getHotCity() {
        new Api(this).getHotCity(new JsonCallback<SiteHotCityResponse>() {
            @Override
            public void onSuccess(Response<SiteHotCityResponse> response) {

                List<ProviderEntity> list = response.body().getData();
                mHotCityRecyclerAdapter.setNewData(list);

            }
        });
    }


    /**
     * Loads the initials and per-letter city lists, gives the side bar its letters and listener,
     * then rebuilds the sectioned list and letterMap.
     */
    public void getDistrictList() {
        new Api(this).getDistrictList(new JsonCallback<SiteDistrictListResponse>() {
            @Override
            public void onSuccess(Response<SiteDistrictListResponse> response) {

                SiteDistrictListResponse.DistrictDataEntity data = response.body().data;

                List<String> initials = data.initials;
                // This changes data.initials itself, so genRealDistrictList later sees the arrow
                // at index 0 and must skip it; on the side bar the arrow means the top of the
                // list.
                initials.add(0, "↑");
                sidebar.reset(initials);
                sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
                    @Override
                    public void onChange(int position, String tag) {

                        LogUtils.i("当前点击---" + position + "___" + tag);
                        rvOnChange(position, tag, allCityRV);

                    }
                });
                // Also fills letterMap with each letter's adapter position, which rvOnChange
                // reads.
                List<LocationSection> roots = genRealDistrictList(data);
                LogUtils.i(roots);
                mDistrictSectionAdapter.setNewData(roots);
            }
        });
    }

    /**
     * Scrolls so the chosen section starts at the top of the list. Side bar position 0 (the arrow)
     * goes to the header view. Any other letter is looked up in letterMap and the result is
     * unboxed into an int, so the letter must have been put there by genRealDistrictList. Layout
     * managers that are not linear are ignored.
     */
    public void rvOnChange(int position, String letter, RecyclerView mRecyclerView) {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            if (position == 0) {
                llm.scrollToPositionWithOffset(0, 0);
            } else {
                int pos = letterMap.get(letter);
                LogUtils.i("滚动的pos---" + pos);
                llm.scrollToPositionWithOffset(pos, 0);
            }
        }
    }


    /**
     * Flattens the response into one list of a header row followed by that letter's cities, for
     * each initial. Example: initials [↑, A, B] with two A cities give rows [A header, a1, a2, B
     * header, ...]. letterMap then gets A=1 and B=4, because the adapter's header view holds
     * position 0.
     */
    public List<LocationSection> genRealDistrictList(SiteDistrictListResponse.DistrictDataEntity data) {

        List<LocationSection> roots = new ArrayList<LocationSection>();

        // The arrow always maps to position 0, the header view with the current and hot cities.
        letterMap.put("↑", 0);

        for (int i = 0; i < data.initials.size(); i++) {
            String letter = data.initials.get(i);

            if (!"↑".equals(letter)) {
                roots.add(new LocationSection(true, letter));
                // The adapter's header view shifts every item by one
                letterMap.put(letter, roots.size());
                // A letter with no matching case still gets its header row and map entry but no
                // city rows. A repeated initial adds a second header and overwrites the earlier
                // map entry.
                switch (letter) {
                    case "A":
                        roots.addAll(genSection(data.list.A));
                        break;
                    case "B":
                        roots.addAll(genSection(data.list.B));
                        break;
                    case "C":
                        roots.addAll(genSection(data.list.C));
                        break;
                    case "D":
                        roots.addAll(genSection(data.list.D));
                        break;
                    case "E":
                        roots.addAll(genSection(data.list.E));
                        break;
                    case "F":
                        roots.addAll(genSection(data.list.F));
                        break;
                    case "G":
                        roots.addAll(genSection(data.list.G));
                        break;
                    case "H":
                        roots.addAll(genSection(data.list.H));
                        break;
                    case "J":
                        roots.addAll(genSection(data.list.J));
                        break;
                    case "K":
                        roots.addAll(genSection(data.list.K));
                        break;
                    case "L":
                        roots.addAll(genSection(data.list.L));
                        break;
                    case "M":
                        roots.addAll(genSection(data.list.M));
                        break;
                    case "N":
                        roots.addAll(genSection(data.list.N));
                        break;
                    case "P":
                        roots.addAll(genSection(data.list.P));
                        break;
                    case "Q":
                        roots.addAll(genSection(data.list.Q));
                        break;
                    case "R":
                        roots.addAll(genSection(data.list.R));
                        break;
                    case "S":
                        roots.addAll(genSection(data.list.S));
                        break;
                    case "T":
                        roots.addAll(genSection(data.list.T));
                        break;
                    case "W":
                        roots.addAll(genSection(data.list.W));
                        break;
                    case "X":
                        roots.addAll(genSection(data.list.X));
                        break;
                    case "Y":
                        roots.addAll(genSection(data.list.Y));
                        break;
                    case "Z":
                        roots.addAll(genSection(data.list.Z));
                        break;
                }

            }

        }


        return roots;
    }


    /**
     * Wraps each city as a non-header section row in server order; an empty list yields no rows.
     */
    public List<LocationSection> genSection(List<ProviderEntity> letter) {

        List<LocationSection> roots = new ArrayList<LocationSection>();
        for (int i = 0; i < letter.size(); i++) {
            roots.add(new LocationSection(letter.get(i)));
        }
        return roots;
    }


    /**
     * Callback passed to myApp.initLoc. Each onReceiveLocation call stores lat and lng and starts
     * a new server lookup for that position.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            bdLocation.getRadius();

            LogUtils.i(bdLocation.getLocType() + "获取的经纬度-----" + lat + "," + lng);

            getLocationByLngLat(lng, lat);


        }

        /**
         * Diagnostic messages are only logged; the current city is not changed.
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            LogUtils.i("获取的经纬度报错-----" + locType + "," + "---" + diagnosticType + "---" + diagnosticMessage);

        }
    }

    /**
     * Both buttons reach this handler through the binding class, which tells them apart by view
     * id.
     */
    @OnClick({R.id.back, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.searchBtn:

                String content = searchET.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入搜索关键词");
                } else {
                    searchCity(content);
                }
                break;
        }
    }


    /**
     * Provider for the last located position. It is set by getLocationByLngLat and read when the
     * current city is tapped.
     */
    ProviderEntity currentCityProviderEntity;


}
