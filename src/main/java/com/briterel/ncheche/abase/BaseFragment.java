/*
 * Abstract base fragment that inflates a layout chosen by the subclass, binds its views with
 * ButterKnife and wires a shared title bar. onCreateView asks getLayoutId for the layout. A
 * nonzero id is inflated, bound and passed to initTitle, which looks up the title bar views, hides
 * the optional ones and routes their clicks through onClick to overridable hooks. Subclasses then
 * call the set* helpers to fill and show those views, and the dialog helpers to show or hide a
 * progress dialog for the hosting activity. On destroy it closes that dialog and cancels HTTP
 * requests for the activity.
 */
package com.briterel.ncheche.abase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.ncheche.R;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.util.DialogUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.util.ToastUtil;

/**
 * 基类fragment
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener{
    public RelativeLayout mRlTitleBar;
    public ImageView mImgBack;
    public TextView mTvTitle;
    public TextView mTvRight;
    public ImageView mImgRight;
    public ImageView mImgTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // A zero layout id falls back to the default Fragment view, which is null, so no binding
        // or title setup happens.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
            // Binds the subclass's annotated views on the inflated root before the title bar is
            // set up.
            ButterKnife.bind(this, view);
            initTitle(view);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    /**
     * 初始化title控件
     */
    protected void initTitle(View view) {
        // All lookups run before any visibility call. If a layout lacks one of these views, the
        // NullPointerException from the first setVisibility on it is swallowed, so the fragment
        // still builds and the unresolved fields stay null.
        try {
            mRlTitleBar = (RelativeLayout) view.findViewById(R.id.titlebar);
            mImgBack = (ImageView) view.findViewById(R.id.titlebar_img_back);

            mImgTitle = (ImageView) view.findViewById(R.id.titlebar_image_title);
            mTvTitle = (TextView) view.findViewById(R.id.titlebar_text_title);
            mTvRight = (TextView) view.findViewById(R.id.titlebar_tv_right);
            mImgRight = (ImageView) view.findViewById(R.id.titlebar_img_right);

            // Back, image title and both right-side views start hidden, and each setter below
            // makes its view visible. The title text stays as the layout defines it until
            // setTitle.
            mImgBack.setVisibility(View.GONE);
            mImgTitle.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
            mImgRight.setVisibility(View.GONE);
            mImgBack.setOnClickListener(this);
            mImgRight.setOnClickListener(this);
            mTvRight.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three title bar views registered in initTitle map to a hook. A subclass that
        // overrides onClick for its own views must call through here to keep them working.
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


    /**
     * 返回键
     */
    public void onBackClick() {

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

    protected void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    protected void setTitleColor(int resId) {
        // The argument goes straight to setTextColor, which takes a packed color value, so a color
        // resource id must be resolved to a color first.
        mTvTitle.setTextColor(resId);
    }

    protected void setBackImage(int resId) {
        mImgBack.setImageResource(resId);
        mImgBack.setVisibility(View.VISIBLE);
    }

    protected void setTitleBackground(int res) {
        mRlTitleBar.setBackgroundResource(res);
    }

    protected void setImgTitle(int resId) {
        mImgTitle.setImageResource(resId);
        mImgTitle.setVisibility(View.VISIBLE);
    }

    protected void setImgRight(int resId) {
        mImgRight.setImageResource(resId);
        mImgRight.setVisibility(View.VISIBLE);
    }

    protected void setTvRight(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 提示信息
     */
    protected void displayMessage(String msg) {
        // Messages that SomeUtil.isStrNull flags are dropped without a toast.
        if (!SomeUtil.isStrNull(msg)) {
            ToastUtil.showShortToast(getActivity(), msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the dialog and the HTTP cancel are keyed by the hosting activity, not by this
        // fragment.
        DialogUtil.getInstance();
        DialogUtil.dismissDialog(getActivity());
        HttpActionImpl.getInstance().cancelHttp(getActivity());
    }

    public void dialogShow() {
        DialogUtil.getInstance();
        // Shows the progress dialog for the hosting activity; pair it with dialogDismiss.
        DialogUtil.showDialog(getActivity());
    }

    public void dialogDismiss() {
        DialogUtil.getInstance();
        DialogUtil.dismissDialog(getActivity());
    }

}
