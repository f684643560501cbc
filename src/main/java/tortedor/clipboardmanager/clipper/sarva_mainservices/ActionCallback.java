/*
 * A single-method callback, so callers pass lambdas for the step that follows an ad.
 */
package tortedor.clipboardmanager.clipper.sarva_mainservices;

/**
 * The step that BaseActivity.performAction runs once the ad between screens is out of the way.
 */
public interface ActionCallback {
    void onAction();
}
