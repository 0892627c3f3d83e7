/*
 * Runs a two-step place picker. It first lists provinces from the server. On a tap it remembers
 * the province's name and id and opens EvaluateCityActivity with that id under request code 1001.
 * When the city screen returns RESULT_OK with data, it combines the returned city name and id with
 * the remembered province into one result and finishes. The province request goes through
 * post_ActionLogin, so an expired login sends the user to LoginActivity instead.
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
import com.briterel.ncheche.adapter.EvaluateProvinceAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.EvaluateProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 省份选择，选中后进入城市选择并返回省市结果
 */

public class EvaluateProvinceActivity extends BaseActivity {


    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    private EvaluateProvinceAdapter provinceAdapter;
    /**
     * Created at declaration and shared with the adapter, which reports taps as positions into
     * this list.
     */
    private List<EvaluateProvinceBean.DataBean> provinceData = new ArrayList<>();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    //省份
    private String province;
    /**
     * Both province fields are set in the tap handler and read back in onActivityResult when the
     * city choice arrives.
     */
    private String provinceId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("省份选择");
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
        initData();
        mListener();
    }

    private void mInit() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(gridLayoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        provinceAdapter = new EvaluateProvinceAdapter(this, provinceData);
        // The tap listener is attached later in mListener; the adapter is only bound to the list
        // here.
        rlv.setAdapter(provinceAdapter);//设置适配器
    }

    /**
     * Loading is a single step that just delegates to loadProvince.
     */
    private void initData() {
        loadProvince();
    }

    private void mListener() {
        provinceAdapter.setDoActionInterface(new EvaluateProvinceAdapter.DoActionInterface() {
            @Override
            public void doChoseAction(int position) {
                // For example, tapping position 2 stores the name and id of provinceData element 2
                // and opens the city list with "id" set to that id.
                province = provinceData.get(position).getProName();
                provinceId = provinceData.get(position).getProID();

                Intent intent = new Intent(EvaluateProvinceActivity.this, EvaluateCityActivity.class);
                intent.putExtra("id", provinceId);
                startActivityForResult(intent, 1001);

            }
        });
    }

    private void loadProvince() {
        dialogShow();
        Map<String, String> params = new HashMap<String, String>();
        // The province list request is posted with an empty parameter map.
        HttpActionImpl.getInstance().post_ActionLogin(EvaluateProvinceActivity.this, URLAPI.juhe_cxsflb, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                JsonUtil.getInstance();
                EvaluateProvinceBean provinceBean = JsonUtil.jsonObj(result, EvaluateProvinceBean.class);
                List<EvaluateProvinceBean.DataBean> dataBean = provinceBean.getData();
                // Outcomes match the city screen. A null array shows the no-data message, an empty
                // array shows the empty view, and a non-empty array hides it and appends the
                // provinces.
                if (dataBean != null) {
                    if (dataBean.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        provinceData.addAll(dataBean);
                        provinceAdapter.notifyDataSetChanged();
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    displayMessage(getString(R.string.display_no_data));
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                displayMessage(result);
                startActivity(new Intent(EvaluateProvinceActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // The failure text is shown as is, and the province list stays empty.
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as backing out of the city list, leaves this screen open so
        // another province can be chosen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The result carries four values: "city" and "cityId" from the city screen,
                    // plus "province" and "provinceId" kept from the earlier tap.
                    if (data != null) {
                        String city = data.getStringExtra("city");
                        String cityId = data.getStringExtra("cityId");
                        Intent intent = new Intent();
                        intent.putExtra("city", city);
                        intent.putExtra("cityId", cityId);
                        intent.putExtra("province", province);
                        intent.putExtra("provinceId", provinceId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                // Other request codes are ignored because this screen starts only the city picker.
                default:
                    break;
            }
        }
    }


}
