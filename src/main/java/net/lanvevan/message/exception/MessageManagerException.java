/*
 * Checked exception with just a message string, declared by methods such as getHistoryMessage.
 */
package net.lanvevan.message.exception;

/**
 * Description: 消息模块异常
 */

public class MessageManagerException extends Exception {
    public MessageManagerException(String msg) {
        super(msg);
    }
}
