/*
 * Runs the "mine" tab: it shows either a logged-in or a logged-out header, loads the user's
 * profile when logged in, and routes taps to the matching screens. Several of those screens are
 * reached only after a login check. ensureUIStatus is the single place that applies login state;
 * it runs on every onResume and on each RefreshMineInfoEvent. The event registration spans
 * onCreate to onDestroy, longer than the view lives, so both the event handler and the profile
 * callback return early when no view exists.
 */
package com.valvivan.mall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.HackerActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.mine.MessageCenterActivity;
import com.valvivan.mall.activity.mine.MyCouponAcitivity;
import com.valvivan.mall.activity.mine.PersonalCenterActivity;
import com.valvivan.mall.activity.mine.SystemSettingActivity;
import com.valvivan.mall.activity.mine.address.AddressListActivity;
import com.valvivan.mall.activity.mine.myAsk.MyAskAndQuestionActivity;
import com.valvivan.mall.activity.mine.project.MyContractActivity;
import com.valvivan.mall.activity.order.MyEvaluateListActivity;
import com.valvivan.mall.activity.order.OrderListActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.response.MyIndexResponse;
import com.valvivan.mall.event.RefreshMineInfoEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.loginRoot)
    View loginRoot;
    @BindView(R.id.nologinRoot)
    View nologinRoot;
    @BindView(R.id.setting)
    TextView setting;

    /**
     * Bound so it takes part in the click routing, where it opens HackerActivity.
     */
    @BindView(R.id.hackerDebug)
    Button hackerDebug;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Registered here rather than in onCreateView, so events can arrive while the view is
        // destroyed; the subscriber guards against that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops any further event delivery to a fragment that
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on each resume picks up a login or logout made on another screen, such as
        // after returning from LoginActivity.
        ensureUIStatus();
    }

    /**
     * Needs bound views, so callers must hold a live view. When logged in it swaps the two headers
     * and sends a fresh profile request on every call; when logged out it only swaps the headers
     * back.
     */
    public void ensureUIStatus(){
        if(checkIsLogin()){
            loginRoot.setVisibility(View.VISIBLE);
            nologinRoot.setVisibility(View.GONE);
            ///已登录，需要获取详细信息
            getMeIndex();
        }else{
            loginRoot.setVisibility(View.GONE);
            nologinRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fifteen ids share this handler, and each has its own case in the switch below.
     */
    @OnClick({R.id.loginRoot,R.id.nologinRoot,R.id.setting,R.id.address,R.id.cupo,R.id.comment,R.id.question,
            R.id.project,R.id.messageCenter,R.id.settingIcon,
            R.id.orderType_all,R.id.orderType_waitPay,R.id.orderType_done,R.id.orderType_cancelled,R.id.hackerDebug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                // A guarded case opens the login screen and returns without starting the target
                // screen; the same pattern repeats for each protected entry.
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                startActivity(AddressListActivity.class);
                break;
            case R.id.cupo:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                startActivity(MyCouponAcitivity.class);
                break;
            case R.id.comment:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                startActivity(MyEvaluateListActivity.class);
                break;
            case R.id.question:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                startActivity(MyAskAndQuestionActivity.class);
                break;
            case R.id.project:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                startActivity(MyContractActivity.class);
                break;


            // The two header cases need no login check, since ensureUIStatus shows only the one
            // that matches the current login state.
            case R.id.loginRoot:
                startActivity(PersonalCenterActivity.class);
                break;
            case R.id.nologinRoot:
                LoginActivity.startLoginAndCloseSelf(getActivity());
                break;
            case R.id.setting:
                startActivity(SystemSettingActivity.class);
                break;
            case R.id.messageCenter:
                startActivity(MessageCenterActivity.class);
                break;
            // The setting text and the settings icon are two taps that open the same screen.
            case R.id.settingIcon:
                startActivity(SystemSettingActivity.class);
                break;
            // The four order entries pass tab indexes 0 to 3, in the order all, awaiting payment,
            // done and cancelled.
            case R.id.orderType_all:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                OrderListActivity.startOrderListActivity(getActivity(),0);
                break;
            case R.id.orderType_waitPay:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                OrderListActivity.startOrderListActivity(getActivity(),1);
                break;
            case R.id.orderType_done:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                OrderListActivity.startOrderListActivity(getActivity(),2);
                break;
            case R.id.orderType_cancelled:
                if(!checkIsLogin()) {LoginActivity.startLoginAndCloseSelf(getActivity());return;}
                OrderListActivity.startOrderListActivity(getActivity(),3);
                break;

            case R.id.hackerDebug:
                startActivity(HackerActivity.class);
                break;
        }
    }

    public void getMeIndex(){
        new Api(getActivity()).myIndex(new JsonCallback<MyIndexResponse>() {
            @Override
            public void onSuccess(Response<MyIndexResponse> response) {
                // The response may land after onDestroyView has nulled the bound views; in that
                // case it is dropped, and the next onResume requests the profile again.
                if (getView() == null) return;
                bindMeInfo(response.body().data);
            }
        });
    }

    public void bindMeInfo(MyIndexResponse.MyIndexEntity me){
        // The default avatar is shown while loading and on failure, and the image is
        // center-cropped to fill the circular view.
        Glide.with(getActivity()).load(me.picUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_avatar_default)
                        .error(R.drawable.ic_avatar_default)
                        .centerCrop())
                .into(avatar);
        name.setText(me.nickname);
        mobile.setText(me.mobile);
    }

    /**
     * Lets other screens ask this tab to refresh its login state; it runs on the posting thread.
     * With no view it does nothing, as onResume checks the state again when the view is back.
     */
    @Subscribe
    public void onHandlerRefreshInfoEvent(RefreshMineInfoEvent event){
        if (getView() == null) return;
        ensureUIStatus();
    }
}
