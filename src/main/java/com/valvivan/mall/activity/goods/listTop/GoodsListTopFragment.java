/*
 * Builds one page of a header pager from a FlagshipAdEntity stored in the fragment arguments.
 * onCreateView reads the entity back, loads its picture with Glide, fills the three texts, and
 * keeps the entity in a field. onViewClicked chooses its target from that same field, so both
 * methods rely on onCreateView having run first.
 */
package com.valvivan.mall.activity.goods.listTop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.entity.response.ProductIndexResponse.ProductIndexEntity.FlagshipAdEntity;

/**
 * One flagship ad in the header pager of GoodsListActivity: picture, title, summary and price. A
 * tap opens the ad's url like the other ads do, or, with no url, the product it belongs to.
 */
public class GoodsListTopFragment extends Fragment {

    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.price)
    TextView price;

    Unbinder unbinder;
    /**
     * Set in onCreateView and read by onViewClicked.
     */
    FlagshipAdEntity entity;

    public static GoodsListTopFragment newInstance(FlagshipAdEntity entity) {
        GoodsListTopFragment fragment = new GoodsListTopFragment();
        Bundle args = new Bundle();
        // The entity travels in the arguments as a Serializable.
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list_top, container, false);
        unbinder = ButterKnife.bind(this, view);
        entity = (FlagshipAdEntity) getArguments().getSerializable("entity");
        // centerCrop fills the picture area and crops whatever overflows. The placeholder shows
        // while the picture loads and the error image shows if the load fails.
        Glide.with(this)
                .load(entity.pic)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerCrop()
                )
                .into(pic);
        title.setText(entity.title);
        desc.setText(entity.desc);
        // An empty or null price shows nothing rather than a lone currency sign; a price of "99"
        // shows as "￥99".
        price.setText(TextUtils.isEmpty(entity.price) ? "" : "￥" + entity.price);
        return view;
    }

    @OnClick(R.id.topRoot)
    public void onViewClicked() {
        // The url takes priority: an ad with both a url and a belong_id opens the url in a web
        // view with a fixed title. An ad with neither ignores the tap.
        if (!TextUtils.isEmpty(entity.url)) {
            WebviewActivity.startWebviewActivity(getActivity(), entity.url, "网页浏览");
        } else if (!TextUtils.isEmpty(entity.belong_id)) {
            GoodsDetailActivity.startGoodsDetailActivity(getActivity(), entity.belong_id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released after super has handled the view's teardown.
        unbinder.unbind();
    }
}
