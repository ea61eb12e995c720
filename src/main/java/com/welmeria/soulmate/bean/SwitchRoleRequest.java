/*
 * A BaseEntity subclass that adds no fields or methods of its own.
 */
package com.welmeria.soulmate.bean;

import com.example.soul_base_library.base.BaseEntity;

public class SwitchRoleRequest extends BaseEntity {

}
