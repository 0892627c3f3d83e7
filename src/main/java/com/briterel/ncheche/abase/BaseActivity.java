package com.briterel.ncheche.abase;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.util.DialogUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.util.ToastUtil;

/**
 * 基类activity
 */

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Title bar views, filled by initTitle. They stay null when the layout has no shared title
     * bar.
     */
    public RelativeLayout mRlTitleBar;
    public ImageView mImgBack;
    public TextView mTvTitle;
    public TextView mTvRight;
    public ImageView mImgRight;
    public ImageView mImgTitle;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means the subclass sets its content itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            setStatusBar();
        }
    }

    /**
     * The title bar is filled after the subclass's onCreate, so initTitle can show what it read
     * from the intent there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            initTitle();
        }
    }

    /**
     * 状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main), 0);
    }

    /**
     * 初始化title控件
     */
    public void initTitle() {
        // Layouts without the title bar make findViewById return null; the catch leaves the
        // remaining fields null, as in BaseFragment.
        try {
            mRlTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
            mImgBack = (ImageView) findViewById(R.id.titlebar_img_back);

            mImgTitle = (ImageView) findViewById(R.id.titlebar_image_title);
            mTvTitle = (TextView) findViewById(R.id.titlebar_text_title);
            mTvRight = (TextView) findViewById(R.id.titlebar_tv_right);
            mImgRight = (ImageView) findViewById(R.id.titlebar_img_right);

            // An activity page always offers the back image; the right-hand parts start hidden
            // and their setters show them.
            mImgTitle.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
            mImgRight.setVisibility(View.GONE);
            mImgBack.setOnClickListener(mTitleClick);
            mImgRight.setOnClickListener(mTitleClick);
            mTvRight.setOnClickListener(mTitleClick);
        } catch (Exception e) {
        }
    }

    /**
     * The title bar has its own listener, so subclasses overriding onClick for their own views
     * keep the back and right-hand hooks.
     */
    private final View.OnClickListener mTitleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.titlebar_img_back:
                    onBackClick();
                    break;
                case R.id.titlebar_img_right:
                    onImgRClick();
                    break;
                case R.id.titlebar_tv_right:
                    onTvRClick();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    /**
     * 返回键
     */
    protected void onBackClick() {
        finish();
    }

    /**
     * 右侧文字
     */
    protected void onTvRClick() {

    }

    /**
     * 右侧图片按钮
     */
    protected void onImgRClick() {

    }

    /**
     * 提示信息
     */
    protected void displayMessage(String msg) {
        // Messages that SomeUtil.isStrNull flags produce no toast.
        if (!SomeUtil.isStrNull(msg)) {
            ToastUtil.showShortToast(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtil.getInstance();
        DialogUtil.dismissDialog(this);
        HttpActionImpl.getInstance().cancelHttp(this);
    }

    public void dialogShow() {
        DialogUtil.getInstance();
        DialogUtil.showDialog(this);
    }

    public void dialogDismiss() {
        DialogUtil.getInstance();
        DialogUtil.dismissDialog(this);
    }

}
