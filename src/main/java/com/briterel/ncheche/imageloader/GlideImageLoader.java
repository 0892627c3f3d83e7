/*
 * Wraps Glide behind the ImageLoader interface as a shared instance created on first use.
 * displayImage builds one Glide request per type value: a circle crop, a blur, rounded corners on
 * a fitted or center-cropped image, or a plain slow fade. Any other type value gets an uncached
 * plain load. displayImageForImgCode loads a small-radius rounded image that bypasses both the
 * memory and disk caches.
 */
package com.briterel.ncheche.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briterel.ncheche.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader implements ImageLoader {

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @Override
    public void clearMemoryCache() {

    }

    /**
     * 显示图片
     * 可以自定圆角，圆形图片，模糊图片等等，对Glide进行简单的封装
     *
     * @param url   url 路径
     * @param type  1为圆形 2为模糊的图片 3为圆角 4为裁剪后圆角 5为普通渐变显示，其他为不缓存的普通显示
     * @param isCache 是否缓存
     * @param stub   圆形显示时失败是否加载默认头像
     */
    @Override
    public void displayImage(Context context, String url, final ImageView imageView, boolean isCache, int type, int stub) {

        // Error image for every branch except type 1 with stub equal to 1, which falls back to the
        // default head image instead.
        int defaultStub = R.mipmap.ic_stub;

        //圆形显示
        if (type == 1) {
            // isCache picks DiskCacheStrategy.ALL or NONE, and thumbnail(0.5f) shows a half-size
            // version while the full image loads. The same pattern repeats in types 2 to 5.
            Glide.with(context).load(url).fitCenter()
                    .error(stub == 1 ? R.mipmap.ic_default_head : defaultStub)
                    .crossFade(500)  //渐变
                    .thumbnail(0.5f)
                    .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(imageView);
        }
        //模糊
        else if(type ==2){
            Glide.with(context).load(url).fitCenter()
                    .error(R.mipmap.ic_stub)
                    .crossFade(500)  //渐变
                    .thumbnail(0.5f)
                    .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .bitmapTransform(new BlurTransformation(context))
                    .into(imageView);
        }
        else if(type ==3){
            // RoundedCornersTransformation takes radius 16 and margin 0. fitCenter fits the whole
            // image inside the bounds before the corners are rounded, while type 4 center-crops
            // first, so its corners sit on a view-filling image.
            Glide.with(context).load(url).fitCenter()
                    .error(R.mipmap.ic_stub)
                    .crossFade(500)  //渐变
                    .thumbnail(0.5f)
                    .diskCacheStrategy(isCache? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .bitmapTransform(new RoundedCornersTransformation(context,16,0))
                    .into(imageView);
        }
        else if(type ==4){
            Glide.with(context).load(url).centerCrop()
                    .error(R.mipmap.ic_stub)
                    .crossFade(500)  //渐变
                    .thumbnail(0.5f)
                    .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .bitmapTransform(new RoundedCornersTransformation(context,16,0))
                    .into(imageView);
        }
        else if (type ==5){
            // No transformation here, and the fade takes 1000 ms instead of the 500 ms used by
            // types 1 to 4.
            Glide.with(context).load(url).fitCenter()
                    .error(R.mipmap.ic_stub)
                    .crossFade(1000) //渐变
                    .thumbnail(0.5f)
                    .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .into(imageView);
        }
        else {
            // Any type outside 1 to 5 lands here. isCache and stub are ignored, disk caching is
            // always off, and the thumbnail is a tenth of full size.
            Glide.with(context)
                    .load(url).fitCenter()
                    .error(R.mipmap.ic_stub)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * 显示圆角图片，不做任何缓存
     *
     * @param url 路径 URL
     */
    @Override
    public void displayImageForImgCode(Context context, final String url, ImageView imageView) {
            // Skipping both caches makes every call download the url again, so changing content
            // behind a fixed url always shows its latest version; the corner radius is 5 here
            // versus 16 in displayImage.
            Glide.with(context).load(url).fitCenter()
                    .error(R.mipmap.ic_stub)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new RoundedCornersTransformation(context,5,0))
                    .into(imageView);
    }
}
