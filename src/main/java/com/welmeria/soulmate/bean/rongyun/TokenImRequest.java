package com.welmeria.soulmate.bean.rongyun;

import com.example.soul_base_library.base.BaseEntity;

/**
 * IM token 接口的返回（只看返回码）
 */
public class TokenImRequest extends BaseEntity {
}
