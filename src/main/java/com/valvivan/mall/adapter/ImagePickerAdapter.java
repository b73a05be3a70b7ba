/*
 * Shows the images chosen for upload in a grid, followed by an add tile while fewer than
 * maxImgCount are chosen. setImages copies the given list and appends a blank entry as that tile,
 * recording it in isAdded. getImages strips the tile off again, while getData returns the list
 * with it. Each holder's bind decides from its position whether it is the add tile. Taps on a
 * picture or its delete icon report the stored clickPosition, which is -1 for the add tile, to
 * listeners set by the caller.
 */
package com.valvivan.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.LocalImageItem;
import com.valvivan.mall.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerViewItemDeleteClickListener mDeleteListener;
    private LayoutInflater mInflater;
    private List<LocalImageItem> mData;
    /**
     * Upper bound on real images: when the chosen images reach it, no add tile is shown.
     */
    private int maxImgCount;

    /**
     * True when the last entry of mData is the blank add tile rather than a chosen image.
     */
    private boolean isAdded;
    private Context mContext;
    /**
     * Shared by every picture load; the default image stands in while loading and on failure.
     */
    RequestOptions options = new RequestOptions()
            .error(R.drawable.ic_default_image)
            .placeholder(R.drawable.ic_default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * maxImgCount must be assigned before setImages runs, because setImages compares the count
     * against it.
     */
    public ImagePickerAdapter(Context context, List<LocalImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemDeleteClickListener {
        void onItemDeleteClick(View view, int position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_item_choose_image, parent, false);
        return new SelectedPicViewHolder(view);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteClickListener(OnRecyclerViewItemDeleteClickListener listener) {
        this.mDeleteListener = listener;
    }

    public void setImages(List<LocalImageItem> data) {
        // The copy keeps later changes to the caller's list out of the adapter. With maxImgCount
        // 9, four images give five entries with the add tile last, and nine images give nine
        // entries and no tile.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new LocalImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }

        notifyDataSetChanged();
    }

    /**
     * Includes the add tile when isAdded is true; getImages returns only the chosen images.
     */
    public List<LocalImageItem> getData() {
        return mData;
    }

    public List<LocalImageItem> getImages() {
        if (isAdded) {
            // Returns a new list without the last entry. With no add tile it returns mData itself,
            // so changes by the caller alter the adapter's data.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count includes the add tile.
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SquareImageView iv_img;
        private ImageView iv_img_delete;
        /**
         * Position reported to both listeners: the bound position for an image, or -1 for the add
         * tile.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            iv_img_delete = view.findViewById(R.id.iv_img_delete);
        }

        public void bind(int position) {
            // Listeners are set again on every bind. The delete handler reads clickPosition at tap
            // time, so it sees the most recently bound position.
            iv_img.setOnClickListener(this);
            iv_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onItemDeleteClick(view, clickPosition);
                    }
                }
            });
            LocalImageItem data = mData.get(position);
            // The add tile is recognized only by being last while isAdded is set, and its blank
            // item is never loaded. With five entries and isAdded true, position 4 is the tile.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                clickPosition = -1;
                iv_img_delete.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(data.getPath())
                        .apply(options)
                        .into(iv_img);
                clickPosition = position;
                iv_img_delete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // When no listener is set, taps are ignored.
            if (listener != null) {
                listener.onItemClick(view, clickPosition);
            }
        }
    }
}
