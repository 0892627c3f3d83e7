/*
 * Shows the logged-in user's profile (avatar, ID, nickname, sex) from the user info cached in
 * LoginHelper, and lets the user change the avatar and sex here and the nickname on
 * MineInfoEditActivity. To change the avatar, the photo popup calls doChoseAction(String), which
 * opens the image picker. onActivityResult takes the first chosen path, uploadFile compresses and
 * uploads it, and postHead sends the returned address to the update endpoint. To change sex, the
 * sex popup calls doChoseAction(int), which goes to postContent(3). The fields picPath, head_pic
 * and sex carry values from one step of these chains to the next, and on each success the cached
 * user info is updated so that initData in onResume shows the new values.
 */
package com.briterel.ncheche.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseProgressListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.view.SelectPhotoPopupWindow;
import com.briterel.ncheche.view.SelectSexPopupWindow;
import com.briterel.ncheche.vo.UserInfo;
import com.briterel.ncheche.vo.FileInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料
 */

public class MineInfoActivity extends BaseActivity implements SelectPhotoPopupWindow.DoActionInterface,
        SelectSexPopupWindow.DoActionInterface {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;

    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    private SelectPhotoPopupWindow selectPhotoPopupWindow;
    private SelectSexPopupWindow selectSexPopupWindow;
    /**
     * Sex code sent to the server; set by doChoseAction(int) before postContent reads it, and
     * written into the cached user info on success.
     */
    private String sex = "0";
    /**
     * Path of the picked image, set in onActivityResult and read by uploadFile.
     */
    private String picPath = "";

    /**
     * Display address from the upload response; filled before postHead is called and read in its
     * success callback to show the new avatar.
     */
    private String head_pic = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("个人资料");

    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {
        /*
        * setMultiMode 是否多选模式
        * */
        ImagePicker.getInstance().setMultiMode(false);

    }

    /**
     * Fills the views from LoginHelper's cached user info and does nothing if there is none; a
     * null avatar bean is shown as an empty address.
     */
    private void initData() {
        if (LoginHelper.getUserInfo() != null) {
            GlideImageLoader.getInstance().displayImage(this, LoginHelper.getUserInfo().getYhtx() == null ? "" :
                    LoginHelper.getUserInfo().getYhtx().getPicydz(),
                    ivHead, true, 1, 1);
            tvId.setText("ID" + LoginHelper.getUserInfo().getZh());

            tvNick.setText(LoginHelper.getUserInfo().getNc());

            // Sex codes are mapped as "2" to 其他 and "1" to 女, and anything else, including the
            // default "0" or null, shows 男; postContent uses the same mapping.
            if ("2".equals(LoginHelper.getUserInfo().getXb())) {
                tvSex.setText("其他");
            } else if ("1".equals(LoginHelper.getUserInfo().getXb())) {
                tvSex.setText("女");
            } else {
                tvSex.setText("男");
            }
        }

    }

    private void mListener() {
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap and registers this activity as its callback.
                selectPhotoPopupWindow = new SelectPhotoPopupWindow(MineInfoActivity.this, getWindow());
                selectPhotoPopupWindow.setDoActionInterface(MineInfoActivity.this);
                selectPhotoPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });
        llNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MineInfoActivity.this, MineInfoEditActivity.class);
                // Type 0 selects the nickname case in MineInfoEditActivity's title and post logic;
                // the current text is passed so editing starts from it.
                it.putExtra("type", 0);
                it.putExtra("content", tvNick.getText().toString());
                startActivity(it);
            }
        });
        llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSexPopupWindow = new SelectSexPopupWindow(MineInfoActivity.this, getWindow());
                selectSexPopupWindow.setDoActionInterface(MineInfoActivity.this);
                selectSexPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });

    }

    /**
     * Callback from the photo popup: "1" opens the picker with the TAKE extra and "2" opens the
     * plain image grid, and other values do nothing. Both use request code 1001, so
     * onActivityResult handles either source.
     */
    @Override
    public void doChoseAction(String type) {
        switch (type) {
            case "1":
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); //标识为拍照
                startActivityForResult(intent, 1001);
                break;
            case "2":
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, 1001);

                break;
        }

    }

    /**
     * Callback from the sex popup; for example, type 1 becomes "1", is posted, and after success
     * shows 女.
     */
    @Override
    public void doChoseAction(int type) {
        this.sex = String.valueOf(type);
        postContent(3);
    }


    ArrayList<ImageItem> pics = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 1001 that carries data is handled; cancelling or
        // another request code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1001) {
            pics = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first picked image is used.
            this.picPath = pics.get(0).path;
            uploadFile();

        }
    }

    /**
     * Compresses the picked file and posts it as the multipart part "file" with fileType "0";
     * every callback dismisses the dialog shown here.
     */
    private void uploadFile() {
        dialogShow();
        Map<String, String> params = new HashMap<>();

        params.put("fileType", "0");

        File file = null;
        file = new File(picPath);
        file = CompressHelper.getDefault(this).compressToFile(file);
        HttpActionImpl.getInstance().postFile(this, URLAPI.UPLOADIMG, params, "file", file, new ResponseProgressListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                FileInfoBean bean = JsonUtil.getInstance().jsonObj(result, FileInfoBean.class);
                // When the response has no data list, the dialog is just closed with no message
                // and no update is made.
                if (bean.getData() != null) {
                    // Two addresses come back: xsdz is kept for display, while fjdz is what the
                    // update endpoint receives as tx.
                    head_pic = bean.getData().get(0).getXsdz();
                    postHead(bean.getData().get(0).getFjdz());
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // The login callback sends the user to LoginActivity and closes this screen; the
                // other requests here handle it the same way.
                startActivity(new Intent(MineInfoActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }


    /**
     * Saves the uploaded file address as the user's avatar (tx) and, on success, updates the
     * cached avatar bean and redraws ivHead.
     */
    private void postHead(String tx) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", LoginHelper.getUserInfo().getId());
        params.put("tx", tx);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.update, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // A user with no avatar bean yet gets an empty one, so setPicydz has an object to
                // write to.
                if (LoginHelper.getUserInfo().getYhtx() == null) {
                    UserInfo.YhtxBean bean=new UserInfo.YhtxBean("","","");
                    LoginHelper.getUserInfo().setYhtx(bean);
                }
                // Keeps the cache in step with the server so that initData in a later onResume
                // shows the new avatar.
                LoginHelper.getUserInfo().getYhtx().setPicydz(head_pic);

                GlideImageLoader.getInstance().displayImage(MineInfoActivity.this, head_pic, ivHead, true,
                        1, 1);
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(MineInfoActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    /**
     * Posts a profile update keyed by user id; only type 3 adds a field (xb), so other types send
     * the id alone.
     */
    private void postContent(int type) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", LoginHelper.getUserInfo().getId());
        switch (type) {
            case 3:
                params.put("xb", sex);
                break;
        }
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.update, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The cache and label change only after the server accepts the update, so on
                // failure tvSex keeps the old value.
                LoginHelper.getUserInfo().setXb(sex);
                displayMessage("修改成功");
                if ("2".equals(LoginHelper.getUserInfo().getXb())) {
                    tvSex.setText("其他");
                } else if ("1".equals(LoginHelper.getUserInfo().getXb())) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("男");
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(MineInfoActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    /**
     * Runs initData each time the screen becomes visible, which picks up a nickname saved by
     * MineInfoEditActivity before it finished.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
