/*
 * Lists the cities of the province whose id arrives in the "id" extra and returns the tapped
 * city's name and id to the caller. loadCity posts that id through post_ActionLogin. On success
 * the cities are appended to cityData, which the adapter displays. A login callback sends the user
 * to LoginActivity and closes this screen, and a failure shows the server message. The tap
 * listener set in mListener returns "city" and "cityId" with RESULT_OK.
 */
package com.briterel.ncheche.activity.homecarused;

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
import com.briterel.ncheche.adapter.EvaluateCityAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.EvaluateCityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 城市选择：列出所选省份下的城市
 */

public class EvaluateCityActivity extends BaseActivity {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    private EvaluateCityBean cityBean;
    private EvaluateCityAdapter cityAdapter;
    /**
     * Created at declaration and shared with the adapter, which reads it by position.
     */
    private List<EvaluateCityBean.DataBean> cityData = new ArrayList<>();
    /**
     * mInit overwrites this with the "id" extra, which is null when that extra is absent, so the
     * empty-string default does not reach the request.
     */
    private String provinceId = "";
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
        mTvTitle.setText("城市选择");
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
        loadCity();
        mListener();
    }


    private void mInit() {
        provinceId = getIntent().getStringExtra("id");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(gridLayoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        cityAdapter = new EvaluateCityAdapter(this, cityData);
        rlv.setAdapter(cityAdapter);

    }

    private void loadCity() {
        dialogShow();
        Map<String, String> params = new HashMap<String, String>();
        params.put("province", provinceId);
        HttpActionImpl.getInstance().post_ActionLogin(EvaluateCityActivity.this, URLAPI.juhe_cxcslb, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                JsonUtil.getInstance();
                cityBean = JsonUtil.jsonObj(result, EvaluateCityBean.class);
                List<EvaluateCityBean.DataBean> dataBean = cityBean.getData();
                // There are three outcomes. A null data array shows the no-data message, an empty
                // array shows the empty view, and a non-empty array hides the empty view and fills
                // the list.
                if (dataBean != null) {
                    if (dataBean.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        // Items are appended, not replaced. This works because the request runs
                        // once per onCreate while cityData is still empty.
                        cityData.addAll(dataBean);
                        cityAdapter.notifyDataSetChanged();
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    displayMessage(getString(R.string.display_no_data));
                }
            }

            @Override
            public void onLogin(String result) {
                // The callback's text is shown, the login screen opens, and this screen finishes
                // without setting a result, so its caller gets RESULT_CANCELED.
                dialogDismiss();
                displayMessage(result);
                startActivity(new Intent(EvaluateCityActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // The failure text from the HTTP layer is shown as is, and the list stays empty.
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }


    /**
     * The listener is attached right after the request starts; it only matters once items are
     * displayed and tapped.
     */
    private void mListener() {
        /*城市列表点击响应事件*/
        cityAdapter.setDoActionInterface(cityAdapterListener);
    }

    //城市列表点击响应事件：返回所选城市
    EvaluateCityAdapter.DoActionInterface cityAdapterListener = new EvaluateCityAdapter.DoActionInterface() {
        // This field is initialised when the activity is constructed, before onCreate, so it
        // already exists when mListener attaches it.
        @Override
        public void doChoseAction(int position) {
            Intent intent = new Intent();
            // The keys "city" and "cityId" are the ones EvaluateProvinceActivity reads from this
            // result.
            intent.putExtra("city", cityData.get(position).getCityName());
            intent.putExtra("cityId", cityData.get(position).getCityID());
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
