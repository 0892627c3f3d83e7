package com.briterel.ncheche.activity.im;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;

/**
 * Shows a title and message passed as the "title" and "message" extras.
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private String title="牛车车";
    private String message="";
    private String message_id="";


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }


    /**
     * Shows whatever title and message hold at the time this runs. The intent values appear only
     * if it runs after mInit.
     */
    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(title);
        tvMessage.setText(message);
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
        mLoad();
        mListener();
    }


    private void mInit() {
        // A missing extra yields null, which replaces the defaults.
        title = getIntent().getStringExtra("title");
        message = getIntent().getStringExtra("message");
        message_id = getIntent().getStringExtra("message_id");
    }

    private void mLoad(){
    }

    private void mListener(){
    }

}
