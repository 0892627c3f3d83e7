/*
 * Shows a grid of maintenance categories and reports the tapped one's id and getFlmc name to the
 * caller. The class registers itself as the grid adapter's ActionInterface, so a tap arrives as
 * doChose(position), is resolved against the same list given to the adapter, and is forwarded to
 * the caller's callback before dismissing. A separate caller-owned view is made visible 188 ms
 * after construction and set to GONE when the popup is dismissed. Unlike the sibling popups, it
 * does not dim the host window on its own. The public changeLight2Show and changeLight2close
 * methods change the window alpha only when a caller invokes them.
 */
package com.briterel.ncheche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.briterel.ncheche.R;
import com.briterel.ncheche.adapter.PopShopCateGridViewAdapter;
import com.briterel.ncheche.vo.MaintenanceCateBean;

import java.util.List;

public class ShopCateChosePopupWindow extends PopupWindow implements PopShopCateGridViewAdapter.ActionInterface {
    /**
     * Passed to the adapter unchanged.
     */
    private String type = "";
    private View myView;
    private MGridView mgv;
    private List<MaintenanceCateBean.DataBean> list;
    private PopShopCateGridViewAdapter popShopCateGridViewAdapter;
    private DoActionInterface doActionInterface;
    /**
     * A view owned by the caller. It is shown shortly after construction and hidden on dismiss.
     */
    private View view_side;

    private WindowManager.LayoutParams lp;
    private Activity context;
    private Window window;

    public ShopCateChosePopupWindow(Activity context, Window window, String type, List<MaintenanceCateBean.DataBean> list, View view_side) {
        super(context);
        this.context = context;
        this.window = window;
        this.type = type;
        this.list = list;
        this.view_side = view_side;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.popup_layout_shop_cate_item, null);

        mgv = (MGridView) myView.findViewById(R.id.mgv);

        popShopCateGridViewAdapter = new PopShopCateGridViewAdapter(context, list, type);
        // Registering this object means grid taps come back through doChose below.
        popShopCateGridViewAdapter.setActionInterface(this);
        mgv.setAdapter(popShopCateGridViewAdapter);

        // show the side view after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the constructing thread's looper 188 ms after construction, whether or
                // not the popup has been shown by then.
                view_side.setVisibility(View.VISIBLE);
            }
        }, 188);

        this.setContentView(myView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches dismiss the popup. A transparent background is set so PopupWindow can
        // pick them up on platforms that need one.
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Read here so the optional brightness animations have attributes to change.
        lp = window.getAttributes();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal only hides the side view. The host window's alpha changes only when
                // changeLight2close is called.
                view_side.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Animates host window alpha 0.4 → 1 over 300 ms, reaching 0.7 at the midpoint with the
     * default interpolator.
     */
    public void changeLight2close() {
        ValueAnimator animation = ValueAnimator.ofFloat(0.4f, 1);
        animation.setDuration(300); // 设置动画时间
        animation.start();

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Animates alpha 1 → 0.4 over 300 ms. Nothing inside this class calls it.
     */
    public void changeLight2Show() {
        ValueAnimator animation = ValueAnimator.ofFloat(1, 0.4f);
        animation.setDuration(300); // 设置动画时间
        animation.start();

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }

    @Override
    public void doChose(int position) {
        doActionInterface.doChoseItem(list.get(position).getId(), list.get(position).getFlmc());
        dismiss();
    }


    /**
     * Must be set before a grid tap, since doChose calls it directly.
     */
    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * Receives the chosen category's id and display name.
     */
    public interface DoActionInterface {
        void doChoseItem(String id, String name);
    }
}
