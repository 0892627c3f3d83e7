package com.briterel.ncheche.vo;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * 基类bean
 */
@SuppressLint("ParcelCreator")
public class BaseBean implements Serializable {

}
