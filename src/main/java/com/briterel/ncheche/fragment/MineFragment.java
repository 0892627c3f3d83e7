/*
 * Shows the user's account page: a header with avatar and nickname, six order-status count badges,
 * and entry rows that open other screens. Each time the fragment resumes, onResume calls onShow,
 * which calls mLoad to post a request to URLAPI.MINE_INFO. Its callback does one of two things: it
 * fills the badges, stores the parsed UserInfo through LoginHelper and shows the avatar and name,
 * or it calls setLoginText to clear the token and reset the header and badges. Click handlers are
 * wired once in mListener and read the token from LoginHelper at click time, so whatever the last
 * load left there decides between LoginActivity and the target screen. The Activity stored in
 * onAttach serves as the context for requests, image loading and intents.
 */
package com.briterel.ncheche.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.mine.MineInfoActivity;
import com.briterel.ncheche.activity.minecars.MineCarsActivity;
import com.briterel.ncheche.activity.minecollect.MineCollectsActivity;
import com.briterel.ncheche.activity.minedriving.MineDrivingDetailActivity;
import com.briterel.ncheche.activity.mineincome.MineIncomeDetailActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderReturnsActivity;
import com.briterel.ncheche.activity.minerebate.MineRebatesActivity;
import com.briterel.ncheche.activity.set.SettingActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound view fields below are package-private so that MineFragment_ViewBinding can assign them
 * and later null them directly.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_waitpay)
    RelativeLayout llWaitpay;
    @BindView(R.id.ll_waitdo)
    RelativeLayout llWaitdo;
    @BindView(R.id.ll_waitdoing)
    RelativeLayout llWaitdoing;
    @BindView(R.id.ll_waitsure)
    RelativeLayout llWaitsure;
    @BindView(R.id.ll_waitfinish)
    RelativeLayout llWaitfinish;
    @BindView(R.id.ll_return)
    RelativeLayout llReturn;
    @BindView(R.id.ll_cars)
    LinearLayout llCars;
    @BindView(R.id.ll_drivers)
    LinearLayout llDrivers;
    @BindView(R.id.ll_rebate)
    LinearLayout llRebate;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_collets)
    LinearLayout llCollets;
    @BindView(R.id.tv_waitpay_num)
    TextView tvWaitpayNum;
    @BindView(R.id.tv_waitdo_num)
    TextView tvWaitdoNum;
    @BindView(R.id.tv_waitdoing_num)
    TextView tvWaitdoingNum;
    @BindView(R.id.tv_waitsure_num)
    TextView tvWaitsureNum;
    @BindView(R.id.tv_waitfinish_num)
    TextView tvWaitfinishNum;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;

    /**
     * Set to true after a load returns a user object, and set back to false by setLoginText.
     */
    private Boolean isLogin = false;
    /**
     * Host activity captured in onAttach; mLoad, the image loader and every click handler pass it
     * as their context.
     */
    private Activity context;
    /**
     * Last counts read from the response, kept as strings; they start at "0" and each successful
     * load overwrites them with whatever optString returns, which is an empty string when a key is
     * absent.
     */
    private String waitpay = "0", waitdo = "0", waitdoing = "0", waitsure = "0", waitfinish = "0", returnNum = "0";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields against the view tree produced by the base class's
        // onCreateView.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listeners are attached here, after onCreateView has bound the views; calling mListener
        // before binding would dereference fields that are still null.
        mInit();
        mListener();
        super.onActivityCreated(savedInstanceState);
    }

    private void mInit() {
    }

    private void mLoad() {
        // The request is posted with this map left empty.
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.MINE_INFO, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj1 = new JSONObject(result);
                    // optJSONObject returns null when "data" is missing or is not an object, and
                    // that case is treated like a lost login: a message is shown and the page
                    // resets to the logged-out state.
                    JSONObject jsonObject = obj1.optJSONObject("data");
                    if (jsonObject == null) {
                        displayMessage("登录失效");
                        setLoginText();
                    } else {
                        // optString yields an empty string for a missing key, so each count holds
                        // either the server's text or an empty string.
                        waitpay = jsonObject.optString("dfkSize");
                        waitdo = jsonObject.optString("dclSize");
                        waitdoing = jsonObject.optString("clzSize");
                        waitsure = jsonObject.optString("dqrSize");
                        waitfinish = jsonObject.optString("ywcSize");
                        returnNum = jsonObject.optString("tkSize");
                        // Badge rule used for each count: a value that SomeUtil.isStrNull accepts,
                        // or "0", hides the badge and resets its text to "0"; any other value is
                        // shown verbatim. For example, dfkSize "3" gives a visible "3", while "0"
                        // hides the badge.
                        if (SomeUtil.isStrNull(waitpay) || "0".equals(waitpay)) {
                            tvWaitpayNum.setVisibility(View.GONE);
                            tvWaitpayNum.setText("0");
                        } else {
                            tvWaitpayNum.setVisibility(View.VISIBLE);
                            tvWaitpayNum.setText(waitpay);
                        }
                        if (SomeUtil.isStrNull(waitdo) || "0".equals(waitdo)) {
                            tvWaitdoNum.setVisibility(View.GONE);
                            tvWaitdoNum.setText("0");
                        } else {
                            tvWaitdoNum.setVisibility(View.VISIBLE);
                            tvWaitdoNum.setText(waitdo);
                        }
                        if (SomeUtil.isStrNull(waitdoing) || "0".equals(waitdoing)) {
                            tvWaitdoingNum.setVisibility(View.GONE);
                            tvWaitdoingNum.setText("0");
                        } else {
                            tvWaitdoingNum.setVisibility(View.VISIBLE);
                            tvWaitdoingNum.setText(waitdoing);
                        }
                        if (SomeUtil.isStrNull(waitsure) || "0".equals(waitsure)) {
                            tvWaitsureNum.setVisibility(View.GONE);
                            tvWaitsureNum.setText("0");
                        } else {
                            tvWaitsureNum.setVisibility(View.VISIBLE);
                            tvWaitsureNum.setText(waitsure);
                        }
                        // Unlike the other counts, the finished-orders badge is hidden whatever
                        // ywcSize holds; the parsed value stays only in waitfinish.
                        tvWaitfinishNum.setVisibility(View.GONE);
                        if (SomeUtil.isStrNull(returnNum) || "0".equals(returnNum)) {
                            tvReturnNum.setVisibility(View.GONE);
                            tvReturnNum.setText("0");
                        } else {
                            tvReturnNum.setVisibility(View.VISIBLE);
                            tvReturnNum.setText(returnNum);
                        }
                        // The counts above are already applied when a missing "user" object
                        // triggers the reset, so setLoginText hides those badges again, and the
                        // early return skips the header update.
                        JSONObject obj = jsonObject.optJSONObject("user");
                        if (obj == null) {
                            displayMessage("登录失效");
                            setLoginText();
                            return;
                        }
                        // The parsed user is stored through LoginHelper before the header is
                        // filled from it.
                        UserInfo userInfo = JsonUtil.getInstance().jsonObj(obj.toString(), UserInfo.class);
                        LoginHelper.setUserInfo(userInfo);
                        //加载头像
                        GlideImageLoader.getInstance().displayImage(context, userInfo.getYhtx() == null ? "" : userInfo.getYhtx().getPicydz(), ivHead, false, 1, 1);
                        tvName.setText(userInfo.getNc());
                        isLogin = true;
                    }
                } catch (JSONException e) {
                    // Only the JSONObject constructor on the raw result can throw here, because
                    // the opt getters return null or empty values instead of throwing; an
                    // unparseable body is therefore handled like an expired login.
                    e.printStackTrace();
                    displayMessage("登录失效");
                    setLoginText();
                }
            }

            @Override
            public void onLogin(String result) {
                // Both the login-required callback and a failed request drop to the logged-out
                // view, which also clears the stored token.
                setLoginText();
            }

            @Override
            public void onFailure(String strMsg) {
                setLoginText();
            }
        });
    }

    /**
     * Resets the page to the logged-out state. It clears the token through LoginHelper, blanks the
     * avatar, restores the default nickname string and hides all six badges, leaving their texts
     * as they were. Because the click handlers read the token when tapped, later taps test the
     * cleared value.
     */
    private void setLoginText() {
        isLogin = false;
        LoginHelper.setToken("");
        GlideImageLoader.getInstance().displayImage(context, "", ivHead, false, 1, 1);
        tvName.setText(R.string.mine_nickname);
        tvWaitpayNum.setVisibility(View.GONE);
        tvWaitdoNum.setVisibility(View.GONE);
        tvWaitdoingNum.setVisibility(View.GONE);
        tvWaitsureNum.setVisibility(View.GONE);
        tvWaitfinishNum.setVisibility(View.GONE);
        tvReturnNum.setVisibility(View.GONE);
    }

    /**
     * Wires every entry once per view creation. Each handler except the one for settings first
     * checks the token with SomeUtil.isStrNull and sends the user to LoginActivity when that check
     * reports it as empty; otherwise it opens the matching screen.
     */
    private void mListener() {
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineInfoActivity.class));
                }
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineInfoActivity.class));
                }
            }
        });
        // Settings opens without a token check.
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SettingActivity.class));
            }
        });
        llCars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineCarsActivity.class));
                }
            }
        });
        llCollets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineCollectsActivity.class));
                }
            }
        });
        // The all-orders row opens MineOrderActivity with no extra. The status rows below pass
        // currentItem values: llWaitpay 1, llWaitdo 2, llWaitdoing 3, llWaitsure 4, llWaitfinish
        // 5.
        llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineOrderActivity.class));
                }
            }
        });
        llWaitpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent it = new Intent(context, MineOrderActivity.class);
                    it.putExtra("currentItem", 1);
                    startActivity(it);
                }
            }
        });
        llWaitdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent it = new Intent(context, MineOrderActivity.class);
                    it.putExtra("currentItem", 2);
                    startActivity(it);
                }
            }
        });
        llWaitdoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent it = new Intent(context, MineOrderActivity.class);
                    it.putExtra("currentItem", 3);
                    startActivity(it);
                }
            }
        });
        llWaitsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent it = new Intent(context, MineOrderActivity.class);
                    it.putExtra("currentItem", 4);
                    startActivity(it);
                }
            }
        });
        llWaitfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent it = new Intent(context, MineOrderActivity.class);
                    it.putExtra("currentItem", 5);
                    startActivity(it);
                }
            }
        });
        // Returns open their own activity rather than a tab of MineOrderActivity, so no
        // currentItem is passed.
        llReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent it = new Intent(context, MineOrderReturnsActivity.class);
                    startActivity(it);
                }
            }
        });
        // The share row leads to MineIncomeDetailActivity.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineIncomeDetailActivity.class));
                }
            }
        });
        llRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineRebatesActivity.class));
                }
            }
        });
        llDrivers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MineDrivingDetailActivity.class));
                }
            }
        });
    }

    /**
     * Public entry point that reloads the page data.
     */
    public void onShow() {
        mLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed after super.onResume, so a reload is issued each time the fragment returns to the
        // foreground, including after LoginActivity or any screen opened from here finishes.
        onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
