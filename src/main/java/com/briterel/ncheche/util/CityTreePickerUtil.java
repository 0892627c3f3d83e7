/*
 * Shows a two-level province and city picker, loading the region tree from one of three sources in
 * order: the in-memory string, then the default preferences key "City", then a POST to
 * URLAPI.cxzccs. The JSON is parsed on a background thread, which fills options1Items with
 * provinces and the parallel options2Items with cities per province, then posts a result code to
 * MyHandler. The handler, created on the thread that first calls selectCity, dismisses the
 * activity's loading dialog and then either shows the picker or shows a toast. Fields persist in
 * the shared instance between calls until cleanClass clears them and the instance itself.
 * selectCity must run first, because startThread posts through the handler it creates.
 */
package com.briterel.ncheche.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.myinterfaces.SelecteCityCallBack;
import com.briterel.ncheche.vo.CityOtherBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityTreePickerUtil {

    /**
     * Created lazily by getInstance and reset to null by cleanClass, so the first getInstance
     * after a cleanup builds a fresh object.
     */
    private static CityTreePickerUtil instance;
    /**
     * Built once per context and reused on later calls; selectCity nulls it when the context
     * changes or when data must be downloaded, which forces a rebuild with the new lists.
     */
    private OptionsPickerView pvOptionscity;
    private List<CityOtherBean.DataBean> options1Items;
    /**
     * Indexed in step with options1Items: entry i holds the city list shown for province i.
     */
    private List<List<CityOtherBean.DataBean.CitysBean>> options2Items = new ArrayList<>();
    private Thread threadData;
    /**
     * Raw response text; empty means nothing is cached in memory, and the handler clears it after
     * a failed parse so the next call reloads.
     */
    private String cityTreeJson;
    private MyHandler myHandler;
    private Context mcontext;
    private SelecteCityCallBack selecteCityCallBack;

    private CityTreePickerUtil() {
    }

    public static CityTreePickerUtil getInstance() {
        if (instance == null) {
            instance = new CityTreePickerUtil();
        }

        return instance;
    }

    /**
     * Rebuilds options2Items from options1Items. A province with cities contributes its cities
     * minus any whose name equals the one literal name below. A province with a null or empty city
     * list gets one placeholder with an empty city code, so the second column never has zero rows.
     * Example: provinces A with cities x and y, and B with none, give [[x, y], [placeholder]].
     */
    private void initJsonData() {
        options2Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            if (options1Items.get(i).getCitys() != null && options1Items.get(i).getCitys().size() != 0) {
                List<CityOtherBean.DataBean.CitysBean> SubAreasBeanXlist = new ArrayList<>();

                for (CityOtherBean.DataBean.CitysBean subAreasBeanX : options1Items.get(i).getCitys()) {
                    if(!"江苏新能源".equals(subAreasBeanX.getCity_name())){
                        SubAreasBeanXlist.add(subAreasBeanX);
                    }
                }   //添加城市
                options2Items.add(SubAreasBeanXlist);
            } else {
                List<CityOtherBean.DataBean.CitysBean> SubAreasBeanXlist = new ArrayList<>();
                CityOtherBean.DataBean.CitysBean subAreasBeanX = new CityOtherBean.DataBean.CitysBean();
                subAreasBeanX.setCity_code("");
                SubAreasBeanXlist.add(subAreasBeanX);
                options2Items.add(SubAreasBeanXlist);
            }

        }
    }

    /**
     * Shows the loading dialog and records the callback, then takes data from memory, preferences
     * or the network, in that order.
     */
    public void selectCity(Context mcontext, SelecteCityCallBack selecteCityCallBack) {
        // A different context invalidates the picker, which was built with the old one.
        if (this.mcontext != mcontext) {
            pvOptionscity = null;
        }
        this.mcontext = mcontext;

        showDialog();

        this.selecteCityCallBack = selecteCityCallBack;

        // A no-argument Handler binds to the calling thread's Looper, so results are handled back
        // on the caller's thread.
        if (myHandler == null) {
            myHandler = new MyHandler();
        }
        if (TextUtils.isEmpty(cityTreeJson)) {
            cityTreeJson = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("City", null);
            if (TextUtils.isEmpty(cityTreeJson)) {
                // Forces the picker to be rebuilt from freshly downloaded data.
                pvOptionscity = null;
                getCityTreeList(true, mcontext);
            } else {
                startThread();
            }
        } else {
            startThread();
        }
    }

    /**
     * With showpicker true, the response goes to startThread, which parses it, caches it and shows
     * the picker. With false, the response is only checked, then stored under "City" when its code
     * is "1", or a re-login toast is shown when its code is "0". Failures are reported only in
     * picker mode, so a background prefetch fails silently.
     */
    public void getCityTreeList(boolean showpicker, final Context mcontext) {
        String url = URLAPI.cxzccs;
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_Action(mcontext, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (showpicker) {
                        cityTreeJson = result;
                        startThread();
                    } else {
                        if (!TextUtils.isEmpty(result) && result.startsWith("{")) {
                            CityOtherBean cityTreeBean = JsonUtil.jsonObj(result, CityOtherBean.class);
                            if ("1".equals(cityTreeBean.getCode())) {
                                PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString("City", result).commit();
                            } else if ("0".equals(cityTreeBean.getCode())) {
                                ToastUtil.showShortToast(mcontext, "请重新登录");
                            }
                        } else {
                            ToastUtil.showShortToast(mcontext, mcontext.getResources().getString(R.string.display_no_data));
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String strMsg) {
                try {
                    if (showpicker) {
                        dismissDialog();
                        ToastUtil.showShortToast(mcontext, mcontext.getResources().getString(R.string.display_no_data));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void startThread() {

        if (threadData != null) {
            threadData = null;
        }
        threadData = new Thread(new Runnable() {
            @Override
            public void run() {
                //判断是否是json结构
                if (TextUtils.isEmpty(cityTreeJson) || !cityTreeJson.startsWith("{")) {
                    // Message 2: the text is empty or does not start with "{", so it is not
                    // treated as a JSON object.
                    myHandler.sendEmptyMessage(2);
                } else {
                    CityOtherBean cityTreeBean = JsonUtil.getInstance().jsonObj(cityTreeJson, CityOtherBean.class);
                    // Message 1: the text parsed but has no provinces or no code.
                    if (cityTreeBean == null || cityTreeBean.getData() == null || cityTreeBean.getData().size() <= 0 || TextUtils.isEmpty(cityTreeBean.getCode())) {
                        myHandler.sendEmptyMessage(1);
                        return;
                    }
                    try {
                        // Persists the accepted text so a later selectCity, even in a new
                        // instance, can skip the network.
                        PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString("City", cityTreeJson).commit();
                    } catch (Exception e) {
                        return;
                    }
                    // Holds the instance lock while swapping the province list and rebuilding the
                    // city lists that the selection listener reads.
                    synchronized (CityTreePickerUtil.this) {
                        options1Items = cityTreeBean.getData();
                        initJsonData();
                    }
                    myHandler.sendEmptyMessage(0);
                }
            }
        });

        threadData.start();

    }

    /**
     * Releases everything the singleton holds, including the context and callback, and drops the
     * instance itself; selectCity must run again before any result is delivered.
     */
    public void cleanClass() {
        if (mcontext != null) {
            dismissDialog();
        }
        pvOptionscity = null;

        if (options1Items != null) {
            options1Items.clear();
            options1Items = null;
        }

        if (options2Items != null) {
            options2Items.clear();
            options2Items = null;
        }
        cityTreeJson = null;

        if (myHandler != null) {
            if (threadData != null) {
                myHandler.removeCallbacks(threadData);
                threadData = null;
            }
            myHandler = null;
        }

        selecteCityCallBack = null;
        mcontext = null;
        instance = null;
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // Success: reuses an existing picker, or builds one bound to the current
                    // context and lists.
                    case 0:
                        dismissDialog();
                        if (pvOptionscity == null) {
                            pvOptionscity = new OptionsPickerView.Builder(mcontext, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // Looks up the chosen province and city by the picker's
                                    // indices, so both lists must still match what the picker was
                                    // given; choosing a province's placeholder row yields an empty
                                    // city code.
                                    selecteCityCallBack.selected(options1, options1Items.get(options1).getProvince(), options1Items.get(options1).getProvince_code(), options2, options2Items.get(options1).get(options2).getCity_name(), options2Items.get(options1).get(options2).getCity_code(),options2Items.get(options1).get(options2).getEngine(),options2Items.get(options1).get(options2).getEngineno(),options2Items.get(options1).get(options2).getClassa(),options2Items.get(options1).get(options2).getClassno());
                                }
                            })
                                    .setCancelColor(mcontext.getResources().getColor(R.color.word_color1))
                                    .setSubmitColor(mcontext.getResources().getColor(R.color.word_color1))
                                    .build();
                            pvOptionscity.setPicker(options1Items, options2Items);//二级选择器
                        }

                        pvOptionscity.show();
                        break;
                    case 1:
                        // Dropping the cached text makes the next selectCity read preferences or
                        // the network again.
                        cityTreeJson = null;
                        dismissDialog();
                        ToastUtil.showShortToast(mcontext, mcontext.getResources().getString(R.string.display_no_data));
                        break;
                    case 2:
                        // Tries to extract a server message from the rejected text, and falls back
                        // to the generic no-data toast when none is found.
                        CityOtherBean cityTreeBean = JsonUtil.getInstance().jsonObj(cityTreeJson, CityOtherBean.class);
                        cityTreeJson = null;
                        if (cityTreeBean != null && !TextUtils.isEmpty(cityTreeBean.getMsg())) {
                            dismissDialog();
                            ToastUtil.showShortToast(mcontext, cityTreeBean.getMsg());
                        } else {
                            dismissDialog();
                            ToastUtil.showShortToast(mcontext, mcontext.getResources().getString(R.string.display_no_data));
                        }

                        break;

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The loading dialog belongs to the activity; a context that is not a BaseActivity throws on
     * the cast, the exception is ignored, and no dialog appears.
     */
    private void showDialog() {
        try {
            ((BaseActivity) mcontext).dialogShow();
        } catch (Exception e) {
        }
    }


    private void dismissDialog() {
        try {
            ((BaseActivity) mcontext).dialogDismiss();
        } catch (Exception e) {
        }
    }
}
