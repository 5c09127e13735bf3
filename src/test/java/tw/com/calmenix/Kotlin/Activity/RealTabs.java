/*
 * Robolectric shadows that replace its recording shadows for TabHost, TabSpec, ActivityGroup and
 * TabActivity. They define no @Implementation methods, so the framework's real code runs. One more
 * shadow answers the SDK sandbox check.
 */
package tw.com.calmenix.Kotlin.Activity;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost, TabActivity and ActivityGroup shadows only record the tabs; these
 * take their place so the program's tabs are built and started by the framework's own code.
 */
public final class RealTabs {
    private RealTabs() {}

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {}

    /**
     * Spec extends no shadow and overrides nothing, so every TabSpec call runs the framework code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {}

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {}

    /**
     * Tabs extends Group to mirror TabActivity extending ActivityGroup, so both keep
     * ShadowActivity's behaviour.
     */
    @Implements(TabActivity.class)
    public static class Tabs extends Group {}

    /** Robolectric's package manager has no SDK sandbox to ask about; no tab screen is one. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Returning false for every intent makes each tab's activity start as an ordinary one.
            return false;
        }
    }
}
