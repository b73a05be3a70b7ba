/*
 * Binds discovery-list entries into one of two row layouts, chosen by each holder's view type.
 * Type 0 shows title, subtitle, time, view count and one picture. Type 1 shows title, subtitle and
 * up to three pictures. The constructor registers both layouts and builds one set of image options
 * that every load reuses. convert switches on the view type, so only types 0 and 1 get any fields
 * filled; any other type passes through the switch with nothing set.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.FindResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FindIndexRecyclerAdapter extends BaseMultiItemQuickAdapter<FindResponse.FindEntity.ListEntity, BaseViewHolder> {

    /**
     * Built once in the constructor and applied to every picture load: corners rounded with radius
     * 45 and no margin, all variants cached on disk, a placeholder while loading, an error
     * drawable on failure, and the picture scaled to fit inside the view.
     */
    RequestOptions thisRO;

    public FindIndexRecyclerAdapter(@Nullable List<FindResponse.FindEntity.ListEntity> data) {
        super(data);
        // Type 0 maps to the layout with a single image view and type 1 to the one with image1 to
        // image3; the switch in convert relies on the same two numbers.
        addItemType(0, R.layout.recyclerview_item_find_index0);
        addItemType(1, R.layout.recyclerview_item_find_index1);
        thisRO = new RequestOptions().
                transform(new RoundedCornersTransformation(45, 0)).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.img_loading_for_viewpager).
                error(R.drawable.unable_show_img_for_viewpager).
                fitCenter();
    }

    @Override
    protected void convert(BaseViewHolder helper, FindResponse.FindEntity.ListEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.title, item.title);
                helper.setText(R.id.sub_title, item.sub_title);
                helper.setText(R.id.time, item.time);
                // Concatenating with an empty string hands setText text. This matters if the count
                // is an int, since an int argument would be read as a string resource id.
                helper.setText(R.id.view_count, "" + item.view_count);
                // An entry with no pictures clears what the recycled view last showed or loaded.
                if (item.getGoodThingPic().size() > 0) {
                    Glide.with(mContext)
                            .load(item.getGoodThingPic().get(0).picUrl)
                            .apply(thisRO)
                            .into((ImageView) helper.getView(R.id.image));
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.image));
                }
                break;
            case 1:
                // Type 1 shows no time or view count. Its three slots take the first three
                // pictures in order: with two pictures, image1 and image2 load and image3 is
                // cleared.
                helper.setText(R.id.title, item.title);
                helper.setText(R.id.sub_title, item.sub_title);
                if (item.getGoodThingPic().size() > 0) {
                    Glide.with(mContext)
                            .load(item.getGoodThingPic().get(0).picUrl)
                            .apply(thisRO)
                            .into((ImageView) helper.getView(R.id.image1));
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.image1));
                }
                // Each slot loads only when enough pictures exist; a slot without a picture is
                // cleared, so a recycled row shows none of the earlier entry's pictures.
                if (item.getGoodThingPic().size() > 1) {
                    Glide.with(mContext)
                            .load(item.getGoodThingPic().get(1).picUrl)
                            .apply(thisRO)
                            .into((ImageView) helper.getView(R.id.image2));
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.image2));
                }

                // The third slot needs at least three pictures; a fourth or later picture is never
                // shown in this row.
                if (item.getGoodThingPic().size() > 2) {
                        Glide.with(mContext)
                                .load(item.getGoodThingPic().get(2).picUrl)
                                .apply(thisRO)
                                .into((ImageView) helper.getView(R.id.image3));
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.image3));
                }
                break;
        }
    }
}
