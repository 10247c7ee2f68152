package net.talrolor;

/**
 * Single-method listener that receives one value.
 */
public interface ValueCallback<T> {
    void accept(T value);
}
