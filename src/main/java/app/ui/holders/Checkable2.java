package app.ui.holders;

/** A row or item that can be checked. */
public interface Checkable2 {
    void setChecked(boolean checked);

    boolean isChecked();
}
