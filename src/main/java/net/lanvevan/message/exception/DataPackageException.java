/*
 * Checked exception that carries only a message string; callers must catch or declare it.
 */
package net.lanvevan.message.exception;

/**
 * 数据封装时失败，导致数据封装不正确
 */

public class DataPackageException extends Exception {
    public DataPackageException(String msg){
        super(msg);
    }
}
