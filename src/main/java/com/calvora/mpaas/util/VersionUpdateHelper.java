/*
 * Decides whether to offer an app update and where to send the user for it.
 * showCenterDialogByPlatUpdate compares the own platform's version with the installed version name
 * and, if the server's is newer, shows an update popup whose confirm opens a market URL kept in
 * shared preferences. getPGYUpdateInfo first asks the Pgyer SDK for a newer build. When one exists
 * and own-platform data is given, it compares the two versions and sends confirm to whichever is
 * higher. When Pgyer reports no build or fails, it falls back to the own-platform check.
 * compareVersion does the numeric, dot-separated comparison for both paths.
 */
package com.calvora.mpaas.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.widget.ChoicePop;

/**
 * 自有平台版本更新
 *
 * 蒲公英平台版本更新
 *
 * 对比版本更新
 */
public class VersionUpdateHelper {


    /**
     * 自有平台版本更新
     */
    public static void showCenterDialogByPlatUpdate(Context context, AppVersionInfo versionInfo) {
        // App当前的版本号
        String currentVersionName = DeviceUtils.getVersionName(context);
        // 从服务器获取的版本号
        String serviceVersionName = versionInfo.getVersion_number();

        // Arguments are server then installed, so a positive result means the server version is
        // newer; for example server "2.1" against installed "2.0.9" gives 1 and an update popup.
        int versionCEV = compareVersion(serviceVersionName, currentVersionName);

        LogUtils.debugInfo("当前版本号：" + currentVersionName + "服务器版本号：" + serviceVersionName + "比较结果：" + versionCEV);

        if (versionCEV > 0) {
            // getForce_update() must be non-null. "0" gives a two-button popup whose cancel does
            // nothing; any other value gives a single-button popup with no way to decline. Both
            // confirm through jump2Other.
            if (versionInfo.getForce_update().equals("0")) {
                DialogUtil.showChoicePop(context, "版本更新", versionInfo.getUpdate_content(), "更新", "取消",
                        true, new ChoicePop.choicePopListener() {
                            @Override
                            public void onConfirm() {
                                VersionUpdateHelper.jump2Other(context);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                DialogUtil.showSingleChoicePop(context, "版本更新", versionInfo.getUpdate_content(), "更新", false,
                        () -> VersionUpdateHelper.jump2Other(context));
            }
        } else {
            // Reached for an equal or older server version, including versions that differ only by
            // trailing zero segments, such as "1.2" and "1.2.0".
            ToastUtil.showShortToast("未检测到新版本");
        }

    }


    /**
     *
     * 蒲公英获取版本并更新
     */
    public static void getPGYUpdateInfo(Activity context, AppVersionInfo data, boolean isFinderPress) {
        // The SDK reports one of three outcomes through this callback: a newer build, no newer
        // build, or failure; each branch below then depends on whether data is null.
        PgyerSDKManager.checkVersionUpdate(context, new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel model) {
                // With null data only the Pgyer build is offered, always in the cancellable
                // two-button popup, whatever any force flag says.
                if (data != null) {
                    // data 不为空，为自有平台版本更新过程，该过程需要判断版本号
                    String serviceVersionName;
                    String pgyerVersionName;

                    final String forceUpdate = data.getForce_update();
                    serviceVersionName = data.getVersion_number();
                    pgyerVersionName = model.getBuildVersion();
                    LogUtils.debugLongInfo("自有平台版本号 ：" + serviceVersionName + "      蒲公英平台版本号 ： " + pgyerVersionName);
                    // Own-platform version first, Pgyer second: a positive result routes confirm
                    // to the market URL, while equal or lower, e.g. "3.0" vs "3.0.0" giving 0,
                    // routes it to Pgyer's download URL.
                    int highVersion = compareVersion(serviceVersionName, pgyerVersionName);
                    // The description comes from the platform whose build the confirm action
                    // opens: the own platform's when it is higher, else Pgyer's.
                    String dialogUpdateDetailMsg = highVersion > 0 ?
                            data.getUpdate_content() : model.getBuildUpdateDescription();
                    // Only the own platform's force flag picks the popup style here, even when the
                    // Pgyer build is the one offered.
                    if (forceUpdate.equals("0")) {
                        DialogUtil.showChoicePop(context, "版本更新", dialogUpdateDetailMsg, "更新", "取消",
                                true, new ChoicePop.choicePopListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (highVersion > 0) {
                                            VersionUpdateHelper.jump2Other(context);
                                        } else {
                                            VersionUpdateHelper.jumpPgyer2Other(context, model.getDownloadURL());
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        DialogUtil.showSingleChoicePop(context, "版本更新", dialogUpdateDetailMsg, "更新", false,
                                () -> {
                                    if (highVersion > 0) {
                                        VersionUpdateHelper.jump2Other(context);
                                    } else {
                                        VersionUpdateHelper.jumpPgyer2Other(context, model.getDownloadURL());
                                    }
                                });
                    }
                } else {
                    // data 为空，当前更新过程为蒲公英平台更新
                    DialogUtil.showChoicePop(context, "版本更新", model.getBuildUpdateDescription(), "更新", "取消",
                            true, new ChoicePop.choicePopListener() {
                                @Override
                                public void onConfirm() {
                                    VersionUpdateHelper.jumpPgyer2Other(context, model.getDownloadURL());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }

            @Override
            public void onNonentityVersionExist(String s) {
                // Without a newer Pgyer build, own-platform data is still checked against the
                // installed version. With null data a toast appears only when isFinderPress is
                // true; otherwise nothing is shown.
                if (data != null) {
                    // data 不为空，为自有平台版本更新过程，该过程需要判断版本号
                    VersionUpdateHelper.showCenterDialogByPlatUpdate(context, data);
                } else if (isFinderPress) {
                    ToastUtil.showShortToast("当前版本已是最新版本");
                }
            }

            @Override
            public void onFail(String s) {
                // A failed Pgyer query is handled like the no-update case, with a different toast
                // text for null data with isFinderPress set.
                if (data != null) {
                    // data 不为空，为自有平台版本更新过程，该过程需要判断版本号
                    VersionUpdateHelper.showCenterDialogByPlatUpdate(context, data);
                } else if (isFinderPress) {
                    ToastUtil.showShortToast("未查询到相关数据");
                }
            }
        });
    }


    /**
     * 比较版本号，如果version1大于version2，返回1；如果version1等于version2，返回0；如果version1小于version2，返回-1
     */
    private static int compareVersion(String version1, String version2) {
        // Both arguments must be non-null, and every dot-separated segment must parse as an int,
        // or parseInt throws NumberFormatException; identical strings return before any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        int diff = 0, i = 0, minLen = Math.min(version1Array.length, version2Array.length);
        // After this loop i holds the first differing index, or minLen when the common prefix
        // matches.
        for (i = 0; i < minLen; ++i) {
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }

        // Equal prefix: any extra non-zero segment makes the longer version higher, so "1.2.1" vs
        // "1.2" returns 1, while "1.2.0" vs "1.2" returns 0.
        if (diff == 0) {
            for (int j = i; j < version1Array.length; ++j) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }

            for (int j = i; j < version2Array.length; ++j) {
                if (Integer.parseInt(version2Array[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 跳转应用市场
     */
    private static void jump2Other(Context context) {
        // A missing or empty stored URL makes the confirm action silently do nothing.
        String url = SharePreferenceUtils.getString(context, "app_market_url", "");
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转蒲公英平台
     */
    private static void jumpPgyer2Other(Context context, String pgyerURL) {
        // Same silent no-op when Pgyer supplies an empty download URL; otherwise the URL is opened
        // with a view intent.
        if (!TextUtils.isEmpty(pgyerURL)) {
            Uri uri = Uri.parse(pgyerURL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }
}
