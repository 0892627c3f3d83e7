/*
 * Lets the user pick a car brand from a list loaded from the server, and hands the chosen brand's
 * id back to the screen that opened it. onCreate first runs mInit, which builds the adapter, the
 * sticky-header decoration and the index bar around one shared list. It then runs mLoad, which
 * fetches the brands and refills that list. Tapping a row puts the id under the extra "ppid", sets
 * RESULT_OK and closes the screen, so the caller must start it for a result to read the choice.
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
 * 品牌选择
 */

public class HomeCarUsedBrandChoseActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.indexBar)
    IndexNewBar indexBar;

    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    /**
     * Backing list shared by reference with the adapter, the header decoration and the index bar.
     * It must be refilled in place, because assigning a new list would leave those views reading
     * the old one.
     */
    private List<CarBrandBean.DataBean> list;
    private CarBrandCodeChoseViewAdapter carBrandCodeChoseViewAdapter;
    private CarBrandBean carBrandBean;
    private DividerItemDecoration dividerItemDecoration;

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
        // mInit must run before mLoad, because the load callback writes into the list and
        // refreshes the adapter, index bar and decoration that mInit creates.
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        list = new ArrayList<>();
        carBrandCodeChoseViewAdapter = new CarBrandCodeChoseViewAdapter(this, list);
        mDecoration = new SuspensionDecoration(this, list);
        //如果add两个，那么按照先后顺序，依次渲染。
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rlv.setLayoutManager(mManager = new LinearLayoutManager(this));
        rlv.setAdapter(carBrandCodeChoseViewAdapter);

        carBrandCodeChoseViewAdapter.setViewCallBack(new CarBrandCodeChoseViewAdapter.ViewCallBack() {

            // The callback receives the row's id and its description, but only the id is returned.
            // Finishing right away sends the result to the caller.
            @Override
            public void onClickListener(String id, String desc) {
                Intent mIntent = new Intent();

                mIntent.putExtra("ppid", id);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });

        rlv.addItemDecoration(mDecoration);
        // The divider orientation is set VERTICAL here, before it is added, to match the
        // vertical list.
        dividerItemDecoration.setOrientation(DividerItemDecoration.VERTICAL);
        rlv.addItemDecoration(dividerItemDecoration);

        indexBar.setmPressedShowTextView(null)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager


    }

    private void mLoad() {
        dialogShow();
        // No request parameters are sent, so the whole brand list comes back in one response.
        String url = URLAPI.getescqcpp;
        Map<String, String> params = new HashMap<>();

        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                carBrandBean = JsonUtil.getInstance().jsonObj(result, CarBrandBean.class);

                // A null data field leaves the list as it was. An empty one still runs the refresh
                // below, which clears the list.
                if (carBrandBean.getData() != null) {
                    List<CarBrandBean.DataBean> mList = carBrandBean.getData();
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }

                    // Clearing and then adding keeps the same list instance, so the adapter
                    // refresh, the index bar and the decoration all see the new brands.
                    list.clear();
                    list.addAll(mList);
                    carBrandCodeChoseViewAdapter.notifyDataSetChanged();

                    //设置数据源
                    indexBar.setmSourceDatas(list)
                            .invalidate();

                    mDecoration.setmDatas(list);
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // On failure only the dialog closes, and the list keeps its earlier contents;
                // after the first load that means it stays empty.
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
