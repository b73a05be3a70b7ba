package com.valvivan.mall.activity.article.optionsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.article.ArticleListActivity;
import com.valvivan.mall.adapter.ArticleOptionsCate2RecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.Cate2Entity;

import java.util.List;

/**
 * Sub-category panel in ArticleListActivity's optionsChooseContainer. A tap on an option hands its
 * position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class ArticleOptionsCate2Fragment extends BaseOptionsFragment<Cate2Entity> {

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static ArticleOptionsCate2Fragment newInstance(List<Cate2Entity> list) {
        return withList(new ArticleOptionsCate2Fragment(), list);
    }

    @Override
    protected BaseQuickAdapter<Cate2Entity, ?> newAdapter(List<Cate2Entity> list) {
        return new ArticleOptionsCate2RecyclerAdapter(list);
    }

    @Override
    protected void onOptionClicked(List<Cate2Entity> list, int position, Cate2Entity option) {
        // Only ArticleListActivity receives the choice. With any other host, or once detached and
        // getActivity() is null, the tap is dropped instead of failing on the cast.
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).callbackOptionsCate2(position, option);
        }
    }

    @Override
    protected void hideOptions() {
        // Same host check as for a tap. The host hides the whole options container, so this panel
        // never removes itself.
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).hideOptionsContainer();
        }
    }
}
