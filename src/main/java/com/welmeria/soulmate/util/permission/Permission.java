package com.welmeria.soulmate.util.permission;

/**
 * 一个权限的申请结果
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * True after a plain refusal; false when the user chose "don't ask again" (or never refused).
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
