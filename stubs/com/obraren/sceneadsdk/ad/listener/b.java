// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the (obfuscated) listener base class
// that the memory-clean listeners extend.
package com.obraren.sceneadsdk.ad.listener;

public class b extends SimpleAdListener {
}
