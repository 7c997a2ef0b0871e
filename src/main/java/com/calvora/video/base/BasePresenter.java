/*
 * Holds the view given at construction; takeView and dropView are empty and are called by the view
 * activities.
 */
package com.calvora.video.base;

public class BasePresenter<V> {

    private V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public void dropView() {

    }

    public void takeView() {

    }

}
