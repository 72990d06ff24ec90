/*
 * Relays click, creative click and show events from the SDK to the app's InteractionCallback,
 * wrapping the SDK object in a new NativeInteractionWrapper for each event.
 */
package unnamed;

import android.view.View;

import com.bykv.vk.openvk.TTNtObject;

class VfInteractionCallback implements TTNtObject.VfInteractionListener {

    final VfAd owner;
    final AdCallbacks.InteractionCallback callback;

    VfInteractionCallback(VfAd owner, AdCallbacks.InteractionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClicked(View clickView, TTNtObject object) {
        // A new wrapper is made per event, so two clicks on one ad give two distinct wrapper
        // objects.
        callback.onClick(clickView, new NativeInteractionWrapper(object));
    }

    @Override
    public void onCreativeClick(View clickView, TTNtObject object) {
        callback.onCreativeClick(clickView, new NativeInteractionWrapper(object));
    }

    @Override
    public void onShow(TTNtObject object) {
        callback.onShow(new NativeInteractionWrapper(object));
    }
}
