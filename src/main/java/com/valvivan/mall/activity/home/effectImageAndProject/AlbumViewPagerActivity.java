package com.valvivan.mall.activity.home.effectImageAndProject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.PhotoViewFragment;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.AlbumImageDetailResponse;
import com.valvivan.mall.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class AlbumViewPagerActivity extends BaseActivity {

    public static final String ARG_ID = "imageId";
    @BindView(R.id.viewpager)
    HackyViewPager viewpager;

    ArrayList<AlbumImageDetailResponse.AlbumImageDetailEntity.ImageEntity> urlList = new ArrayList<>();
    private String id;
    List<PhotoViewFragment> list = new ArrayList<>();

    public static void startAlbumViewPagerActivity(Context context, String imageId) {
        Intent intent = new Intent(context, AlbumViewPagerActivity.class);
        intent.putExtra(ARG_ID, imageId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        setTitleBarTitle("图片浏览");
        Intent intent = getIntent();
        id = intent.getStringExtra(ARG_ID);
    }

    @Override
    public void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A window of three means the user landed on an edge page (0 = previous, 2 =
                // next), so that image becomes the new centre and its neighbours are fetched; page
                // 1 is already the centre.
                if (urlList.size() == 3 && (position == 0 || position == 2)) {
                    getAlbumDetailList("" + urlList.get(position).id);
                }
                // A window of two has the current image at 0 (it has only a next image), so page 1
                // is the neighbour to re-centre on; a window of two where only a previous image
                // exists places the current image at 1 and fetches it again.
                if (urlList.size() == 2 && position == 1) {
                    getAlbumDetailList("" + urlList.get(position).id);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getAlbumDetailList(id);
    }

    /**
     * Loads one image with its neighbours; id is sent to the API as given, so a null extra is
     * passed through unchanged.
     */
    public void getAlbumDetailList(String id) {
        Api api = new Api(this);
        api.albumDetail(id, new JsonCallback<AlbumImageDetailResponse>() {
            @Override
            public void onSuccess(Response<AlbumImageDetailResponse> response) {
                if (response.body().ok == 1) {
                    AlbumImageDetailResponse.AlbumImageDetailEntity entity = response.body().data;
                    // The pager always holds at most three pages, previous, current and next,
                    // rebuilt around the image returned by each request.
                    urlList.clear();
                    if (entity.preImg != null) {
                        urlList.add(entity.preImg);
                    }
                    urlList.add(entity.current);
                    if (entity.nextImg != null) {
                        urlList.add(entity.nextImg);
                    }

                    list.clear();
                    for (int i = 0; i < urlList.size(); i++) {
                        list.add(PhotoViewFragment.newInstance(urlList.get(i).picUrl, ""));
                    }
                    // A fresh adapter is set on every load so that the page count and fragments
                    // match the rebuilt window.
                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list));

                    // Re-centres on the current image: index 0 when two images are loaded, index 1
                    // when three are; with a single image the pager stays on 0.
                    if (urlList.size() == 2) {
                        viewpager.setCurrentItem(0);
                    } else if (urlList.size() == 3) {
                        viewpager.setCurrentItem(1);
                    }
                }

            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_view_pager;
    }


    /**
     * Pages come from a fixed list of prebuilt fragments; the list is shared with the activity,
     * which clears and refills it before each new adapter.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {
        List<PhotoViewFragment> list;

        public MyPagerAdapter(FragmentManager fragmentManager, List<PhotoViewFragment> list) {
            super(fragmentManager);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
