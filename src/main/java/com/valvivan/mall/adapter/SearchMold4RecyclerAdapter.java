/*
 * Binds search-result project entries to rows of a RecyclerView through BaseQuickAdapter, which
 * inflates the given layout and calls convert for each bound row. Each row shows the entity's
 * picture from picUrl and its title.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.SearchMold4Response;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchMold4RecyclerAdapter extends BaseQuickAdapter<SearchMold4Response.Mold4Entity.ProjectEntity, BaseViewHolder> {
    public SearchMold4RecyclerAdapter(@Nullable List<SearchMold4Response.Mold4Entity.ProjectEntity> data) {
        super(R.layout.recyclerview_item_search_result_gongcheng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMold4Response.Mold4Entity.ProjectEntity item) {
        // Rounded corners of radius 45 are applied to the loaded image, which is center-cropped
        // and cached on disk in both source and transformed form. The placeholder shows during
        // loading and the error drawable shows if the load fails.
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.title, item.title);

    }
}
