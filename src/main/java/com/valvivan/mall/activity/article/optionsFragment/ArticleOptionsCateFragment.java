package com.valvivan.mall.activity.article.optionsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.article.ArticleListActivity;
import com.valvivan.mall.adapter.ArticleOptionsCateRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.CateEntity;

import java.util.List;

/**
 * Category panel in ArticleListActivity's optionsChooseContainer. A tap on an option hands its
 * position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class ArticleOptionsCateFragment extends BaseOptionsFragment<CateEntity> {

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static ArticleOptionsCateFragment newInstance(List<CateEntity> list) {
        return withList(new ArticleOptionsCateFragment(), list);
    }

    @Override
    protected BaseQuickAdapter<CateEntity, ?> newAdapter(List<CateEntity> list) {
        return new ArticleOptionsCateRecyclerAdapter(list);
    }

    @Override
    protected void onOptionClicked(List<CateEntity> list, int position, CateEntity option) {
        // The choice reaches only an ArticleListActivity host. With another host, or after
        // detaching when getActivity() is null, the tap is ignored rather than failing on the
        // cast.
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).callbackOptionsCate(position, option);
        }
    }

    @Override
    protected void hideOptions() {
        // Closing is done by the host, which hides the shared options container. Nothing happens
        // without that host.
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).hideOptionsContainer();
        }
    }
}
