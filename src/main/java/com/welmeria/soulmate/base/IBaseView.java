package com.welmeria.soulmate.base;

/**
 * Description  MVP 的 View 层接口
 */
public interface IBaseView {
}
