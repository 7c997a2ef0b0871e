package net.lanvevan.message.db.bean;

/**
 * Body of a server answer whose payload sits under "data".
 */
public class DataBean<T> {

    /**
     * There is no setter, and getData returns null until the payload is filled by whatever builds
     * the object.
     */
    private T data;

    public T getData() {
        return data;
    }
}
