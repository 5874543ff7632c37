/*
 * Starts a screen either from an Intent or from a class name resolved against the app's package.
 * Both paths that reach an Activity go through launch, which runs the AdManagerUtil pre-launch
 * hook before handing the Intent over wrapped in an IntentLaunch. Classes that are not activities
 * are instead created and asked to run themselves.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void launch(Activity activity, Intent intent) {
        // The pre-launch hook runs before the launch itself, so anything it prepares is in place
        // when AdManagerUtil.launch receives the IntentLaunch.
        AdManagerUtil.beforeLaunch();
        AdManagerUtil.launch(activity, new IntentLaunch(activity, intent));
    }

    public static void launchByName(Activity activity, String className, String tabId) {
        // The class name is taken as relative to the package name, e.g. package "com.example" and
        // className "Main" give "com.example.Main".
        String fullName = activity.getPackageName() + "." + className;
        try {
            Class<?> cls = Class.forName(fullName);
            if (Activity.class.isAssignableFrom(cls)) {
                // FLAG_ACTIVITY_CLEAR_TOP makes an instance of the target already on the back
                // stack come to the top, with the activities above it cleared.
                launch(activity, new Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return;
            }
            // Not an activity: instantiate it and call its runIntent methods.
            Object instance = cls.newInstance();
            for (Method method : cls.getDeclaredMethods()) {
                // Every declared method named runIntent is called with the activity as its only
                // argument. A failure inside one is caught per method, so the loop goes on to the
                // next.
                if (method.getName().equals("runIntent")) {
                    try {
                        method.invoke(instance, activity);
                    } catch (InvocationTargetException e) {
                    }
                }
            }
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        }
    }
}
