/*
 * Debug screen that shows stored session values (uid, token, provider id), two push meta-data
 * entries from the app manifest and the stored tag string, and has buttons that open detail
 * screens. Some buttons use ids typed into the inputs; others use fixed deep-link URIs. initView
 * fills the read-only text views once, and onViewClicked dispatches each button by view id to a
 * start helper or an ACTION_VIEW intent. All view fields stay null until
 * HackerActivity_ViewBinding assigns them, so initView depends on binding having happened first.
 */
package com.valvivan.mall.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.activity.home.coupon.XinrenListActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.AlbumViewPagerActivity;
import com.valvivan.mall.activity.mine.project.MyNodeTaskCommentShareActivity;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;

public class HackerActivity extends BaseActivity
{

    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.token)
    TextView token;
    @BindView(R.id.providerid)
    TextView providerid;
    /**
     * gid, askid and picid are editable inputs whose text is passed unchanged as the id for the
     * goods, ask and album screens; empty input is passed on as an empty string.
     */
    @BindView(R.id.gid)
    EditText gid;
    @BindView(R.id.askid)
    EditText askid;
    @BindView(R.id.picid)
    EditText picid;
    /**
     * jpushAppkey and jpushAppSecret are filled from manifest meta-data in initView and keep their
     * layout text if that lookup fails.
     */
    @BindView(R.id.jpushAppkey)
    TextView jpushAppkey;
    @BindView(R.id.jpushAppSecret)
    TextView jpushAppSecret;
    @BindView(R.id.localTags)
    TextView localTags;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_hacker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView)
    {
        enabledBackButton();
        setTitleBarTitle("调试");
    }

    @Override
    public void initView()
    {
        // Values are shown exactly as LocalPreference returns them, with no formatting and no
        // check for empty.
        uid.setText(LocalPreference.getUid());
        token.setText(LocalPreference.getToken());
        providerid.setText(LocalPreference.getProviderId());
        ApplicationInfo appInfo;
        try
        {
            // GET_META_DATA is needed for appInfo.metaData to be populated; without the flag
            // metaData stays null and the getString calls below would throw.
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            String appKey = appInfo.metaData.getString("JPUSH_APPKEY");
            String masterSecret = appInfo.metaData.getString("JPUSH_Master_Secret");
            jpushAppkey.setText(appKey);
            jpushAppSecret.setText(masterSecret);
        }
        catch (Exception e)
        {
            // This catch handles both NameNotFoundException and a NullPointerException when the
            // manifest has no meta-data block. In either case the two key views keep their old
            // text, while localTags below is still filled.
            e.printStackTrace();
        }
        localTags.setText(LocalPreference.getLocalTagsInfoStr());
    }

    @OnClick({R.id.hackGotoGoodsDetail, R.id.hackGotoAskDetail, R.id.picDetail, R.id.share, R.id.naviByUrl, R.id.naviByUrl_article, R.id.naviXinren})
    public void onViewClicked(View view)
    {
        // Each case reads its EditText at click time, so edits made after initView are the ones
        // used.
        switch (view.getId())
        {
            case R.id.hackGotoAskDetail:
                AskDetailActivity.startAskDetailActivity(this, askid.getText().toString());
                break;
            case R.id.hackGotoGoodsDetail:
                GoodsDetailActivity.startGoodsDetailActivity(this, gid.getText().toString());
                break;
            case R.id.picDetail:
                AlbumViewPagerActivity.startAlbumViewPagerActivity(this, picid.getText().toString());
                break;
            case R.id.naviXinren:
                startActivity(XinrenListActivity.class);
                break;
            case R.id.share:
                // Unlike the other detail buttons, this case ignores the inputs and always uses
                // this fixed id, showing it in a toast before passing it on.
                String shareId = "iw_hqC2GANA6yIlf0mSTyN5Zs7epcnG9";
                ToastUtils.showShort(shareId);
                MyNodeTaskCommentShareActivity.startMyNodeTaskCommentShareActivity(this, shareId);
                break;
            case R.id.naviByUrl:
                // The screen is reached through system URI resolution rather than a direct class
                // start, so whatever activity handles this scheme is opened; startActivity throws
                // ActivityNotFoundException if none does.
                Uri goodsUrl = Uri.parse("valvivan://app/goodsDetail?goodsId=100001");
                startActivity(new Intent(Intent.ACTION_VIEW, goodsUrl));
                break;
            case R.id.naviByUrl_article:
                Uri articleUrl = Uri.parse("valvivan://app/articleDetail?id=155302&providerId=35");
                startActivity(new Intent(Intent.ACTION_VIEW, articleUrl));
                break;


        }
    }


}
