/*
 * Click listener with no arguments, for clicks that need no data.
 */
package com.example.soul_base_library.inter;

public interface OnViewClick {
    void onClick();
}
