/*
 * Shows the details of one after-sales refund whose id arrives in the launching intent. onCreate
 * reads that id, then posts it to the refund-details endpoint while a progress dialog is shown.
 * The success callback parses the JSON into MineOrderReturnDetailBean and fills the bound views,
 * while a login callback sends the user to LoginActivity and closes this screen. Every callback
 * dismisses the dialog first.
 */
package com.briterel.ncheche.activity.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.MineOrderReturnDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的退款详情
 */

public class MineOrderReturnDetailActivity extends BaseActivity {

  @BindView(R.id.tv_price_return)
  TextView tvPriceReturn;
  @BindView(R.id.iv_good)
  ImageView ivGood;
  @BindView(R.id.tv_name_good)
  TextView tvNameGood;
  @BindView(R.id.tv_tksf)
  TextView tvTksf;
  @BindView(R.id.tv_return_reason)
  TextView tvReturnReason;
  @BindView(R.id.tv_order_time_create)
  TextView tvOrderTimeCreate;
  @BindView(R.id.ll_all)
  LinearLayout llAll;

  /**
   * Starts empty but is overwritten by the intent extra "id", and becomes null when that extra is
   * missing.
   */
  private String id = "";
  private MineOrderReturnDetailBean mineOrderReturnDetailBean;

  @Override
  public int getLayoutId() {
    return R.layout.activity_mine_order_return_detail;
  }

  @Override
  public void initTitle() {
    super.initTitle();
    mTvTitle.setText("售后");
  }

  @Override
  protected void onBackClick() {
    super.onBackClick();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mInit must run before mLoad because the request parameters are built from the id it reads.
    mInit();
    mLoad();
    mListener();
  }

  /**
   * 初始化函数
   */
  private void mInit() {
    id = getIntent().getStringExtra("id");
  }

  /**
   * 加载数据
   */
  private void mLoad() {
    dialogShow();
    Map<String, String> params = new HashMap<>();
    params.put("id", id);
    HttpActionImpl.getInstance()
        .post_ActionLogin(this, URLAPI.order_refund_details, params, false, new ResponseLoginListener() {
          @Override
          public void onSuccess(String result) {
            dialogDismiss();
            mineOrderReturnDetailBean = JsonUtil.getInstance().jsonObj(result, MineOrderReturnDetailBean.class);
            // If the response carries no data object, nothing on screen changes and the layout's
            // initial texts remain.
            if (mineOrderReturnDetailBean.getData() != null) {
              // The refund amount from getTkje() is substituted into the price_format string
              // resource.
              tvPriceReturn.setText(String.format(getString(R.string.price_format), mineOrderReturnDetailBean.getData()
                  .getTkje()));
              // When getSpfmObj() is null, an empty path is passed instead of dereferencing null,
              // so the loader is still called for ivGood.
              GlideImageLoader.getInstance()
                  .displayImage(MineOrderReturnDetailActivity.this, mineOrderReturnDetailBean.getData()
                      .getSpfmObj() == null ? "" : mineOrderReturnDetailBean.getData()
                      .getSpfmObj()
                      .getPicydz(), ivGood, true, 1, 0);
              tvNameGood.setText(mineOrderReturnDetailBean.getData()
                  .getSpflmc());
              // The tksf code picks the payment label: "01" shows the Alipay label, "02" the
              // WeChat label, and any other code the default label.
              switch (mineOrderReturnDetailBean.getData()
                  .getTksf()) {
                case "01":
                  tvTksf.setText("支付宝");
                  break;
                case "02":
                  tvTksf.setText("微信");
                  break;
                default:
                  tvTksf.setText("默认");
                  break;
              }
              tvReturnReason.setText(mineOrderReturnDetailBean.getData().getShyy());
              tvOrderTimeCreate.setText(mineOrderReturnDetailBean.getData()
                  .getSqsj());
            }
          }

          @Override
          public void onLogin(String result) {
            dialogDismiss();
            startActivity(new Intent(MineOrderReturnDetailActivity.this, LoginActivity.class));
            // This screen is finished after login is started, so leaving the login screen does not
            // return to this detail page.
            finish();
          }

          @Override
          public void onFailure(String strMsg) {
            // A failure only hides the dialog, and the views keep whatever they showed before.
            dialogDismiss();
          }
        });
  }

  /**
   * 监听函数
   */
  private void mListener() {

  }
}
