/*
 * Shows one new-car dealer: onCreate runs mInit to build the list and its header (banner, name,
 * address, distance), then mLoad posts the dealer id and current GPS and fills those views, the
 * car list, the phone number, the chat id and the favourite state from the parsed reply, then
 * mListener wires the buttons. mInit must come first, because the request callback and the
 * location click write to views and lists it creates. The favourite button calls mLoadCollect,
 * which sends the opposite of the current isCollect and flips it only when the request succeeds.
 */
package com.briterel.ncheche.activity.homecarnew;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.adapter.HomeCarNewAgencyRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhelper.CommonActivityJumpHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarNewAgencyBean;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 新车经销商详情
 */
public class HomeCarNewAgencyDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_nothing)
    Button btnNothing;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    /**
     * Dealer id taken from the launching intent's "id" extra; it is sent as "dpid" when loading
     * and as "lyid" when toggling the favourite.
     */
    private String id = "";
    private View mheader;
    /**
     * Picture URLs for the header banner, rebuilt from the reply's picture array on each
     * successful load.
     */
    private List<String> images;
    /**
     * Car entries shown by the adapter; mLoad clears and refills this same object instead of
     * reassigning it, so it stays the one passed to the adapter constructor.
     */
    private List<CarNewAgencyBean.DataBean.XclistBean> list;
    private HomeCarNewAgencyRecyclerAdapter homeCarNewAgencyRecyclerAdapter;
    private RelativeLayout rl_banner;
    private Banner banner;
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_distance;
    private LinearLayout ll_location;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rl_phone)
    LinearLayout rlPhone;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.btn_phone)
    TextView btnPhone;

    private List<CarNewAgencyBean.DataBean.DptpArrBean> dptpBeans;
    private CarNewAgencyBean carNewAgencyBean;
    /**
     * Phone number and chat id stay empty until a load succeeds, so the phone and chat buttons
     * show their "no contact" messages before that.
     */
    private String phone = "";
    private String jstxid = "";
    /**
     * Only ever 0 or 1; mLoad sets it from the server and mLoadCollect flips it after a successful
     * toggle.
     */
    private int isCollect = 0;// 是否已收藏

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_new_agency_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        id = getIntent().getStringExtra("id");
        tvTitle.setText("经销商");
        images = new ArrayList<>();
        list = new ArrayList<>();
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        tvEmpty.setVisibility(View.VISIBLE);

        // The header is inflated here without a parent and then handed to the recycler view as its
        // header, so its child views must be looked up through mheader.
        mheader = getLayoutInflater().inflate(R.layout.header_home_car_new_agency_item, null);
        rl_banner = (RelativeLayout) mheader.findViewById(R.id.rl_banner);
        banner = (Banner) mheader.findViewById(R.id.banner);
        tv_name = (TextView) mheader.findViewById(R.id.tv_name);
        tv_address = (TextView) mheader.findViewById(R.id.tv_address);
        tv_distance = (TextView) mheader.findViewById(R.id.tv_distance);
        ll_location = (LinearLayout) mheader.findViewById(R.id.ll_location);
        // Banner height keeps a 375:210 ratio to the screen width, using integer math: a 1080 px
        // wide screen gives 1080 * 210 / 375 = 604 px.
        LinearLayout.LayoutParams paramsB = new LinearLayout.LayoutParams(AppInfoHelper.getPhoneWidth(this), AppInfoHelper.getPhoneWidth(this) * 210 / 375);
        rl_banner.setLayoutParams(paramsB);
        rlv.setHeaderView(mheader);
        // Square item size of half the screen width after subtracting SomeUtil.convertToDp(this,
        // 6). For example, if that call returned 18 on a 1080 px screen, each side would be (1080
        // - 18) / 2 = 531 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((AppInfoHelper.getPhoneWidth(this) - SomeUtil.convertToDp(this, 6)) / 2, (AppInfoHelper.getPhoneWidth(this) - SomeUtil.convertToDp(this, 6)) / 2);
        homeCarNewAgencyRecyclerAdapter = new HomeCarNewAgencyRecyclerAdapter(this, list, params);
        rlv.setAdapter(homeCarNewAgencyRecyclerAdapter);
    }

    private void mLoad() {
        // The loading dialog is closed in every one of the three callbacks, so no outcome leaves
        // it showing.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("dpid", id);
        params.put("userGps", Constants.gps);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.new_car_getXcdpxxxx, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                carNewAgencyBean = JsonUtil.getInstance().jsonObj(result, CarNewAgencyBean.class);
                // A reply without data leaves every view, the list and the favourite icon as they
                // were.
                if (carNewAgencyBean.getData() != null) {
                    dptpBeans = carNewAgencyBean.getData().getDptpArr();
                    // The banner is configured and started only when there is at least one
                    // picture, so an empty or missing picture array leaves it blank.
                    if (dptpBeans != null && dptpBeans.size() != 0) {
                        images.clear();
                        for (CarNewAgencyBean.DataBean.DptpArrBean bean : dptpBeans) {
                            images.add(bean.getPicydz());
                        }
                        banner.setBannerStyle(1);
                        banner.setImageLoader(new CarBanGlideImageLoader());
                        banner.setImages(images);
                        banner.setDelayTime(5000);
                        banner.setIndicatorGravity(6);
                        banner.start();
                    }
                    tv_name.setText(carNewAgencyBean.getData().getDpmc());
                    tv_address.setText(carNewAgencyBean.getData().getDpdz());
                    tv_distance.setText(carNewAgencyBean.getData().getJlkm());
                    jstxid = carNewAgencyBean.getData().getJstxid();
                    phone = carNewAgencyBean.getData().getLxfs();
                    List<CarNewAgencyBean.DataBean.XclistBean> mList = carNewAgencyBean.getData().getXclist();
                    // A missing car list is swapped for an empty one so that the clear-and-refill
                    // below still empties the adapter.
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }
                    list.clear();
                    list.addAll(mList);
                    homeCarNewAgencyRecyclerAdapter.notifyDataSetChanged();
                    // Only a non-empty value other than "0" counts as already favourited: null, ""
                    // or "0" give 0, while "1" gives 1.
                    if (SomeUtil.isStrNull(carNewAgencyBean.getData().getSfysc()) || "0".equals(carNewAgencyBean.getData().getSfysc())) {
                        isCollect = 0;
                    } else {
                        isCollect = 1;
                    }
                    showCollect();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarNewAgencyDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Swaps the top drawable and label of the favourite button to match isCollect; it is called
     * after a load and after each successful toggle.
     */
    public void showCollect() {
        if (isCollect == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_s);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setText(getString(R.string.shop_collect_s));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_n);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setText(getString(R.string.shop_collect));
        }
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the load has finished finds no data and does nothing.
                if (carNewAgencyBean == null || carNewAgencyBean.getData() == null) {
                    return;
                }
                String gps = carNewAgencyBean.getData().getGps();
                // An empty GPS string means there is nothing to pass to the external map, so the
                // tap is ignored.
                if (!SomeUtil.isStrNull(gps)) {
                    CommonActivityJumpHelper.toExternalMap(HomeCarNewAgencyDetailActivity.this, gps, carNewAgencyBean.getData().getDpmc());
                }
            }
        });
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user's own chat id from LoginHelper is checked first, then the dealer's chat
                // id, so a logged-out user sees the login prompt even for a dealer that has chat.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else {
                    if (SomeUtil.isStrNull(jstxid)) {
                        displayMessage("当前商家不支持联系");
                    } else {
                        Intent it = new Intent(HomeCarNewAgencyDetailActivity.this, ChatActivity.class);
                        it.putExtra("userId", jstxid);
                        it.putExtra("im_user_name", carNewAgencyBean.getData().getDpmc());
                        // An absent avatar object becomes an empty string rather than a null
                        // extra.
                        it.putExtra("im_user_head", carNewAgencyBean.getData().getDptx() == null ? "" : carNewAgencyBean.getData().getDptx().getPicydz());
                        startActivity(it);
                    }
                }
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadCollect();
            }
        });
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SomeUtil.isStrNull(phone)) {
                    displayMessage("商家太懒,暂无联系方式.");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is used; resolveActivity avoids an ActivityNotFoundException on
                    // devices without a dialer.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "06");
        params.put("lyid", id);
        // Sends the state to switch to: "0" when currently favourited, "1" otherwise.
        params.put("sfsc", (isCollect == 1 ? "0" : "1"));
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The local state flips only on success; on failure isCollect and the icon stay
                // unchanged.
                if (isCollect == 1) {
                    isCollect = 0;
                } else {
                    isCollect = 1;
                }
                showCollect();
            }

            @Override
            public void onLogin(String result) {
                // Unlike mLoad, a login-required reply here opens LoginActivity without finishing
                // this screen.
                dialogDismiss();
                startActivity(new Intent(HomeCarNewAgencyDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }


    /**
     * Banner image loader that has Glide center-crop each picture, cache it on disk, show ic_stub
     * when loading fails, and cross-fade it in.
     */
    public class CarBanGlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_stub).crossFade().into(imageView);
        }

    }
}
