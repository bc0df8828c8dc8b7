/*
 * Checked exception for registry failures, with a message and an optional cause.
 */
package app.component;

public class RegistryException extends Exception {

    public RegistryException(String message) {
        super(message);
    }

    public RegistryException(String message, Exception e) {
        super(message, e);
    }
}
