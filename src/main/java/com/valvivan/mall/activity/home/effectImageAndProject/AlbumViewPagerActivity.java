/*
 * Shows an album image between its previous and next neighbours in a swipeable pager. The image id
 * from the intent is requested first. Each successful response rebuilds urlList as previous,
 * current and next (each neighbour only if present) and makes one photo fragment per entry. It
 * then sets a new adapter and selects the current image. When the user swipes to a neighbour, the
 * listener requests that neighbour's detail, so the pager re-centres on it and never holds more
 * than three pages. centre is shared between the response handler and the listener.
 */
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

    /**
     * Intent extra that carries the image id; onCreate reads it back into id.
     */
    public static final String ARG_ID = "imageId";
    @BindView(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Rebuilt on every successful response, holding at most three entries in the order previous,
     * current, next.
     */
    ArrayList<AlbumImageDetailResponse.AlbumImageDetailEntity.ImageEntity> urlList = new ArrayList<>();
    private String id;
    /**
     * Holds one fragment per urlList entry, in the same order; the adapter serves pages straight
     * from this list.
     */
    List<PhotoViewFragment> list = new ArrayList<>();
    /** Index of the current image in urlList. */
    int centre;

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
        // If the extra is absent, id stays null and is still passed to the first request in
        // initView.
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
                // Landing on a neighbour (any page but the current image's) makes that image the
                // new centre and fetches its neighbours.
                if (position != centre) {
                    getAlbumDetailList("" + urlList.get(position).id);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is registered before the first fetch. The re-centring
        // setCurrentItem(centre) after a response selects position centre, which the guard in
        // onPageSelected ignores, so re-centring does not trigger another request.
        getAlbumDetailList(id);
    }

    /**
     * Responses whose ok is not 1 leave urlList, centre and the pager unchanged.
     */
    public void getAlbumDetailList(String id) {
        Api api = new Api(this);
        api.albumDetail(id, new JsonCallback<AlbumImageDetailResponse>() {
            @Override
            public void onSuccess(Response<AlbumImageDetailResponse> response) {
                if (response.body().ok == 1) {
                    AlbumImageDetailResponse.AlbumImageDetailEntity entity = response.body().data;
                    urlList.clear();
                    if (entity.preImg != null) {
                        urlList.add(entity.preImg);
                    }
                    // centre is the index at which current is about to be added. With a previous
                    // image urlList already holds one entry, so centre is 1; without one it is 0.
                    centre = urlList.size();
                    urlList.add(entity.current);
                    if (entity.nextImg != null) {
                        urlList.add(entity.nextImg);
                    }

                    list.clear();
                    for (int i = 0; i < urlList.size(); i++) {
                        list.add(PhotoViewFragment.newInstance(urlList.get(i).picUrl, ""));
                    }
                    // A new adapter is set on every response because the page set and its order
                    // change around the new current image.
                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list));

                    // Re-centres on the current image: index 1 when there is a previous image, else 0.
                    viewpager.setCurrentItem(centre);
                }

            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_view_pager;
    }


    /**
     * Serves pages by index from the fragment list passed in, and reports that list's size as the
     * page count.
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
