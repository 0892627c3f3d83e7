/*
 * Wraps each OkGoHttpManager call in an adapter listener that checks the server reply before the
 * caller sees it. For text replies, a non-empty body is parsed into ResultBean. Code "1" sends the
 * raw body to onSuccess. In the login-aware variants, errorCode "10001" clears the stored token
 * and calls onLogin. Anything else becomes onFailure with the server's msg, and parse errors or
 * empty bodies become the display_no_data string. Login signals from the transport also delete the
 * JPush alias, upload timeouts get a local message, and downloads pass straight through.
 */
package com.briterel.ncheche.myhttp;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.briterel.ncheche.R;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myinterfaces.ResponseFileListener;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseProgressListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.okgohttp.OkGoHttpManager;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.ResultBean;
import com.briterel.ncheche.vo.ResultPostBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Results reach callers only through the listener passed to each method. The adapters here decide
 * which of onSuccess, onLogin or onFailure the caller hears.
 */
public class HttpActionImpl implements HttpAction {

    /**
     * The field is public and non-final, so code outside this class can replace or clear it.
     * getInstance creates a new object only while it is null.
     */
    public static HttpAction instance = null;
    /**
     * One field is shared by every adapter below: each onSuccess overwrites it with the reply it
     * has just parsed and reads code, errorCode and msg from it straight away.
     */
    private ResultBean resultBean;
    private ResultPostBean resultPostBean;

    /**
     * The first call creates the instance and later calls return that same object, as long as
     * nothing has reset the field.
     */
    public static HttpAction getInstance() {
        if (instance == null) {
            instance = new HttpActionImpl();
        }
        return instance;
    }

    @Override
    public void cancelHttp(final Context context) {
        // Cancellation is handed to OkGoHttpManager with the given Context; this class keeps no
        // request handles of its own.
        OkGoHttpManager.getInstance().cancelHttp(context);
    }

