/*
 * Renders other users' replies to a question: avatar, name, reply and accepted counts, date,
 * content and like count. The like badge is blue when the local database holds a LikeAction for
 * the current user, this reply and today's date, and gray otherwise. The accept button shows only
 * when the item's acceptButton flag is set. Taps on the like count and accept button are reported
 * as child clicks. The user id, database handle and today's date are read once when the adapter is
 * created and shared by every bind.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.app.MyApp;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.db.LikeAction;
import com.valvivan.mall.entity.response.AskDetailResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class AskOtherReplyRecyclerAdapter extends BaseQuickAdapter<AskDetailResponse.AskDetailEntity.OtherReplyEntity.OtherReplyEachEntity, AskOtherReplyRecyclerAdapter.AskViewHolder> {

  /**
   * Read once, so a user change later is not seen by this adapter instance.
   */
  String uid = LocalPreference.getUid();
  DbManager db = x.getDb(MyApp.getDaoConfig());
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Formatted as year-month-day, matching the createDate column queried below; it stays fixed for
   * the adapter's lifetime.
   */
  String today = sdf.format(new Date());

  public AskOtherReplyRecyclerAdapter(@Nullable List<AskDetailResponse.AskDetailEntity.OtherReplyEntity.OtherReplyEachEntity> data) {
    super(R.layout.recyclerview_item_ask_detail_reply, data);
  }

  @Override
  protected void convert(AskViewHolder helper, AskDetailResponse.AskDetailEntity.OtherReplyEntity.OtherReplyEachEntity item) {
    // Concatenating onto an empty string means load never receives a null reference. The default
    // avatar serves as both placeholder and error image.
    Glide.with(mContext)
        .load("" + item.userPic)
        .apply(new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default)
            .centerCrop())
        .into(helper.userPic);

    helper.userName.setText("" + item.userName);
    helper.replyNum.setText(item.replyNum);
    helper.AcceptNum.setText(item.AcceptNum);
    helper.createdAt.setText(item.createdAt);
    helper.content.setText(item.content);
    // Appending "" turns the count into text, e.g. 5 becomes "5".
    helper.likeCount.setText(item.like_count + "");

    // This runs a database query on every bind, on the calling thread.
    if (getHasLikeToday(uid, "" + item.id, today)) {
      helper.likeCount.setBackgroundResource(R.drawable.shape_medium_corner_transparent_bg_blue_stroke);
      helper.likeCount.setTextColor(mContext.getResources().getColor(R.color.blue));
      helper.zanBtn.setImageResource(R.drawable.ic_zan_blue);
    } else {
      helper.likeCount.setBackgroundResource(R.drawable.shape_medium_corner_transparent_bg_gray_stroke);
      helper.likeCount.setTextColor(mContext.getResources().getColor(R.color.text_gray1));
      helper.zanBtn.setImageResource(R.drawable.ic_zan_gray);
    }

    // Both branches set visibility because recycled holders keep the previous state.
    if (item.acceptButton) {
      helper.acceptBtnTV.setVisibility(View.VISIBLE);
    } else {
      helper.acceptBtnTV.setVisibility(View.GONE);
    }

    // These ids are delivered to the adapter's item-child click listener.
    helper.addOnClickListener(R.id.like_count);
    helper.addOnClickListener(R.id.acceptBtnTV);
  }

  /**
   * 本地数据库 查询是否已经赞过的方法
   *
   * @param uid     用户uid
   * @param replyId 回答项id
   * @param date    日期
   * @return true 已经赞过了    false  还没赞
   */
  public boolean getHasLikeToday(String uid, String replyId, String date) {

    // Stays null unless a row is found, so any failure reads as not liked.
    LikeAction likeAction = null;
    try {
      // All three columns must match, so a like from another day or another user does not count.
      likeAction = db.selector(LikeAction.class)
          .where("replyId", "=", replyId)
          .and("userId", "=", uid)
          .and("createDate", "=", date)
          .findFirst();
    } catch (DbException e) {
      // A database error is only logged, and the method then reports no like.
      e.printStackTrace();
    }
    return likeAction != null;
  }

  //  定义viewHolder
  static class AskViewHolder extends BaseViewHolder {

    /**
     * BaseQuickAdapter passes this holder type to convert, so its fields are typed views rather
     * than id lookups.
     */
    @BindView(R.id.userPic) CircleImageView userPic;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.replyNum) TextView replyNum;
    @BindView(R.id.AcceptNum) TextView AcceptNum;
    @BindView(R.id.createdAt) TextView createdAt;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.like_count) TextView likeCount;
    @BindView(R.id.zanBtn) ImageView zanBtn;
    @BindView(R.id.acceptBtnTV) TextView acceptBtnTV;

    AskViewHolder(View view) {
      super(view);
      // Fills the fields through the generated binding; without it every field stays null and
      // convert throws.
      ButterKnife.bind(this, view);
    }
  }
}
