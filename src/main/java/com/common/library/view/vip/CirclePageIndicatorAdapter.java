/*
 * Interface with one method that reports an int size to indicator code.
 */
package com.common.library.view.vip;

public interface CirclePageIndicatorAdapter {
    int getActualSize();
}
