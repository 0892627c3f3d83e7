/*
 * Shows a list picker whose strings come from one of seven DataCenter lists, chosen by an integer
 * type code. The adapter reports a tapped string through its ActionInterface, and this class
 * forwards it to the caller's callback and then dismisses. The cancel and confirm buttons only
 * dismiss. As with the other popups in this package, the constructor starts dimming the host
 * window's alpha toward 0.4, and the dismiss listener restores it to 1. The callback has to be set
 * through setDoActionInterface before a list item can be tapped.
 */
package com.briterel.ncheche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.adapter.PopupViewStringListViewAdapter;
import com.briterel.ncheche.db.DataCenter;

import java.util.List;

public class SelectStringListPopupWindow extends PopupWindow {

    private View myView;
    private Activity context;
    /**
     * Selects the data source in initView and is also passed to the adapter.
     */
    private int type;
    private DoActionInterface doActionInterface;

    private TextView mdCancel;
    private ListView mdLv;
    private TextView mdSure;
    private List<String> list;
    private PopupViewStringListViewAdapter popupViewStringListViewAdapter;

    public interface DoActionInterface {
        void doChoseAction(String item);
    }

    /**
     * Host window attributes shared by both brightness animations. Assigned in initView before the
     * first animation starts.
     */
    private WindowManager.LayoutParams lp;
    private Window window;

    public SelectStringListPopupWindow(Activity context, Window window, int type) {
        super(context);
        this.context = context;
        this.window = window;
        this.type = type;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.popup_layout_list_item, null);

        mdCancel = (TextView) myView.findViewById(R.id.md_cancel);
        mdSure = (TextView) myView.findViewById(R.id.md_sure);
        mdLv = (ListView) myView.findViewById(R.id.md_lv);

        // Maps type to a data source: 1 uses getCarType, 2 getCarModel, 3 getCarColor, 4
        // getCarBox, 5 getCarSeat, 6 getCarSituation and 7 getCarUseage. For any other code no
        // case matches, so list stays null when it reaches the adapter.
        switch (type) {
            case 1:
                list = DataCenter.getCarType();
                break;
            case 2:
                list = DataCenter.getCarModel();
                break;
            case 3:
                list = DataCenter.getCarColor();
                break;
            case 4:
                list = DataCenter.getCarBox();
                break;
            case 5:
                list = DataCenter.getCarSeat();
                break;
            case 6:
                list = DataCenter.getCarSituation();
                break;
            case 7:
                list = DataCenter.getCarUseage();
                break;
        }

        // The adapter receives the same type code, so it knows which kind of list it is rendering.
        popupViewStringListViewAdapter = new PopupViewStringListViewAdapter(context, list, type);

        popupViewStringListViewAdapter.setActionInterface(new PopupViewStringListViewAdapter.ActionInterface() {
            @Override
            public void doChose(String item) {
                // The callback runs first and the popup closes afterwards, so the caller gets the
                // item while the popup is still up.
                doActionInterface.doChoseAction(item);
                dismiss();
            }
        });

        mdLv.setAdapter(popupViewStringListViewAdapter);

        mdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button behaves like cancel. A value reaches the caller only through
                // a tap on a list item.
                dismiss();
            }
        });

        this.setContentView(myView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches dismiss the popup. The transparent background set below is what lets
        // PopupWindow receive those touches on platforms that need one, without changing how the
        // layout looks.
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popwindow_anim_style);
        lp = window.getAttributes();
        // Dimming begins at construction time, not when the caller shows the popup.
        changeLight2Show();

        // Runs on every dismissal, including back and outside touches, so brightness is always
        // restored.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeLight2close();
            }
        });
    }

    /**
     * Animates alpha from 0.4 to 1 over 300 ms, writing each frame into lp. Halfway through, the
     * default interpolator gives 0.7.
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
     * Animates from 1 down to 0.4 over 300 ms, using the same per-frame write into lp and window.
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

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
