/*
 * Shows the introduction page of one product inside a detail activity, using views bound by
 * ButterKnife in onCreateView. Nothing is filled until setDataAndBind receives a
 * ProductDetailEntity. Its type selects either the normal layout, which a chain of bind and init
 * methods fills from the shared data field, or the unsold or removed layout with one image and a
 * list of similar products. Pull-to-refresh asks a GoodsDetailActivity host to fetch the detail
 * again. Taps on banners, lists and the recommendation picker open other screens through static
 * start helpers, and getProductNum gives the host the chosen quantity.
 */
package com.valvivan.mall.fragment.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.cesgroup.numpickerview.NumberPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.coupon.CouponListActivity;
import com.valvivan.mall.adapter.ProductCommentSimpleRecyclerAdapter;
import com.valvivan.mall.adapter.ProductIntroChooseRecyclerAdapter;
import com.valvivan.mall.adapter.ProductIntroMaybeLikeRecyclerAdapter;
import com.valvivan.mall.adapter.ProductIntroStrategyRecyclerAdapter;
import com.valvivan.mall.adapter.ProductIntroViewInfoRecyclerAdapter;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.ProductDetailEntity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class GoodsIntroFragment extends BaseFragment {


    /**
     * Top area of the normal layout: the picture banner, its "current/total" counter and the
     * promotion image.
     */
    @BindView(R.id.topSlideBanner)
    BGABanner topSlideBanner;
    @BindView(R.id.curTopIndexShow)
    TextView curTopIndexShow;
    @BindView(R.id.topActivityIV)
    ImageView topActivityIV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.call)
    TextView callTV;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.transCity)
    TextView transCity;
    @BindView(R.id.purchase_num)
    NumberPickerView purchaseNum;
    /**
     * Holds the title of the recommendation whose id matches the current product; recommendRoot is
     * the row around it, and tapping that row opens the picker.
     */
    @BindView(R.id.recommendInfo)      //推荐商品
            TextView recommendInfo;
    @BindView(R.id.recommendRoot)             //推荐商品
            View recommendRoot;
    @BindView(R.id.transFee)
    TextView transFee;
    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.couponRoot)
    View couponRoot;
    @BindView(R.id.coupon1)
    TextView coupon1;
    @BindView(R.id.coupon2)
    TextView coupon2;

    @BindView(R.id.ratingScore)
    TextView ratingScore;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.commentList)
    RecyclerView commentList;


    /**
     * Three horizontal lists of the normal layout, filled in turn by initChoosePickRV,
     * initStrategyRV and initViewInfoRV.
     */
    @BindView(R.id.pickList)   //精选内容
            RecyclerView chooseListRV;
    @BindView(R.id.pickStrategyList)   //精选内容
            RecyclerView strategyListRV;
    @BindView(R.id.recommendList)   //精选内容
            RecyclerView recommendViewInfoListRV;

    /**
     * Similar-products list, filled only on the unsold or removed branch.
     */
    @BindView(R.id.maybeLikeList)
            RecyclerView maybeLikeList;

    @BindView(R.id.oneImage)
    ImageView oneImage;
    @BindView(R.id.noSell_noShow_tip)
    TextView noSellNoShowTip;
    /**
     * After setDataAndBind exactly one of these two containers is visible, chosen by data.type.
     */
    @BindView(R.id.typeNormal)
    LinearLayout typeNormal;
    @BindView(R.id.typeNoSellAndNoShow)
    LinearLayout typeNoSellAndNoShow;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Released in onDestroyView; the bound view fields can be used only between onCreateView and
     * that call.
     */
    Unbinder unbinder;
    /**
     * Set by setDataAndBind and read by every bind and init method, and again by click handlers
     * when they fire, so handlers use the latest entity passed in.
     */
    ProductDetailEntity data;



    /**
     * Takes no arguments; product data arrives later through setDataAndBind, not through fragment
     * arguments.
     */
    public static GoodsIntroFragment newInstance() {
        GoodsIntroFragment fragment = new GoodsIntroFragment();
        return fragment;
    }

    /**
     * Must run after onCreateView, because it touches bound views directly, and those fields are
     * still null before ButterKnife.bind. Only the type "normal" shows the full page; any other
     * value, null included, goes to the second branch, where bindNoSellAndNoShowTopInfo picks the
     * tip text. Each call rebinds everything with new adapters.
     */
    public void setDataAndBind(ProductDetailEntity data) {
        this.data = data;
        if ("normal".equals(this.data.type)) {
            typeNormal.setVisibility(View.VISIBLE);
            typeNoSellAndNoShow.setVisibility(View.GONE);
            bindTopViewPager();
            bindTopActivityInfo();
            bindProductInfo();
            initCouponInfo();
            initCommentRVAndCountInfo();
            initChoosePickRV();
            initStrategyRV();
            initViewInfoRV();
        } else {
            typeNormal.setVisibility(View.GONE);
            typeNoSellAndNoShow.setVisibility(View.VISIBLE);
            bindNoSellAndNoShowTopInfo();
            initMaybeLikeRV();
        }
    }

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public GoodsIntroFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_goods_intro, container, false);
        unbinder = ButterKnife.bind(this, view);


        // The spinner is closed at once and the reload is left to the host activity. Outside a
        // GoodsDetailActivity, a refresh only closes the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                if (getActivity() instanceof GoodsDetailActivity) {
                    ((GoodsDetailActivity) getActivity()).getGoodsDetail();
                }
            }
        });

        // This page has nothing more to load; the footer is only closed so it does not keep
        // spinning.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });


        return view;
    }


    /**
     * The first two actions do nothing unless the host is a GoodsDetailActivity; viewAllComment
     * passes page index 2 to its changePage. couponMore uses the startActivity(Class) overload
     * that BaseFragment provides.
     */
    @OnClick({R.id.viewAllComment, R.id.lowPrice_forAppointment, R.id.couponMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewAllComment:
                if (getActivity() instanceof GoodsDetailActivity) {
                    ((GoodsDetailActivity) getActivity()).changePage(2);
                }
                break;
            case R.id.lowPrice_forAppointment:
                if (getActivity() instanceof GoodsDetailActivity) {
                    ((GoodsDetailActivity) getActivity()).showAppointmentDialog();
                }
                break;
            case R.id.couponMore:
                startActivity(CouponListActivity.class);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the view references, so the fragment does not hold on to the
        // destroyed layout.
        unbinder.unbind();
    }

    public void bindTopViewPager() {
        // The counter starts at "1/N" for N pictures and is hidden when there are none; with 3
        // pictures it reads 1/3.
        if (data.getPics().size() > 0) {
            curTopIndexShow.setText("1/" + data.getPics().size());
            curTopIndexShow.setVisibility(View.VISIBLE);
        } else {
            curTopIndexShow.setVisibility(View.GONE);
        }

        // Each banner page loads its URL with Glide, caches on disk, and shows loading and error
        // drawables scaled with centerInside.
        topSlideBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String imgUrl, int position) {
                Glide.with(getActivity()).load(imgUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager)
                                .centerInside())
                        .into(itemView);
            }
        });

        topSlideBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so 1 is added: swiping to index 2 of 3 pictures
                // shows 3/3. The total is read again from data on each swipe.
                curTopIndexShow.setText(position + 1 + "/" + data.getPics().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topSlideBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String imgUrl, int position) {
                // Tapping a page opens the full-screen preview at that same position.
                startImagePreviewActivity(getActivity(), data.getPics(), position);
            }
        });
        // setData comes after the adapter and listeners, so they are in place when the pages are
        // built.
        topSlideBanner.setData(data.getPics(), null);
    }

    /**
     * Static, so any Context can start the preview. The URLs are copied into an ArrayList because
     * putStringArrayListExtra needs that type. The receiver gets them under "imageUrls" and the
     * start index under "position".
     */
    public static void startImagePreviewActivity(Context context, List<String> imageUrls, int currentPosition) {
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.addAll(imageUrls);
        intent.putStringArrayListExtra("imageUrls", list);
        intent.putExtra("position", currentPosition);
        context.startActivity(intent);
    }

    public void bindTopActivityInfo() {
        // Only the first top entry is used. With an empty list the image is hidden and gets no
        // listener.
        int size = data.getTop().size();
        if (size > 0) {
            topActivityIV.setVisibility(View.VISIBLE);
            topActivityIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (size > 0) {
                        // The URL is read from data at tap time rather than captured when the view
                        // is bound.
                        String url = data.getTop().get(0).url;
                        WebviewActivity.startWebviewActivity(getActivity(), url, "限时购");
                    }

                }
            });
        } else {
            topActivityIV.setVisibility(View.GONE);
        }

    }

    /**
     * Each value is joined to an empty string, so numbers or null fields become text instead of
     * picking another setText overload.
     */
    public void bindProductInfo() {
        title.setText("" + data.title);
        subTitle.setText("" + data.sub_title);
        price.setText("" + data.price);
        marketPrice.setText("" + data.market_price);
        // The city comes from the locally stored provider name, not from the product entity.
        transCity.setText(LocalPreference.getProviderName());
        callTV.setOnClickListener(new CallClickListener(this));
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Quantity limits are max 40, inventory 100, minimum 1 and start 1. The three warning
        // callbacks are empty, so reaching a limit shows no message.
        purchaseNum.setMaxValue(40)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(1)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                    }

                    @Override
                    public void onWarningMaxInput(int setMaxValue) {
                    }

                    @Override
                    public void onWarningMinInput(int minNum) {
                    }
                });
        purchaseNum.setOnInputNumberListener(new NumberPickerView.OnInputNumberListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入框输入文本前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框输入文本时调用
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框输入文本后调用
                Log.d("MainActivity", s.toString());
            }
        });


        List<ProductDetailEntity.RecommandEntity> recommends = data.getRecommends();
        // A full scan is made, so if several ids match, the last title wins; if none match, the
        // label keeps the text it already had.
        for (int i = 0; i < recommends.size(); i++) {  //默认选中传入的商品id
            if (recommends.get(i).id == data.id) {
                recommendInfo.setText(recommends.get(i).title);
            }
        }
        // The row is hidden only when the list is empty.
        if (recommends.size() == 0) {
            recommendRoot.setVisibility(View.GONE);
        }
        recommendRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recommendations are read from data at click time, so the picker shows the
                // latest list.
                showRecommendWheelDialog(data.getRecommends());
            }
        });

        // On free shipping the listener is cleared, so a rebind from paid to free leaves no fee
        // popup. Otherwise, tapping opens a centered fee-tip layer that closes on an outside tap
        // or the back key.
        if (data.is_free) {
            transFee.setText("免运费");
            transFee.setOnClickListener(null);
        } else {
            transFee.setText("货到付款 查看运费");
            transFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.layout_dialog_fee_tip)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .show();
                }
            });
        }

        // A null or empty note becomes "", so text from an earlier bind does not remain.
        note.setText(TextUtils.isEmpty(data.note) ? "" : data.note);
    }


    public void initCouponInfo() {
        // Every branch below sets both labels, so a rebind with fewer coupons hides the labels
        // left from before. With zero coupons the whole root is hidden as well.
        if (data.getCoupon().size() == 0) {
            couponRoot.setVisibility(View.GONE);
        } else {
            couponRoot.setVisibility(View.VISIBLE);
        }
        // With two coupons or more, the first two are shown.
        if (data.getCoupon().size() >= 2) {
            coupon1.setVisibility(View.VISIBLE);
            coupon2.setVisibility(View.VISIBLE);
            // Each label joins the coupon's threshold and discount with fixed characters; full 100
            // and cut 10 reads 满100减10.
            coupon1.setText("满" + data.getCoupon().get(0).full + "减" + data.getCoupon().get(0).cut);
            coupon2.setText("满" + data.getCoupon().get(1).full + "减" + data.getCoupon().get(1).cut);
        } else if (data.getCoupon().size() == 1) {
            coupon1.setVisibility(View.VISIBLE);
            coupon2.setVisibility(View.GONE);
            coupon1.setText("满" + data.getCoupon().get(0).full + "减" + data.getCoupon().get(0).cut);
        } else if (data.getCoupon().size() == 0) {
            coupon1.setVisibility(View.GONE);
            coupon2.setVisibility(View.GONE);
        }


    }

    public void initCommentRVAndCountInfo() {
        // The count is wrapped in parentheses, so 12 shows "(12)". The score and the list both
        // read data.comment, so it must not be null here.
        commentCount.setText("(" + data.commentTotal + ")");
        ratingScore.setText("" + data.comment.score);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        commentList.setLayoutManager(linearLayoutManager);
        ProductCommentSimpleRecyclerAdapter adapter = new ProductCommentSimpleRecyclerAdapter(data.comment.getInfo());
        // bindToRecyclerView sets this new adapter on the list, replacing any adapter from an
        // earlier bind.
        adapter.bindToRecyclerView(commentList);
    }

    public void initChoosePickRV() {
        // Each horizontal list uses the same steps: a new layout manager, a new adapter over one
        // list from data, and an item click that opens a screen using the item's id as a string.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        chooseListRV.setLayoutManager(linearLayoutManager);
        ProductIntroChooseRecyclerAdapter mAdapter;
        mAdapter = new ProductIntroChooseRecyclerAdapter(data.getChoose());
        mAdapter.bindToRecyclerView(chooseListRV);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The anonymous listener captures the local adapter, which is effectively final
                // because it is assigned once. The item at the tapped position is the one whose id
                // is sent.
                WebviewActivity.startWebviewActivity_ProjectView(getActivity(), "" + mAdapter.getItem(position).id);
            }
        });
    }

    public void initStrategyRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        strategyListRV.setLayoutManager(linearLayoutManager);
        ProductIntroStrategyRecyclerAdapter mAdapter;
        mAdapter = new ProductIntroStrategyRecyclerAdapter(data.getStrategy());
        mAdapter.bindToRecyclerView(strategyListRV);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Strategy items open the article web view rather than the project view used
                // above.
                WebviewActivity.startWebviewActivity_ArticleView(getActivity(), "" + mAdapter.getItem(position).id);
            }
        });
    }

    public void initViewInfoRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recommendViewInfoListRV.setLayoutManager(linearLayoutManager);
        ProductIntroViewInfoRecyclerAdapter mAdapter;
        mAdapter = new ProductIntroViewInfoRecyclerAdapter(data.getViewInfo());
        mAdapter.bindToRecyclerView(recommendViewInfoListRV);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another product's detail screen, so the user can move from product to
                // product.
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(), "" + mAdapter.getItem(position).id);
            }
        });
    }


    //1.no_sell 该商品未设置区域信息或区域不可销售，此时显示不可销售标识，建议用户看相似商品
    //2.not_show 该商品已下架，此时显示已下架标识，建议用户看相似商品
    public void bindNoSellAndNoShowTopInfo() {
        // Prefers picUrl and falls back to the first gallery picture when picUrl is empty.
        String one = data.picUrl;
        if (TextUtils.isEmpty(one) && data.getPics().size() > 0) {
            one = data.getPics().get(0);
        }
        Glide.with(getActivity()).load(one)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .fitCenter())
                .into(oneImage);

        // Every non-"normal" type reaches this method. Types other than no_sell and not_show get a
        // generic status-error tip.
        if ("no_sell".equals(data.type)) {
            noSellNoShowTip.setText("此区域该商品暂不可售，小舒为您推荐相似商品");
        } else if ("not_show".equals(data.type)) {
            noSellNoShowTip.setText("该商品已下架，小舒为您推荐相似商品");
        } else {
            noSellNoShowTip.setText("状态异常");
        }

    }

    public void initMaybeLikeRV() {
        // Fills the similar-products list from data.getLike(); tapping an entry opens that
        // product's detail screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        maybeLikeList.setLayoutManager(linearLayoutManager);
        ProductIntroMaybeLikeRecyclerAdapter mAdapter;
        mAdapter = new ProductIntroMaybeLikeRecyclerAdapter(data.getLike());
        mAdapter.bindToRecyclerView(maybeLikeList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(), "" + mAdapter.getItem(position).id);
            }
        });
    }

    public String getProductNum() {
        // Returns "1" while the picker view is not bound (before onCreateView, or after unbind
        // clears the fields). Otherwise it returns the picker's current text.
        return purchaseNum == null ? "1" : "" + purchaseNum.getNumText();
    }


    public void showRecommendWheelDialog(List<ProductDetailEntity.RecommandEntity> recommends) {
        // A wheel picker over the given recommendations, starting at index 0 and using only the
        // first wheel. Confirming opens the detail screen of the chosen entry by its id. Each
        // wheel movement shows a short toast with the current index.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = recommends.get(options1).getPickerViewText();
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(), "" + recommends.get(options1).id);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String str = "options1: " + options1;
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择推荐商品")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.blue))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(0)//default choosed position
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // The list is set after build and before show; the wheel labels come from each entry's
        // getPickerViewText.
        pvOptions.setPicker(recommends);
        pvOptions.show();
    }


}
