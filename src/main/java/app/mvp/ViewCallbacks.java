/*
 * Lets a presenter ask its view to perform the default back navigation.
 */
package app.mvp;

public interface ViewCallbacks {
    void goBack();
}
