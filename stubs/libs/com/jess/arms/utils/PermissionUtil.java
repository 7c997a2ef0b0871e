// Stand-in for MVPArms' PermissionUtil with the project's getLocation (com.jess.arms, not served by any registry).
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for the permissions a feature needs and reports the answer.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /**
         * Refused; the user may be asked again.
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * Refused with "don't ask again".
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Asks for the permissions not granted yet. Success when all are granted; otherwise failure with
     * the refused ones, "ask never again" when none of them may be asked for again.
     */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> answers) {
                        // This loop differs from MVPArms, which stops at the first refused
                        // permission and reports only that one, choosing the callback by its
                        // rationale flag. Here every refused name is collected, and "ask never
                        // again" is reported only when none of them may be asked again. For
                        // example, CAMERA refused with a rationale and CALL_PHONE refused for good
                        // gives onRequestPermissionFailure with both names.
                        List<String> refused = new ArrayList<>();
                        boolean mayAskAgain = false;
                        for (Permission answer : answers) {
                            if (!answer.granted) {
                                refused.add(answer.name);
                                mayAskAgain |= answer.shouldShowRequestPermissionRationale;
                            }
                        }
                        if (refused.isEmpty()) {
                            requestPermission.onRequestPermissionSuccess();
                        } else if (mayAskAgain) {
                            requestPermission.onRequestPermissionFailure(refused);
                        } else {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(refused);
                        }
                    }
                });
    }

    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.CAMERA);
    }

    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }

    public static void getLocation(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
