/*
 * Shows a paged, single-column list that starts as a shop query and switches to a goods query once
 * a category is picked from a side popup. Both loaders, mLoad and mLoadCate, share the page
 * counter, the sort code pxfsType and the keyword. The sort tabs, the search key and the scroll
 * callbacks therefore only reset or advance page and then call whichever loader isFlag selects.
 * Each loader clears its list on page 1, appends later pages, toggles the empty view and enables
 * load-more until the server's page equals its total.
 */
package com.briterel.ncheche.activity.homeagency;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.HomeCarAgencyGoodsRecyclerAdapter;
import com.briterel.ncheche.adapter.HomeCarAgencyRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.view.CategoryChosePopupWindow;
import com.briterel.ncheche.vo.HomeCarAgencyBean;
import com.briterel.ncheche.vo.HomeCarAgencyCateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 车务代办 首页点击进入 列表页面
 */

public class HomeCarAgencyListActivity extends BaseActivity implements CategoryChosePopupWindow.DoActionInterface{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    /**
     * Created anew on each tap of the right title text; this activity receives the chosen category
     * through doChoseItem.
     */
    private CategoryChosePopupWindow categoryChosePopupWindow;
    /**
     * Search text sent as keyword by both loaders; taken from the search box on Enter and reset to
     * empty when a category is chosen.
     */
    private String keyword="";
    /**
     * Category id sent as spfl by mLoadCate; only doChoseItem sets it.
     */
    private String id="";
    /**
     * Category name shown as the title and passed to the goods adapter.
     */
    private String name="";
    /**
     * Sort code sent as pxfs: 01 to 03 come from the first three tabs, while the price tab
     * alternates between 04 and 05.
     */
    private String pxfsType="01";
    /**
     * 1-based page to request next; every new query resets it to 1, and a failed request steps it
     * back.
     */
    private int page=1;
    private int pageSize=10;
    private int currentItem=0;
    private int positionItem=0;
    /**
     * Set true only after mLoadCate succeeds and never reset here, so from then on every reload
     * goes to the category endpoint.
     */
    private boolean isFlag=false;  //判断是否按商品分类加载

    /**
     * Last parsed shop response; its data and page info decide the empty view and load-more.
     */
    private HomeCarAgencyBean homeCarAgencyBean;
    /**
     * Shop rows backing homeCarAgencyRecyclerAdapter; filled in place so the adapter keeps seeing
     * the same list object.
     */
    private List<HomeCarAgencyBean.DataBean.RecordsBean> list;
    private HomeCarAgencyRecyclerAdapter homeCarAgencyRecyclerAdapter;

    private HomeCarAgencyCateBean homeCarAgencyCateBean;
    /**
     * Goods rows for the chosen category; cleared on page 1 and extended on later pages.
     */
    private List<HomeCarAgencyCateBean.DataBean.RecordsBean> listCate;

