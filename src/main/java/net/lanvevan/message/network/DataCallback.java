/*
 * Request result contract; NetworkHelper passes null for either onerror argument in some cases.
 */
package net.lanvevan.message.network;

/**
 * Description: 网络请求回调
 */

public interface DataCallback<T> {
    void onSuccess(T data);
    void onerror(String errNo, String errMsg);
}
