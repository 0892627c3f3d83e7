/*
 * Shows the user's used-car sale listings in a pull-to-refresh list and reloads them from the
 * server on every resume and every pull-down. mLoad posts a login-checked request, parses the
 * response, refills the shared list in place and notifies the adapter, then sets the empty view
 * and rl_action from the result. The adapter calls back into doChoseAction to open the edit screen
 * with the item's id, or doDeleteAction to confirm a delete that is then posted and followed by a
 * reload. If the server reports the login has expired, the user is sent to the login screen and
 * this screen closes.
 */
package com.briterel.ncheche.activity.homecarused;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.HomeCarUsedSalesRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.CarUsedSaleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Implementing the adapter's callback lets item taps and delete taps arrive here as positions,
 * which index straight into list.
 */
public class HomeCarUsedSaleListActivity extends BaseActivity implements HomeCarUsedSalesRecyclerAdapter.DoActionInterface {
    @BindView(R.id.iv_value)
    ImageView ivValue;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.rl_action)
    RelativeLayout rl_action;
    /**
     * The same instance is handed to the adapter, so mLoad must clear and refill it rather than
     * replace it, or the adapter would keep showing stale rows.
     */
    private List<CarUsedSaleBean.DataBean> list;
    private HomeCarUsedSalesRecyclerAdapter homeCarUsedSalesRecyclerAdapter;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private CarUsedSaleBean carUsedSaleBean;

    @BindView(R.id.btn_release)
    Button btnRelease;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_sale_list;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        // finish() runs after the base handling, so back always closes this screen.
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("卖车管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {
        list = new ArrayList<>();
        // A span count of 1 makes the grid lay out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        // Load-more is off and onLoadMore below does nothing, so each load replaces the whole
        // list.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);
        tvEmpty.setText("还没有添加二手车");
        tvEmpty.setVisibility(View.VISIBLE);
        // The adapter reads from list, so the adapter's positions and list indexes stay aligned
        // after each notifyDataSetChanged.
        homeCarUsedSalesRecyclerAdapter = new HomeCarUsedSalesRecyclerAdapter(this, list);
        homeCarUsedSalesRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(homeCarUsedSalesRecyclerAdapter);
    }

    //http
    private void mLoad() {
        // Each of the three callbacks dismisses this dialog, so it cannot stay open after a
        // response.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.findyhqcgllist, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // true ends the refresh indicator as a success; onFailure passes false instead.
                rlv.stopRefresh(true);
                // Hidden first and shown again below only when no items come back.
                llEmpty.setVisibility(View.GONE);
                carUsedSaleBean = JsonUtil.getInstance().jsonObj(result, CarUsedSaleBean.class);
                List<CarUsedSaleBean.DataBean> mlist = carUsedSaleBean.getData();
                // A null or empty data list becomes an empty list, so the clear and addAll below
                // still empty the screen instead of failing on null.
                if (mlist == null || mlist.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    mlist = new ArrayList<>();
                }
                list.clear();
                list.addAll(mlist);
                homeCarUsedSalesRecyclerAdapter.notifyDataSetChanged();
                // The action area shows with zero or one item and hides from two upward; for
                // example, one listing keeps it visible and two hide it.
                if (list.size() > 1) {
                    rl_action.setVisibility(View.GONE);
                } else {
                    rl_action.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // A session-expired response opens login and finishes this screen, so returning
                // does not land on an unauthorised list.
                startActivity(new Intent(HomeCarUsedSaleListActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // On failure list keeps its previous contents; only the refresh indicator stops.
                rlv.stopRefresh(false);
            }
        });

    }

    //listen
    private void mListener() {

        ivValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeCarUsedSaleListActivity.this, HomeCarUsedValueActivity.class));
            }
        });

        btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeCarUsedSaleListActivity.this, HomeCarUsedReleaseStep01Activity.class));
            }
        });

        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load, so this covers the first display and also refreshes after
        // returning from the release or edit screens.
        mLoad();
    }

    //item点击跳转编辑
    @Override
    public void doChoseAction(int position) {
        Intent intent = new Intent(this, HomeCarUsedReleaseActivity.class);
        // The listing's id is passed under the key "id" for the edit screen to load.
        intent.putExtra("id", list.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void doDeleteAction(final int position) {
        // Only opens a confirmation; nothing is deleted until the user confirms.
        disPlayClearDialog(list.get(position).getId());
    }

    private void disPlayClearDialog(final String id) {
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        // Not cancelable, so only the two buttons can close the dialog.
        myDialog.setCancelable(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_two_sim);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        // md_tv1 shows the question, md_tv2 cancels and md_tv3 confirms.
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        md_tv1.setText("是否确定删除该条记录？");
        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id was captured when the dialog opened, so the delete targets that row even
                // if the list has been reloaded since.
                doDelete(id);
                myDialog.dismiss();
            }
        });
    }

    private void doDelete(String id) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpActionImpl.getInstance().post_Action(this, URLAPI.delesc, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                displayMessage("删除成功");
                // Reloads after a successful delete so the list and rl_action match the server; on
                // failure the server's message is shown and the list is left as it was.
                mLoad();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

}
