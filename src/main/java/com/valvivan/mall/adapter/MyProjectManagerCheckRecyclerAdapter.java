/*
 * Shows the stages of a project's acceptance schedule, one stage per row. convert colours the
 * stage marker gray or blue from node_is_dark and toggles the finished and unfinished markers. It
 * shows the stage's photo count in a blue or a gray badge, depending on whether any photos exist.
 * The view-comments and add-comment labels appear according to flags on the item. The blue badge
 * and both labels are registered for item-child clicks, which the adapter's owner handles.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.MyProjectManagerCheckResponse;

import java.util.List;

/**
 * 描述：我负责项目-验收排期
 */
public class MyProjectManagerCheckRecyclerAdapter extends BaseQuickAdapter<MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity, MyProjectManagerCheckRecyclerAdapter.CheckViewHolder> {

    /**
     * The row layout is fixed; the list may be null.
     */
    public MyProjectManagerCheckRecyclerAdapter(@Nullable List<MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity> data) {
        super(R.layout.recyclerview_item_my_project_manager_check, data);
    }

    @Override
    protected void convert(CheckViewHolder helper, MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity item) {
        // 节点状态：暗灰色或蓝色
        if (item.node_is_dark) {
            // The whole marker background is replaced on every bind. One branch always runs, so a
            // recycled row never keeps the previous stage's colour.
            helper.status.setBackgroundResource(R.drawable.ic_ripple_gray);
        } else {
            helper.status.setBackgroundResource(R.drawable.ic_ripple_blue);
        }
        helper.name.setText(item.name);   // 阶段名称
        // Each flag maps true to VISIBLE and false to GONE, so a hidden view frees its space.
        helper.isShowFinishedPic.setVisibility(item.is_show_finished_pic ? View.VISIBLE : View.GONE);  // 是否显示出已完成
        helper.isShowNoFinishText.setVisibility(item.is_show_no_finish_text ? View.VISIBLE : View.GONE);  // 是否显示出未完成
        // 设置图片数
        helper.nodeImgCountBlue.setText(item.node_img_count + "");
        helper.nodeImgCountGray.setText(item.node_img_count + "");
        // 设置图片数的可见
        if (item.node_img_count > 0) {
            helper.nodeImgCountBlue.setVisibility(View.VISIBLE);  // 蓝色显示
            helper.nodeImgCountGray.setVisibility(View.GONE);  // 暗灰隐藏
        } else {
            helper.nodeImgCountBlue.setVisibility(View.GONE);  // 蓝色隐藏
            helper.nodeImgCountGray.setVisibility(View.VISIBLE);  // 暗灰显示
        }
        helper.isShowLookComment.setVisibility(item.is_show_look_comment ? View.VISIBLE : View.GONE);  // 查看评论
        helper.isShowComment.setVisibility(item.is_show_comment ? View.VISIBLE : View.GONE);  // 去评论
        // Only the blue badge is registered, so a stage whose count is 0 or less has no clickable
        // count here.
        helper.addOnClickListener(R.id.node_img_count_blue);
        helper.addOnClickListener(R.id.is_show_look_comment);
        helper.addOnClickListener(R.id.is_show_comment);
    }

    /**
     * Holder fields are bound by ButterKnife as soon as the holder is created.
     */
    static class CheckViewHolder extends BaseViewHolder {
        @BindView(R.id.status)
        View status;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.is_show_finished_pic)
        ImageView isShowFinishedPic;
        @BindView(R.id.is_show_no_finish_text)
        TextView isShowNoFinishText;
        @BindView(R.id.node_img_count_blue)
        TextView nodeImgCountBlue;
        @BindView(R.id.node_img_count_gray)
        TextView nodeImgCountGray;
        @BindView(R.id.is_show_look_comment)
        TextView isShowLookComment;
        @BindView(R.id.is_show_comment)
        TextView isShowComment;

        CheckViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
