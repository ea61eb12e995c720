/*
 * Generic callback that hands one result value of type T to the caller.
 */
package com.example.soul_base_library.inter;

public interface DataCallBack<T> {

    void onResult(T data);
}
