/*
 * An empty model type with no fields or methods of its own.
 */
package app.core.data.model;

public class NativeAdInfo {
}
