package com.briterel.ncheche.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Serializable, so an implementation can be passed inside a Bundle or an Intent extra.
 */
public interface ImageLoader extends Serializable {
    void clearMemoryCache();

    /**
     * 显示图片
     * 可以自定圆角，圆形图片，模糊图片等等，对Glide进行简单的封装
     *
     * @param url   url 路径
     * @param type  1为圆形 2为模糊的图片 3为圆角 4为裁剪后圆角 5为普通渐变显示，其他为不缓存的普通显示
     * @param isCache 是否缓存
     * @param stub   圆形显示时失败是否加载默认头像
     */
    void displayImage(Context context, String url, final ImageView imageView, boolean isCache, int type, int stub);

    /**
     * 显示圆角图片，不做任何缓存
     *
     * @param url 路径 URL
     */
    void displayImageForImgCode(Context context, final String url, ImageView imageView);
}
