/*
 * Shows the used-car home screen: a header with an ad banner and three entry buttons, above a list
 * of used-car records. onCreate builds the list and the inflated header, then starts two separate
 * requests, one for banner ads and one for the first page of records, and finally wires the click
 * handlers. The banner callback fills adBeans and images with one entry per ad at the same index.
 * The banner click handler relies on that alignment to find the ad behind a tapped image. The
 * records request goes through the login-aware call and replaces the list on success.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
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
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.adapter.HomeCarUsedsRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.AdInfoBean;
import com.briterel.ncheche.vo.CarUsedBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Description：主页-二手车
 */
public class HomeCarUsedActivity extends BaseActivity {

	@BindView(R.id.iv_empty)
	ImageView iv_empty;
	@BindView(R.id.tv_empty)
	TextView  tv_empty;
	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;
	@BindView(R.id.rlv)
	LFRecyclerView rlv;

	/**
	 * Header buttons that lead to buying, selling and valuing a car.
	 */
	private TextView  tv_car_buy, tv_car_sale, tv_car_value;
	private View mheader;
	private RelativeLayout rl_banner;
	private Banner banner;

	/**
	 * Ads in server order; index i here matches index i in images.
	 */
	private List<AdInfoBean.DataBean> adBeans;
	private List<String> images;

	private List<CarUsedBean.DataBean.RecordsBean> list;
	private CarUsedBean carUsedBean;
	private HomeCarUsedsRecyclerAdapter homeCarUsedsRecyclerAdapter;

	/**
	 * Only page 1 with 10 records is ever requested, since load-more is switched off.
	 */
	private int page     = 1;
	private int pageSize = 10;

	@Override
	public int getLayoutId() {
		return R.layout.activity_common_list;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		mTvTitle.setText("二手车");
	}

	@Override
	protected void onBackClick() {
		super.onBackClick();
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mInit();
		// The banner and record requests do not wait for each other; either may finish first.
		mLoadCarBannar();
		mLoad();
		mListener();
	}

	private void mInit() {
		list = new ArrayList<>();
		adBeans = new ArrayList<>();
		images = new ArrayList<>();
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		rlv.setLayoutManager(layoutManager);
		rlv.setLoadMore(false);
		rlv.setRefresh(false);

		// The empty message is made visible here, while its container ll_empty is hidden once
		// records load successfully.
		tv_empty.setVisibility(View.VISIBLE);

		// The header is inflated without a parent and attached through setHeaderView, so its views
		// are looked up on mheader rather than bound by BindView.
		mheader = getLayoutInflater().inflate(R.layout.header_home_car_used_item, null);
		rl_banner = (RelativeLayout) mheader.findViewById(R.id.rl_banner);
		banner = (Banner) mheader.findViewById(R.id.banner);
		tv_car_buy = (TextView) mheader.findViewById(R.id.tv_car_buy);
		tv_car_sale = (TextView) mheader.findViewById(R.id.tv_car_sale);
		tv_car_value = (TextView) mheader.findViewById(R.id.tv_car_value);

		// Banner height keeps a 140:375 ratio to screen width; for a 1080-pixel-wide screen, 1080
		// * 140 / 375 = 403 after integer division.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppInfoHelper.getPhoneWidth(this), AppInfoHelper.getPhoneWidth(this) * 140 / 375);
		rl_banner.setLayoutParams(params);

		rlv.setHeaderView(mheader);

		homeCarUsedsRecyclerAdapter = new HomeCarUsedsRecyclerAdapter(this, list);
		rlv.setAdapter(homeCarUsedsRecyclerAdapter);
	}

