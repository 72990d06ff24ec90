/*
 * Implements both pause and start callbacks with empty bodies, so a subclass overrides only the
 * one it needs.
 */
package unnamed;

public class PauseStartAdapter implements PauseStartListener {
    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }
}
