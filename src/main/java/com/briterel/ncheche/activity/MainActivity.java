/*
 * Main tabbed screen that hosts five fragments (home, detection, insurance, cart, mine) in one
 * container and switches among them with a bottom radio group. On creation it adds all five, shows
 * the one named by the currentIndex extra, checks permissions and may open an ad page in the
 * browser. It then requests per-feature open status and installs the tab listener. Tab changes go
 * through setShowFragment, which hides the previous fragment, shows the new one and recolors the
 * buttons, with currentIndex and beforeIndex tracking the two. Tabs other than home are gated by
 * the isLocation flag, and detection and insurance also by the fetched status. Each resume
 * re-checks permissions and refreshes the cart badge.
 */
package com.briterel.ncheche.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.fragment.CartFragment;
import com.briterel.ncheche.fragment.DetectionFragment;
import com.briterel.ncheche.fragment.HomeFragment;
import com.briterel.ncheche.fragment.InsuranceFragment;
import com.briterel.ncheche.fragment.MineFragment;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.CheckPermissionUtils;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.CartBean;
import com.briterel.ncheche.vo.HomeCateZtBean;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fragmentView)
    RelativeLayout fragmentView;
    @BindView(R.id.rbtn_home)
    RadioButton rbtnHome;
    @BindView(R.id.rbtn_detection)
    RadioButton rbtnDetection;
    @BindView(R.id.rbtn_insurance)
    RadioButton rbtnInsurance;
    @BindView(R.id.rbtn_cart)
    RadioButton rbtnCart;
    @BindView(R.id.rbtn_mine)
    RadioButton rbtnMine;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.view_mine)
    View viewMine;
    private HomeFragment mHomeFragment;
    private DetectionFragment mDetectionFragment;
    private InsuranceFragment mInsuranceFragment;
    private CartFragment mCarFragment;
    private MineFragment mMineFragment;

    /**
     * Indexed 0 to 4 in tab order. radioButtons uses the same order, so one index picks both a
     * fragment and its button.
     */
    private Fragment[] fragments;//fragment集合
    private RadioButton[] radioButtons;//按钮集合
    private int currentIndex = 0;//当前显示的fragment的编号
    private int beforeIndex = 0;//上一个显示的fragment的编号
    /**
     * Set from the main extra. A value of 1 opens the ad page once in mInit and is then reset.
     */
    private int mainAd = 0;


    //权限标识
    private final static int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Filled by mLoadCateZt. isZt becomes true only after a response whose data is non-null, which
     * lets the tab listener call getData() without a null check.
     */
    private HomeCateZtBean homeCateZtBean;
    private boolean isZt = false;
    /**
     * Stays false until setLocation(true) is called. While false, a tap on any tab except home
     * bounces back to home.
     */
    private boolean isLocation = false;
    private boolean isPermissionAsked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mInit runs before mListener, so the initial setChecked in mInit fires no tab listener.
        mInit();
        mLoadCateZt();
        mListener();
    }

    private void mLoadCateZt()
    {
        // Reset first, so until the reply arrives, or if the request fails, detection and
        // insurance behave as open.
        isZt = false;
        Map<String, String> params = new HashMap<String, String>();
        HttpActionImpl.getInstance().post_Action(this, URLAPI.getqxsz, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String strMsg) {
                homeCateZtBean= JsonUtil.getInstance().jsonObj(strMsg, HomeCateZtBean.class);
                if(homeCateZtBean.getData()!=null) {
                    isZt = true;
                }
            }

            @Override
            public void onFailure(String strMsg) {
                isZt = false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void mInit() {

        // currentIndex indexes fragments and radioButtons directly, so it must be 0 to 4. A
        // missing extra gives 0, the home tab.
        mainAd = getIntent().getIntExtra("main", 0);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        mHomeFragment = new HomeFragment();
        mDetectionFragment = new DetectionFragment();
        mInsuranceFragment = new InsuranceFragment();
        mCarFragment = new CartFragment();
        mMineFragment = new MineFragment();
        fragments = new Fragment[]{mHomeFragment, mDetectionFragment, mInsuranceFragment, mCarFragment, mMineFragment};
        // The array captures the bound button fields as they are now, so view binding must already
        // have happened when mInit runs.
        radioButtons = new RadioButton[]{rbtnHome, rbtnDetection, rbtnInsurance, rbtnCart, rbtnMine};

        // All five fragments are added once and hidden, and only the chosen one is shown. Later
        // tab switches only toggle visibility, so each fragment keeps its views and state.
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(R.id.fragmentView, mHomeFragment);
        mTransaction.add(R.id.fragmentView, mDetectionFragment);
        mTransaction.add(R.id.fragmentView, mInsuranceFragment);
        mTransaction.add(R.id.fragmentView, mCarFragment);
        mTransaction.add(R.id.fragmentView, mMineFragment);

        mTransaction.hide(mHomeFragment);
        mTransaction.hide(mDetectionFragment);
        mTransaction.hide(mInsuranceFragment);
        mTransaction.hide(mCarFragment);
        mTransaction.hide(mMineFragment);

        mTransaction.show(fragments[currentIndex]);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the change may be lost on restore.
        mTransaction.commitAllowingStateLoss();

        // Highlights and checks the starting tab's button. beforeIndex stays 0, and setCheck hides
        // that tab if a new intent arrives.
        radioButtons[currentIndex].setTextColor(getResources().getColor(R.color.main));
        radioButtons[currentIndex].setChecked(true);

        initPermission();

        // An ad launch arrives with main set to 1 and the ad title and URL as extras, which are
        // forwarded to BrowserActivity on top of this screen.
        if (mainAd == 1) {
            mainAd = 0;
            Intent it = new Intent(MainActivity.this, BrowserActivity.class);
            it.putExtra("title", getIntent().getStringExtra("ad_title"));
            it.putExtra("url", getIntent().getStringExtra("ad_url"));
            startActivity(it);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新当前显示的Fragment
        beforeIndex = currentIndex;
        currentIndex = intent.getIntExtra("currentIndex", 0);
        setCheck();
    }

    /**
     * Unlike setShowFragment, this always runs the hide and show, even when both indexes are
     * equal, and calls no onShow. Checking the button runs the tab listener, which may still
     * redirect the same way it does for a tap.
     */
    public void setCheck() {
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.hide(fragments[beforeIndex]);
        radioButtons[beforeIndex].setTextColor(getResources().getColor(R.color.word_color3));
        mTransaction.show(fragments[currentIndex]);
        radioButtons[currentIndex].setTextColor(getResources().getColor(R.color.main));
        mTransaction.commitAllowingStateLoss();
        radioButtons[currentIndex].setChecked(true);
    }

    private void mListener() {
        // Each case either shows its tab or re-checks another button. A re-check fires this
        // listener again, and for the button of the tab already shown, setShowFragment then does
        // nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_home:
                        setShowFragment(0);
                        break;
                    case R.id.rbtn_detection:
                        // Without location the tap is undone by checking home, which calls
                        // setShowFragment(0) and moves to the home tab.
                        if(!isLocation)
                        {
                            rbtnHome.setChecked(true);
                            return;
                        }
                        // When isZt is true, getData() is non-null. A status of 02 blocks the tab
                        // and re-checks the button of the tab still shown. For example, from cart
                        // (3) rbtnCart is checked again, cart stays visible, and a not-open
                        // message appears.
                        if(isZt&&"02".equals(homeCateZtBean.getData().getJczzt()))
                        {
                            if(currentIndex==0)
                            {
                                rbtnHome.setChecked(true);
                            }else if(currentIndex==2)
                            {
                                rbtnInsurance.setChecked(true);
                            }else if(currentIndex==3)
                            {
                                rbtnCart.setChecked(true);
                            }else if(currentIndex==4)
                            {
                                rbtnMine.setChecked(true);
                            }
                            displayMessage("该功能暂未开放");
                            return;
                        }
                        setShowFragment(1);
                        break;
                    case R.id.rbtn_insurance:
                        if(!isLocation)
                        {
                            rbtnHome.setChecked(true);
                            return;
                        }
                        // Same rule as detection, but using the insurance status field; here index
                        // 1 maps back to rbtnDetection.
                        if(isZt&&"02".equals(homeCateZtBean.getData().getBxzt()))
                        {
                            if(currentIndex==0)
                            {
                                rbtnHome.setChecked(true);
                            }else if(currentIndex==1)
                            {
                                rbtnDetection.setChecked(true);
                            }else if(currentIndex==3)
                            {
                                rbtnCart.setChecked(true);
                            }else if(currentIndex==4)
                            {
                                rbtnMine.setChecked(true);
                            }
                            displayMessage("该功能暂未开放");
                            return;
                        }
                        setShowFragment(2);
                        break;
                    case R.id.rbtn_cart:
                        if(!isLocation)
                        {
                            rbtnHome.setChecked(true);
                            return;
                        }
                        setShowFragment(3);
                        break;
                    case R.id.rbtn_mine:
                        if(!isLocation)
                        {
                            rbtnHome.setChecked(true);
                            return;
                        }
                        setShowFragment(4);
                        break;
                }
            }
        });
    }

    /**
     * 购物车角标: the number of goods in the cart, hidden when it is empty or no one is logged in.
     */
    public void mRefreshCart() {
        Map<String, String> params = new HashMap<String, String>();
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.goods_list, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                // Counts goods across all shops. Two shops holding 2 and 3 goods give 5, a shop
                // with no goods list adds 0, and null data leaves the count at 0.
                CartBean cartBean = JsonUtil.getInstance().jsonObj(result, CartBean.class);
                int num = 0;
                if (cartBean.getData() != null) {
                    for (CartBean.DataBean shop : cartBean.getData()) {
                        num += shop.getDpGoods() == null ? 0 : shop.getDpGoods().size();
                    }
                }
                tvCartNum.setText(String.valueOf(num));
                // A zero count hides the badge instead of showing 0.
                tvCartNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onLogin(String result) {
                tvCartNum.setVisibility(View.GONE);
            }

            // A failed request leaves the badge unchanged.
            @Override
            public void onFailure(String strMsg) {
            }
        });
    }


    /**
     * The old index is recorded before the comparison, so a call for the tab already shown changes
     * nothing else. This is what ends the re-check round trips from the tab listener.
     */
    public void setShowFragment(int index) {
        beforeIndex = currentIndex;
        if (currentIndex != index) {
            currentIndex = index;
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.hide(fragments[beforeIndex]);
            radioButtons[beforeIndex].setTextColor(getResources().getColor(R.color.word_color3));
            mTransaction.show(fragments[currentIndex]);
            radioButtons[currentIndex].setTextColor(getResources().getColor(R.color.main));
            mTransaction.commitAllowingStateLoss();
            radioButtons[currentIndex].setChecked(true);
            // Each tab's fragment gets onShow when switched to, except insurance (2), which gets
            // no call here. The first display set up in mInit gets none either.
            if(index==0)
            {
                ((HomeFragment) fragments[currentIndex]).onShow();
            }else if(index==1)
            {
                ((DetectionFragment) fragments[currentIndex]).onShow();
            }else if(index==3)
            {
                ((CartFragment) fragments[currentIndex]).onShow();
            }else if(index==4)
            {
                ((MineFragment) fragments[currentIndex]).onShow();
            }
        }

    }

    //检测权限
    private void initPermission() {
        // Only still-missing permissions are returned, and an empty array means nothing to
        // request. Asked once per screen, so a refusal is not asked again on each resume.
        String permissions[] = CheckPermissionUtils.checkPermission(this);
        if (permissions.length != 0 && !isPermissionAsked) {
            isPermissionAsked = true;
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, so the home fragment's setLocation runs when the first
        // requested permission is granted, whatever happened to the others.
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((HomeFragment) fragments[0]).setLocation();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 16, null);
    }

    /**
     * The only writer of isLocation in this class; passing true unlocks tabs 1 to 4.
     */
    public void setLocation(boolean isLocation)
    {
        this.isLocation=isLocation;
    }
    /**
     * Runs on every return to the screen: re-checks permissions (requested at most once per
     * instance) and recounts the cart badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPermission();
        mRefreshCart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the home tab exits the whole app. On any other tab it switches to home instead,
        // for example from mine (4) to 0.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (currentIndex == 0) {
                    MyApplication.getInstance().AppExit();
                } else {
                    setShowFragment(0);
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