	/**
	 * banner获取
	 */
	private void mLoadCarBannar() {
		String url = URLAPI.findggxxlist;
		Map<String, String> params = new HashMap<>();
		params.put("xswz", "05");
		HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
			@Override
			public void onSuccess(String result) {
				AdInfoBean adInfoBean = JsonUtil.getInstance().jsonObj(result, AdInfoBean.class);
				List<AdInfoBean.DataBean> adList = adInfoBean.getData();
				// A null list becomes empty so adBeans is still cleared; with no ads the method
				// returns and the banner is never configured or started.
				if (adList == null || adList.size() == 0) {
					adList = new ArrayList<>();
				}
				adBeans.clear();
				adBeans.addAll(adList);

				if (adBeans == null || adBeans.size() == 0) {
					return;
				}
				images.clear();
				for (AdInfoBean.DataBean bean : adBeans) {
					// An ad without an image object still gets an empty entry, keeping images
					// aligned with adBeans.
					images.add(bean.getGgtpObj() == null ? "" : bean.getGgtpObj().getPicydz());
				}
				banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
				banner.setImageLoader(new BanGlideImageLoader());
				banner.setImages(images);
				// Slides advance every 5000 ms.
				banner.setDelayTime(5000);
				banner.setIndicatorGravity(BannerConfig.CENTER);
				banner.start();
			}

			@Override
			public void onFailure(String strMsg) {
			}
		});
	}

	private void mLoad() {
		dialogShow();
		Map<String, String> params = new HashMap<>();
		// The region filters are sent empty, and page and pageSize go as strings.
		params.put("dqlevel", "");
		params.put("dqname", "");
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));

		HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.findesclist, params, false, new ResponseLoginListener() {
			@Override
			public void onSuccess(String result) {
				dialogDismiss();
				// Hidden on success even when no records come back.
				ll_empty.setVisibility(View.GONE);
				carUsedBean = JsonUtil.getInstance().jsonObj(result, CarUsedBean.class);
				if (carUsedBean.getData() == null || carUsedBean.getData().getRecords() == null) {
					return;
				}
				List<CarUsedBean.DataBean.RecordsBean> mlist = carUsedBean.getData().getRecords();
				// A null or empty page is swapped for an empty list, so old records are cleared
				// and the adapter notified.
				if (mlist == null || mlist.size() == 0) {
					mlist = new ArrayList<>();
				}
				list.clear();
				list.addAll(mlist);
				homeCarUsedsRecyclerAdapter.notifyDataSetChanged();
			}

			@Override
			public void onLogin(String result) {
				dialogDismiss();

			}

			@Override
			public void onFailure(String strMsg) {
				dialogDismiss();
			}
		});

	}

	private void mListener() {
		banner.setOnBannerClickListener(new OnBannerClickListener() {
			@Override
			public void OnBannerClick(int position) {
				// The listener's position is treated as 1-based, so a tap on position 1 reads
				// adBeans index 0. An ad without a link opens the detail page built from
				// URLAPI.html_detail_advDetail plus the ad id, and any other ad opens its own
				// link. Both use the ad name as the title.
				if (SomeUtil.isStrNull(adBeans.get(position - 1).getWzlj())) {
					Intent intent = new Intent(HomeCarUsedActivity.this, BrowserActivity.class);
					intent.putExtra("title", adBeans.get(position - 1).getGgmc());
					intent.putExtra("url", URLAPI.html_detail_advDetail + adBeans.get(position - 1).getId());
					startActivity(intent);
				} else {
					Intent intent = new Intent(HomeCarUsedActivity.this, BrowserActivity.class);
					intent.putExtra("title", adBeans.get(position - 1).getGgmc());
					intent.putExtra("url", adBeans.get(position - 1).getWzlj());
					startActivity(intent);
				}
			}
		});
		tv_car_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeCarUsedActivity.this, HomeCarUsedListActivity.class));
			}
		});
		tv_car_sale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selling needs a stored token: when SomeUtil.isStrNull reports none, the login
				// screen opens instead of the first release step.
				if (SomeUtil.isStrNull(LoginHelper.getToken())) {
					startActivity(new Intent(HomeCarUsedActivity.this, LoginActivity.class));
				} else {
					startActivity(new Intent(HomeCarUsedActivity.this, HomeCarUsedReleaseStep01Activity.class));
				}
			}
		});
		tv_car_value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeCarUsedActivity.this, HomeCarUsedValueActivity.class));

			}
		});
	}

	/**
	 * Loads each banner path with Glide, center-cropped with a cross-fade, caching on disk with
	 * DiskCacheStrategy.ALL and showing ic_stub when loading fails.
	 */
	public class BanGlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_stub).crossFade().into(imageView);

		}
	}

}
