/*
 * Shows a single-column list of cars fetched from the server. The list reloads every time the
 * screen resumes, and an add button appears only while fewer than three cars are listed. onCreate
 * reads the isFrom extra, builds the adapter over the shared list field and wires the add button;
 * onResume then calls mLoad, whose success callback refills that list in place and notifies the
 * adapter. A delete from the adapter callback posts the car id and, on success, calls mLoad again.
 * A login-required reply opens LoginActivity.
 */
package com.briterel.ncheche.activity.minecars;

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
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MineCarsRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.MineCarsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class MineCarsActivity extends BaseActivity implements MineCarsRecyclerAdapter.DoActionInterface {
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_add)
    LinearLayout btnAdd;

    /**
     * mInit replaces this default with the isFrom extra, which is null when the extra is absent.
     */
    private String isFrom = "0";

    private List<MineCarsBean.DataBean> list;
    private MineCarsRecyclerAdapter mineCarsRecyclerAdapter;
    private MineCarsBean mineCarsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_cars;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // "1".equals(...) is null-safe, so a missing extra falls through to the default title.
        // Only "1" selects the other title.
        if ("1".equals(isFrom)) {
            mTvTitle.setText("违章查询");
        } else {
            mTvTitle.setText(getString(R.string.mine_cars));
        }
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
        mListener();
    }

    private void mInit() {
        isFrom = getIntent().getStringExtra("isFrom");
        // A span count of 1 gives one item per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are turned off, so the list changes only through mLoad.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);

        tvEmpty.setText("您还未添加车辆信息");
        tvEmpty.setVisibility(View.VISIBLE);

        // The adapter keeps this same list instance. mLoad must therefore change it in place with
        // clear/addAll rather than assign a new list, or the adapter would go on showing the old
        // data.
        list = new ArrayList<>();
        mineCarsRecyclerAdapter = new MineCarsRecyclerAdapter(this, list);
        mineCarsRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(mineCarsRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.cxwdcl_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String strMsg) {
                dialogDismiss();
                mineCarsBean = JsonUtil.getInstance().jsonObj(strMsg, MineCarsBean.class);
                List<MineCarsBean.DataBean> mList = mineCarsBean.getData();
                // A null or empty data list becomes an empty list, so the loop below clears every
                // row. The empty-state text set in mInit is not touched here.
                if (mList == null || mList.size() == 0) {
                    mList = new ArrayList<>();
                }
                list.clear();
                list.addAll(mList);
                mineCarsRecyclerAdapter.notifyDataSetChanged();

                // at most three cars can be added
                btnAdd.setVisibility(View.GONE);
                // The button is hidden first and shown again only below the limit. With 2 cars it
                // is visible; with 3 it stays hidden.
                if (list.size() < 3) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
                startActivity(new Intent(MineCarsActivity.this, LoginActivity.class));
                // Closing here means coming back from the login screen does not return to this
                // list. The delete flow's onLogin does not close the screen.
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineCarsActivity.this, MineCarAddActivity.class));
            }
        });
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate makes the list refresh after returning from
        // MineCarAddActivity. It also covers the first start.
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doItemAction(int itemPosition) {
    }

    @Override
    public void doDeleteAction(int itemPosition) {
        // itemPosition indexes the shared list, so it must refer to the adapter's current data.
        mDeleteCar(list.get(itemPosition).getId());
    }

    /* 删除车辆 */
    private void mDeleteCar(String Id) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", Id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.scwdcl_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String strMsg) {
                dialogDismiss();
                // The whole list is reloaded instead of removing one row locally, so the add
                // button's visibility is worked out again from the new count.
                mLoad();
            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
                startActivity(new Intent(MineCarsActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // A delete failure shows the server message, while a load failure only dismisses
                // the dialog.
                displayMessage(strMsg);
            }
        });
    }
}
