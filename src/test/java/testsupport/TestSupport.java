/*
 * Three independent helpers for the Robolectric tests, none of which keeps state between calls.
 * clear() nulls a private static field by reflection. exits() runs code under a temporary
 * SecurityManager that turns System.exit into a private exception, then restores the previous
 * manager. logs() reduces ShadowLog's entries for one tag to their message text.
 */
package testsupport;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Shared by the tests: singleton reset, the System.exit trap and the messages Unity and the stand-ins logged. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Clears a static singleton field, so the next getInstance() makes a fresh one (statics outlive a Robolectric test). */
    public static void clear(Class<?> owner, String field) {
        try {
            // Only fields declared on owner itself are found; a wrong name, or a static final
            // field that refuses the write, ends the test as an AssertionError.
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A private subtype means the catch in exits() takes only the trap's own throw, while a
     * SecurityException the code raises for another reason still propagates.
     */
    private static final class ExitTrapped extends SecurityException {
    }

    /** Runs the code with System.exit trapped; true when it tried to end the process. */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable code) {
        // From Java 18 on, setSecurityManager throws UnsupportedOperationException unless the JVM
        // runs with java.security.manager=allow.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps the code runnable under the trap and lets the
            // finally block put the old manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // If the code catches SecurityException itself, the trap is swallowed and exits()
                // returns false.
                throw new ExitTrapped();
            }
        });
        try {
            code.run();
            return false;
        } catch (ExitTrapped e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** The messages logged under a tag, in order. */
    public static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }
}
