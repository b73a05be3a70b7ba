package com.valvivan.mall.activity.article.optionsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivan.mall.activity.article.ArticleListActivity;
import com.valvivan.mall.adapter.ArticleOptionsSystemRecyclerAdapter;
import com.valvivan.mall.base.BaseOptionsFragment;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.SystemEntity;

import java.util.List;

/**
 * Applicable-system panel in ArticleListActivity's optionsChooseContainer. A tap on an option hands its
 * position in the host's list and the option to the host; a tap on the shade closes the panel.
 */
public class ArticleOptionsSystemFragment extends BaseOptionsFragment<SystemEntity> {

    /**
     * The list is copied into the arguments; the entries stay the host's own objects.
     */
    public static ArticleOptionsSystemFragment newInstance(List<SystemEntity> list) {
        return withList(new ArticleOptionsSystemFragment(), list);
    }

    @Override
    protected BaseQuickAdapter<SystemEntity, ?> newAdapter(List<SystemEntity> list) {
        return new ArticleOptionsSystemRecyclerAdapter(list);
    }

    @Override
    protected void onOptionClicked(List<SystemEntity> list, int position, SystemEntity option) {
        // Only an ArticleListActivity host gets the option. With any other host, or when detached
        // and getActivity() is null, the tap does nothing rather than throwing on the cast.
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).callbackOptionsSystem(position, option);
        }
    }

    @Override
    protected void hideOptions() {
        // Guarded like the tap. The host hides the options container holding this panel; the panel
        // never removes itself.
        if (getActivity() instanceof ArticleListActivity) {
            ((ArticleListActivity) getActivity()).hideOptionsContainer();
        }
    }
}
