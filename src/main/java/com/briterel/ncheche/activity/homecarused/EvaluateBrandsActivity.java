/*
 * Loads the used-car brand list and shows it with sticky section headers and a side index bar.
 * Tapping a brand opens EvaluateTypesActivity for that brand's id under request code 1001. When
 * that screen returns RESULT_OK with data, the chosen series id and name ("cxid", "cxm") are
 * passed straight back as this activity's own result, and the activity finishes. The adapter, the
 * SuspensionDecoration and, after loading, the index bar all work from the one list field, so
 * loaded data is copied into it in place and each of them is told about it.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.EvaluateBrandsChoseViewAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.view.IndexNewBar;
import com.briterel.ncheche.vo.EvaluateBrandsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二手车品牌列表
 */

public class EvaluateBrandsActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.indexBar)
    IndexNewBar indexBar;

    /**
     * This single instance is shared by the adapter, the header decoration and the index bar.
     */
    private List<EvaluateBrandsBean.DataBean> list;
    private SuspensionDecoration mDecoration;
    private EvaluateBrandsChoseViewAdapter carBrandCodeChoseViewAdapter;
    private LinearLayoutManager mManager;
    private DividerItemDecoration dividerItemDecoration;
    private EvaluateBrandsBean carBrandBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_brand_chose;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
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
        carBrandCodeChoseViewAdapter = new EvaluateBrandsChoseViewAdapter(this, list);
        // The decoration gets the empty list here and is handed it again by setmDatas once data
        // arrives.
        mDecoration = new SuspensionDecoration(this, list);
        dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);


        mManager = new LinearLayoutManager(this);
        rlv.setLayoutManager(mManager);
        rlv.setAdapter(carBrandCodeChoseViewAdapter);

        carBrandCodeChoseViewAdapter.setViewCallBack(new EvaluateBrandsChoseViewAdapter.ViewCallBack() {
            @Override
            public void onClickListener(String id) {
                Intent intent = new Intent(EvaluateBrandsActivity.this, EvaluateTypesActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1001);
            }
        });


        // Two decorations are added: sticky section headers first, then a vertical divider between
        // rows.
        rlv.addItemDecoration(mDecoration);
        dividerItemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.addItemDecoration(dividerItemDecoration);
        // The index bar drives scrolling through mManager, the same layout manager the list uses,
        // so tapping a letter moves this RecyclerView.
        indexBar.setmPressedShowTextView(null)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);

    }

    private void mLoad() {
        dialogShow();
        String url = URLAPI.juhe_cxpplb;
        // The brand list request is posted with an empty parameter map.
        Map<String, String> params = new HashMap<>();

        HttpActionImpl.getInstance().post_Action(EvaluateBrandsActivity.this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                JsonUtil.getInstance();
                carBrandBean = JsonUtil.jsonObj(result, EvaluateBrandsBean.class);
                // Only a non-null data array updates the screen. Otherwise nothing changes, and no
                // empty view is shown on this page.
                if (carBrandBean.getData() != null) {
                    List<EvaluateBrandsBean.DataBean> mList = carBrandBean.getData();
                    // An empty array is swapped for a new empty list so that the clear and addAll
                    // below leave the list empty.
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }
                    list.clear();
                    list.addAll(mList);
                    carBrandCodeChoseViewAdapter.notifyDataSetChanged();

                    // The index letters and headers are refreshed from the same list after the
                    // adapter is notified, so all three show the same entries.
                    indexBar.setmSourceDatas(list)//设置数据
                            .invalidate();
                    mDecoration.setmDatas(list);
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // A failure only dismisses the dialog.
                dialogDismiss();

            }
        });
    }

    private void mListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or non-OK result from the series screen is ignored, and the brand list stays
        // open for another choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // A RESULT_OK that carries no data intent is also ignored.
                    if (data != null) {
                        Intent intent = new Intent();
                        intent.putExtra("cxid", data.getStringExtra("cxid"));
                        intent.putExtra("cxm", data.getStringExtra("cxm"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                 break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
