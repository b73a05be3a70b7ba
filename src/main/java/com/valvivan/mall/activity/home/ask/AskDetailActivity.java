/*
 * Shows one question, its best answer, its other answers and related questions, all fetched by id
 * from the server, and lets the user like, accept, edit, delete or reply. onCreate reads the id
 * from the intent, hides the three action buttons and covers the content with a loading skeleton.
 * initView then sets up both lists and calls getAskDetail, which is also what pull-to-refresh and
 * a successful accept call. Each successful response is stored in detailEntity, and bindInfo
 * pushes it into the views, showing only the buttons the server flags. Likes go through
 * likeAction, which checks a local database for a row keyed by user, reply and day, and adds one
 * after the server accepts the like.
 */
package com.valvivan.mall.activity.home.ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.adapter.AskIndexRecyclerAdapter;
import com.valvivan.mall.adapter.AskOtherReplyRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.app.MyApp;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.db.LikeAction;
import com.valvivan.mall.dialog.AcceptAnswerAlertDialog;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.entity.entity.MyAskListEntity;
import com.valvivan.mall.entity.response.AskDetailResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.ReplyZanResponse;
import com.valvivan.mall.event.RefreshAskListWithAskIDEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 问题详情
 */

public class AskDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the question id; startAskDetailActivity writes it and onCreate reads it
     * back into id.
     */
    public static final String ARG_ASK_ID = "askId";

    /**
     * Opens the detail screen for askId. Taps on related questions also call it, so one detail
     * screen can open another on top of itself.
     */
    public static void startAskDetailActivity(Context context, String askId) {
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra(ARG_ASK_ID, askId);
        context.startActivity(intent);
    }



    /**
     * AskDetailActivity_ViewBinding assigns each field below from the layout id named in its
     * annotation, and its unbind sets them back to null.
     */
    @BindView(R.id.forEmptyRoot)
    View forEmptyRoot;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * The content container that the skeleton covers, hidden when the server reports failure.
     * onCreate's parameter has the same name and shadows it, which is why onCreate writes
     * this.rootView.
     */
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.userNameTV)
    TextView userNameTV;
    @BindView(R.id.viewCountTV)
    TextView viewCountTV;
    @BindView(R.id.createdAtTV)
    TextView createdAtTV;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.editBtn)
    TextView editBtn;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.replyBtn)
    TextView replyBtn;
    @BindView(R.id.bestReplyRoot)
    CardView bestReplyRoot;
    @BindView(R.id.best_userPic)
    CircleImageView bestUserPic;
    @BindView(R.id.best_userName)
    TextView bestUserName;
    @BindView(R.id.best_replyNum)
    TextView bestReplyNum;
    @BindView(R.id.best_AcceptNum)
    TextView bestAcceptNum;
    @BindView(R.id.best_createdAt)
    TextView bestCreatedAt;
    @BindView(R.id.best_content)
    TextView bestContent;
    @BindView(R.id.best_like_count)
    TextView bestLikeCount;
    @BindView(R.id.otherReplyRoot)
    View otherReplyRoot;
    @BindView(R.id.otherReplyTipRoot)
    View otherReplyTipRoot;
    @BindView(R.id.otherReplyTag)
    TextView otherReplyTag;
    @BindView(R.id.otherReplayCount)
    TextView otherReplayCount;
    @BindView(R.id.answerRV)
    RecyclerView otherRV;
    @BindView(R.id.relRV)
    RecyclerView relRV;

    /**
     * Lists the related questions; created with no data in initRelatedRv and filled by bindInfo.
     */
    AskIndexRecyclerAdapter mRelatedAdapter;
    /**
     * Holds the non-best replies; its rows carry the like and accept child views handled in
     * initOtherRv.
     */
    AskOtherReplyRecyclerAdapter mOtherAdapter;

    /**
     * Shown in onCreate and hidden in getAskDetail's onFinish, so it disappears when the first
     * request ends, whether it succeeded or failed.
     */
    ViewSkeletonScreen skeletonScreen;


    /**
     * getAskDetail sends id, so this must have run before the first request. The buttons start
     * hidden so none shows before bindInfo applies the server's flags.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {

        enabledBackButton();
        setTitleBarTitle("问题详情");
        // Null when the extra is missing.
        id = getIntent().getStringExtra(ARG_ASK_ID);

        editBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        replyBtn.setVisibility(View.GONE);

        skeletonScreen = Skeleton.bind(this.rootView)
                .load(R.layout.layout_loading)
                .shimmer(false)
                .show();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ask_detail;
    }

    /**
     * Question id sent with every detail fetch and every accept request; the edit, delete and
     * reply buttons also pass it on.
     */
    public String id;

    /**
     * Data from the last successful fetch. Each success replaces it and then calls bindInfo, which
     * reads only this field.
     */
    AskDetailResponse.AskDetailEntity detailEntity;


    /**
     * Both adapters are built before getAskDetail runs because its callbacks call mRelatedAdapter
     * and mOtherAdapter.
     */
    @Override
    public void initView() {
        initRelatedRv();
        initOtherRv();
        getAskDetail();

        // Pull-to-refresh refetches everything. The spinner stops in getAskDetail's onFinish, not
        // here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAskDetail();
            }
        });
    }

    public void initRelatedRv(){

        relRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        relRV.setLayoutManager(llm);
        relRV.setNestedScrollingEnabled(false);
        // Starts with no data. The loading layout stays as its empty view until getAskDetail's
        // onFinish swaps in the default empty image.
        mRelatedAdapter = new AskIndexRecyclerAdapter(null);
        mRelatedAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRelatedAdapter.bindToRecyclerView(relRV);
        mRelatedAdapter.setEmptyView(R.layout.layout_loading);

        mRelatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAskListEntity item = mRelatedAdapter.getItem(position);
                // The numeric id is joined onto an empty string to make the String the extra
                // needs.
                startAskDetailActivity(AskDetailActivity.this, "" + item.id);
            }
        });
    }




    public void initOtherRv(){

        otherRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        otherRV.setLayoutManager(llm);
        otherRV.setNestedScrollingEnabled(false);
        mOtherAdapter = new AskOtherReplyRecyclerAdapter(null);
        mOtherAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mOtherAdapter.bindToRecyclerView(otherRV);
        // Shown whenever the server sends no other replies.
        mOtherAdapter.setEmptyView(R.layout.layout_empty_ask_reply);

        mOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // One listener handles both child views. like_count sends the row position to likeAction
        // so that row's count can be updated in place; acceptBtnTV opens the confirmation dialog
        // for that reply.
        mOtherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.like_count) {
                    AskDetailResponse.AskDetailEntity.OtherReplyEntity.OtherReplyEachEntity entity =
                            mOtherAdapter.getItem(position);
                    likeAction(position, "" + entity.id);

                }

                if(view.getId()==R.id.acceptBtnTV){
                    showAcceptDialog(mOtherAdapter.getItem(position));
                }
            }
        });
    }



    /**
     * Only the left button sends the accept request; the right callback does nothing.
     */
    public void showAcceptDialog(AskDetailResponse.AskDetailEntity.OtherReplyEntity
                                         .OtherReplyEachEntity entity) {
        String msg = "您确定采纳" + entity.userName + "用户的答案为最佳答案吗？";
        AcceptAnswerAlertDialog dialog = new AcceptAnswerAlertDialog(this, msg, new
                AcceptAnswerAlertDialog.OnAcceptDialogClick() {
                    @Override
                    public void onLeftClick() {
                        acceptAction(""+ entity.id);
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        dialog.show();
    }



    /**
     * Sends the question id and the chosen reply id. When ok is 1 it shows a toast and reloads the
     * whole detail so every section matches the server; any other result is ignored silently.
     */
    public void acceptAction(String replyid) {
        new Api(this).askAccept(id, replyid, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("采纳成功");
                    getAskDetail();
                }
            }
        });
    }


    /**
     * position -1 means the best reply, whose like tap is wired in bindInfo; any other value
     * indexes mOtherAdapter. The day key uses yyyy-MM-dd in the device's time zone, so every tap
     * on the same calendar day produces the same key and a second like that day is refused before
     * any request.
     */
    public void likeAction(final int position, String replyId) {
        String simpleDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        final String uid = LocalPreference.getUid();
        boolean hasAdd = getHasLikeToday(uid, replyId, simpleDate);

        if (hasAdd) {
            ToastUtils.showShort("今天已经点过赞啦");
        } else {
            new Api(this).askPraise(replyId, new JsonCallback<ReplyZanResponse>() {
                @Override
                public void onSuccess(Response<ReplyZanResponse> response) {
                    if (response.body().ok == 1) {
                        int num = response.body().data.num;
                        // Other-reply rows take the count straight from the server's num and
                        // redraw the list.
                        if (position != -1) {
                            mOtherAdapter.getItem(position).like_count = num;
                            mOtherAdapter.notifyDataSetChanged();
                        }
                        // The local row is only written after the server accepts the like, so a
                        // refused like does not block a later try. The check is repeated here so a
                        // row that already exists is not written twice.
                        boolean hasAdded = getHasLikeToday(uid, replyId, simpleDate);
                        if (!hasAdded) {
                            boolean add = addTodayLikeAction(uid, replyId, simpleDate);
                            if (add) {
                                // The best reply's count text changes only when position is -1 and
                                // the local row was just saved.
                                if (position == -1 && bestLikeCount != null) {
                                    bestLikeCount.setText("" + num);
                                }
                            }
                        }

                        ToastUtils.showShort("点赞成功");
                    } else {
                        // Any result other than 1 shows the server's error text.
                        ToastUtils.showShort("" + response.body().error);
                    }
                }
            });
        }
    }


    /**
     * Requests the question by id. Success stores the data and binds it. Any other result shows
     * the empty view in place of the content.
     */
    public void getAskDetail() {
        new Api(this).askView(id, new JsonCallback<AskDetailResponse>() {
            @Override
            public void onSuccess(Response<AskDetailResponse> response) {
                LogUtils.i("详情--" + response.body());
                if (response.body().ok == 1) {
                    detailEntity = response.body().data;
                    bindInfo();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    AskDetailActivity.this.rootView.setVisibility(View.GONE);
                }
            }

            // Runs when the request ends, after success or failure, so the spinner, skeleton and
            // loading empty view are always cleared.
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                // From now on an empty related list shows the default empty image rather than the
                // loading layout.
                mRelatedAdapter.setEmptyView(R.layout.layout_empty_default_image);
                skeletonScreen.hide();
            }
        });
    }

    /**
     * Needs detailEntity to be set, with main and otherReply present; both are read without null
     * checks.
     */
    public void bindInfo() {
        //控制按钮显示
        editBtn.setVisibility(detailEntity.updateButton ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(detailEntity.deleteButton ? View.VISIBLE : View.GONE);
        replyBtn.setVisibility(detailEntity.bottomReplyButton ? View.VISIBLE : View.GONE);
        // A listener is attached only when its flag is true. A refresh that turns a flag off hides
        // the button but leaves the old listener on it.
        if (detailEntity.updateButton)
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // true opens the question screen in edit mode for this id.
                    AskQuestionActivity.startAskQuestionActivity(AskDetailActivity.this, true, id);
                }
            });

        if (detailEntity.deleteButton)
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAskDialog(id);
                }
            });

        if (detailEntity.bottomReplyButton)
            replyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent away by checkIsLoginAndNav, and the
                    // reply screen does not open.
                    if (!checkIsLoginAndNav())
                        return;
                    AskReplyActivity.startReplyActivity(AskDetailActivity.this, id);
                }
            });


        //相关问题
        mRelatedAdapter.setNewData(detailEntity.getRelated());

        //问题
        final AskDetailResponse.AskDetailEntity.MainEntity main = detailEntity.main;

        titleTV.setText("" + main.title);
        userNameTV.setText("" + main.userName);
        viewCountTV.setText("" + main.view_count);
        createdAtTV.setText("" + main.createdAt);
        // A null or empty picUrl hides the image view and attaches no tap handler.
        if (TextUtils.isEmpty(main.picUrl)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(main.picUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.img_loading_for_viewpager)
                            .error(R.drawable.unable_show_img_for_viewpager))
                    .into(image);

            // The viewer receives a one-element list under the key imageUrls.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imagesList = new ArrayList<>();
                    imagesList.add(main.picUrl);
                    Intent intent = new Intent(AskDetailActivity.this, ImageViewPagerActivity.class);
                    intent.putExtra("imageUrls", imagesList);
                    startActivity(intent);
                }
            });
        }

        // best may be null and then its card is hidden. otherReply is read in both branches, so
        // both set the label and the count.
        AskDetailResponse.AskDetailEntity.BestEntity best = detailEntity.best;
        AskDetailResponse.AskDetailEntity.OtherReplyEntity otherReply = detailEntity.otherReply;
        if(best!=null){
            bestReplyRoot.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(best.userPic)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_avatar_default)
                            .error(R.drawable.ic_avatar_default)
                            .centerCrop()
                    )
                    .into(bestUserPic);

            bestUserName.setText(""+best.userName);
            bestReplyNum.setText(""+best.replyNum);
            bestAcceptNum.setText(""+best.AcceptNum);
            bestCreatedAt.setText(""+best.createdAt);
            bestContent.setText(""+best.content);
            bestLikeCount.setText(""+best.like_count);
            otherReplyTag.setText(""+otherReply.label);
            otherReplayCount.setText(""+otherReply.count);
            // Passes -1 so likeAction updates bestLikeCount, not a list row.
            bestLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String bestId = ""+best.id;
                    likeAction(-1,bestId);
                }
            });

        }else{
            bestReplyRoot.setVisibility(View.GONE);
            otherReplyTag.setText(""+otherReply.label);
            otherReplayCount.setText(""+otherReply.count);
        }

        // Replaces the whole list; an empty or null list brings up the empty view set in
        // initOtherRv.
        mOtherAdapter.setNewData(otherReply.getList());

        // The section's visibility follows only this server flag, not whether the list has items.
        if(detailEntity.is_show_otherReply){
            otherReplyRoot.setVisibility(View.VISIBLE);
        }else{
            otherReplyRoot.setVisibility(View.GONE);
        }

    }


    /**
     * The right button confirms: it closes the dialog and then deletes. The left button only
     * closes it.
     */
    public void deleteAskDialog(final String askid) {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, "是否删除该问题", "取消", "确认");
        dialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                deleteAskAction(askid);
            }
        });
        dialog.show();
    }

    /**
     * On success it posts an event carrying the deleted id so other screens can update, then
     * closes this screen. A failure shows the server's error and leaves the screen open.
     */
    public void deleteAskAction(final String askid) {
        new Api(AskDetailActivity.this).askDelete(askid, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("删除成功");
                    EventBus.getDefault().post(new RefreshAskListWithAskIDEvent(askid));

                    finish();

                } else {
                    ToastUtils.showShort("" + response.body().error);
                }
            }
        });
    }

    /**
     * Looks up a local row matching reply, user and day. A DbException is printed and counts as
     * not liked, so a database error lets the like go ahead.
     */
    public boolean getHasLikeToday(String uid, String replyId, String today) {
        LikeAction action = null;
        try {
            action = x.getDb(MyApp.getDaoConfig())
                    .selector(LikeAction.class)
                    .where("replyId", "=", replyId)
                    .and("userId", "=", uid)
                    .and("createDate", "=", today)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }

        return action != null;
    }

    /**
     * Stores the user, reply and day row with saveOrUpdate. Returns true once the save call
     * succeeds and false on a DbException.
     */
    public boolean addTodayLikeAction(String uid, String replyId, String today) {

        DbManager db = x.getDb(MyApp.getDaoConfig());

        LikeAction action = new LikeAction();
        action.setUserId(uid);
        action.setReplyId(replyId);
        action.setCreateDate(today);

        try {
            db.saveOrUpdate(action);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return false;
    }


}
