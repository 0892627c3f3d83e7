/*
 * Shows the signed-in user's driving licence. On every resume it requests the licence record from
 * the server, fills the text views, then makes a second request for the licence's point score. If
 * the record is absent or has no licence number, the user is told to add one and sent to
 * MineDrivingAddActivity while this screen closes; a login response sends them to LoginActivity
 * instead. Two click handlers open the add screen in edit mode and the agency list. Because
 * loading happens in onResume, coming back from the edit screen refreshes the displayed values.
 */
package com.briterel.ncheche.activity.minedriving;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyListActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineDrivingDetailBean;
import com.briterel.ncheche.vo.ResultBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的驾照详情
 */
public class MineDrivingDetailActivity extends BaseActivity {
    @BindView(R.id.tv_jszh)
    TextView tvJszh;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_jszdabh)
    TextView tvJszdabh;
    @BindView(R.id.tv_jszclrq)
    TextView tvJszclrq;
    @BindView(R.id.tv_jszjzrq)
    TextView tvJszjzrq;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.btn_do)
    Button btnDo;

    /**
     * Holds the last parsed licence response and is replaced on every mLoad success.
     */
    private MineDrivingDetailBean mineDrivingDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_driving_detail;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("驾驶证详情");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is not loaded here but in onResume, which follows every onCreate.
        mInit();
        mListener();

    }

    private void mInit() {
    }

    private void mLoad() {
        // The progress dialog opened here is closed in each of the three callbacks below.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(MineDrivingDetailActivity.this, URLAPI.selectwdjz_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                mineDrivingDetailBean = JsonUtil.getInstance().jsonObj(result, MineDrivingDetailBean.class);
                // A missing data object, or a licence number that SomeUtil.isStrNull rejects, both
                // count as no licence on file.
                if(mineDrivingDetailBean.getData() == null || SomeUtil.isStrNull(mineDrivingDetailBean.getData().getJszh())){
                    displayMessage("您还未添加驾驶证，请添加.");
                    startActivity(new Intent(MineDrivingDetailActivity.this, MineDrivingAddActivity.class));
                    // Finishing here keeps the back button from returning the user to an empty
                    // detail screen.
                    finish();
                }else{
                    tvJszh.setText(SomeUtil.anonymousMiddleMoble(mineDrivingDetailBean.getData().getJszh()));
                    tvName.setText(SomeUtil.anonymousFristMoble(mineDrivingDetailBean.getData().getJszxm()));
                    tvArea.setText(mineDrivingDetailBean.getData().getJszfzcs());
                    tvJszdabh.setText(mineDrivingDetailBean.getData().getJszdabh());
                    tvJszclrq.setText(mineDrivingDetailBean.getData().getJszclrqStr());
                    tvJszjzrq.setText(mineDrivingDetailBean.getData().getJszjzrqStr());
                    // The score lookup starts only after the record is shown and reuses its
                    // licence number, file number and the value shown in tvArea, so it never runs
                    // when no licence exists.
                    mLoadCheck(mineDrivingDetailBean.getData().getJszh(), mineDrivingDetailBean.getData().getJszdabh(), mineDrivingDetailBean.getData().getJszfzcs());
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(MineDrivingDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // On failure the views keep whatever the previous load put there.
                dialogDismiss();
            }
        });
    }

    /**
     * 驾驶证查询计分
     */
    private void mLoadCheck(String jszh, String dabh, String sf) { Map<String, String> params = new HashMap<>();
        // The keys jszh, dabh and sf carry the licence number, the file number and the tvArea
        // value.
        params.put("jszh", jszh);
        params.put("dabh", dabh);
        params.put("sf", sf);
        HttpActionImpl.getInstance().post_ActionLogin(MineDrivingDetailActivity.this, URLAPI.juhe_cxjszljjf, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                ResultBean resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                // A null data field shows 暂无 rather than the text "null" that String.valueOf would
                // produce; any other value is shown as its string form.
                if(resultBean.getData()==null){
                    tvFen.setText("暂无");
                }else{
                    tvFen.setText(String.valueOf(resultBean.getData()));
                }
            }

            @Override
            public void onLogin(String result) {

            }

            @Override
            public void onFailure(String strMsg) {
                tvFen.setText("暂无");
            }
        });
    }

    private void mListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MineDrivingDetailActivity.this, MineDrivingAddActivity.class);
                // Adds the int extra isedit = 1, which distinguishes this launch from the one in
                // mLoad that passes no extras.
                it.putExtra("isedit", 1);
                startActivity(it);
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MineDrivingDetailActivity.this, HomeCarAgencyListActivity.class);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from the
        // edit screen.
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
