/*
 * Lets the user pick a series for the brand id passed in the "id" extra, then a model, and returns
 * that model to the caller. mInit sets up a single-column list with refresh and load-more turned
 * off. mLoad posts the brand id as "ppid" and fills the list from the first brand entry's series.
 * A tap opens EvaluateSeriesActivity for that series with request code 1001. onActivityResult
 * copies the "cxid" and "cxm" result back out and finishes, so the two screens together act as one
 * picker.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.EvaluateTypesRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.EvaluateModelsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Description：评估-车系
 */
public class EvaluateTypesActivity extends BaseActivity implements EvaluateTypesRecyclerAdapter.DoActionInterface {

	@BindView(R.id.iv_empty)
	ImageView                mIvEmpty;
	@BindView(R.id.tv_empty)
	TextView                 mTvEmpty;
	@BindView(R.id.ll_empty)
	LinearLayout             mLlEmpty;
	@BindView(R.id.rlv)
	LFRecyclerView           rlv;
	private List<EvaluateModelsBean.DataBean.PinpaiListBean.XilieBean> list;

	private EvaluateModelsBean            carTypeBean;
	private EvaluateTypesRecyclerAdapter homeCarTypesRecyclerAdapter;

	private int    type = 0;
	private String id;

	@Override
	public int getLayoutId() {
		return R.layout.activity_common_list;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		mTvTitle.setText("选择车系");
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
		mLoad();
		mListener();
	}

	private void mInit() {
		id = getIntent().getStringExtra("id");

		// One column makes the grid a plain vertical list.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		rlv.setLayoutManager(layoutManager);
		// With load-more and pull-to-refresh disabled, the list is filled only by the single
		// request made in onCreate.
		rlv.setLoadMore(false);
		rlv.setRefresh(false);

		list = new ArrayList<>();

		homeCarTypesRecyclerAdapter = new EvaluateTypesRecyclerAdapter(this, list);
		homeCarTypesRecyclerAdapter.setDoActionInterface(this);
		rlv.setAdapter(homeCarTypesRecyclerAdapter);
	}

	private void mLoad() {
		dialogShow();
		String url = URLAPI.juhe_cxserieslb;
		Map<String, String> params = new HashMap<>();
		params.put("ppid", id);

		HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
			@Override
			public void onSuccess(String result) {
				dialogDismiss();
				carTypeBean = JsonUtil.getInstance().jsonObj(result, EvaluateModelsBean.class);
				if (carTypeBean.getData() == null) {
					return;
				}
				if (carTypeBean.getData().getPinpai_list() == null || carTypeBean.getData().getPinpai_list().size() == 0) {
					return;
				}
				// Only the first entry of pinpai_list is read; series under any later entries are
				// not shown.
				List<EvaluateModelsBean.DataBean.PinpaiListBean.XilieBean> mList = carTypeBean.getData().getPinpai_list().get(0).getXilie();
				// A null or empty series list is swapped for an empty one, so the old rows are
				// still cleared and the adapter notified, leaving the list blank.
				if (mList == null || mList.size() == 0) {
					mList = new ArrayList<>();
				}
				// Refilling in place keeps the list instance the adapter was built with.
				list.clear();
				list.addAll(mList);
				homeCarTypesRecyclerAdapter.notifyDataSetChanged();

			}

			@Override
			public void onFailure(String strMsg) {
				dialogDismiss();
			}
		});

	}

	private void mListener() {
	}

	@Override
	public void doChoseAction(int position) {
		Intent intent = new Intent(this, EvaluateSeriesActivity.class);
		intent.putExtra("id", list.get(position).getXlid());
		startActivityForResult(intent, 1001);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so backing out of the model screen leaves this screen
		// open for another choice.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1001:
					if (data != null) {
						// A fresh intent carries only the two keys, so the caller gets the same
						// result shape that EvaluateSeriesActivity's doChoseItem produces.
						Intent intent_back = new Intent();
						intent_back.putExtra("cxid", data.getStringExtra("cxid"));
						intent_back.putExtra("cxm", data.getStringExtra("cxm"));
						setResult(RESULT_OK, intent_back);
						this.finish();
					}
					break;
				default:
					break;
			}
		}
	}
}
