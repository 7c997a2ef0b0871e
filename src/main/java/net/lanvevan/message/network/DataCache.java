/*
 * Generic contract for storing one value and reading it back later.
 */
package net.lanvevan.message.network;

public interface DataCache<T> {
    void save(T data);
    T load();
}