    /**
     * Goods adapter, created on the first successful category load and replaced on each later
     * page-1 load.
     */
    private HomeCarAgencyGoodsRecyclerAdapter homeCarAgencyGoodsRecyclerAdapter;



    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_agency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mInit must run before mLoad because the response handler appends to list and notifies
        // the adapter that mInit creates.
        mInit();
        mLoad();
        mListener();
    }

    /**
     * Creates both backing lists and attaches the shop adapter, which stays on the list until
     * mLoadCate swaps in the goods adapter.
     */
    private void mInit() {
        tvTitle.setText("车务代办");
        listCate=new ArrayList<>();
        list=new ArrayList<>();
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager=new GridLayoutManager(this,1);
        rlv.setLayoutManager(layoutManager);
        // Load-more stays off until a response reports that more pages exist; refresh is not
        // turned on anywhere in this class.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        tvEmpty.setVisibility(View.VISIBLE);
        homeCarAgencyRecyclerAdapter=new HomeCarAgencyRecyclerAdapter(this,list);
        rlv.setAdapter(homeCarAgencyRecyclerAdapter);

    }

    /**
     * Requests one page of shops with the current sort, keyword and page, then fills list;
     * success, failure and onLogin each close the loading dialog and stop the load-more spinner.
     */
    private void mLoad() {

        dialogShow();
        Map<String,String> params=new HashMap<>();
        // lylx is fixed at 01; the location and area values come from shared Constants fields, not
        // from this screen.
        params.put("lylx","01");
        params.put("pxfs",pxfsType);
        params.put("page",String.valueOf(page));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("keyword",keyword);
        params.put("userGps", Constants.gps);
        params.put("dplevel",Constants.dqlevel);
        params.put("dpname",Constants.address);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.shoppage, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Hidden first and shown again below only when page 1 comes back empty, so an
                // empty later page keeps the rows already shown.
                llEmpty.setVisibility(View.GONE);
                homeCarAgencyBean=JsonUtil.getInstance().jsonObj(result,HomeCarAgencyBean.class);
                if (homeCarAgencyBean.getData()!=null&&homeCarAgencyBean.getData().getRecords()!=null){
                    List<HomeCarAgencyBean.DataBean.RecordsBean> mlist=homeCarAgencyBean.getData().getRecords();
                    if (mlist==null||mlist.size()==0){
                        if (page==1){
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        // An empty list keeps the append and notify below harmless.
                        mlist=new ArrayList<>();
                    }
                    if (page==1){
                        list.clear();
                    }
                    list.addAll(mlist);
                    homeCarAgencyRecyclerAdapter.notifyDataSetChanged();

                    // Price sorting is hidden in shop mode; mLoadCate shows it again.
                    tvPrice.setVisibility(View.GONE);
                    if (homeCarAgencyBean.getData().getPage()!=null){
                        // Example: page 3 of totalPage 3 turns load-more off, while page 2 of 3
                        // keeps it on. With no page info, the previous load-more setting stays.
                        if (homeCarAgencyBean.getData().getPage().getPage()==homeCarAgencyBean.getData().getPage().getTotalPage()){
                            rlv.setLoadMore(false);
                        }else{
                            rlv.setLoadMore(true);
                        }
                    }

                }else{
                    // Missing data or records shows the empty view but keeps the rows already
                    // listed.
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Undoes the increment made by onLoadMore so the next scroll asks for the same
                // page again; page 1 is never lowered.
                if (page>1) page--;
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopLoadMore();
                if (page>1) page--;
            }
        });
    }

    /**
     * 监听方法
     */
    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showChosePopWindow();
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs one search per Enter press rather than one
                // each for the down and up events. Returning false lets the EditText still handle
                // the key.
                if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword=etSearch.getText().toString().trim();
                    doSearch();
                }
                return false;
            }
        });

        tvSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already active does nothing. A new tab restyles all four
                // labels, restarts at page 1 and reloads with the mode that isFlag selects.
                if (!"01".equals(pxfsType)){
                    pxfsType="01";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color1));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvScore.setTextColor(getResources().getColor(R.color.word_color4));
                    tvPrice.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(true);
                    tvDistance.getPaint().setFakeBoldText(false);
                    tvScore.getPaint().setFakeBoldText(false);
                    tvPrice.getPaint().setFakeBoldText(false);
                    page=1;
                    if (isFlag){
                        mLoadCate();
                    }else{
                        mLoad();
                    }
                }
            }
        });
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the first tab, for sort code 02.
                if (!"02".equals(pxfsType)){
                    pxfsType="02";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color1));
                    tvScore.setTextColor(getResources().getColor(R.color.word_color4));
                    tvPrice.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(true);
                    tvScore.getPaint().setFakeBoldText(false);
                    tvPrice.getPaint().setFakeBoldText(false);
                    page=1;

                    if (isFlag){
                        mLoadCate();
                    }else{
                        mLoad();
                    }
                }
            }
        });
        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern again, for sort code 03.
                if (!"03".equals(pxfsType)){
                    pxfsType="03";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvScore.setTextColor(getResources().getColor(R.color.word_color1));
                    tvPrice.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(false);
                    tvScore.getPaint().setFakeBoldText(true);
                    tvPrice.getPaint().setFakeBoldText(false);
                    page=1;

                    if (isFlag){
                        mLoadCate();
                    }else{
                        mLoad();
                    }
                }
            }
        });
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tabs, price reloads on every tap. From any other sort it starts
                // at 04, and each further tap gives 05, 04, 05 and so on.
                if ("04".equals(pxfsType)){
                    pxfsType="05";
                }else{
                    pxfsType="04";
                }

                tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                tvScore.setTextColor(getResources().getColor(R.color.word_color4));
                tvPrice.setTextColor(getResources().getColor(R.color.word_color1));
                tvSorting.getPaint().setFakeBoldText(false);
                tvDistance.getPaint().setFakeBoldText(false);
                tvScore.getPaint().setFakeBoldText(false);
                tvPrice.getPaint().setFakeBoldText(true);
                page=1;
                    // Always uses the category loader, whether or not isFlag is set.
                    mLoadCate();
            }
        });
        //下拉和加载更多监听
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 in the current mode; the loaders clear their list for page 1.
                page = 1;
                if (isFlag){
                    mLoadCate();
                }else{
                    mLoad();
                }

            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request, and the loaders step it back if the request
                // fails.
                page++;
                if (isFlag){
                    mLoadCate();
                }else{
                    mLoad();
                }
            }
        });




    }

    private void showChosePopWindow() {
        categoryChosePopupWindow=new CategoryChosePopupWindow(HomeCarAgencyListActivity.this,getWindow());
        categoryChosePopupWindow.setDoActionInterface(this);
        // Gravity.RIGHT anchors the popup to the right side of llAll, and the layout's width is
        // passed as the vertical offset.
        categoryChosePopupWindow.showAtLocation(llAll, Gravity.RIGHT,0,llAll.getWidth());
    }

    @Override
    public void doChoseItem(String id,String name) {
        // The keyword is cleared so the first goods page for the new category is unfiltered, and
        // the title switches to the category name.
        this.id=id;
        this.name=name;
        keyword="";
        tvTitle.setText(name);
        page=1;
        mLoadCate();
    }

    /**
     * Requests one page of goods for category id, using the same sort, keyword and page as the
     * shop loader but sending no location fields.
     */
    private void mLoadCate() {

        dialogShow();
        Map<String,String> params=new HashMap<>();
        params.put("spfl",id);
        params.put("pxfs",pxfsType);
        params.put("page",String.valueOf(page));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("keyword",keyword);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.warepagebyfl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // isFlag flips only on success, so a failed first category load leaves the screen
                // in shop mode.
                isFlag=true;
                rlv.stopLoadMore();
                llEmpty.setVisibility(View.GONE);
                homeCarAgencyCateBean=JsonUtil.getInstance().jsonObj(result,HomeCarAgencyCateBean.class);
                if (homeCarAgencyCateBean.getData()!=null&&homeCarAgencyCateBean.getData().getRecords()!=null){
                    List<HomeCarAgencyCateBean.DataBean.RecordsBean> mlist=homeCarAgencyCateBean.getData().getRecords();
                    if (mlist==null||mlist.size()==0){
                        if (page==1){
                            // As in mLoad, only an empty first page shows the empty view.
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist=new ArrayList<>();
                    }
                    if (page==1){
                        listCate.clear();
                    }
                    listCate.addAll(mlist);
                    // A new goods adapter is created and set on a first-page load, replacing
                    // the shop adapter the first time; later pages only notify it. It is built
                    // over listCate, which already holds every page loaded so far.
                    if (page==1||homeCarAgencyGoodsRecyclerAdapter==null){
                        homeCarAgencyGoodsRecyclerAdapter=new HomeCarAgencyGoodsRecyclerAdapter(HomeCarAgencyListActivity.this,listCate,name);
                        rlv.setAdapter(homeCarAgencyGoodsRecyclerAdapter);
                    }else{
                        homeCarAgencyGoodsRecyclerAdapter.notifyDataSetChanged();
                    }

                    // Distance sorting is hidden in goods mode, and this class does not show it
                    // again.
                    tvDistance.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);

                    if (homeCarAgencyCateBean.getData().getPage()!=null){
                        // Same end-of-pages check as in mLoad, applied to the goods response.
                        if (homeCarAgencyCateBean.getData().getPage().getPage()==homeCarAgencyCateBean.getData().getPage().getTotalPage()){
                            rlv.setLoadMore(false);
                        }else{
                            rlv.setLoadMore(true);
                        }
                    }

                }else{
                    // Missing data or records shows the empty view while keeping the goods already
                    // listed.
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Same rollback as in mLoad: a failed later page is requested again on the next
                // scroll.
                if (page>1) page--;
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopLoadMore();
                if (page>1) page--;
            }
        });
    }

    /**
     * 搜索调用
     */
    private void doSearch() {
        // Hides the keyboard using the focused view's window token, then reloads page 1 with the
        // current keyword in whichever mode isFlag selects.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        page=1;
        if (isFlag){
            mLoadCate();
        }else{
            mLoad();
        }
    }
}
