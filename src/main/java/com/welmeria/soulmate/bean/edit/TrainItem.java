/*
 * Carries one training record with an id, a name, a start time, an end time and a status flag,
 * using plain accessors with no checks. Because it implements Serializable, it can be passed
 * through Java serialization as a whole.
 */
package com.welmeria.soulmate.bean.edit;

import java.io.Serializable;

/**
 * 培训经历（时间为秒）
 */
public class TrainItem implements Serializable {
    private String id;
    private String train_name;
    /**
     * The class note gives these values in seconds, so multiply by 1000 before using them with
     * java.util.Date. For example, 3600 becomes 3,600,000 ms.
     */
    private long start_time;
    private long end_time;
    /**
     * This is a String, so compare with "1".equals(status) rather than ==. A null status then
     * reads as not deleted instead of throwing.
     */
    private String status;//"1" 表示删除

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
