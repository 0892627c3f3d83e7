/*
 * Shows the model choices for one series as an expandable list grouped by year, and returns the
 * tapped model to the caller. The series id comes from the "id" extra and is fetched from the
 * server. onCreate builds the adapter over the group list and the dataset map, then posts the
 * request. The success callback refills both in place, expands every group and refreshes the
 * adapter. doChoseItem, called back from the adapter, sets RESULT_OK with "cxid" and "cxm" and
 * finishes.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.EvaluateSeriesExpandableListViewAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.EvaluateSerieBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：评估-车型
 */
public class EvaluateSeriesActivity extends BaseActivity implements EvaluateSeriesExpandableListViewAdapter.DoActionInterface {

	@BindView(R.id.iv_empty)
	ImageView   iv_empty;
	@BindView(R.id.tv_empty)
	TextView    tv_empty;
	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;

	@BindView(R.id.exListView)
	ExpandableListView exListView;
	//数据源
	private List<String>                                                                 group;
	/**
	 * Maps each year title in group to that year's models; mInit replaces this initial map before
	 * the adapter is built.
	 */
	private Map<String, List<EvaluateSerieBean.DataBeanX.DataBean.ChexingListBean>> dataset = new HashMap<>();

	private EvaluateSerieBean                 serieBean;
	private EvaluateSeriesExpandableListViewAdapter seriesExpandableListViewAdapter;

	private int    type = 0;
	private String id;

	@Override
	public int getLayoutId() {
		return R.layout.activity_evaluate_series_list;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		mTvTitle.setText("选择车型");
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

		group = new ArrayList<>();
		dataset = new HashMap<>();

		// The adapter receives the same group list and dataset map instances that the request
		// callback later clears and refills.
		seriesExpandableListViewAdapter = new EvaluateSeriesExpandableListViewAdapter(this, group, dataset);
		seriesExpandableListViewAdapter.setDoActionInterface(this);
		exListView.setAdapter(seriesExpandableListViewAdapter);
	}

	private void mLoad() {
		dialogShow();
		String url = URLAPI.juhe_cxcxlb;
		Map<String, String> params = new HashMap<>();
		params.put("seriesid", id);

		HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
			@Override
			public void onSuccess(String result) {
				dialogDismiss();
				serieBean = JsonUtil.getInstance().jsonObj(result, EvaluateSerieBean.class);
				// With no data object the lists are left untouched; once data exists they are
				// cleared first, so an empty inner list leaves them empty.
				if (serieBean.getData() == null) {
					return;
				}
				//刷新适配器
				group.clear();
				dataset.clear();
				if (serieBean.getData().getData() == null || serieBean.getData().getData().size() == 0) {
					return;
				}
				// Year order from the response becomes group order; if two entries share a year,
				// that year appears twice in group while the map keeps only the later list.
				for (EvaluateSerieBean.DataBeanX.DataBean bean : serieBean.getData().getData()) {
					group.add(bean.getPyear());
					List<EvaluateSerieBean.DataBeanX.DataBean.ChexingListBean> list = bean.getChexing_list();
					dataset.put(bean.getPyear(), list);
				}

				// Expanding every group shows all models without the user opening each year by
				// hand.
				for (int i = 0; i < seriesExpandableListViewAdapter.getGroupCount(); i++) {
					exListView.expandGroup(i);
				}
				seriesExpandableListViewAdapter.refresh();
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
	public void doChoseItem(String id, String name) {
		Intent intent_back = new Intent();
		intent_back.putExtra("cxid", id);
		intent_back.putExtra("cxm", name);
		setResult(RESULT_OK, intent_back);
		this.finish();
	}
}
