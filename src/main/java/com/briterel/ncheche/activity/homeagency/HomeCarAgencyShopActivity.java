/*
 * Shows one shop: a header with logo, name, score and a collect icon, above a two-page pager
 * holding a goods fragment and a detail fragment, switched by two tabs. onCreate reads the shop id
 * and name from the intent, builds the fragments and pager, requests the shop data and then wires
 * the clicks. The shop response fills the header and sets isCollect, which the collect icon then
 * toggles through a second request. currentItem and positionItem are shared by the tab handlers
 * and chageIcon and hold the selected and previously selected tab index. Index 0 is goods and 1 is
 * detail in the fragment, text and indicator lists alike.
 */
package com.briterel.ncheche.activity.homeagency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MyPagerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.fragment.homeagency.HomeAgencyDetailFragment;
import com.briterel.ncheche.fragment.homeagency.HomeAgencyGoodsFragment;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MSlideViewPager;
import com.briterel.ncheche.vo.HomeCarAgencyShopBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCarAgencyShopActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.vPager)
    MSlideViewPager vPager;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private int currentItem = 0;
    private int positionItem = 0;

    private String dpid = "";
    private String dpname = "";
    /**
     * 1 when the shop is collected, 0 otherwise. It is set from the shop response and flipped
     * after each successful collect request.
     */
    private int isCollect = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_agency_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters. mInit sets dpid, which mLoad sends as the id, and fills the tab lists
        // that the click handlers use through chageIcon.
        mInit();
        mLoad();
        mListener();
    }

    private List<Fragment> fragments = null;
    private List<TextView> textViews = null;
    private List<View> views = null;
    private HomeAgencyGoodsFragment homeAgencyGoodsFragment;
    private HomeAgencyDetailFragment homeAgencyDetailFragment;

    private void mInit() {
        // getStringExtra returns null when an extra is absent, which replaces the "" defaults.
        dpid = getIntent().getStringExtra("dpid");
        dpname = getIntent().getStringExtra("dpname");

        fragments = new ArrayList<>();
        textViews = new ArrayList<>();
        views = new ArrayList<>();

        // Positions 0 and 1 pair each tab text and indicator view with the fragment at the same
        // position in fragments.
        textViews.add(tvGoods);
        textViews.add(tvDetail);

        views.add(view0);
        views.add(view1);

        setFragments();
    }

    private void setFragments() {//加载fragment
        // The goods fragment receives the name from the intent. The name fetched later in mLoad
        // arrives after this runs and does not reach the fragment here.
        homeAgencyGoodsFragment = HomeAgencyGoodsFragment.newInstance(dpid, dpname);
        fragments.add(homeAgencyGoodsFragment);
        homeAgencyDetailFragment = HomeAgencyDetailFragment.newInstance(dpid);
        fragments.add(homeAgencyDetailFragment);

        initPager();
    }

    public void initPager() {
        FragmentManager manager = getSupportFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(manager, fragments);
        vPager.setAdapter(adapter);

        // At start currentItem is 0, so chageIcon(0) hides and then shows indicator 0, and the
        // goods tab starts highlighted.
        chageIcon(currentItem);
        vPager.setCurrentItem(currentItem);

    }

    private HomeCarAgencyShopBean homeCarAgencyShopBean;

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", dpid);
        params.put("userGps", Constants.gps);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getshop, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                JsonUtil.getInstance();
                homeCarAgencyShopBean = JsonUtil.jsonObj(result, HomeCarAgencyShopBean.class);
                // The header is filled only when the response has a data object; otherwise the
                // views keep their layout defaults.
                if (homeCarAgencyShopBean.getData()!=null) {

                    // When the shop has no logo object, an empty string is passed as the image
                    // address.
                    GlideImageLoader.getInstance().displayImage(HomeCarAgencyShopActivity.this, homeCarAgencyShopBean.getData().getTxObj()==null ? "" :
                            homeCarAgencyShopBean.getData().getTxObj().getPicydz(), ivHead, true, 1, 1);

                    dpname = homeCarAgencyShopBean.getData().getDpmc();
                    tvName.setText(dpname);
                    // An empty score shows zero stars and "0". Otherwise, for example, "4.5" gives
                    // a rating of 4.5 and the text "4.5".
                    if (SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getPf())) {
                        rbScore.setRating(0);
                        tvScore.setText("0");
                    } else {
                        rbScore.setRating(Float.valueOf(homeCarAgencyShopBean.getData().getPf()));
                        tvScore.setText(homeCarAgencyShopBean.getData().getPf());
                    }

                    // An empty dpsfbsc or "0" counts as not collected, and any other value counts
                    // as collected.
                    if (SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getDpsfbsc()) || "0".equals(homeCarAgencyShopBean.getData().getDpsfbsc())) {
                        ivCollect.setImageResource(R.mipmap.icon_collect_shop_n);
                        isCollect = 0;
                    } else {
                        ivCollect.setImageResource(R.mipmap.icon_collect_shop_s);
                        isCollect = 1;
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Without a login the shop cannot load, so the login screen opens and this screen
                // closes.
                startActivity(new Intent(HomeCarAgencyShopActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadCollect();
            }
        });

        rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already selected does nothing. Otherwise the tab is highlighted
                // first and then the page changes.
                if (currentItem != 0) {
                    chageIcon(0);
                    vPager.setCurrentItem(0);
                }
            }
        });
        rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem != 1) {
                    chageIcon(1);
                    vPager.setCurrentItem(1);
                }
            }
        });

    }

    /**
     * The old index is saved in positionItem before currentItem is overwritten. The old tab's
     * indicator is hidden and its text greyed before the new tab is shown. For example, going from
     * 0 to 1 sets positionItem 0 and currentItem 1, hides view0 and shows view1. When type equals
     * currentItem, the same indicator is hidden and then shown again, so the hide must come first
     * to leave it visible.
     */
    private void chageIcon(int type) {
        positionItem = currentItem;
        currentItem = type;
        views.get(positionItem).setVisibility(View.GONE);
        textViews.get(positionItem).setTextColor(getResources().getColor(R.color.word_color4));
        views.get(currentItem).setVisibility(View.VISIBLE);
        textViews.get(currentItem).setTextColor(getResources().getColor(R.color.word_color1));

    }

    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "01");

        params.put("lyid", dpid);
        // sfsc asks for the opposite of the current state: "0" when the shop is collected and "1"
        // when it is not.
        params.put("sfsc", isCollect == 1 ? "0" : "1");


        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                // The flag and icon flip only after the server reports success. A failure leaves
                // both unchanged.
                if (isCollect == 1) {// 0不收藏 1收藏
                    isCollect = 0;
                    ivCollect.setImageResource(R.mipmap.icon_collect_shop_n);
                } else {
                    isCollect = 1;
                    ivCollect.setImageResource(R.mipmap.icon_collect_shop_s);
                }
            }

            @Override
            public void onLogin(String result) {
                // Unlike the shop load, this login prompt leaves the shop screen open beneath the
                // login screen.
                dialogDismiss();
                startActivity(new Intent(HomeCarAgencyShopActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }
}
