/*
 * Looks up the five child views of a hot-top goods row by id and stores them in the view holder's
 * fields, then clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding, so every field is set before convert runs.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class HotTopRecyclerAdapter$HotTopViewHolder_ViewBinding implements Unbinder {
    private HotTopRecyclerAdapter.HotTopViewHolder target;

    @UiThread
    public HotTopRecyclerAdapter$HotTopViewHolder_ViewBinding(HotTopRecyclerAdapter.HotTopViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so a field is never left null.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.buyNow = Utils.findRequiredViewAsType(source, R.id.buyNow, "field 'buyNow'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTopRecyclerAdapter.HotTopViewHolder target = this.target;
        // A second unbind is an error. Clearing target before the views are released is what lets
        // this check catch it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.image = null;
        target.name = null;
        target.tag = null;
        target.price = null;
        target.buyNow = null;
    }
}
