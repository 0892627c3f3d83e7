/*
 * Shows a single-column list of car series fetched from the server for the id passed in the
 * launching intent, and reacts to a tap in one of two ways chosen by the "type" extra. onCreate
 * sets up the list and adapter, posts the id to the series endpoint, and refills the shared list
 * when the response arrives. The adapter reports taps through doChoseAction with the tapped
 * position. With type 1 the chosen series id and name go back to the caller as the activity
 * result; otherwise a new-car page opens for that series id.
 */
package com.briterel.ncheche.activity.homecarnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.HomeCarTypesRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.CarTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 车系页面
 */
public class HomeCarTypesActivity extends BaseActivity implements HomeCarTypesRecyclerAdapter.DoActionInterface {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    /**
     * Read from the "id" intent extra in mInit and sent as the only request parameter.
     */
    private String id;
    /**
     * The adapter holds this same list instance, so updates must change its contents in place and
     * then notify the adapter rather than assign a new list.
     */
    private List<CarTypeBean.DataBean> list;
    private HomeCarTypesRecyclerAdapter homeCarTypesRecyclerAdapter;
    private CarTypeBean carTypeBean;
    /**
     * Selects the tap behaviour: 1 returns the choice to the caller, and any other value,
     * including the default 0 when the extra is absent, opens HomeCarNewActivity.
     */
    private int type = 0;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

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
        finish();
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
        type = getIntent().getIntExtra("type",0);
        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(linearLayoutManager);
        // Paging and pull-to-refresh are turned off because one request returns the whole list.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        list = new ArrayList<>();
        homeCarTypesRecyclerAdapter = new HomeCarTypesRecyclerAdapter(this, list);
        homeCarTypesRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(homeCarTypesRecyclerAdapter);
    }

    private void mLoad() {
        // The progress dialog shown here is dismissed in both the success and the failure
        // callback.
        dialogShow();
        String url = URLAPI.new_car_findXcqccxi;
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                JsonUtil.getInstance();
                carTypeBean = JsonUtil.jsonObj(result, CarTypeBean.class);
                // When the response has no data array, only the empty view is shown and the
                // current list is left as it is.
                if (carTypeBean.getData() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<CarTypeBean.DataBean> mList = carTypeBean.getData();
                    // An empty array also shows the empty view. It is swapped for a new empty list
                    // so that clear and addAll below still empty the adapter.
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    // Clearing and refilling in place keeps the adapter bound to the same list
                    // object.
                    list.clear();
                    list.addAll(mList);
                    homeCarTypesRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // A failure only closes the dialog, with no message shown and the list unchanged.
                dialogDismiss();

            }
        });
    }

    private void mListener() {
    }

    @Override
    public void doChoseAction(int position) {
        // The position is an index into list, in the same order the adapter displays it.
        if(type ==1){
            Intent data = new Intent();
            data.putExtra("cxid", list.get(position).getCxid());
            data.putExtra("cxm", list.get(position).getCxm());
            // The caller receives the series id as "cxid" and its name as "cxm".
            setResult(RESULT_OK, data);
            finish();
        }else{
            Intent it = new Intent(this, HomeCarNewActivity.class);
            it.putExtra("cxid", list.get(position).getCxid());
            startActivity(it);
        }
    }
}
