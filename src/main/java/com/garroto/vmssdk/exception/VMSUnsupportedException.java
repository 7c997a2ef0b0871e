/*
 * A public unchecked exception that only passes its detail message to RuntimeException.
 */
package com.garroto.vmssdk.exception;

/**
 * VMS异常
 * 说明希望运行的操作在当前环境中不能被实现。
 */
public class VMSUnsupportedException extends RuntimeException {

    public VMSUnsupportedException(String detailMessage) {
        super(detailMessage);
    }

}
