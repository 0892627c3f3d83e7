// Stand-in for UMeng Share's UMImage: a share thumbnail given as a drawable resource id or an image address
// (neither is kept: nothing here draws thumbnails).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
