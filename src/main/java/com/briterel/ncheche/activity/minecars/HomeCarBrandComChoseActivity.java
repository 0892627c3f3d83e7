/*
 * Lets the user pick a car brand from an indexed list, then a series of that brand, and hands the
 * chosen series back to the activity that opened it. On creation it wires one shared brand list
 * into the adapter, a suspension header decoration and a side index bar, then fetches every brand
 * in one POST request. Tapping a brand remembers its logo and opens HomeCarComTypesActivity with
 * type 1 under request code 1001. When that screen returns a series, onActivityResult adds the
 * remembered logo and passes series id, name and logo back as this activity's result.
 */
package com.briterel.ncheche.activity.minecars;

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

public class HomeCarBrandComChoseActivity extends BaseActivity {


    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.indexBar)
    IndexNewBar indexBar;

    /**
     * One list instance is shared by the adapter, mDecoration and indexBar, so it must be changed
     * in place and never reassigned, or those three would keep showing stale data.
     */
    private List<CarBrandBean.DataBean> list;
    private CarBrandBean carBrandBean;

    private CarBrandCodeChoseViewAdapter carBrandCodeChoseViewAdapter;
    private SuspensionDecoration mDecoration;
    private DividerItemDecoration dividerItemDecoration;
    private LinearLayoutManager mManager;
    /**
     * Logo of the most recently tapped brand, kept until the series screen answers, because that
     * screen returns only the series id and name.
     */
    private String cxlogo;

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


        // Create the list before the adapter and decoration, since both are built around this
        // exact instance.
        list = new ArrayList<>();
        carBrandCodeChoseViewAdapter = new CarBrandCodeChoseViewAdapter(this, list);
        mDecoration = new SuspensionDecoration(this, list);


        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);


        // The manager is also kept in mManager so the index bar can scroll this same list in
        // mInit.
        rlv.setLayoutManager(mManager = new LinearLayoutManager(this));
        rlv.setAdapter(carBrandCodeChoseViewAdapter);
        carBrandCodeChoseViewAdapter.setViewCallBack(new CarBrandCodeChoseViewAdapter.ViewCallBack() {
            @Override
            public void onClickListener(String id, String logo) {
                cxlogo = logo;
                Intent intent = new Intent(HomeCarBrandComChoseActivity.this, HomeCarComTypesActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", id);
                // 1001 must match the request code tested in onActivityResult, or the chosen
                // series would never be forwarded.
                startActivityForResult(intent, 1001);
            }
        });
        rlv.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        dividerItemDecoration.setOrientation(DividerItemDecoration.VERTICAL);
        rlv.addItemDecoration(dividerItemDecoration);
        // Passing null means no pressed-letter preview view is attached; the layout manager lets
        // the bar move the list when a letter is touched.
        indexBar.setmPressedShowTextView(null)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);       //设置RecyclerView的LayoutManager


    }

    private void mLoad() {
        dialogShow();
        String url = URLAPI.new_car_getallqcpp;
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                carBrandBean = JsonUtil.getInstance().jsonObj(result, CarBrandBean.class);
                // If the response has no data, the list, adapter and index keep whatever they
                // showed before, which is empty on first load.
                if (carBrandBean.getData() != null) {
                    List<CarBrandBean.DataBean> mList = carBrandBean.getData();
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }
                    // Clearing and refilling in place keeps the shared list reference valid for
                    // the adapter, decoration and index bar.
                    list.clear();
                    list.addAll(mList);
                    carBrandCodeChoseViewAdapter.notifyDataSetChanged();

                    indexBar.setmSourceDatas(list)//设置数据
                            .invalidate();
                    // The decoration gets the refreshed list so its floating section headers
                    // follow the new brands.
                    mDecoration.setmDatas(list);

                }


            }

            @Override
            public void onFailure(String strMsg) {
                // On failure only the progress dialog is closed, so the screen stays on its
                // current, possibly empty, list.
                dialogDismiss();
            }
        });


    }


    private void mListener() {


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled series screen or another request code does nothing, so the user stays on the
        // brand list and can pick again.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                //车型名，编号
                Intent it = new Intent();
                it.putExtra("cxid", data.getStringExtra("cxid"));
                it.putExtra("cxm", data.getStringExtra("cxm"));
                // Example: tap a brand with logo L, then pick series S; the result carries S's id
                // and name plus L.
                it.putExtra("cxlogo", cxlogo);
                setResult(RESULT_OK, it);
                finish();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
