/*
 * Shows the user's saved items as a tabbed pager. Tab titles come from DataCenter.getCollectTitle,
 * and only when that yields at least one title are seven collect fragments created in a fixed
 * order and handed to a FragmentPagerAdapter on the view pager. The HorizontalSlidingTabStrip gets
 * the same titles and, through its ActionInterface callback, moves the pager whenever a tab is
 * chosen. currentItem is shared by the strip and the pager, so both start on the same page.
 */
package com.briterel.ncheche.activity.minecollect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.db.DataCenter;
import com.briterel.ncheche.fragment.collect.MineCollectAgencyFragment;
import com.briterel.ncheche.fragment.collect.MineCollectCarNewFragment;
import com.briterel.ncheche.fragment.collect.MineCollectCarUsedFragment;
import com.briterel.ncheche.fragment.collect.MineCollectDetectionFragment;
import com.briterel.ncheche.fragment.collect.MineCollectHeadlinesFragment;
import com.briterel.ncheche.fragment.collect.MineCollectInsuranceFragment;
import com.briterel.ncheche.fragment.collect.MineCollectMaintenanceFragment;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.HorizontalSlidingTabStrip;
import com.briterel.ncheche.view.MSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 */
public class MineCollectsActivity extends BaseActivity {
    @BindView(R.id.tabs)
    HorizontalSlidingTabStrip tabs;
    @BindView(R.id.vPager)
    MSlideViewPager vPager;
    //栏目
    private String TITLES[];
    //当前页，页面参数
    private int currentItem = 0;
    private int positionItem = 0;
    //适配
    private MyPagerAdapter adapter;
    //碎片
    private List<Fragment> fragments = null;
    /**
     * List copy of TITLES, handed to the tab strip so it can build one tab per title.
     */
    private List<String> cateNames = null;
    //作为上拉加载后的当前页面
    private int page = 1;
    //每页显示
    private int page_size = 10;


    //碎片
    private MineCollectAgencyFragment collectAgencyFragment;
    private MineCollectDetectionFragment collectDetectionFragment;
    private MineCollectMaintenanceFragment collectMaintenanceFragment;
    private MineCollectInsuranceFragment collectInsuranceFragment;
    private MineCollectCarUsedFragment collectCarUsedFragment;
    private MineCollectCarNewFragment collectCarNewFragment;
    private MineCollectHeadlinesFragment collectHeadlinesFragment;

    /**
     * Serves pages from the activity's own lists: the count and titles come from TITLES, and the
     * pages come from fragments. Both must therefore be filled before setAdapter runs, and
     * initPager is reached only from setFragments, after all seven fragments are added.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(R.string.mine_collects);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    /**
     * Rebuilds both lists from DataCenter. With a null or empty title array nothing else runs, so
     * no adapter is set on the pager and no titles reach the tab strip.
     */
    private void mInit() {
        cateNames = new ArrayList<>();
        fragments = new ArrayList<>();
        TITLES = DataCenter.getCollectTitle(MineCollectsActivity.this);
        if (TITLES != null && TITLES.length != 0) {
            for (int i = 0; i < TITLES.length; i++) {
                cateNames.add(TITLES[i]);
            }
            setFragments();
        }
    }

    /**
     * Each fragment is created with a two-digit code string. List order, not the code, decides
     * which tab shows a fragment, so the second tab gets "03" and the third gets "02". The pager
     * is set up only after all seven fragments are in the list.
     */
    private void setFragments() {
        collectAgencyFragment = MineCollectAgencyFragment.newInstance("01");
        fragments.add(collectAgencyFragment);
        collectDetectionFragment = MineCollectDetectionFragment.newInstance("03");
        fragments.add(collectDetectionFragment);
        collectMaintenanceFragment = MineCollectMaintenanceFragment.newInstance("02");
        fragments.add(collectMaintenanceFragment);
        collectInsuranceFragment = MineCollectInsuranceFragment.newInstance("04");
        fragments.add(collectInsuranceFragment);
        collectCarUsedFragment = MineCollectCarUsedFragment.newInstance("05");
        fragments.add(collectCarUsedFragment);
        collectCarNewFragment = MineCollectCarNewFragment.newInstance("06");
        fragments.add(collectCarNewFragment);
        collectHeadlinesFragment = MineCollectHeadlinesFragment.newInstance("07");
        fragments.add(collectHeadlinesFragment);
        initPager();
    }

    public void initPager() {

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(adapter);
        // Converts 4 dp to pixels for the current screen and truncates the result; on a display
        // with density 2.0 this gives 8 px between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        vPager.setPageMargin(pageMargin);

        // currentItem is 0 on the first setup, so the first tab's page opens; the tab strip is
        // given the same index further down.
        vPager.setCurrentItem(currentItem);
        tabs.setPhoneWidth(AppInfoHelper.getPhoneWidth(this));//设置屏幕宽度
        tabs.setIndicatorHeight(SomeUtil.convertToDp(this, 3));//设置指示线的高度
        tabs.setUnderlineHeight(0);//设置倒线高度
        tabs.setParam(false);//比例
        tabs.setDividerColor(getResources().getColor(R.color.transparent));//整个tab盒子分割线
        tabs.setTextColor(getResources().getColor(R.color.word_color2));//设置字体颜色
        // Choosing a tab stores its index, resets page to 1 and scrolls the pager to that index,
        // so the pager follows the strip through this callback.
        tabs.setActionInterface(new HorizontalSlidingTabStrip.ActionInterface() {
            @Override
            public void doChosePosition(int posation) {
                currentItem = posation;
                page = 1;
                vPager.setCurrentItem(currentItem);
            }
        });
        tabs.setCurrentItem(currentItem);
        // Hands the titles to the strip after its sizes, colours, callback and current index have
        // been set.
        tabs.setNotifyDataSetChanged(cateNames);
    }

    private void mLoad() {

    }

    private void mListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
