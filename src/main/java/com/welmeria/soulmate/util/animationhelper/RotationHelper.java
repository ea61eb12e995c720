package com.welmeria.soulmate.util.animationhelper;

/**
 * 旋转动画帮助类。MainActivity only declares a field of this type and calls nothing on it, so it
 * holds no members.
 */
public class RotationHelper {
}
