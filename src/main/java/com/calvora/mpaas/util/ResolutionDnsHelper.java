package com.calvora.mpaas.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Resolves the platform's domain to an IP address. The lookup runs on its own thread, so the
 * callback comes off the main thread.
 */
public class ResolutionDnsHelper {

    private static final Pattern IP_PATTERN =
            Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static ResolutionDnsHelper instance;

    public static ResolutionDnsHelper getInstance() {
        if (instance == null) {
            instance = new ResolutionDnsHelper();
        }
        return instance;
    }

    public void resolutionAddr(final String host, final IpCallBack callBack) {
        new Thread(() -> {
            try {
                callBack.onSuccess(InetAddress.getByName(host).getHostAddress());
            } catch (UnknownHostException e) {
                callBack.onFail();
            }
        }).start();
    }

    public boolean isIP(String address) {
        return address != null && IP_PATTERN.matcher(address).matches();
    }

    public interface IpCallBack {
        void onSuccess(String ip);

        void onFail();
    }
}
