package com.briterel.ncheche.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.address.AddressSelectActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyListActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarBrandChoseActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedListActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedReleaseStep01Activity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceListActivity;
import com.briterel.ncheche.activity.homenews.HomeNewsListActivity;
import com.briterel.ncheche.activity.im.MineMessagesActivity;
import com.briterel.ncheche.activity.im.db.InviteMessgeDao;
import com.briterel.ncheche.activity.im.dochat.InviteMessage;
import com.briterel.ncheche.activity.minecars.MineCarAddActivity;
import com.briterel.ncheche.activity.minecars.MineCarsActivity;
import com.briterel.ncheche.activity.minedriving.MineDrivingDetailActivity;
import com.briterel.ncheche.adapter.HomeAgencysGridViewAdapter;
import com.briterel.ncheche.adapter.HomeCarsUsedListViewAdapter;
import com.briterel.ncheche.adapter.HomeChecksHorizontalGridViewAdapter;
import com.briterel.ncheche.adapter.HomeRecyclerAdapter;
import com.briterel.ncheche.constant.AppConfig;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.db.DataHelper;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.LocationUtils;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MGridView;
import com.briterel.ncheche.view.MListView;
import com.briterel.ncheche.vo.CarCheckDBBean;
import com.briterel.ncheche.vo.CarCheckWzjlBean;
import com.briterel.ncheche.vo.HomeBean;
import com.briterel.ncheche.vo.HomeCateZtBean;
import com.briterel.ncheche.vo.MessagesBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class HomeFragment extends BaseFragment implements HomeChecksHorizontalGridViewAdapter.ActionInterface {
    private MainActivity context;

    private Banner banner;
    private HorizontalScrollView hs_checks;
    private HorizontalScrollView hs_agency;
    private RelativeLayout rl_checks;
    private MGridView gv_checks;
    private List<CarCheckDBBean> checksList;
    private HomeChecksHorizontalGridViewAdapter checksHorizontalGridViewAdapter;
    private TextView tv_tab_1, tv_tab_2, tv_tab_3, tv_tab_4, tv_tab_5, tv_tab_6, tv_tab_7, tv_tab_8;
    private List<HomeBean.DataBean.CwdbtjlistBean> agencysList;
    private List<HomeBean.DataBean.JpesclistBean> carsList;
    private TextView tv_more_agency;
    private LinearLayout ll_home_agency;
    private HomeAgencysGridViewAdapter agencysGridViewAdapter;
    private MGridView mgv_agency;
    private LinearLayout ll_home_car_used;
    private MListView mlv_car;
    private HomeCarsUsedListViewAdapter carsUsedListViewAdapter;
    private TextView tv_more_car_used;
    private LinearLayout ll_checks_add;
    private RelativeLayout rlBanner;
    private LinearLayout ll_cate;
    private LinearLayout ll_item;
    private TextView tv_more_headlines;
    private ImageView iv_detection;
    private ImageView iv_insurance;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.ll_location_nothing)
    LinearLayout llLocationNothing;


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    private HomeBean homeBean;
    private List<HomeBean.DataBean.XwxxlistBean> list;
    private HomeRecyclerAdapter homeRecyclerAdapter;
    private String dqlevel = "3";
    private String addressId;
    private String addressName;
    private int titleBottom = 0;
    private int cateTop = 0;
    private List<HomeBean.DataBean.GglistBean> adBeans;

    private List<String> images;
    private int page = 1;
    private boolean isZt = false;
    private HomeCateZtBean homeCateZtBean;
    private DataHelper dataHelper;
    private LocationUtils mLocationUtils;
    private String city;
    private myreceiver recevier;
    private IntentFilter intentFilter;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_news_unread)
    TextView tvNewsUnread;
    private InviteMessgeDao inviteMessgeDao;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View mheader;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = (MainActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mInit();
        setLocation();
        mChatManagerListener();
        mListener();
        super.onActivityCreated(savedInstanceState);
    }

    private void mInit() {
        list = new ArrayList<>();
        agencysList = new ArrayList<>();
        carsList = new ArrayList<>();
        checksList = new ArrayList<>();
        images = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        rlv.setLayoutManager(layoutManager);

        rlv.setLoadMore(false);
        rlv.setRefresh(true);// 设置是否可以下拉刷新
        rlv.setNoDateShow("已没有更多数据");// 暂无数据的提示

        mheader = context.getLayoutInflater().inflate(R.layout.header_home_item, null);

        rlBanner = (RelativeLayout) mheader.findViewById(R.id.rl_banner);
        banner = (Banner) mheader.findViewById(R.id.banner);
        tv_tab_1 = (TextView) mheader.findViewById(R.id.tv_tab_1);
        tv_tab_2 = (TextView) mheader.findViewById(R.id.tv_tab_2);
        tv_tab_3 = (TextView) mheader.findViewById(R.id.tv_tab_3);
        tv_tab_4 = (TextView) mheader.findViewById(R.id.tv_tab_4);
        tv_tab_5 = (TextView) mheader.findViewById(R.id.tv_tab_5);
        tv_tab_6 = (TextView) mheader.findViewById(R.id.tv_tab_6);
        tv_tab_7 = (TextView) mheader.findViewById(R.id.tv_tab_7);
        tv_tab_8 = (TextView) mheader.findViewById(R.id.tv_tab_8);
        gv_checks = (MGridView) mheader.findViewById(R.id.gv_checks);
        tv_more_agency = (TextView) mheader.findViewById(R.id.tv_more_agency);
        ll_home_agency = (LinearLayout) mheader.findViewById(R.id.ll_home_agency);
        mgv_agency = (MGridView) mheader.findViewById(R.id.mgv_agency);
        ll_home_car_used = (LinearLayout) mheader.findViewById(R.id.ll_home_car_used);
        mlv_car = (MListView) mheader.findViewById(R.id.mlv_car);
        tv_more_car_used = (TextView) mheader.findViewById(R.id.tv_more_car_used);
        rl_checks = (RelativeLayout) mheader.findViewById(R.id.rl_checks);
        hs_agency = (HorizontalScrollView) mheader.findViewById(R.id.hs_agency);
        hs_checks = (HorizontalScrollView) mheader.findViewById(R.id.hs_checks);
        ll_checks_add = (LinearLayout) mheader.findViewById(R.id.ll_checks_add);
        ll_cate = (LinearLayout) mheader.findViewById(R.id.ll_cate);
        ll_item = (LinearLayout) mheader.findViewById(R.id.ll_item);
        tv_more_headlines = (TextView) mheader.findViewById(R.id.tv_more_headlines);
        iv_detection = (ImageView) mheader.findViewById(R.id.iv_detection);
        iv_insurance = (ImageView) mheader.findViewById(R.id.iv_insurance);


        //banner
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppInfoHelper.getPhoneWidth(context),
                (AppInfoHelper.getPhoneWidth(context) * 180) / 375);
        rlBanner.setLayoutParams(params);

        //item
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1,
                (AppInfoHelper.getPhoneWidth(context) * 140) / 375);
        ll_item.setLayoutParams(params2);

        boolean isAdd = false;

        if (checksList == null || checksList.size() == 0) {
            checksList = new ArrayList<>();
        } else {
            if (checksList.size() < 3) {
                isAdd = true;
                checksList.add(new CarCheckDBBean());
            } else {
                isAdd = false;
            }
        }

        int gridviewWidth = (SomeUtil.convertToDp(context, 230) * (checksList.size())) + (SomeUtil.convertToDp(context, 2) * (checksList.size() - 1));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv_checks.setLayoutParams(params1);
        gv_checks.setNumColumns(checksList.size());

        if (checksList.size() == 0) {
            hs_checks.setVisibility(View.GONE);
            ll_checks_add.setVisibility(View.VISIBLE);
        } else {
            hs_checks.setVisibility(View.VISIBLE);
            ll_checks_add.setVisibility(View.GONE);
            checksHorizontalGridViewAdapter = new HomeChecksHorizontalGridViewAdapter(context, checksList);
            checksHorizontalGridViewAdapter.setAdd(isAdd);
            gv_checks.setAdapter(checksHorizontalGridViewAdapter);
        }


        agencysGridViewAdapter = new HomeAgencysGridViewAdapter(context, agencysList);
        mgv_agency.setAdapter(agencysGridViewAdapter);
        carsUsedListViewAdapter = new HomeCarsUsedListViewAdapter(context, carsList);
        mlv_car.setAdapter(carsUsedListViewAdapter);

        rlv.setHeaderView(mheader);
        LinearLayout.LayoutParams paramsnew = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (AppInfoHelper.getPhoneWidth(context) * 230) / 375);
        homeRecyclerAdapter = new HomeRecyclerAdapter(context, list, paramsnew);
        rlv.setAdapter(homeRecyclerAdapter);
        mLoadWzjl();

        recevier = new myreceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.briterel.ncheche.CHANGE");
        context.registerReceiver(recevier, intentFilter);
    }


    /**
     * 加载违章记录
     */
    private void mLoadWzjl() {
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.selectwzjl_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                CarCheckWzjlBean wzjlBean = JsonUtil.getInstance().jsonObj(result, CarCheckWzjlBean.class);
                if (wzjlBean.getData() != null) {
                    List<CarCheckDBBean> dList = wzjlBean.getData();
                    if (dList == null || dList.size() == 0) {
                        dList = new ArrayList<>();
                    }
                    checksList.clear();
                    checksList.addAll(dList);
                    setDbChecks();
                }
            }

            @Override
            public void onLogin(String result) {
                mLoadDbChecks();
            }

            @Override
            public void onFailure(String strMsg) {

            }
        });
    }


    //本地数据
    private void mLoadDbChecks() {
        dataHelper = new DataHelper(context);
        List<CarCheckDBBean> dList = dataHelper.selectCarChecksAll();

        if (dList == null || dList.size() == 0) {
            dList = new ArrayList<>();
        }
        checksList.clear();
        checksList.addAll(dList);
        setDbChecks();
    }

    private void setDbChecks() {
        boolean isAdd = false;
        if (checksList == null || checksList.size() == 0) {
            checksList = new ArrayList<>();
        } else {
            if (checksList.size() < 3) {
                isAdd = true;
                checksList.add(new CarCheckDBBean());
            } else {
                isAdd = false;
            }
        }


        //gridView
        int gridviewWidth = (SomeUtil.convertToDp(context, 230) * (checksList.size())) + (SomeUtil.convertToDp(context, 15) * (checksList.size() - 1));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv_checks.setLayoutParams(params1);
        gv_checks.setNumColumns(checksList.size());

        if (checksList.size() == 0) {
            hs_checks.setVisibility(View.GONE);
            ll_checks_add.setVisibility(View.VISIBLE);
        } else {
            hs_checks.setVisibility(View.VISIBLE);
            ll_checks_add.setVisibility(View.GONE);
            checksHorizontalGridViewAdapter = new HomeChecksHorizontalGridViewAdapter(context, checksList);
            checksHorizontalGridViewAdapter.setActionInterface(this);
            checksHorizontalGridViewAdapter.setAdd(isAdd);
            gv_checks.setAdapter(checksHorizontalGridViewAdapter);
        }
    }

    //分类状态
    private void mLoadCateZt() {
        isZt = false;
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_Action(getActivity(), URLAPI.getqxsz, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                homeCateZtBean = JsonUtil.getInstance().jsonObj(result, HomeCateZtBean.class);
                if (homeCateZtBean.getData() != null) {
                    isZt = true;
                }
            }

            @Override
            public void onFailure(String strMsg) {
                isZt = false;
            }
        });
    }

    //首页数据
    private void mLoad() {
        dialogShow();//加载框显示
        Map<String, String> params = new HashMap<>();
        params.put("xswz", "02");//首页、搜索页轮流展示标识
        params.put("dqname", addressName);//要切换的省、市、区名称
        params.put("dqlevel", dqlevel);//1省，2市，3区
        HttpActionImpl.getInstance().post_Action(getActivity(), URLAPI.home, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("kkk", "...首页总数据:" + result);
                rlv.stopRefresh(true);
                dialogDismiss();//加载框消失
                homeBean = JsonUtil.getInstance().jsonObj(result, HomeBean.class);
                if (homeBean.getData() == null) {
                    displayMessage(getString(R.string.display_no_data));
                } else {
                    //滚动图
                    adBeans = homeBean.getData().getGglist();
                    if (adBeans != null && adBeans.size() != 0) {
                        images.clear();
                        for (HomeBean.DataBean.GglistBean bean : adBeans) {
                            images.add(bean.getGgtpObj() == null ? "" : bean.getGgtpObj().getPicydz());
                        }
                        //设置图片加载器
                        banner.setBannerStyle(1);
                        banner.setImageLoader(new BanGlideImageLoader());
                        banner.setImages(images);//设置图片资源
                        banner.setDelayTime(5000);
                        banner.setIndicatorGravity(6);
                        banner.start();
                    }
                    //车店
                    List<HomeBean.DataBean.CwdbtjlistBean> cwlist = homeBean.getData().getCwdbtjlist();
                    if (cwlist == null || cwlist.size() == 0) {
                        ll_home_agency.setVisibility(View.GONE);

                    } else {
                        ll_home_agency.setVisibility(View.VISIBLE);

                        agencysList.clear();
                        agencysList.addAll(cwlist);

                        int gridviewWidth = (AppInfoHelper.getPhoneWidth(context) / 4 * (agencysList.size())) + (SomeUtil.convertToDp(context, 15) * (agencysList.size() - 1));
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        mgv_agency.setLayoutParams(params1);
                        mgv_agency.setNumColumns(agencysList.size());

                        agencysGridViewAdapter.notifyDataSetChanged();
                    }

                    //二手车
                    List<HomeBean.DataBean.JpesclistBean> cList = homeBean.getData().getJpesclist();
                    if (cList == null || cList.size() == 0) {
                        cList = new ArrayList<>();
                        ll_home_car_used.setVisibility(View.GONE);
                    } else {
                        ll_home_car_used.setVisibility(View.VISIBLE);
                    }
                    carsList.clear();
                    carsList.addAll(cList);
                    carsUsedListViewAdapter.notifyDataSetChanged();


                    //-item
                    List<HomeBean.DataBean.XwxxlistBean> mList = homeBean.getData().getXwxxlist();
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }
                    list.clear();
                    list.addAll(mList);
                    homeRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String strMsg) {
                rlv.stopRefresh(true);
                dialogDismiss();//加载框消失
                displayMessage(strMsg);
            }
        });
    }

    private void mListener() {
        //消息
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    Intent it = new Intent(context, LoginActivity.class);
                    startActivity(it);
                } else {
                    Intent intent = new Intent(context, MineMessagesActivity.class);
                    startActivity(intent);
                }
            }
        });
        //地址
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddressSelectActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        //banner
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (SomeUtil.isStrNull(adBeans.get(position - 1).getWzlj())) {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("title", adBeans.get(position - 1).getGgmc());
                    intent.putExtra("url", URLAPI.html_detail_advDetail + adBeans.get(position - 1).getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("title", adBeans.get(position - 1).getGgmc());
                    intent.putExtra("url", adBeans.get(position - 1).getWzlj());
                    context.startActivity(intent);
                }


            }
        });
        //功能
        tv_tab_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getCwzzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                        if (checksList.size() > 0) {
                            Intent it = new Intent(context, LoginActivity.class);
                            startActivity(it);
                        } else {
                            Intent it = new Intent(context, MineCarAddActivity.class);
                            startActivity(it);
                        }
                    } else {
                        Intent it = new Intent(context, MineCarsActivity.class);
                        it.putExtra("isFrom", "1");
                        startActivity(it);
                    }
                }
            }
        });
        tv_tab_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getJscfzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                        Intent it = new Intent(context, LoginActivity.class);
                        startActivity(it);
                    } else {
                        Intent it = new Intent(context, MineDrivingDetailActivity.class);
                        startActivity(it);
                    }
                }
            }
        });
        tv_tab_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getCwdbzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    startActivity(new Intent(context, HomeCarAgencyListActivity.class));
                }
            }
        });
        tv_tab_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getEsczt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    startActivity(new Intent(context, HomeCarUsedActivity.class));
                }
            }
        });
        tv_tab_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getEsczt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                        Intent it = new Intent(context, LoginActivity.class);
                        startActivity(it);
                    } else {
                        startActivity(new Intent(context, HomeCarUsedReleaseStep01Activity.class));
                    }
                }
            }
        });
        tv_tab_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HomeNewsListActivity.class));
            }
        });
        tv_tab_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getWxbyzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    startActivity(new Intent(context, HomeCarMaintenanceListActivity.class));
                }
            }
        });
        tv_tab_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getXczt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    startActivity(new Intent(context, HomeCarBrandChoseActivity.class));
                }
            }
        });
        //添加车辆
        ll_checks_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getCwzzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    startActivity(new Intent(context, MineCarAddActivity.class));
                }
            }
        });
        //车店更多
        tv_more_agency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HomeCarAgencyListActivity.class));
            }
        });
        //二手车更多
        tv_more_car_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HomeCarUsedListActivity.class));
            }
        });
        //资讯更多
        tv_more_headlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HomeNewsListActivity.class));
            }
        });
        //检测
        iv_detection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getJczzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    context.setShowFragment(1);
                }
            }
        });
        //保险
        iv_insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZt && "02".equals(homeCateZtBean.getData().getBxzt())) {
                    displayMessage("该功能暂未开放");
                } else {
                    context.setShowFragment(2);
                }
            }
        });

        //刷新
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
        //监听滚动
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] location1 = new int[2];
                title.getLocationInWindow(location1); //获取在当前窗口内的绝对坐标
                titleBottom = location1[1] + title.getHeight();
                int[] location2 = new int[2];
                ll_cate.getLocationInWindow(location2); //获取在当前窗口内的绝对坐标
                cateTop = location2[1];
                if (cateTop < titleBottom) {
                    title.setBackgroundResource(R.drawable.shape_bg_line_bottom_white);
                    llLocation.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvLocation.setTextColor(getResources().getColor(R.color.word_color1));
                    ivArrowDown.setImageResource(R.mipmap.icon_arrow_down_s);
                    tvTitle.setVisibility(View.VISIBLE);
                    ivMessage.setImageResource(R.mipmap.icon_message_s);
                } else {
                    title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    llLocation.setBackgroundResource(R.drawable.shape_home_location_bg);
                    tvLocation.setTextColor(getResources().getColor(R.color.colorWhite));
                    ivArrowDown.setImageResource(R.mipmap.icon_arrow_down_n);
                    tvTitle.setVisibility(View.GONE);
                    ivMessage.setImageResource(R.mipmap.icon_message_n);
                }


            }
        });
    }

    public void setLocation() {
        dialogShow();
        mLocationUtils = LocationUtils.getInstance(context);
        mLocationUtils.setBDLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                dialogDismiss();
                Constants.longitude = bdLocation.getLongitude() + "";
                Constants.latitude = bdLocation.getLatitude() + "";
                Constants.gps = Constants.longitude + "," + Constants.latitude;
                if (SomeUtil.isStrNull(Constants.district) || Constants.district != bdLocation.getDistrict()) {
                    Constants.province = bdLocation.getProvince();
                    Constants.city = bdLocation.getCity();
                    Constants.district = bdLocation.getDistrict();

                    if (Constants.province != null && Constants.province.contains("江苏")) {
                        llLocationNothing.setVisibility(View.GONE);
                        context.setLocation(true);
                    } else {
                        llLocationNothing.setVisibility(View.VISIBLE);
                        context.setLocation(false);
                    }
                    city = Constants.district;
                    dqlevel = "3";
                    addressName = city;
                    tvLocation.setText(SomeUtil.isStrNull(city) ? "选择地区" : city);
                    Constants.address = addressName;
                    Constants.dqlevel = dqlevel;
                }

                mLoad();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mLocationUtils.setBDLocationListener(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            Constants.longitude = bdLocation.getLongitude() + "";
                            Constants.latitude = bdLocation.getLatitude() + "";
                            Constants.gps = Constants.longitude + "," + Constants.latitude;
                            Constants.province = bdLocation.getProvince();
                            Constants.city = bdLocation.getCity();
                            Constants.district = bdLocation.getDistrict();
                            if (Constants.province.contains("江苏")) {
                                llLocationNothing.setVisibility(View.GONE);
                                context.setLocation(true);
                            } else {
                                llLocationNothing.setVisibility(View.VISIBLE);
                                context.setLocation(false);
                            }
                            city = Constants.district;
                            dqlevel = "3";
                            addressName = city;
                            tvLocation.setText(SomeUtil.isStrNull(city) ? "选择地区" : city);
                            Constants.address = addressName;
                            Constants.dqlevel = dqlevel;
                            mLoad();
                        }
                    });
                } else {
                    displayMessage("暂未开放定位权限！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String pname = data.getStringExtra("pname");
                if (!SomeUtil.isStrNull(pname)) {
                    if (pname.contains("江苏")) {
                        llLocationNothing.setVisibility(View.GONE);
                        context.setLocation(true);
                    } else {
                        llLocationNothing.setVisibility(View.VISIBLE);
                        context.setLocation(false);
                    }
                }
                addressId = data.getStringExtra("id");
                addressName = data.getStringExtra("name");
                dqlevel = data.getStringExtra("dqlevel");
                String cityName = data.getStringExtra("city");
                tvLocation.setText(addressName);
                Constants.dqlevel = dqlevel;
                Constants.address = addressName;
                Log.e("kkk", "...定位返回:" + cityName + "...省:" + pname);
                if (SomeUtil.isStrNull(cityName)) {
                    setLocation();
                } else {
                    Constants.city = cityName;
                    mLoad();
                }
            }
        }
    }

    public void onShow() {
        mLoadCateZt();
        mLoadWzjl();
        mLoadNews();

        if (AppConfig.getIsRe()) {
            AppConfig.setIsRe(false);
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
            mChatManagerListener();
        }
    }

    private void mChatListener() {
        if (!SomeUtil.isStrNull(LoginHelper.getToken()) && LoginHelper.getUserInfo() != null) {
            if (!EMClient.getInstance().isConnected()) {
                EMClient.getInstance().login(LoginHelper.getUserInfo().getZh(), "<IM_PASSWORD>", new EMCallBack() {//回调

                    @Override
                    public void onSuccess() {
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        displayMessage(HomeFragment.this.getString(R.string.login_no));
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationUtils.getInstance(context).removeLocationUpdatesListener();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        context.unregisterReceiver(recevier);
    }

    //加载消息
    private void mLoadNews() {
        Map<String, String> params = new HashMap<>();
        params.put("sfyd", "0");// 是否已读，0未读
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(50));
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.tzpage_tz, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                MessagesBean messagesBean = JsonUtil.getInstance().jsonObj(result, MessagesBean.class);
                if (messagesBean.getData() == null) {
                    LoginHelper.setUnreadnews(0);
                    if (LoginHelper.getUnreadim() > 0) {
                        tvNewsUnread.setVisibility(View.VISIBLE);
                    } else {
                        tvNewsUnread.setVisibility(View.GONE);
                    }
                } else {
                    List<MessagesBean.DataBean.RecordsBean> mlist = messagesBean.getData().getRecords();
                    if (mlist == null || mlist.size() == 0) {
                        LoginHelper.setUnreadnews(0);
                        if (LoginHelper.getUnreadim() > 0) {
                            tvNewsUnread.setVisibility(View.VISIBLE);
                        } else {
                            tvNewsUnread.setVisibility(View.GONE);
                        }
                    } else {
                        LoginHelper.setUnreadnews(1);
                        tvNewsUnread.setVisibility(View.VISIBLE);

                    }
                    mChatListener();
                }
            }

            @Override
            public void onLogin(String result) {
                LoginHelper.setUnreadnews(0);
                if (LoginHelper.getUnreadim() > 0) {
                    tvNewsUnread.setVisibility(View.VISIBLE);
                } else {
                    tvNewsUnread.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String strMsg) {
                LoginHelper.setUnreadnews(0);
                if (LoginHelper.getUnreadim() > 0) {
                    tvNewsUnread.setVisibility(View.VISIBLE);
                } else {
                    tvNewsUnread.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void doAddChose() {
        if (isZt && "02".equals(homeCateZtBean.getData().getCwzzt())) {
            displayMessage("该功能暂未开放");
        } else {
            if (checksList.size() > 0) {
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    Intent it = new Intent(context, LoginActivity.class);
                    startActivity(it);
                } else {
                    Intent it = new Intent(context, MineCarAddActivity.class);
                    startActivity(it);
                }
            } else {
                Intent it = new Intent(context, MineCarAddActivity.class);
                startActivity(it);
            }
        }
    }

    public class BanGlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_stub).crossFade().into(imageView);
        }
    }

    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
                LoginHelper.setUnreadim(1);
                handler.sendEmptyMessage(100);
            for (EMMessage message : messages) {
                if (!EaseUI.getInstance().hasForegroundActivies()) {
                    getNotifier().notify(message);
                }
            }
            updateContactNotificationStatus(messages.get(0).getUserName(), "", InviteMessage.InviteMessageStatus.MULTI_DEVICE_CONTACT_ACCEPT);

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };
    protected Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    tvNewsUnread.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    private void mChatManagerListener() {
        if (EMClient.getInstance().isConnected()) {
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        }
    }
    private void updateContactNotificationStatus(String from, String reason, InviteMessage.InviteMessageStatus status) {
        InviteMessage msg = new InviteMessage();
        msg.setFrom(from);
        msg.setTime(System.currentTimeMillis());
        msg.setReason(reason);
        msg.setStatus(status);
        notifyNewInviteMessage(msg);
    }

    private void notifyNewInviteMessage(InviteMessage msg) {
        if(inviteMessgeDao == null){
            inviteMessgeDao = new InviteMessgeDao(context);
        }
        inviteMessgeDao.saveMessage(msg);
        inviteMessgeDao.saveUnreadMessageCount(1);
        getNotifier().vibrateAndPlayTone(null);

    }

    public EaseNotifier getNotifier(){
        return EaseUI.getInstance().getNotifier();
    }

    public class myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mLoadNews();
        }
    }
}
