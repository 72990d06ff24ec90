// Stand-in for the VLove player SDK bundled with the maker's ad SDK: a VLove ad answer
// (data.ad_info[], each with a title).
package com.obraren.sceneadsdk.vloveplaycore.beans;

import java.util.List;

public class VLovePlayerAdResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<AdInfo> ad_info;

        public List<AdInfo> getAd_info() {
            return ad_info;
        }

        public void setAd_info(List<AdInfo> ad_info) {
            this.ad_info = ad_info;
        }
    }

    public static class AdInfo {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
