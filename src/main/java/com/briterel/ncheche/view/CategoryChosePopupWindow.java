/*
 * Builds a right-side popup for picking a category. On construction it dims the host window and
 * posts a request for the category tree, then fills a horizontal tab strip with the top-level
 * names. Selecting a tab copies that category's child items into the list backing the RecyclerView
 * adapter. When the adapter reports a pick, the id and name go to DoActionInterface and the popup
 * dismisses, which animates the window back to full brightness. The listener must be set before a
 * child item can be tapped.
 */
package com.briterel.ncheche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.adapter.PopupCategoryAgencyRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarAgencyCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 分类选择
 */
public class CategoryChosePopupWindow extends PopupWindow implements PopupCategoryAgencyRecyclerAdapter.DoActionInterface {
    private Activity context;
    private View myView;
    private DoActionInterface doActionInterface;
    private Window window;
    private WindowManager.LayoutParams lp;
    private HorizontalSlidingTabStrip tabs;
    private LFRecyclerView rlv;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private LinearLayout llEmpty;
    /**
     * The last parsed response, assigned in the request callback.
     */
    private CarAgencyCategoryBean categoryBean;
    /**
     * Tab titles in response order; each index matches the tab position passed to doChosePosition.
     */
    private List<String> cateNames;
    /**
     * Child lists keyed by category name; a repeated name keeps only the last list put, though the
     * name still appears as two tabs.
     */
    private Map<String, List<CarAgencyCategoryBean.DataBean.ZjflListBean>> paramsMap;
    /**
     * The same instance given to the adapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<CarAgencyCategoryBean.DataBean.ZjflListBean> list;
    private PopupCategoryAgencyRecyclerAdapter categoryAgencyRecyclerAdapter;
    /**
     * currentItem selects the tab highlighted at first, 0 being the first tab.
     */
    private int currentItem = 0, positionItem = 0;


    public CategoryChosePopupWindow(Activity context, Window window) {
        super(context);
        this.context = context;
        this.window = window;
        initView();
    }

    private void initView() {
        myView = ((LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_layout_category_item, null);
        tabs = (HorizontalSlidingTabStrip) myView.findViewById(R.id.tabs);
        rlv = (LFRecyclerView) myView.findViewById(R.id.rlv);
        llEmpty = (LinearLayout) myView.findViewById(R.id.ll_empty);
        // A single column makes the grid act as a vertical list; load-more and pull-to-refresh are
        // off because one request supplies all the data.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        cateNames = new ArrayList<>();
        paramsMap = new HashMap<>();
        list = new ArrayList<>();
        categoryAgencyRecyclerAdapter = new PopupCategoryAgencyRecyclerAdapter(context, list);
        categoryAgencyRecyclerAdapter.setDoActionInterface(CategoryChosePopupWindow.this);
        rlv.setAdapter(categoryAgencyRecyclerAdapter);
        // Issued before the content view is set; only the result handler touches the tabs and
        // list, so the order does not matter for when the response arrives.
        mLoad();
        setContentView(myView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置弹出窗体的背景
        ColorDrawable cd = new ColorDrawable(0x0000000);
        setBackgroundDrawable(cd);
        setAnimationStyle(R.style.popwindow_anim_style_right);
        lp = window.getAttributes();
        // Dimming starts at construction, not when the popup is shown, and the dismiss listener
        // below reverses it.
        changeLight2Show();
        // 监听弹出窗体的消失，并将背景恢复为透明度100%
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeLight2close();
            }
        });
    }

    /**
     * 信息分类的接口
     */
    private void mLoad() {
        // Requests the category list with fixed parameters and fills the tabs from the parsed
        // JSON.
        String url = URLAPI.flxxlist;
        Map<String, String> params = new HashMap<>();
        params.put("fflid", "01");
        params.put("sfbhzj", "1");
        HttpActionImpl.getInstance().post_Action(context, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                categoryBean = JsonUtil.getInstance().jsonObj(result, CarAgencyCategoryBean.class);
                // A missing data array shows the empty layout and leaves the tabs unset; on
                // failure the callback does nothing, so neither appears.
                if (categoryBean.getData() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<CarAgencyCategoryBean.DataBean> mList = categoryBean.getData();
                    // For example, category A with two children and category B with none give
                    // cateNames [A, B] and paramsMap {A: its two children}.
                    for (CarAgencyCategoryBean.DataBean dataBean : mList) {
                        cateNames.add(dataBean.getFlmc());
                        if (dataBean.getZjflList() != null) {
                            paramsMap.put(dataBean.getFlmc(), dataBean.getZjflList());
                        }
                    }

                    tabs.setPhoneWidth(AppInfoHelper.getPhoneWidth(context));
                    // The strip is styled first, and setNotifyDataSetChanged runs last with the
                    // completed name list.
                    tabs.setIndicatorHeight(SomeUtil.convertToDp(context, 3));
                    tabs.setUnderlineHeight(0);
                    tabs.setParam(false);
                    tabs.setDividerColor(context.getResources().getColor(R.color.transparent));
                    tabs.setTextColor(context.getResources().getColor(R.color.word_color2));
                    tabs.setIndicatorColor(context.getResources().getColor(R.color.main));
                    tabs.setActionInterface(new HorizontalSlidingTabStrip.ActionInterface() {
                        @Override
                        public void doChosePosition(int position) {
                            // position maps straight into cateNames, the same list handed to the
                            // strip below.
                            String name = cateNames.get(position);
                            setCateData(cateNames.get(position));
                        }
                    });
                    tabs.setCurrentItem(currentItem);
                    tabs.setNotifyDataSetChanged(cateNames);
                }
            }

            @Override
            public void onFailure(String strMsg) {
            }
        });
    }

    /**
     * Replaces the list contents with the children of the named category, or leaves it empty, then
     * redraws through the adapter.
     */
    private void setCateData(String name) {
        list.clear();
        // 没有子分类的分类不在 paramsMap 中
        List<CarAgencyCategoryBean.DataBean.ZjflListBean> items = paramsMap.get(name);
        if (items != null) {
            list.addAll(items);
        }
        categoryAgencyRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Fades the host window's alpha from 0.4 to 1.0 over 400 ms by changing the shared lp and
     * reapplying it each frame; changeLight2Show runs the same steps from 1.0 to 0.4.
     */
    public void changeLight2close() {
        ValueAnimator animation = ValueAnimator.ofFloat(0.4f, 1.0f);
        animation.setDuration(400);
        animation.start();
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (Float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }

    public void changeLight2Show() {
        ValueAnimator animation = ValueAnimator.ofFloat(1.0f, 0.4f);
        animation.setDuration(400);
        animation.start();
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (Float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }


    @Override
    public void doChoseAction(String id, String name) {
        // dismiss fires the OnDismissListener, which restores the window brightness.
        doActionInterface.doChoseItem(id, name);
        dismiss();
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseItem(String id, String name);
    }
}
