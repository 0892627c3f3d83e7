/*
 * Downloads an update APK into the disk cache directory under a fixed name, reports progress to
 * the given views, then launches the system installer and exits the app. installApk passes the
 * file to the installer only when the file exists and hasSameSigner finds the same package name
 * and an equal signature set as the running app. Otherwise it returns without doing anything.
 */
package com.briterel.ncheche.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseFileListener;

import java.io.File;
import java.util.Arrays;

public class InstallApkUtil {

    /**
     * 下载文件
     */
    public static void downloadFile(final Activity context, String version_url, final ProgressBar progressBar, final TextView tv_file_size, final TextView tv_file_pro) {
        final String fileDir = AppInfoHelper.getDiskCacheDir(context);
        // The name is fixed, so each download replaces the previous one in the same directory and
        // installApk can find it again by name.
        final String fileName = "Ncheche_2131559155.apk";//新生成的文件名
        HttpActionImpl.getInstance().downloadFile(context, version_url, false, fileDir, fileName, new ResponseFileListener() {
            @Override
            public void onSuccess(File file) {
                // The app exits right after the installer is started, and also after a failed
                // download.
                installApk(context, fileDir, fileName);
                MyApplication.getInstance().AppExit();
            }

            @Override
            public void onFailure(String strMsg) {
                //下载失败
                ToastUtil.showShortToast(context, "更新失败，稍后再试");
                MyApplication.getInstance().AppExit();
            }

            @Override
            public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // The size is shown as totalSize divided by 1000 and then by 1024; for example,
                // 20,480,000 bytes gives 20480 and then "20M". progress is treated as a fraction,
                // so 0.42 sets the bar to 42.
                tv_file_size.setText("大小:" + (totalSize / 1000 / 1024) + "M");
                tv_file_pro.setText("已下载:" + currentSize / 1000 + "kb");
                progressBar.setProgress((int) (progress * 100));
            }
        });
    }

    /**
     * 安装并使用APK文件
     */
    public static void installApk(Activity context, String fileDir, String fileName) {

        File file = new File(fileDir, fileName);

        if (file.exists() && hasSameSigner(context, file)) {
            Intent intent = new Intent();
            // From API 24 on, the file is exposed through the FileProvider authority packageName +
            // ".provider" with a read grant; older versions pass a plain file URI and need
            // FLAG_ACTIVITY_NEW_TASK.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");//安装APK文件
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);

        }
    }

    /**
     * 校验APK的包名与签名是否与当前应用一致
     */
    private static boolean hasSameSigner(Activity context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the package name and signatures from the archive without installing it; a null
            // result, no signatures or a different package name rejects it.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element, in order; any
            // exception, such as the installed package not being found, also counts as a mismatch.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

}
