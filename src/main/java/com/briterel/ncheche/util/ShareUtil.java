/*
 * Opens the share panel, limited to WeChat, WeChat Moments and QQ, for a web link with a title,
 * description and thumbnail, and turns the share SDK's callbacks into toasts. Both openShare
 * overloads rebuild the shared web field on each call and attach the same listener; they differ
 * only in whether the caller can supply the title.
 */
package com.briterel.ncheche.util;

import android.app.Activity;

import com.briterel.ncheche.R;
import com.briterel.ncheche.application.MyApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */

public class ShareUtil {

    public static ShareUtil shareUtil;
    UMWeb web;

    /**
     * Synchronized lazy creation of the shared instance held in shareUtil.
     */
    public static synchronized ShareUtil getInstance() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        return shareUtil;
    }

    /**
     * The title is always the app name. The thumbnail is the bundled share icon when
     * SomeUtil.isStrNull reports good_pic as blank, otherwise an image built from the good_pic
     * string.
     */
    public void openShare(Activity context, String shareUrl, String shareDesc, String good_pic) {
        web = new UMWeb(shareUrl);
        web.setTitle(context.getString(R.string.app_name));//标题
        web.setDescription(shareDesc);//描述

        if (SomeUtil.isStrNull(good_pic)) {
            web.setThumb(new UMImage(context, R.mipmap.icon_share));
        } else {
            web.setThumb(new UMImage(context, good_pic));
        }

        new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener).open();
    }

    /**
     * Same as the four-argument overload, except that titleDesc replaces the app-name title when
     * it is not blank.
     */
    public void openShare(Activity context, String shareUrl, String titleDesc, String shareDesc, String good_pic) {
        web = new UMWeb(shareUrl);
        if (SomeUtil.isStrNull(titleDesc)) {
            web.setTitle(context.getString(R.string.app_name));//标题
        } else {
            web.setTitle(titleDesc);//标题
        }
        web.setDescription(shareDesc);//描述

        if (SomeUtil.isStrNull(good_pic)) {
            web.setThumb(new UMImage(context, R.mipmap.icon_share));
        } else {
            web.setThumb(new UMImage(context, good_pic));
        }
        new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener).open();
    }

    /**
     * Toasts go through the application instance rather than the sharing activity; start and
     * cancel produce no message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override

        public void onStart(SHARE_MEDIA platform) {

        }


        @Override

        public void onResult(SHARE_MEDIA platform) {

            ToastUtil.showShortToast(MyApplication.getInstance(), "分享成功");

        }


        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The error is classified by substrings of the throwable's text: one marker gives a
            // storage-permission hint for QQ, another says the target app is not installed, and
            // anything else counts as a generic failure.
            if (t.toString().contains("QQ图片")) {
                ToastUtil.showShortToast(MyApplication.getInstance(), "QQ分享需设置读写权限，请前往设置");
            } else if (t.toString().contains("安装应用")) {
                ToastUtil.showShortToast(MyApplication.getInstance(), "当前设备未检测到该应用");
            } else {
                ToastUtil.showShortToast(MyApplication.getInstance(), "分享失败");
            }


        }


        @Override

        public void onCancel(SHARE_MEDIA platform) {

        }

    };
}
