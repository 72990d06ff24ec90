// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): an ad network that loaders load from.
package com.obraren.sceneadsdk.ad.source;

public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
