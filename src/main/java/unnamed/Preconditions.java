/*
 * Declares the package-private final class Preconditions with an empty body.
 */
package unnamed;

final class Preconditions {
}
