/*
 * Integer ID constants, each naming one Android resource of type id.
 */
package androidx.activity;

public final class R$id {
    public static final int report_drawn = 2131363150;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363705;
}
