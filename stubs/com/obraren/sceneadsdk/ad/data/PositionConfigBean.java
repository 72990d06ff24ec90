// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the configuration of an ad position.
package com.obraren.sceneadsdk.ad.data;

import java.util.List;

public class PositionConfigBean {

    public static class PositionConfigItem {
        /** Loader classes tried in order; the stand-in's plain source always comes last. */
        public List<String> sources;
        /** A video position: closing the shown ad finishes the video and rewards. */
        public boolean video;
        /** JSON array of tips (VideoTipBean) laid over the screen while the video shows. */
        public String tips;
    }
}
