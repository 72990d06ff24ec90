/*
 * Callback contract with two no-argument hooks, one for pause and one for start.
 */
package unnamed;

/**
 * 简化onpause，onstart监听
 */
public interface PauseStartListener {
    void onPause();

    void onStart();
}
