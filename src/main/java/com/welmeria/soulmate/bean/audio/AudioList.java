/*
 * A Serializable holder for a list of AudioItemDao that stores the list reference it is given
 * rather than a copy. Serializing it succeeds only if that list and every item in it are
 * serializable.
 */
package com.welmeria.soulmate.bean.audio;

import com.example.soul_base_library.db.AudioItemDao;

import java.io.Serializable;
import java.util.List;

public class AudioList implements Serializable{
    private List<AudioItemDao> musicList;

    public AudioList(List<AudioItemDao> musicList) {
        this.musicList = musicList;
    }

    public List<AudioItemDao> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<AudioItemDao> musicList) {
        this.musicList = musicList;
    }

}
