/*
 * Two constant integer resource ids, used as a layout-resource key and a tag key.
 */
package io.github.inflationx.viewpump;

public final class R$id {
    public static final int viewpump_layout_res = 2131363708;
    public static final int viewpump_tag_id = 2131363709;
}
