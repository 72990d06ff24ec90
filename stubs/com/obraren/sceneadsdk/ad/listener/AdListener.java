// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): listener base class of the mine page.
package com.obraren.sceneadsdk.ad.listener;

public class AdListener extends SimpleAdListener {
}
