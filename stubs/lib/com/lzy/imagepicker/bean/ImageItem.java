// Stand-in for ImagePicker's ImageItem: one chosen image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** File name. */
    public String name;
    /** Absolute path of the image file. */
    public String path;
    /** Size in bytes. */
    public long size;
}
