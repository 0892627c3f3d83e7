/*
 * Shows one news comment with its replies, and lets the user reply to it or toggle its praise.
 * onCreate takes id and comment_id from saved state or from the intent, then binds the reply list
 * to an adapter and wires the listeners. Each onResume calls mLoad, which fetches the comment by
 * comment_id, fills the header views and the list, and sets isPraise and plrid. A successful reply
 * or praise post calls mLoad again, so the screen always shows server state. A login response on
 * any request opens LoginActivity.
 */
package com.briterel.ncheche.activity.homenews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.VideoDetailCommentChildRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.FullyLinearLayoutManager;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.HomeNewsCommentChildBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Function: 二级评论列表-资讯
 */
public class HomeNewsCommentChildActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_fabulous)
    TextView tvFabulous;
    @BindView(R.id.ll_list_child)
    LinearLayout llListChild;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.et_content)
    EditText etContent;

    private HomeNewsCommentChildBean homeNewsCommentChildBean;
    private VideoDetailCommentChildRecyclerAdapter commentChildRecyclerAdapter;
    /**
     * This is the same list instance handed to the adapter in mInit, so it must be refilled in
     * place rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<HomeNewsCommentChildBean.DataBean.HfListBean> list;
    /**
     * id is sent as lyid when replying, and comment_id is used both to load the comment and to
     * target replies and praise. plrid is set only by a successful mLoad, so it is null until one
     * has finished.
     */
    private String id, comment_id, contentStr,plrid;

    private int isPraise = 0; //点赞状态 ：1：点赞；0：未点赞

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_news_comment_child;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("评论详情");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only id and comment_id survive recreation; everything else is rebuilt by mLoad when
        // onResume runs.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            comment_id = savedInstanceState.getString("comment_id");
        } else {
            mIntent();
        }
        mInit();
        mListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("id", id);
        outState.putString("comment_id", comment_id);
        // The keys are written before the super call and read back under the same names in
        // onCreate.
        super.onSaveInstanceState(outState);
    }

    private void mIntent() {
        id = getIntent().getStringExtra("id");
        comment_id = getIntent().getStringExtra("comment_id");
    }

    private void mInit() {
        list = new ArrayList<>();
        //评论
        rlv.setLayoutManager(new FullyLinearLayoutManager(this));
        // Nested scrolling is disabled so the list scrolls together with its surrounding layout
        // rather than on its own.
        rlv.setNestedScrollingEnabled(false);
        commentChildRecyclerAdapter = new VideoDetailCommentChildRecyclerAdapter(HomeNewsCommentChildActivity.this, list);
        rlv.setAdapter(commentChildRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // The server is asked for the comment by comment_id, not by id.
        params.put("id", comment_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.news_pldetail, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                homeNewsCommentChildBean = JsonUtil.getInstance().jsonObj(result, HomeNewsCommentChildBean.class);
                // If data is null, nothing is updated, leaving the views and the praise icon as
                // they were.
                if (homeNewsCommentChildBean.getData() != null) {
                    // A missing tx object becomes an empty URL instead of a null dereference.
                    GlideImageLoader.getInstance().displayImage(HomeNewsCommentChildActivity.this, homeNewsCommentChildBean.getData().getTx() == null ? "" : homeNewsCommentChildBean.getData().getTx().getPicydz(), ivHead, true, 1, 1);
                    tvNickname.setText(homeNewsCommentChildBean.getData().getPlrxm());
                    tvContent.setText(homeNewsCommentChildBean.getData().getPlnr());
                    tvTime.setText(homeNewsCommentChildBean.getData().getCreatetime());
                    tvFabulous.setText(homeNewsCommentChildBean.getData().getDzs());
                    plrid = homeNewsCommentChildBean.getData().getPlrid();
                    List<HomeNewsCommentChildBean.DataBean.HfListBean> mlist = homeNewsCommentChildBean.getData().getHfList();
                    // A null reply list becomes an empty one, so addAll below never receives null
                    // and the adapter is cleared.
                    if (mlist == null || mlist.size() == 0) {
                        mlist = new ArrayList<>();
                    }
                    list.clear();
                    list.addAll(mlist);
                    commentChildRecyclerAdapter.notifyDataSetChanged();

                    // An empty or "0" sfydz means not praised; any other value counts as praised.
                    if (SomeUtil.isStrNull(homeNewsCommentChildBean.getData().getSfydz()) || "0".equals(homeNewsCommentChildBean.getData().getSfydz())) {
                        isPraise = 0;
                    } else {
                        isPraise = 1;
                    }
                    showPraise();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeNewsCommentChildActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        ivFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadPraise();
            }
        });
        //软键盘点击事件
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled, so one Enter press sends one reply instead of one
                // for the key down and another for the key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    contentStr = etContent.getText().toString().trim();
                    // Blank or whitespace-only input is rejected with a message and no request is
                    // sent.
                    if (SomeUtil.isStrNull(contentStr)) {
                        displayMessage("请输入评论内容");
                    } else {
                        doCommentData();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's default Enter
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 评论
     */
    private void doCommentData() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("plnr", contentStr);
        params.put("lylx", "07");   //留言类型
        params.put("lyid", id);     //留言id
        params.put("pllx", "02");   //二级评论，回复
        params.put("ssplid", comment_id);     //所属评论id
        params.put("bhfplid", comment_id);     //被回复评论id
        // The replied-to person is plrid from the last load, so the reply depends on mLoad having
        // succeeded first.
        params.put("bhfrid", plrid);     //被回复人id
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.news_addpl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The list is reloaded from the server instead of appending the new reply locally,
                // so its order and content match the server.
                mLoad();
                contentStr = "";
                etContent.setText(contentStr);
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeNewsCommentChildActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 点赞
     */
    private void mLoadPraise() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lyid", comment_id);
        params.put("lylx", "08");
        // Sends the opposite of the current state: with isPraise 1 it sends "0" (undo), with 0 it
        // sends "1". The icon changes only after the reload in onSuccess sets isPraise from the
        // server.
        params.put("sfdz", isPraise == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.news_dz, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The praise count and icon come from this reload; nothing is toggled locally.
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeNewsCommentChildActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Picks the selected or normal icon from isPraise; it must run after isPraise is set, as mLoad
     * does.
     */
    public void showPraise() {
        if (isPraise == 1) {
            ivFabulous.setImageResource(R.mipmap.icon_detail_praise_s);
        } else {
            ivFabulous.setImageResource(R.mipmap.icon_detail_praise_n);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume also refreshes the screen after the user returns from
        // LoginActivity.
        mLoad();
    }
}
