/*
 * Lists the WeChat and QQ accounts linked to the logged-in user and lets each one be unlinked.
 * mInit draws the rows from LoginHelper's user info on every onResume and again after a successful
 * unlink, so the screen reflects the in-memory user info rather than a fresh fetch. Each unlink
 * button sets oauth to pick the account and shows a confirmation dialog. Confirming posts to
 * URLAPI.updatesqdl, and success clears that account locally and redraws.
 */
package com.briterel.ncheche.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

public class MineLinksActivity extends BaseActivity {


    @BindView(R.id.tv_nick_wx)
    TextView tvNickWx;
    @BindView(R.id.tv_btn_wx)
    TextView tvBtnWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.view_oauth)
    View viewOauth;
    @BindView(R.id.tv_nick_qq)
    TextView tvNickQq;
    @BindView(R.id.tv_btn_qq)
    TextView tvBtnQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_links;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("帐号关联");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener();
    }

    private String wx_nick = "";
    private String qq_nick = "";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Visibility depends only on the two stored values. An empty value hides its row, and when
     * both are empty the empty-state block shows instead.
     */
    private void mInit() {
        wx_nick = LoginHelper.getUserInfo().getWechat();
        qq_nick = LoginHelper.getUserInfo().getQq();

        if (SomeUtil.isStrNull(wx_nick)) {
            llWx.setVisibility(View.GONE);
            viewOauth.setVisibility(View.GONE);
        } else {
            llWx.setVisibility(View.VISIBLE);
            viewOauth.setVisibility(View.VISIBLE);
        }
        // Both blocks set viewOauth, and this later block wins, so viewOauth ends up visible only
        // when QQ is linked. For example, with WeChat linked and QQ empty, it is first shown above
        // and then hidden here.
        if (SomeUtil.isStrNull(qq_nick)) {
            llQq.setVisibility(View.GONE);
            viewOauth.setVisibility(View.GONE);
        } else {
            llQq.setVisibility(View.VISIBLE);
            viewOauth.setVisibility(View.VISIBLE);
        }
        if (SomeUtil.isStrNull(wx_nick) && SomeUtil.isStrNull(qq_nick)) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无关联帐号");
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Records which account the next dialog and request are about. The button listeners set it
     * before the dialog opens, and the request callback reads it again.
     */
    private String oauth = "";

    private void mListener() {
        tvBtnWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oauth = "1";//1微信 2 QQ
                disPlayTwoDialog();
            }
        });
        tvBtnQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oauth = "2";
                disPlayTwoDialog();
            }
        });
    }


    private void disPlayTwoDialog() {
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        // With cancelable off, the back key cannot close the dialog, so md_tv2 and md_tv3 are the
        // way out.
        myDialog.setCancelable(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_two);
        TextView md_tv0 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv0);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        md_tv0.setText("解除绑定");
        // oauth can only be "1" or "2" here, since only the two listeners open this dialog, so one
        // of these messages always replaces md_tv1's text.
        switch (oauth) {
            case "1":
                md_tv1.setText("确定要解除微信的绑定吗？");
                break;
            case "2":
                md_tv1.setText("确定要解除QQ的绑定吗？");
                break;
        }

        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so it does not remain on screen under the
                // progress dialog that unbundLink shows.
                myDialog.dismiss();
                unbundLink();
            }
        });
    }

    private void unbundLink() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("sjh", LoginHelper.getMobile());
        // Both current account values are sent whichever account is being removed. Only sfType
        // differs: "1" when oauth is "1", otherwise "0".
        params.put("wechat", LoginHelper.getUserInfo().getWechat());
        params.put("qq", LoginHelper.getUserInfo().getQq());
        params.put("sfType", "1".equals(oauth) ? "1" : "0");

        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.updatesqdl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                if ("1".equals(oauth)) {
                    // Clearing the local value lets the mInit call below hide this row without
                    // reloading the user info.
                    LoginHelper.getUserInfo().setWechat("");
                } else if ("2".equals(oauth)) {
                    LoginHelper.getUserInfo().setQq("");
                }
                displayMessage("解绑成功");
                mInit();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // When the server asks for a new login, the user is sent to LoginActivity and this
                // screen closes.
                startActivity(new Intent(MineLinksActivity.this, LoginActivity.class));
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
        super.onResume();
        // Running mInit here rather than in onCreate means that every return to the screen redraws
        // the rows from the current user info.
        mInit();
    }
}
