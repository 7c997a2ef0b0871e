/*
 * Checked exception holding only a message; callers must catch or declare it.
 */
package net.lanvevan.message.exception;

public class MessageDuplicatedException extends Exception {
    public MessageDuplicatedException(String msg) {
        super(msg);
    }
}
