/*
 * Click listener that passes two related values, of types T and M, together.
 */
package com.example.soul_base_library.inter;

public interface OnData2Click<T,M> {
    void itemClick(T d1,M d2);
}
