package com.yl.lovestudy.evaluation.bean;

import com.yl.lovestudy.bean.Video;

import java.io.Serializable;
import java.util.List;

/**
 * Media attached to an evaluation: videos, pictures and audio clips. For pictures and audio the
 * file address is carried in AsrText.vid.
 */
public class EvaluationMedia implements Serializable {

    private List<Video> video;
    private List<AsrText> pic;
    private List<AsrText> audio;

    public List<Video> getVideo() {
        return video;
    }

    public List<AsrText> getPic() {
        return pic;
    }

    public List<AsrText> getAudio() {
        return audio;
    }
}
