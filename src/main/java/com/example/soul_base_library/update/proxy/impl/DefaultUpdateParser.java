/*
 * Turns a Pgyer SDK check result into an UpdateEntity by copying the version name, notes and URL,
 * then deriving a numeric code and the hasUpdate flag from the version strings.
 */
package com.example.soul_base_library.update.proxy.impl;

import com.example.soul_base_library.update.entity.UpdateEntity;
import com.pgyer.pgyersdk.model.CheckSoftModel;

/**
 * 把蒲公英检查更新的结果转为 UpdateEntity
 */
public class DefaultUpdateParser {

    /**
     * @param currentVersion 当前版本名，如 "3.5.6"
     */
    public UpdateEntity parseFromEntity(CheckSoftModel model, String currentVersion) {
        UpdateEntity entity = new UpdateEntity();
        entity.setVersionName(model.getBuildVersion());
        entity.setUpdateContent(model.getBuildUpdateDescription());
        entity.setDownloadUrl(model.getDownloadURL());
        int versionCode = toVersionCode(model.getBuildVersion());
        entity.setVersionCode(versionCode);
        // Requires a strictly greater version: "3.5" against "3.5.0" gives 0 and so no update.
        entity.setHasUpdate(compareVersions(model.getBuildVersion(), currentVersion) > 0);
        return entity;
    }

    /**
     * 版本名去掉 "." 即版本号，如 "3.5.6" 为 356；不是数字时为 -1
     */
    private static int toVersionCode(String versionName) {
        try {
            // "3.10.0" becomes 3100; a null name, or digits beyond int range, lands in the catch
            // and yields -1.
            return Integer.parseInt(versionName.trim().replace(".", ""));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * 按 "." 分段逐段比较版本名；无法分段解析时按版本号比较
     */
    public static int compareVersions(String a, String b) {
        try {
            String[] x = a.trim().split("\\.");
            String[] y = b.trim().split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                // The shorter name is padded with 0; "3.10" against "3.9" compares 3 with 3, then
                // 10 with 9, and returns 1.
                int p = i < x.length ? Integer.parseInt(x[i]) : 0;
                int q = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (p != q) {
                    return p < q ? -1 : 1;
                }
            }
            return 0;
        } catch (RuntimeException e) {
            // Reached when a segment is not a plain number, as in "3.5b": its code is -1, so it
            // ranks below "3.5" (35).
            return Integer.compare(toVersionCode(a), toVersionCode(b));
        }
    }
}
