/*
 * Declares fifteen member-less annotation types nested in one class; none sets @Retention, so each
 * keeps CLASS retention and cannot be read by reflection at runtime.
 */
package org.alvevan;

/** Marker annotations without members. */
public class Markers {
    public @interface Flagged {}

    public @interface Tracked {}

    public @interface Hidden {}

    public @interface Pooled {}

    public @interface Fixed {}

    public @interface Ordered {}

    public @interface Indexed {}

    public @interface Buffered {}

    public @interface Joined {}

    public @interface Cached {}

    public @interface Aliased {}

    public @interface Hashed {}

    public @interface Dated {}

    public @interface Endpoint {}

    public @interface Grouped {}
}
