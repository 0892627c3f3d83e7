/*
 * Shows the user's notices in a list. After the views are bound, mInit connects an adapter to the
 * shared list. Every onResume then fetches page 1 with up to 500 records and refills that list in
 * place. The adapter reports row taps and deletes by position through doItemAction and
 * doDeleteAction, and each position becomes a record id for a mark-read or delete request. A
 * successful delete triggers a fresh load, and a login response to the list request opens
 * LoginActivity and finishes the host activity.
 */
package com.briterel.ncheche.fragment.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MineMessagesListCommonAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MessagesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:我的通知信息
 */

public class MineNoticeFragment extends BaseFragment implements MineMessagesListCommonAdapter.DoActionInterface {
    /**
     * ButterKnife fills these views in onCreateView, so they are null until then; mInit must run
     * after binding.
     */
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    public DoActionInterface doActionInterface;
    /**
     * Host activity saved in onAttach; it gives the adapter and every HTTP call their context, and
     * it is the activity finished when the list request gets a login response.
     */
    private Activity context;
    private MineMessagesListCommonAdapter messagesListCommonAdapter;
    /**
     * Loads replace the contents of this list, never the list object, so the adapter keeps holding
     * the same instance and notifyDataSetChanged is enough to redraw.
     */
    private List<MessagesBean.DataBean.RecordsBean> list;
    private MessagesBean messagesBean;

    public static MineNoticeFragment newInstance() {
        MineNoticeFragment newFragment = new MineNoticeFragment();
        return newFragment;
    }

    public MineNoticeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_message;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView and before the first onResume, so the bound
        // views exist here and the list and adapter are ready before mLoad writes to them.
        mInit();
        mListener();
    }

    private void mInit() {
        list = new ArrayList<>();
        messagesListCommonAdapter = new MineMessagesListCommonAdapter(context, list, R.layout.listview_mine_message_item, 0);
        // Registering this fragment as the adapter's callback is what routes row taps and deletes
        // to doItemAction and doDeleteAction.
        messagesListCommonAdapter.setDoActionInterface(this);
        lv.setAdapter(messagesListCommonAdapter);
        // The empty view's image and text are set once here; mLoad only toggles llEmpty's
        // visibility.
        ivEmpty.setImageResource(R.mipmap.icon_thing_no_com);
        tvEmpty.setText("暂无消息");
        tvEmpty.setVisibility(View.VISIBLE);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // One request for page 1 with up to 500 records; no further pages are fetched here.
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(500));
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.tzpage_tz, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Hidden first, then shown again below when the response has no data object or no
                // records.
                llEmpty.setVisibility(View.GONE);
                messagesBean = JsonUtil.getInstance().jsonObj(result, MessagesBean.class);
                // With no data object, only the empty view is shown; the list and adapter are not
                // touched.
                if (messagesBean.getData() == null){
                    llEmpty.setVisibility(View.VISIBLE);
                }else {
                    List<MessagesBean.DataBean.RecordsBean> mlist = messagesBean.getData().getRecords();
                    if (mlist == null || mlist.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        // An empty replacement list lets the clear and addAll below empty the
                        // adapter, so the old rows disappear while the empty view shows.
                        mlist = new ArrayList<>();
                    }
                    list.clear();
                    list.addAll(mlist);
                    messagesListCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Finishing the host activity after opening login means pressing back does not
                // return to this screen.
                startActivity(new Intent(context, LoginActivity.class));
                context.finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // On failure only the dialog closes; the list keeps its current rows.
                dialogDismiss();
            }
        });
    }

    private void mListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list each time the fragment returns to the
        // foreground.
        mLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void doItemAction(int position) {
        // position indexes the same list the adapter shows; a tap only sends a mark-read request,
        // and its result is ignored.
        mLoadRead(list.get(position).getId());
    }

    @Override
    public void doDeleteAction(int position) {
        // The row is not removed locally; the list changes only after the server confirms and
        // mLoad reloads it.
        postActionDelete(list.get(position).getId());
    }

    private void postActionDelete(String id) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.del_tz, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Reloading instead of editing the list keeps the rows matching the server after a
                // delete.
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                // Unlike mLoad, a login response here only closes the dialog and does not open the
                // login screen.
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mLoadRead(String id) {
        // An id for which SomeUtil.isStrNull returns true sends nothing. No progress dialog is
        // shown and every callback is empty, so the mark-read call is fire-and-forget.
        if (!SomeUtil.isStrNull(id)) {
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.ydtz_tz, params, false, new ResponseLoginListener() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onLogin(String result) {
                }

                @Override
                public void onFailure(String strMsg) {
                }
            });
        }
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * Callback a host can register through setDoActionInterface; it takes a notice id.
     */
    public interface DoActionInterface {
        void doItemNoticeAction(String id);
    }
}
