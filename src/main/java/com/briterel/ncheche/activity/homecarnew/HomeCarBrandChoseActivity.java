/*
 * Shows a list of car brands with floating group headers and a side index bar, and opens the model
 * screen for a tapped brand. onCreate first wires the adapter, decorations and index bar to one
 * shared list, then posts a request. A successful reply refills that list in place. Tapping a row
 * starts HomeCarTypesActivity with the brand id.
 */
package com.briterel.ncheche.activity.homecarnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.CarBrandCodeChoseViewAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.view.IndexNewBar;
import com.briterel.ncheche.vo.CarBrandBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：车辆品牌选择
 */

public class HomeCarBrandChoseActivity extends BaseActivity {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.indexBar)
    IndexNewBar indexBar;

    private CarBrandBean carBrandBean;
    /**
     * This one instance is handed to the adapter and to the header decoration in mInit. Later
     * updates must change it in place, because a new list would not reach those views.
     */
    private List<CarBrandBean.DataBean> list;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private DividerItemDecoration dividerItemDecoration;
    private CarBrandCodeChoseViewAdapter carBrandCodeChoseViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_brand_chose;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        this.finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("品牌选择");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        list = new ArrayList<>();
        carBrandCodeChoseViewAdapter = new CarBrandCodeChoseViewAdapter(this, list);
        mDecoration = new SuspensionDecoration(this, list);
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        // The layout manager is kept in a field because the index bar is given it below, after the
        // RecyclerView has it.
        rlv.setLayoutManager(mManager = new LinearLayoutManager(this));
        rlv.setAdapter(carBrandCodeChoseViewAdapter);
        // Only the brand id is forwarded, under the extra key "id"; the logo argument is not used.
        carBrandCodeChoseViewAdapter.setViewCallBack(new CarBrandCodeChoseViewAdapter.ViewCallBack() {
            @Override
            public void onClickListener(String id, String logo) {
                Intent intent = new Intent(HomeCarBrandChoseActivity.this, HomeCarTypesActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        rlv.addItemDecoration(mDecoration);
        dividerItemDecoration.setOrientation(DividerItemDecoration.VERTICAL);//这里的方向与分割线方向相反
        rlv.addItemDecoration(dividerItemDecoration);

        // Runs before any data exists; the source data are set only after the request succeeds.
        indexBar.setmPressedShowTextView(null)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);
    }


    private void mLoad() {
        // The progress dialog is dismissed in both onSuccess and onFailure, so no path leaves it
        // open.
        dialogShow();
        String url = URLAPI.new_car_getxcqcpp;
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                carBrandBean = JsonUtil.getInstance().jsonObj(result, CarBrandBean.class);
                // If data is null, only the empty view is shown and the current list stays as it
                // was.
                if (carBrandBean.getData() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<CarBrandBean.DataBean> mList = carBrandBean.getData();
                    // An empty reply still goes through the refill below, so the list ends up
                    // cleared and the empty view is shown. The empty view is only ever made
                    // visible here, never hidden.
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    // Clearing and then adding keeps the same list object that the adapter,
                    // decoration and index bar hold.
                    list.clear();
                    list.addAll(mList);
                    carBrandCodeChoseViewAdapter.notifyDataSetChanged();
                    // The index bar gets its data and is redrawn only after the list is filled, so
                    // its entries match the rows just loaded.
                    indexBar.setmSourceDatas(list)//设置数据
                            .invalidate();
                    mDecoration.setmDatas(list);
                }

            }

            @Override
            public void onFailure(String strMsg) {
                // On failure only the dialog is closed; any list already shown stays on screen.
                dialogDismiss();

            }
        });
    }

    private void mListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
