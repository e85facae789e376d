package androidx.fragment;

/**
 * Resource id definitions used by the fragment project.
 */
public final class R$id {
    /**
     * Not final, so callers read these ids at runtime rather than inlining them.
     */
    public static int fragment_container_view_tag = 0x7f0a00d9;
    public static int special_effects_controller_view_tag = 0x7f0a014c;
    public static int visible_removing_fragment_view_tag = 0x7f0a0190;
    
}
