/*
 * Response body that adds to BaseEntity a list whose items are the base library's AudioItemDao
 * type itself.
 */
package com.welmeria.soulmate.bean.audio;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.db.AudioItemDao;
import java.util.List;

public class FindAudioRequest extends BaseEntity {
    private List<AudioItemDao> list;

    public List<AudioItemDao> getList() {
        return list;
    }

    public void setList(List<AudioItemDao> list) {
        this.list = list;
    }
}
