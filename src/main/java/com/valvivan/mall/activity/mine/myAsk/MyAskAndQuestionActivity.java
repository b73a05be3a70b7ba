/*
 * Shows two pages in a pager, MyAskContainerFragment at index 0 and MyAskReplyContainerFragment at
 * index 1, and switches between them with a pair of buttons. onCreate calls initContent, which
 * builds the fragment list once and hands it to an adapter that reads pages from that list by
 * index. onViewClicked restyles both buttons on every press so that only the pressed one has the
 * white background with blue text. It then moves the pager to the matching index. The back view
 * closes the screen.
 */
package com.valvivan.mall.activity.mine.myAsk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.fragment.mine.myask.MyAskContainerFragment;
import com.valvivan.mall.fragment.mine.myask.MyAskReplyContainerFragment;
import com.valvivan.mall.widget.ParentViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyAskAndQuestionActivity extends BaseActivity {

    @BindView(R.id.myQuestion)
    Button myQuestion;
    @BindView(R.id.myAsk)
    Button myAsk;
    @BindView(R.id.vp)
    ParentViewPager vp;
    /**
     * Holds the pages in pager order. The adapter reads this list directly, so it must be filled
     * before the adapter is set.
     */
    private List<Fragment> tabFragments;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_ask_and_question;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

        initContent();
    }

    @Override
    public void initView() {

    }

    /**
     * The list is filled before setAdapter because the adapter answers getCount and getItem
     * straight from it.
     */
    public void initContent() {
        tabFragments = new ArrayList<Fragment>();
        tabFragments.add(MyAskContainerFragment.newInstance());
        tabFragments.add(MyAskReplyContainerFragment.newInstance());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }


    /**
     * Returns the prebuilt instances from tabFragments rather than creating new ones.
     * FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment stored for
     * that position yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return tabFragments.get(i);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }
    }


    @OnClick({R.id.back, R.id.myQuestion, R.id.myAsk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Selected state: the pressed left button gets the white left-rounded shape with blue
            // text, and the right button gets the blue shape with white text. Index 0 is the first
            // entry in tabFragments.
            case R.id.myQuestion:
                myQuestion.setBackgroundResource(R.drawable.shape_small_corner_white_bg_onlyleft);
                myAsk.setBackgroundResource(R.drawable.shape_small_corner_blue_bg_white_stroke_onlyright);

                myQuestion.setTextColor(getResources().getColor(R.color.blue));
                myAsk.setTextColor(getResources().getColor(R.color.white));
                vp.setCurrentItem(0);
                break;
            // Mirror of the case above: the selected styling moves to the right-hand button and
            // the pager shows index 1.
            case R.id.myAsk:

                myQuestion.setBackgroundResource(R.drawable.shape_small_corner_blue_bg_white_stroke_onlyleft);
                myAsk.setBackgroundResource(R.drawable.shape_small_corner_white_bg_onlyright);

                myQuestion.setTextColor(getResources().getColor(R.color.white));
                myAsk.setTextColor(getResources().getColor(R.color.blue));
                vp.setCurrentItem(1);
                break;
        }
    }


}
