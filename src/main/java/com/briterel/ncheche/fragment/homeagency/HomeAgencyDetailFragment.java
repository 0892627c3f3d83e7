/*
 * Shows one shop's details: its order count, address, which of three pickup options it supports,
 * and its description. The shop id arrives through the arguments bundle written by newInstance and
 * read in onCreate, and mLoad posts it with the current GPS value, filling the bound views from
 * the parsed response. mLoad runs from onActivityCreated and again from every onResume, so the
 * views are refilled each time the fragment returns to the foreground. Login prompts and failures
 * only close the progress dialog, leaving the views as they were.
 */
package com.briterel.ncheche.fragment.homeagency;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.HomeCarAgencyShopBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 到店——店铺详情
 */

public class HomeAgencyDetailFragment extends BaseFragment {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_take_0)
    TextView tvTake0;
    @BindView(R.id.tv_take_1)
    TextView tvTake1;
    @BindView(R.id.tv_take_2)
    TextView tvTake2;
    @BindView(R.id.ll_take_0)
    LinearLayout llTake0;
    @BindView(R.id.ll_take_1)
    LinearLayout llTake1;
    @BindView(R.id.ll_take_2)
    LinearLayout llTake2;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.ll_take)
    LinearLayout llTake;
    @BindView(R.id.view_take)
    View viewTake;
    private Activity context;

    /**
     * Shop id sent as the "id" request parameter; null if the fragment was created without
     * arguments.
     */
    private String dpId;
    private HomeCarAgencyShopBean homeCarAgencyShopBean;

    public HomeAgencyDetailFragment() {
    }

    public static HomeAgencyDetailFragment newInstance(String dpId) {
        HomeAgencyDetailFragment newFragment = new HomeAgencyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dpId", dpId);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            dpId = args.getString("dpId");//接收标记信息
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields stay null until this runs, and mLoad's success callback writes to them.
        ButterKnife.bind(this, root);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_agency_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {

    }


    /**
     * Shows the progress dialog, which each of the three callbacks closes.
     */
    private void mLoad() {
        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("id", dpId);
        params.put("userGps", Constants.gps);

        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.getshop, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Holds the most recent parsed response; each successful load replaces it.
                homeCarAgencyShopBean = JsonUtil.getInstance().jsonObj(result, HomeCarAgencyShopBean.class);
                if (homeCarAgencyShopBean.getData() != null) {
                    // A missing order count is shown as "0" rather than left blank.
                    tvOrderNum.setText(SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getDds()) ? "0" : homeCarAgencyShopBean.getData().getDds());
                    tvAddress.setText(homeCarAgencyShopBean.getData().getDpdz());
                    // n counts hidden pickup options. Each option's row is hidden when its flag is
                    // missing or "0" and shown for any other value.
                    int n = 0;
                    if (SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getSfzcsmqj()) || "0".equals(homeCarAgencyShopBean.getData().getSfzcsmqj())) {
                        llTake0.setVisibility(View.GONE);
                        n++;
                    } else {
                        llTake0.setVisibility(View.VISIBLE);
                    }

                    if (SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getSfzcyyqj()) || "0".equals(homeCarAgencyShopBean.getData().getSfzcyyqj())) {
                        llTake1.setVisibility(View.GONE);
                        n++;
                    } else {
                        llTake1.setVisibility(View.VISIBLE);
                    }

                    if (SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getSfzckdfsqj()) || "0".equals(homeCarAgencyShopBean.getData().getSfzckdfsqj())) {
                        llTake2.setVisibility(View.GONE);
                        n++;
                    } else {
                        llTake2.setVisibility(View.VISIBLE);
                    }

                    // All three hidden hides the whole pickup section and its separator; for
                    // example flags "1", "0" and missing give n = 2, so only the first row shows
                    // and the section stays visible.
                    if (n == 3) {
                        llTake.setVisibility(View.GONE);
                        viewTake.setVisibility(View.GONE);
                    } else {
                        llTake.setVisibility(View.VISIBLE);
                        viewTake.setVisibility(View.VISIBLE);
                    }
                    // A missing description is replaced with a fixed placeholder sentence.
                    tvShopDesc.setText(SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getDpms()) ? "店家太懒，暂无店铺描述" : homeCarAgencyShopBean.getData().getDpms());
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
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
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the load started in onActivityCreated.
        mLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
