// Stand-in for the ad service: the result of a panel load or show.
package net.talrolor;

public abstract class RequestCallback<T> {

    public abstract void onSuccess(T data);

    /**
     * Nothing to undo by default; subclasses call through.
     */
    public void onFailure(T data, int code, String message, Object extra) {
    }
}
