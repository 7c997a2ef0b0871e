package com.calvora.base.entity;

/**
 * Envelope of the platform's bss and mobile calls: a result code, its message and the payload.
 */
public class BaseResponse<T> {
    /**
     * SUCCESS_CODE marks a handled request; any other code carries the reason in message.
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * Stays 0 when the body has no code, so isSuccess() treats such a response as refused.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
