/*
 * Backs a pager of slide images for the question index. For each position it inflates a page,
 * loads the slide picture with Glide and attaches it to the container. A tap opens that slide's
 * question detail. The page count equals the list size, and pages are keyed by their own views.
 */
package com.valvivan.mall.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.entity.response.AskIndexResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AskIndexTopInfinitePagerAdapter extends PagerAdapter {

  private Context mContext;
  private boolean mIsTwoWay;
  private LayoutInflater mLayoutInflater;
  List<AskIndexResponse.AskIndexEntity.SlideEntity> slideList;

  public AskIndexTopInfinitePagerAdapter(Context context, List<AskIndexResponse.AskIndexEntity.SlideEntity> slideList) {
    this.mContext = context;
    this.mLayoutInflater = LayoutInflater.from(context);
    this.slideList = slideList;
  }

  @Override
  public int getCount() {
    // The list must be non-null; an empty list yields zero pages.
    return slideList.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {

    // attachToRoot is false so the page is added once, below, where the pager expects it.
    View view = mLayoutInflater.inflate(R.layout.recyclerview_item_ask_index_infinite, container, false);
    ImageView imageView = view.findViewById(R.id.img_item);

    Glide.with(mContext)
        .load(slideList.get(position).pic)
        .apply(new RequestOptions()
            .transform(new RoundedCornersTransformation(45, 0))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.img_loading_for_square)
            .error(R.drawable.unable_show_img_for_square)
            .centerCrop())
        .into(imageView);

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The id is concatenated onto an empty string, e.g. 42 becomes "42", because the detail
        // screen takes a String.
        AskDetailActivity.startAskDetailActivity(mContext, "" + slideList.get(position).id);
      }
    });

    // The pager requires instantiateItem to add the page to the container itself.
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The key object returned above is the page view, so identity with the view is the match test.
    return view.equals(object);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the view added in instantiateItem so the container does not keep pages that have
    // scrolled away.
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged, so
    // changed slide lists show fresh images.
    return POSITION_NONE;
  }

}
