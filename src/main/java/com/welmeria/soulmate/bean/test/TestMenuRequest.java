/*
 * Keeps its list directly on the response with no data wrapper, unlike most beans here. Callers
 * use getList() and must check it for null.
 */
package com.welmeria.soulmate.bean.test;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 测试列表（code "1" 有数据）
 */
public class TestMenuRequest extends BaseEntity {
    private List<TestMenuItem> list;

    public List<TestMenuItem> getList() {
        return list;
    }

    public void setList(List<TestMenuItem> list) {
        this.list = list;
    }
}