    /**
     * 封装的get请求
     */
    @Override
    public void get_Action(final Context context, String url, boolean shouldCache, final ResponseSimpleListener responseListener) {

        // Plain GET adapter: the reply is checked only for code "1". A reply with errorCode
        // "10001" therefore reaches the caller as an ordinary onFailure carrying the server msg,
        // with no token change.
        OkGoHttpManager.getInstance().doGet(context, url, shouldCache, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                // When SomeUtil.isStrNull reports the body as empty, parsing is skipped and the
                // else branch reports display_no_data.
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        // Any exception while parsing, for example from an HTML error page instead
                        // of JSON, is turned into display_no_data rather than thrown. The return
                        // stops the check below from reading a resultBean that is null or left
                        // over from an earlier reply.
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    // Calling equals on the literal means a reply without a code (null) goes to
                    // onFailure instead of throwing. Example: {"code":"0","msg":"bad"} gives
                    // onFailure("bad"), and {"code":"1"} gives onSuccess with the full body.
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // Failures from the transport layer are passed on unchanged, with no rewriting
                // here.
                responseListener.onFailure(strMsg);
            }
        });

    }

    /**
     * 封装的get请求(公用)
     */
    @Override
    public void get_ActionLogin(final Context context, String url, boolean shouldCache, final ResponseLoginListener responseListener) {

        // Login-aware GET: parses the reply as get_Action does, adds a branch for errorCode
        // "10001", and handles the transport's own onLogin signal.
        OkGoHttpManager.getInstance().doGet(context, url, shouldCache, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    // code is checked before errorCode, so a reply carrying both code "1" and
                    // errorCode "10001" counts as a success and the token is kept.
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else if ("10001".equals(resultBean.getErrorCode())) {
                        // Only the token is cleared on this path; unlike the onLogin handler
                        // below, the JPush alias is not deleted here.
                        LoginHelper.setToken("");
                        // The server's own msg is forwarded here, whereas the transport onLogin
                        // handler sends a fixed message.
                        responseListener.onLogin(resultBean.getMsg());
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            // Runs when OkGoHttpManager itself reports a login problem. The incoming result is
            // ignored, the token and the JPush alias are cleared, and the caller receives the
            // fixed text "You are not logged in yet."
            @Override
            public void onLogin(String result) {
                LoginHelper.setToken("");
                JPushInterface.deleteAlias(context, 1);
                responseListener.onLogin("您还未登录.");
            }

            @Override
            public void onFailure(String strMsg) {
                responseListener.onFailure(strMsg);
            }
        });

    }


    /**
     * 封装的post请求
     */
    @Override
    public void post_Action(final Context context, String url, Map<String, String> params, boolean shouldCache, final ResponseSimpleListener responseListener) {
        // POST without a login branch: params go through doPost, and the reply is handled exactly
        // as in get_Action, so "10001" also ends in onFailure here.
        OkGoHttpManager.getInstance().doPost(context, url, params, shouldCache, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            @Override
            public void onFailure(String strMsg) {
                responseListener.onFailure(strMsg);
            }
        });
    }

    /**
     * 封装的post请求(公用)
     */
    @Override
    public void post_ActionLogin(final Context context, String url, Map<String, String> params, boolean shouldCache, final ResponseLoginListener responseListener) {

        // POST counterpart of get_ActionLogin: same code/errorCode order, same token clearing,
        // same fixed onLogin text.
        OkGoHttpManager.getInstance().doPost(context, url, params, shouldCache, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else if ("10001".equals(resultBean.getErrorCode())) {
                        LoginHelper.setToken("");
                        responseListener.onLogin(resultBean.getMsg());
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            @Override
            public void onLogin(String result) {
                // Here the alias is deleted before the token is cleared; get_ActionLogin does
                // these two steps in the opposite order.
                JPushInterface.deleteAlias(context, 1);
                LoginHelper.setToken("");
                responseListener.onLogin("您还未登录.");
            }

            @Override
            public void onFailure(String strMsg) {
                responseListener.onFailure(strMsg);
            }

        });
    }


    /**
     * 封装的post请求(公用),参数值为Object
     */
    @Override
    public void post_ActionObject(final Context context, String url, Map<String, Object> params, boolean shouldCache, final ResponseLoginListener responseListener) {

        // Same reply handling as post_ActionLogin, but the parameter values are Objects and go to
        // doPostObject; this class does not convert them to strings.
        OkGoHttpManager.getInstance().doPostObject(context, url, params, shouldCache, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else if ("10001".equals(resultBean.getErrorCode())) {
                        LoginHelper.setToken("");
                        responseListener.onLogin(resultBean.getMsg());
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            @Override
            public void onLogin(String result) {
                JPushInterface.deleteAlias(context, 1);
                LoginHelper.setToken("");
                responseListener.onLogin("您还未登录.");
            }

            @Override
            public void onFailure(String strMsg) {
                responseListener.onFailure(strMsg);
            }

        });
    }


    /**
     * 用于上传文件,带响应进度显示
     */
    @Override
    public void postFile(final Context context, String url, Map<String, String> params, String paramKey, File file, final ResponseProgressListener responseListener) {

        // Sends file under paramKey together with params. The reply goes through the login-aware
        // checks, the transport's onLogin is handled as in the POST variants, and progress is
        // relayed.
        OkGoHttpManager.getInstance().postFile(context, url, params, paramKey, file, new ResponseProgressListener() {
            @Override
            public void onSuccess(String result) {
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else if ("10001".equals(resultBean.getErrorCode())) {
                        LoginHelper.setToken("");
                        responseListener.onLogin(resultBean.getMsg());
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // Only the exact string "timeout" is replaced with "Upload timed out."; any other
                // text, for example "Connection refused", reaches the caller unchanged.
                if ("timeout".equals(strMsg)) {
                    strMsg = "上传超时.";
                }
                responseListener.onFailure(strMsg);
            }

            @Override
            public void onLogin(String result) {
                JPushInterface.deleteAlias(context, 1);
                LoginHelper.setToken("");
                responseListener.onLogin("您还未登录.");
            }

            @Override
            public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // The four progress values are passed on untouched; this layer does not scale the
                // fraction or work out the speed.
                responseListener.inProgress(currentSize, totalSize, progress, networkSpeed);
            }

        });

    }

    /**
     * 用于上传多个文件,带响应进度显示
     */
    @Override
    public void multiFileUpload(final Context context, String url, Map<String, String> params, String paramKey, List<File> files, final ResponseProgressListener responseListener) {

        // Works like postFile but sends a list of files under the single paramKey. Reply checks,
        // the timeout rewrite, login handling and progress relay are the same.
        OkGoHttpManager.getInstance().multiFileUpload(context, url, params, paramKey, files, new ResponseProgressListener() {
            @Override
            public void onSuccess(String result) {
                if (!SomeUtil.isStrNull(result)) {
                    try {
                        resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    } catch (Exception e) {
                        responseListener.onFailure(context.getString(R.string.display_no_data));
                        return;
                    }
                    if ("1".equals(resultBean.getCode())) {
                        responseListener.onSuccess(result);
                    } else if ("10001".equals(resultBean.getErrorCode())) {
                        LoginHelper.setToken("");
                        responseListener.onLogin(resultBean.getMsg());
                    } else {
                        responseListener.onFailure(resultBean.getMsg());
                    }
                } else {
                    responseListener.onFailure(context.getString(R.string.display_no_data));
                }
            }

            @Override
            public void onFailure(String strMsg) {
                if ("timeout".equals(strMsg)) {
                    strMsg = "上传超时.";
                }
                responseListener.onFailure(strMsg);
            }

            @Override
            public void onLogin(String result) {
                JPushInterface.deleteAlias(context, 1);
                LoginHelper.setToken("");
                responseListener.onLogin("您还未登录.");
            }

            @Override
            public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                responseListener.inProgress(currentSize, totalSize, progress, networkSpeed);
            }

        });

    }


    /**
     * 用于下载文件,带响应进度显示
     */
    @Override
    public void downloadFile(Context context, String url, boolean shouldCache, String fileDir, String fileName, final ResponseFileListener responseFileListener) {

        // A download produces a File rather than a JSON reply, so there is no ResultBean parsing
        // or login branch. The File, failure messages and progress go to the caller unchanged.
        OkGoHttpManager.getInstance().downloadFile(context, url, shouldCache, fileDir, fileName, new ResponseFileListener() {
            @Override
            public void onSuccess(File result) {
                responseFileListener.onSuccess(result);
            }

            @Override
            public void onFailure(String strMsg) {
                responseFileListener.onFailure(strMsg);
            }

            @Override
            public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                responseFileListener.inProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });

    }

}
