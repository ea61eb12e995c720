/*
 * Wraps a list of `TrainItem` values in a `Serializable` holder; Java serialization of it succeeds
 * only if the list and its `TrainItem` elements are serializable as well.
 */
package com.welmeria.soulmate.bean.edit;

import java.io.Serializable;
import java.util.List;

public class TrainIntent implements Serializable {

    private List<TrainItem> trainList;

    public List<TrainItem> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainItem> trainList) {
        this.trainList = trainList;
    }
}
