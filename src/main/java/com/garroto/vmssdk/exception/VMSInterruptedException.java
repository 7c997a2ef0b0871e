/*
 * A package-private unchecked exception, so only classes in this package can construct it.
 */
package com.garroto.vmssdk.exception;

/**
 * 程序的意外错误，中断了之前的操作。
 */
class VMSInterruptedException extends RuntimeException {

    public VMSInterruptedException(String detailMessage) {
        super(detailMessage);
    }

}
