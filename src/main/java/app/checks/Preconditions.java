/*
 * Static guards that throw IllegalArgumentException with a built message when a value is null or a
 * condition is false. The value-returning forms hand back the checked value, so they can sit
 * inside an assignment.
 */
package app.checks;

public abstract class Preconditions {

    public static <T> T requireNotNull(String error, T object) {
        if (object == null) {
            throw new IllegalArgumentException(error + " can not be null");
        } else {
            return object;
        }
    }

    public static void requireState(String stateInfo, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("state should be: " + stateInfo);
        }
    }

    /**
     * Returns value unchanged only when condition is true; the value itself is never inspected.
     */
    public static <T> T requireStateWithValue(String stateInfo, T value, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("state should be: " + stateInfo);
        } else {
            return value;
        }
    }
}
