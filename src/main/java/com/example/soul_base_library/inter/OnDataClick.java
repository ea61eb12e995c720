/*
 * Click listener that passes the single clicked item's value of type T.
 */
package com.example.soul_base_library.inter;

public interface OnDataClick<T> {
    void itemClick(T data);
}
