package unnamed;

import java.util.List;

/** The mine page's modules, from the backend's module-mine answer. */
public class TaskRewardsConfig {

    public static final String MODULE_TYPE_AD = "ad";

    public List<ModuleBean> moduleList;

    public static class ModuleBean {
        /** "ad" for an ad row, whose first content's jumpUrl is the ad position; else a tasks module. */
        public String moduleType;
        public String moduleName;
        public String moduleImg;
        public List<ContentBean> contentList;

        public static class ContentBean {
            public String contentName;
            public String contentSubName;
            public String contentButtonText;
            public String contentImg;
            public String jumpUrl;
        }
    }
}
