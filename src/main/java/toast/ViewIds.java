/*
 * Constants for the three toast view ids; if one stops matching the packaged resources,
 * findViewById returns null for that view.
 */
package toast;

/**
 * View ids in the toast layout, read by ToastBuilder through findViewById. Each value must equal
 * the id the packaged resources give that view (pinned in res/values/public.xml).
 */
public final class ViewIds {

    public static final int cardView = 0x7f0a0071;

    public static final int toast_img = 0x7f0a01ea;

    public static final int toast_text = 0x7f0a01eb;
}
