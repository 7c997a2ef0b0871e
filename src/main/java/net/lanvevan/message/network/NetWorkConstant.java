/*
 * String constants naming the request signing fields (timestamp, nonce and signature) and the
 * content, encoding, agent and authorization headers.
 */
package net.lanvevan.message.network;

public class NetWorkConstant {
    /**
     * 请求时间戳
     */
    public static final String TIMESTAMP = "timeStamp";
    /**
     * 随机串
     */
    public static final String NONCE = "nonce";
    /**
     * 签名
     */
    public static final String SIGNATURE = "signature";

    /**
     * 数据格式
     */
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     * Unlike CONTENT_TYPE, this name and the encoding and length names carry a MessageContent-
     * prefix, so they are not the standard HTTP header names.
     */
    public static final String MESSAGE_CONTENT_TYPE = "MessageContent-Type";
    /**
     * 内容编码
     */
    public static final String ACCEPT_ENCODING = "Accept-Encoding";
    public static final String CONTENT_ENCODING = "MessageContent-Encoding";
    /**
     * 内容长度（字节数）
     */
    public static final String CONTENT_LENGTH = "MessageContent-Length";
    /**
     * User-Agent:信息
     */
    public static final String USER_AGENT = "User-Agent";
    /**
     * X-Requested-With：表示来源于哪个API，例如 XMLHttpRequest
     */
    public static final String X_REQUESTED_WITH = "X-Requested-With";
    /**
     * 认证令牌
     */
    public static final String AUTHORIZATION = "Authorization";
}
