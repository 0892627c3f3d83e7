/*
 * Lets the user file an after-sales request for one order. onCreate reads the order id, loads the
 * order details once to show the shop avatar and name, the product image, name and price, and
 * attaches the input and button listeners. A text watcher keeps the trimmed reason in a field, and
 * the submit button posts it only when it is non-empty and the order bean has loaded. A successful
 * post closes both the agency order detail screen and this one.
 */
package com.briterel.ncheche.activity.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineOrderDetailAgencyBean;

import java.util.HashMap;
import java.util.Map;

public class MineOrderReturnApplyActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_name_good)
    TextView tvNameGood;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    /**
     * Taken from the "order_id" intent extra. It is sent as "id" when loading and as "ddid" when
     * submitting.
     */
    private String order_id = "";

    /**
     * Null until the detail request succeeds. postContent refuses to submit without it, because
     * the shop id comes from it.
     */
    private MineOrderDetailAgencyBean orderDetailBean;

    /**
     * Always holds the trimmed text of the input, updated after every edit. Whitespace-only input
     * leaves it empty.
     */
    private String describe = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_return_apply;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("申请售后");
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
        // The load runs once here. Unlike the maintenance detail screen, onResume does not reload.
        mLoad();
        mListener();
    }

    private void mInit() {
        order_id = getIntent().getStringExtra("order_id");
    }

    private void mLoad() {

        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order_info, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String json) {
                dialogDismiss();
                orderDetailBean = JsonUtil.getInstance().jsonObj(json, MineOrderDetailAgencyBean.class);
                // With no data, the header keeps its layout defaults and later submits are ignored
                // by the guard in postContent.
                if (null != orderDetailBean.getData()) {

                    MineOrderDetailAgencyBean.DataBean dataBean = orderDetailBean.getData();

                    // A missing avatar object is passed to the loader as an empty URL instead of
                    // null. The product cover at the next call is handled the same way.
                    GlideImageLoader.getInstance().displayImage(MineOrderReturnApplyActivity.this, dataBean.getTxObj() == null ? "" : dataBean.getTxObj().getPicydz(), ivHead, true, 1, 1);
                    tvName.setText(dataBean.getDpmc());

                    GlideImageLoader.getInstance().displayImage(MineOrderReturnApplyActivity.this, dataBean.getSpfmObj() == null ? "" : dataBean.getSpfmObj().getPicydz(), ivGood, true, 1, 0);
                    tvNameGood.setText(dataBean.getSpflmc());
                    tvPriceGood.setText(String.format(getString(R.string.price_format), dataBean.getXghspjg()));

                }


            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
                startActivity(new Intent(MineOrderReturnApplyActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });

    }

    private void mListener() {

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming here means a reason of "  abc " is sent as "abc", and spaces alone
                // count as no reason.
                describe = s.toString().trim();
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(describe)) {
                    // The error hint is wrapped in a white font tag and passed through
                    // Html.fromHtml so the popup text renders white.
                    editContent.setError(Html.fromHtml("<font color='white'>请填写售后原因</font>"));
                } else {
                    postContent();
                }
            }
        });
    }

    private void postContent() {
        // Returns silently, with no message, when the order has not loaded.
        if (orderDetailBean == null || orderDetailBean.getData() == null) {
            return;
        }
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // The order id comes from the intent, while the shop id comes from the loaded bean, so
        // both sources must describe the same order.
        params.put("ddid", order_id);
        params.put("dpid", orderDetailBean.getData().getDpid());
        params.put("shyy", describe);

        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_refund, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String json) {
                dialogDismiss();
                displayMessage("申请成功，等待商家处理");
                // Closes the open MineOrderDetailAgencyActivity through the application object
                // before this screen finishes, so going back does not land on that detail screen.
                MyApplication.getInstance().finishActivity(MineOrderDetailAgencyActivity.class);
                finish();
            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
                startActivity(new Intent(MineOrderReturnApplyActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        // Only calls super: the order data is not refreshed when the user returns to this screen.
        super.onResume();
    }
}
